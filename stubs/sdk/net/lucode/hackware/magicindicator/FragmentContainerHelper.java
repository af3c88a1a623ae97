// Stand-in for MagicIndicator (not served by the registry): moves indicators to a page when there is no pager (e.g. fragments swapped by hand).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators;

    public FragmentContainerHelper(MagicIndicator... indicators) { this.indicators = Arrays.asList(indicators); }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator m : indicators) {
            m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            m.onPageSelected(selectedIndex);
            m.onPageScrolled(selectedIndex, 0f, 0);
            m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
