// View binding of layout frag_a1 (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvaria.quan.videowzproject.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the pager, tab strip and drama list of a frag_a1 tree. The constructor is private, so bind
 * is the only way to build one.
 */
public final class FragA1Binding {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final RecyclerView rvDrama;

    private FragA1Binding(ViewPager2 viewPager, TabLayout tabLayout, RecyclerView rvDrama) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.rvDrama = rvDrama;
    }

    /**
     * Each lookup searches the whole subtree of rootView. An id missing from the tree leaves its
     * field null, because nothing here checks the results.
     */
    public static FragA1Binding bind(View rootView) {
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        RecyclerView rvDrama = rootView.findViewById(R.id.rv_drama);
        return new FragA1Binding(viewPager, tabLayout, rvDrama);
    }
}
