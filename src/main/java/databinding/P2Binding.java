// View binding of layout p2_fragment (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvaria.quan.videowzproject.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Its three fields, ids and types match Y1Binding's one for one; only the layout named above
 * differs.
 */
public final class P2Binding {
    /**
     * FragDramaSearchTest expects a tap on search_entry to open FragDramaSearch full screen, and
     * checks this for bottom tabs 1 and 2.
     */
    public final TextView searchEntry;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private P2Binding(TextView searchEntry, TabLayout tabLayout, ViewPager2 viewPager) {
        this.searchEntry = searchEntry;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Searches the whole subtree of rootView, so views nested inside containers are found too.
     */
    public static P2Binding bind(View rootView) {
        TextView searchEntry = rootView.findViewById(R.id.search_entry);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        return new P2Binding(searchEntry, tabLayout, viewPager);
    }
}
