/*
 * ViewPager subclass adding no behaviour; both constructors pass straight to the parent, the
 * AttributeSet one allowing inflation from XML layouts.
 */
package alvobex.mod.cda.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
