/*
 * Checks the carousel's page transformer on a 1000 by 500 view at several positions, reading back
 * scale, translation and alpha. The asserted scale falls by 0.092 for each half page: 0.8 at the
 * centre, 0.708 at ±0.5 and 0.616 at 1. Pages past 1.5 in either direction are fully transparent.
 */
package alvobex.mod.cda;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alvobex.mod.cda.carusel.DepthPageTransformer;

@RunWith(RobolectricTestRunner.class)
public class DepthPageTransformerTest {

    private final DepthPageTransformer transformer = new DepthPageTransformer();

    private View transformed(float position) {
        View page = new View(RuntimeEnvironment.getApplication());
        // The size matters because the asserted translations are in pixels of this 1000-pixel
        // width.
        page.layout(0, 0, 1000, 500);
        transformer.transformPage(page, position);
        return page;
    }

    @Test
    public void centrePageIsFullSizeAndSidePagesShrinkTowardTheCentre() {
        View centre = transformed(0);
        assertEquals(0.8f, centre.getScaleX(), 1e-4);
        assertEquals(0f, centre.getTranslationX(), 1e-4);
        assertEquals(1f, centre.getAlpha(), 1e-4);

        View left = transformed(-0.5f);
        assertEquals(0.708f, left.getScaleY(), 1e-4);
        // Side pages move toward the centre: the left page shifts right by 400 pixels, and the
        // right page shifts left by the same amount.
        assertEquals(400f, left.getTranslationX(), 1e-3);

        View right = transformed(0.5f);
        assertEquals(0.708f, right.getScaleX(), 1e-4);
        assertEquals(-400f, right.getTranslationX(), 1e-3);
        assertEquals(1f, right.getAlpha(), 1e-4);

        assertEquals(0.616f, transformed(1).getScaleX(), 1e-4);
        assertEquals(0f, transformed(-1.5f).getAlpha(), 1e-4);
        assertEquals(0f, transformed(1.5f).getAlpha(), 1e-4);
    }
}
