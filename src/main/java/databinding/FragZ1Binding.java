// View binding of layout frag_z1 (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvaria.quan.videowzproject.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds sixteen views of a frag_z1 tree. The constructor is private, so bind is the only way to
 * get one.
 */
public final class FragZ1Binding {
    public final TextView tvTop1Title;
    public final TextView tvTop2Title;
    /**
     * Typed LinearLayout, unlike the title TextViews above, so the layout must declare that class
     * or a subclass at layout_top1 and layout_top2.
     */
    public final LinearLayout layoutTop1;
    public final LinearLayout layoutTop2;
    /**
     * Every tap target from here down to btnSearch is typed TextView, so the layout may use a
     * styled TextView or a Button (a TextView subclass) for each.
     */
    public final TextView btnRank;
    public final TextView btnPopular;
    public final TextView btnToday;
    public final TextView btnHottest;
    public final TextView btnCategoryMore;
    public final TextView btnJ2;
    public final TextView btnSwitchTabFirst;
    public final TextView btnSwitchTabSecond;
    /**
     * FragDramaSearchTest clicks btn_search on the visible tab page at start and expects
     * FragDramaSearch to open full screen.
     */
    public final TextView btnSearch;
    /**
     * AppStartTest reads the adapter of Z1Fragment's rv_drama as AdapterA1Rv and expects catalogue
     * ids 1001 to 1020 there.
     */
    public final RecyclerView rvDrama;
    public final TabLayout tlTitle;
    public final ViewPager2 vpDramaContent;

    /**
     * Parameters come in field order, and bind passes them by position. Most share the TextView
     * type, so a swap would still compile and attach views to the wrong fields.
     */
    private FragZ1Binding(TextView tvTop1Title, TextView tvTop2Title, LinearLayout layoutTop1, LinearLayout layoutTop2, TextView btnRank, TextView btnPopular, TextView btnToday, TextView btnHottest, TextView btnCategoryMore, TextView btnJ2, TextView btnSwitchTabFirst, TextView btnSwitchTabSecond, TextView btnSearch, RecyclerView rvDrama, TabLayout tlTitle, ViewPager2 vpDramaContent) {
        this.tvTop1Title = tvTop1Title;
        this.tvTop2Title = tvTop2Title;
        this.layoutTop1 = layoutTop1;
        this.layoutTop2 = layoutTop2;
        this.btnRank = btnRank;
        this.btnPopular = btnPopular;
        this.btnToday = btnToday;
        this.btnHottest = btnHottest;
        this.btnCategoryMore = btnCategoryMore;
        this.btnJ2 = btnJ2;
        this.btnSwitchTabFirst = btnSwitchTabFirst;
        this.btnSwitchTabSecond = btnSwitchTabSecond;
        this.btnSearch = btnSearch;
        this.rvDrama = rvDrama;
        this.tlTitle = tlTitle;
        this.vpDramaContent = vpDramaContent;
    }

    /**
     * findViewById is generic, so each result is cast to the type of its local variable. A
     * different class at an id throws ClassCastException here, and a missing id gives null.
     */
    public static FragZ1Binding bind(View rootView) {
        TextView tvTop1Title = rootView.findViewById(R.id.tv_top1_title);
        TextView tvTop2Title = rootView.findViewById(R.id.tv_top2_title);
        LinearLayout layoutTop1 = rootView.findViewById(R.id.layout_top1);
        LinearLayout layoutTop2 = rootView.findViewById(R.id.layout_top2);
        TextView btnRank = rootView.findViewById(R.id.btn_rank);
        TextView btnPopular = rootView.findViewById(R.id.btn_popular);
        TextView btnToday = rootView.findViewById(R.id.btn_today);
        TextView btnHottest = rootView.findViewById(R.id.btn_hottest);
        TextView btnCategoryMore = rootView.findViewById(R.id.btn_category_more);
        TextView btnJ2 = rootView.findViewById(R.id.btn_j2);
        TextView btnSwitchTabFirst = rootView.findViewById(R.id.btn_switch_tab_first);
        TextView btnSwitchTabSecond = rootView.findViewById(R.id.btn_switch_tab_second);
        TextView btnSearch = rootView.findViewById(R.id.btn_search);
        RecyclerView rvDrama = rootView.findViewById(R.id.rv_drama);
        TabLayout tlTitle = rootView.findViewById(R.id.tl_title);
        ViewPager2 vpDramaContent = rootView.findViewById(R.id.vp_drama_content);
        return new FragZ1Binding(tvTop1Title, tvTop2Title, layoutTop1, layoutTop2, btnRank, btnPopular, btnToday, btnHottest, btnCategoryMore, btnJ2, btnSwitchTabFirst, btnSwitchTabSecond, btnSearch, rvDrama, tlTitle, vpDramaContent);
    }
}
