// View binding of layout frag_a3 (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvaria.quan.videowzproject.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Two-view binding for frag_a3. bind only finds the tab strip and the pager, and the caller is
 * left to pair the tabs with the pager's pages.
 */
public final class FragA3Binding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragA3Binding(TabLayout tabLayout, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * A missing id gives a null field rather than an error.
     */
    public static FragA3Binding bind(View rootView) {
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        return new FragA3Binding(tabLayout, viewPager);
    }
}
