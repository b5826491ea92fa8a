/*
 * onCreate turns the stored mod id into its Datum and starts download on a new thread. download
 * ends by posting either openInGame or showFailed to the UI thread, so only one of them runs for
 * each screen. The content URI comes from the FileProvider registered under the package name plus
 * .fileprovider, and the game gets read permission for it.
 */
package alvobex.mod.cda.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;
import alvobex.mod.cda.model.Datum;

/**
 * Downloads the selected mod's file into the Downloads folder while a progress bar shows, then
 * opens it in the game.
 */
public class ModLoadActivity extends BaseActivity {

    /**
     * The only app allowed to receive the view intent.
     */
    private static final String GAME_PACKAGE = "com.mojang.minecraftpe";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_load);

        Datum datum = App.findDatumById(this, App.getThisModIndex(this));
        ((TextView) findViewById(R.id.tvTitle)).setText(datum.getTitle());
        sendMetrica(this, "ModLoadActivity");

        // Network I/O on the main thread throws NetworkOnMainThreadException, so the copy runs on
        // its own thread.
        new Thread(() -> download(datum.getFile())).start();
    }

    private void download(String url) {
        // The Downloads folder of the external storage, under the root that the FileProvider shares.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        // The file is named after the URL's last path segment. A URL ending in
        // /lucky_blocks.mcaddon saves Download/lucky_blocks.mcaddon and replaces any earlier file
        // of that name.
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        try {
            // The result is ignored. false for a folder that already exists is fine, and any real
            // failure surfaces when the output stream opens.
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both streams close before the finally disconnects, and an exception from either one
            // still disconnects.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 only at end of stream. Each write takes just the count bytes
                // read, since a read may fill only part of the buffer.
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                connection.disconnect();
            }
            // startActivity and finish run on the UI thread; the file is complete and closed
            // before this is posted.
            runOnUiThread(() -> openInGame(file));
        } catch (IOException exception) {
            // Removes a partly written file; delete just returns false if the file was never
            // created.
            file.delete();
            runOnUiThread(this::showFailed);
        }
    }

    private void openInGame(File file) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // setPackage limits the intent to the game, and the grant flag lets the game open the
        // content URI.
        startActivity(new Intent(Intent.ACTION_VIEW, uri)
                .setPackage(GAME_PACKAGE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        // Ends the loading screen once the game has been asked to open the file.
        finish();
    }

    private void showFailed() {
        // Hides the spinner and shows the failure text; nothing retries.
        findViewById(R.id.pb).setVisibility(View.GONE);
        findViewById(R.id.tvStatus).setVisibility(View.VISIBLE);
    }
}
