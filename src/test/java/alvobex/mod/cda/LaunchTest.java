/*
 * Runs the launch screen, PpActivity, through TestSupport.launch under different stored consent
 * states. It checks what ends up in preferences, what the ad and analytics libraries log, and that
 * the screen moves on to MainActivity. The last test pins the PreferencesHelper rules that the
 * launch path depends on.
 */
package alvobex.mod.cda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alvobex.mod.cda.activity.MainActivity;
import alvobex.mod.cda.activity.PpActivity;
import alvobex.mod.cda.helper.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The same application context the launched screens use, so preferences written here are the
     * ones they read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.createProviders();
    }

    @Test
    public void firstRunAsksConsentThenOpensTheMainScreen() throws InterruptedException {
        // A fresh run has no stored answer yet, which is what makes the consent step run.
        assertTrue(PreferencesHelper.isGdprShow(context));

        PpActivity activity = TestSupport.launch();

        // The consent step stores an answer, so isGdprShow turns false and later launches skip the
        // step.
        assertFalse(PreferencesHelper.isGdprShow(context));
        assertFalse(PreferencesHelper.getGdpr(context));
        // The logged keys come from the loaded config: one for ads, one for analytics.
        assertTrue(TestSupport.logged("Appodeal", "initialized with key local-ads-key"));
        assertTrue(TestSupport.logged("AppMetrica", "activated with key local-analytics-key"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch screen finishes itself, so back from MainActivity does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunSkipsTheConsentStep() throws InterruptedException {
        PreferencesHelper.setGdpr(context, true);

        PpActivity activity = TestSupport.launch();

        // The consent stand-in always fails, which would store false: true means it was not asked.
        assertTrue(PreferencesHelper.getGdpr(context));
        assertTrue(TestSupport.logged("Appodeal", "consent true"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void knownRefusalIsKeptWhenNoDialogIsNeeded() throws InterruptedException {
        // Writes a refusal straight into the consent manager's own preferences, so the launch
        // finds a known answer.
        context.getSharedPreferences("consent_manager", Context.MODE_PRIVATE).edit()
                .putString("status", "NON_PERSONALIZED").commit();

        TestSupport.launch();

        assertFalse(PreferencesHelper.getGdpr(context));
        assertTrue(TestSupport.logged("Appodeal", "consent false"));
    }

    @Test
    public void storedConsentRules() {
        PreferencesHelper.setGdpr(context, false);
        // isGdprShow checks only whether an answer is stored, not its value.
        assertFalse("any stored answer marks consent as shown", PreferencesHelper.isGdprShow(context));

        PreferencesHelper.setGdpr(context, true);
        PreferencesHelper.setChild(context, false);
        assertTrue("setChild(false) keeps the stored consent", PreferencesHelper.getGdpr(context));
        PreferencesHelper.setChild(context, true);
        // The child flag overrides the stored true, so the order of these calls matters.
        assertFalse("setChild(true) forces consent false", PreferencesHelper.getGdpr(context));
    }
}
