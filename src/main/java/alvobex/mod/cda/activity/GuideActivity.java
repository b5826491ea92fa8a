/*
 * Shows the install guide from its layout, closes on the back arrow, and reports the visit to
 * analytics.
 */
package alvobex.mod.cda.activity;

import android.os.Bundle;

import alvobex.mod.cda.R;

/**
 * How to install a mod into the game, as text.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        sendMetrica(this, "GuideActivity");
    }
}
