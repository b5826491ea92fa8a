/*
 * Supplies fragments to a ViewPager. It reports a single page and builds a new ViewPagerFragment
 * for it, so the pager shows exactly one item.
 */
package alvobex.mod.cda.carusel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import alvobex.mod.cda.fragment.ViewPagerFragment;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is ignored, and each call returns a fresh fragment.
        return new ViewPagerFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

}
