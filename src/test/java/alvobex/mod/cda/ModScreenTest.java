/*
 * Drives ModActivity under Robolectric with mod 12 chosen, and checks what it shows and what each
 * tap does: the mod's text, star count and image page, the heart that adds the mod to BestModsData
 * and removes it, the share chooser, Back, the overlay shown when the game isn't installed, and
 * the storage-permission flow under request code 911. Each test gets an activity built in setUp
 * after the Picasso provider and the favourites cache are reset, so mod 12 always starts out of
 * the favourites. Taps go through TestSupport.click, which runs the main queue, so each assertion
 * sees the whole effect of the tap. getNextStartedActivity removes each started intent from the
 * shadow's queue, so a later null check sees only what came after.
 */
package alvobex.mod.cda;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import alvobex.mod.cda.activity.ModActivity;
import alvobex.mod.cda.activity.ModLoadActivity;
import alvobex.mod.cda.data.BestModsData;
import alvobex.mod.cda.view.ImageViewPager;

@RunWith(RobolectricTestRunner.class)
public class ModScreenTest {

    /**
     * The game's package: installGame registers it, and the overlay's download button is expected
     * to open its store page.
     */
    private static final String GAME = "com.mojang.minecraftpe";

    private ModActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Both steps must come before the activity is built, because the title is already checked
        // right after setup, so the chosen mod and the favourite state are read while the activity
        // is created.
        TestSupport.createProviders();
        App.setThisModId(RuntimeEnvironment.getApplication(), 12);
        activity = Robolectric.buildActivity(ModActivity.class).setup().get();
    }

    /**
     * A PackageInfo with only its package name is enough for the shadow package manager to report
     * the game as installed; tests that skip this see it as missing and get the overlay.
     */
    private static void installGame() {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
    }

    @Test
    public void showsTheSelectedMod() throws InterruptedException {
        assertEquals("Dragon Tamer", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Hatch, tame and ride dragons of five kinds.", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        int[] stars = {R.id.ivStar0, R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4};
        int shown = 0;
        for (int star : stars) {
            // Stars past the rating are expected to be anything but VISIBLE, so counting the
            // visible ones gives the number of stars shown.
            if (activity.findViewById(star).getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals("a rating of 2.5 rounds to 3 stars", 3, shown);
        ImageViewPager vp = activity.findViewById(R.id.vp);
        assertEquals(1, vp.getAdapter().getCount());
        ImageView iv = activity.findViewById(R.id.iv);
        // The picture loads off the main thread, so the queue is run again until a drawable is
        // set, for five seconds at most; waitFor returns quietly on timeout, which leaves the
        // check below to fail.
        TestSupport.waitFor(() -> iv.getDrawable() != null);
        assertNotNull(iv.getDrawable());
    }

    @Test
    public void heartTogglesTheFavourite() {
        ImageView heart = activity.findViewById(R.id.ivModHeat);
        // getCreatedFromResId tells which mipmap the drawable came from; the empty heart is
        // expected first because setUp cleared the favourites cache.
        assertEquals(R.mipmap.ic_mod_heat, shadowOf(heart.getDrawable()).getCreatedFromResId());

        TestSupport.click(heart);
        // The favourite is kept under the mod id as the string "12", not as the number set in
        // setUp.
        assertTrue(BestModsData.isBest(activity, "12"));
        assertEquals(R.mipmap.ic_mod_heat_full, shadowOf(heart.getDrawable()).getCreatedFromResId());

        TestSupport.click(heart);
        assertFalse(BestModsData.isBest(activity, "12"));
        assertEquals(R.mipmap.ic_mod_heat, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareOffersTheStoreLink() {
        TestSupport.click(activity.findViewById(R.id.ivShare));

        // The started activity is a chooser; the share intent itself travels in its EXTRA_INTENT,
        // and its text must hold the store link for this app's package.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=alvobex.mod.cda"));
    }

    @Test
    public void backButtonReturns() {
        TestSupport.click(activity.findViewById(R.id.btnBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameMissingShowsTheOverlay() {
        View overlay = activity.findViewById(R.id.rlNoMcpe);

        // The game was never installed in this test, so the load button shows the overlay instead
        // of going on.
        TestSupport.click(activity.findViewById(R.id.btnLoad1));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        TestSupport.click(activity.findViewById(R.id.btnNoMcpeDownload));
        assertEquals("market://details?id=" + GAME, shadowOf(activity).getNextStartedActivity().getDataString());
        TestSupport.click(activity.findViewById(R.id.btnNoMcpeClose));
        assertEquals(View.GONE, overlay.getVisibility());

        // The second load button must show the overlay too; tapping the overlay itself hides it,
        // and since the store intent was already taken off the queue, nothing new may have
        // started.
        TestSupport.click(activity.findViewById(R.id.btnLoad2));
        TestSupport.click(overlay);
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storagePermissionIsAskedAndADenialToasts() {
        installGame();

        TestSupport.click(activity.findViewById(R.id.btnLoad1));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(911, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The queue is emptied here so that the null check after the denial sees only what the
        // denial itself starts.
        shadowOf(activity).clearNextStartedActivities();

        // Robolectric doesn't answer permission requests, so the result is delivered by calling
        // the callback directly with the request's own code.
        activity.onRequestPermissionsResult(911, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.activity_mod_permission_no), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The grant is recorded before the granted result is delivered, so the permission state
        // agrees with the result passed in.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(911, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        assertEquals(ModLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterADenialTheSnackbarOpensSettingsAndTheReturnChecksAgain() {
        installGame();
        // With a rationale due, the activity is expected to show its snackbar rather than request
        // the permission, which the null check below confirms.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);

        TestSupport.click(activity.findViewById(R.id.btnLoad1));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // snackbar_action is the id of the Material Snackbar's action button.
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertEquals(activity.getString(R.string.activity_mod_permission_btn), action.getText().toString());

        TestSupport.click(action);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:alvobex.mod.cda", settings.intent.getDataString());
        // Settings is opened for a result under the same code 911, so the return comes back
        // through the same path.
        assertEquals(911, settings.requestCode);

        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Leaving Settings gives RESULT_CANCELED even after a grant, so the activity must check
        // the permission again rather than trust the result code; it finds it granted and starts
        // ModLoadActivity.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(ModLoadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
