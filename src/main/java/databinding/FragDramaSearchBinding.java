// View binding of layout frag_drama_search (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaria.quan.videowzproject.R;

/**
 * Wraps four views of frag_drama_search: back icon, search field, search control and result list.
 */
public final class FragDramaSearchBinding {
    public final ImageView ivBack;
    public final EditText etSearch;
    /**
     * Typed TextView, so either a Button (a TextView subclass) or a plain TextView at btn_search
     * fits.
     */
    public final TextView btnSearch;
    public final RecyclerView rvDrama;

    private FragDramaSearchBinding(ImageView ivBack, EditText etSearch, TextView btnSearch, RecyclerView rvDrama) {
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.btnSearch = btnSearch;
        this.rvDrama = rvDrama;
    }

    /**
     * FragDramaSearchTest reaches et_search, btn_search and rv_drama by the same ids, so renaming
     * one in the layout breaks both. A missing id gives null here.
     */
    public static FragDramaSearchBinding bind(View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        EditText etSearch = rootView.findViewById(R.id.et_search);
        TextView btnSearch = rootView.findViewById(R.id.btn_search);
        RecyclerView rvDrama = rootView.findViewById(R.id.rv_drama);
        return new FragDramaSearchBinding(ivBack, etSearch, btnSearch, rvDrama);
    }
}
