// View binding of layout frag_a2 (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaria.quan.videowzproject.R;

/**
 * Keeps the back image, the header image and the drama list found under a frag_a2 root. The fields
 * are final, so a binding stays tied to the tree it was made from.
 */
public final class FragA2Binding {
    public final ImageView ivBack;
    public final ImageView ivHeader;
    public final RecyclerView rvDrama;

    private FragA2Binding(ImageView ivBack, ImageView ivHeader, RecyclerView rvDrama) {
        this.ivBack = ivBack;
        this.ivHeader = ivHeader;
        this.rvDrama = rvDrama;
    }

    /**
     * Does no inflating: the caller passes a root that is already inflated, and an id not found
     * under it yields null.
     */
    public static FragA2Binding bind(View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        ImageView ivHeader = rootView.findViewById(R.id.iv_header);
        RecyclerView rvDrama = rootView.findViewById(R.id.rv_drama);
        return new FragA2Binding(ivBack, ivHeader, rvDrama);
    }
}
