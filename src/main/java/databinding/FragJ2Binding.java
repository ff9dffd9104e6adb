// View binding of layout frag_j2 (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaria.quan.videowzproject.R;

/**
 * Holds the back icon, title text and drama list of a frag_j2 tree, and it is built only through
 * bind.
 */
public final class FragJ2Binding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RecyclerView rvDrama;

    private FragJ2Binding(ImageView ivBack, TextView tvTitle, RecyclerView rvDrama) {
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvDrama = rvDrama;
    }

    /**
     * Searches the whole subtree of rootView for each id. A view absent from the layout leaves its
     * field null, and a different view class at an id throws ClassCastException at the assignment.
     */
    public static FragJ2Binding bind(View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        RecyclerView rvDrama = rootView.findViewById(R.id.rv_drama);
        return new FragJ2Binding(ivBack, tvTitle, rvDrama);
    }
}
