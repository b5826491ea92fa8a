/*
 * Runs ModLoadActivity against the mod with id 7. One test serves the mod file from a local HTTP
 * server, then checks the saved copy and the intent that hands it to the game. The other test
 * starts no server and checks the failure display.
 */
package alvobex.mod.cda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import alvobex.mod.cda.activity.ModLoadActivity;

@RunWith(RobolectricTestRunner.class)
public class ModLoadTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.createProviders();
        // Each test loads the mod with id 7, which ModLoadActivity reads back in onCreate.
        App.setThisModId(RuntimeEnvironment.getApplication(), 7);
    }

    @Test
    public void downloadsTheModAndOpensItInTheGame() throws Exception {
        // Serves the mod-file folder where the shipped data points, as the README's file server does.
        byte[] served = Files.readAllBytes(new File("stubs/modserver/lucky_blocks.mcaddon").toPath());
        // A backlog of 0 lets the server pick its default; host and port must match those in the
        // mod's file URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/lucky_blocks.mcaddon", exchange -> {
            // The length is sent up front, so the body is exactly the served bytes.
            exchange.sendResponseHeaders(200, served.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(served);
            }
        });
        server.start();
        try {
            ModLoadActivity activity = Robolectric.buildActivity(ModLoadActivity.class).setup().get();
            // The progress bar is still showing right after setup because the download runs on its
            // own thread.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.pb).getVisibility());
            // openInGame calls finish, so finishing marks a completed download.
            TestSupport.waitFor(activity::isFinishing);

            File saved = new File(Environment.getExternalStorageDirectory(), "Download/lucky_blocks.mcaddon");
            // The saved file must match byte for byte and is named after the URL's last path
            // segment.
            assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("com.mojang.minecraftpe", view.getPackage());
            // A content URI from the FileProvider rather than a file path.
            assertEquals("content", view.getData().getScheme());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            // Stopping in finally frees the port for other tests even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aFailedDownloadSaysSo() throws InterruptedException {
        // With no server listening, the connection fails, download catches the IOException and
        // posts showFailed.
        ModLoadActivity activity = Robolectric.buildActivity(ModLoadActivity.class).setup().get();
        View status = activity.findViewById(R.id.tvStatus);
        TestSupport.waitFor(() -> status.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
    }
}
