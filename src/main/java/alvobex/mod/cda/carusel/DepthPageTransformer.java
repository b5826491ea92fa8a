/*
 * Animates ViewPager pages as a depth carousel. Each page is scaled, shifted and layered by how
 * far it sits from the centre. Position 0 is the selected page, and -1 and 1 are its neighbours.
 * Pages farther away are hidden.
 */
package alvobex.mod.cda.carusel;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    /**
     * MIN_FADE is 1, so the factor (1 - MIN_FADE) is 0 and alpha stays 1 in both side branches.
     */
    private static final float MIN_SCALE = 0.616f;
    private static final float MAX_SCALE = 0.8f;
    private static final float MIN_FADE = 1f;

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        // More than one page to the left; it is made invisible and its other properties are left
        // as they were.
        if (position < -1) {
            page.setAlpha(0);
        } else if (position < 0) {
            page.setAlpha((1 - MIN_FADE) * position + 1);
            // This pulls the page toward the centre so neighbours overlap the current page. With
            // width 1000 and position -0.5, the translation is -1000 * 0.8 * -0.5 = 400.
            page.setTranslationX(-width * MAX_SCALE * position);
            // A negative Z draws side pages beneath the centred one.
            ViewCompat.setTranslationZ(page, position);
            // Scale is interpolated linearly: 0.8 at the centre and 0.616 at ±1. At position -0.5
            // it is 0.616 + 0.184 * 0.5 = 0.708.
            float s = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(s);
            page.setScaleY(s);
        } else if (position == 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(MAX_SCALE);
            ViewCompat.setTranslationZ(page, 0);
            page.setScaleY(MAX_SCALE);
        } else if (position <= 1) {
            // Mirrors the left side, so the right neighbour also sits below the centre page.
            ViewCompat.setTranslationZ(page, -position);
            page.setAlpha(1 - (1 - MIN_FADE) * position);
            page.setTranslationX(width * MAX_SCALE * -position);
            float s = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(s);
            page.setScaleY(s);
        } else {
            page.setAlpha(0);
        }
    }
}
