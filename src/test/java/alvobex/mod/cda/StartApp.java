/*
 * Sets up the providers, launches the first screen through TestSupport, builds the screen that it
 * starts from the intent's component class, then binds every row of that screen's list and prints
 * the names in each.
 */
package alvobex.mod.cda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alvobex.mod.cda.adapter.viewholder.ModViewHolder;

/**
 * Starts the app under Robolectric, its host here, as the launcher would, and prints each screen
 * it reaches and the mods that the list shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.createProviders();
        Activity screen = TestSupport.launch();
        System.out.println("screen: " + screen.getClass().getSimpleName());

        Intent next = shadowOf(screen).getNextStartedActivity();
        // Robolectric only records a started intent, so the next screen is built from it by hand;
        // passing the intent keeps its extras for the new activity.
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());

        RecyclerView rv = screen.findViewById(R.id.rv);
        for (int position = 0; position < rv.getAdapter().getItemCount(); position++) {
            // row lays the list out on a tall screen first, so each position has a bound holder
            // here.
            ModViewHolder row = (ModViewHolder) TestSupport.row(rv, position);
            System.out.println("mod: " + row.tv1.getText());
            // The second name is printed only when its part of the row is shown, which needs it
            // and all its parents visible.
            if (row.ll2.isShown()) {
                System.out.println("mod: " + row.tv2.getText());
            }
        }
    }
}
