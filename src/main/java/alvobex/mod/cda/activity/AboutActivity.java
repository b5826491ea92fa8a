/*
 * Shows the app's version name through the about_version string, reports the visit to analytics,
 * and closes on the back arrow.
 */
package alvobex.mod.cda.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import alvobex.mod.cda.R;

/**
 * The app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // onBackPressed finishes this screen.
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        try {
            // Flags 0 ask for no extra package details; only versionName is read.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.about_version, versionName));
        } catch (PackageManager.NameNotFoundException ignored) {
            // This app is always installed.
        }

        sendMetrica(this, "AboutActivity");
    }
}
