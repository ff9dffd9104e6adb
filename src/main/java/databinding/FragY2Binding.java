// View binding of layout frag_y2 (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaria.quan.videowzproject.R;

public final class FragY2Binding {
    public final RecyclerView rvDrama;

    private FragY2Binding(RecyclerView rvDrama) {
        this.rvDrama = rvDrama;
    }

    /**
     * rvDrama is null if frag_y2 has no rv_drama view.
     */
    public static FragY2Binding bind(View rootView) {
        RecyclerView rvDrama = rootView.findViewById(R.id.rv_drama);
        return new FragY2Binding(rvDrama);
    }
}
