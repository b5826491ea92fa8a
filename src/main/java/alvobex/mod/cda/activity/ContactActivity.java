/*
 * Shows the contact screen, whose write button starts a mail composer addressed from the
 * contact_email string.
 */
package alvobex.mod.cda.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import alvobex.mod.cda.R;

/**
 * The contact address, and a button that opens a mail app to it.
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
        // ACTION_SENDTO with a mailto URI lets only mail apps answer; with none installed,
        // startActivity throws ActivityNotFoundException.
        findViewById(R.id.btnWrite).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)))));

        sendMetrica(this, "ContactActivity");
    }
}
