// View binding of layout frag_drama_by_label (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaria.quan.videowzproject.R;

public final class FragDramaByLabelBinding {
    public final RecyclerView recyclerView;

    private FragDramaByLabelBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * If frag_drama_by_label has no recycler_view, recyclerView is null and setting its adapter
     * throws.
     */
    public static FragDramaByLabelBinding bind(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        return new FragDramaByLabelBinding(recyclerView);
    }
}
