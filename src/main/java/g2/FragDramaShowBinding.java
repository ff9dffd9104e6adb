// View binding of layout frag_drama_show (hand-written: the databinding library is not available here).
package g2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvaria.quan.videowzproject.R;

public final class FragDramaShowBinding {
    /**
     * Kept private and handed out only by getRoot. Unlike the other fields, it is the root passed
     * to bind, not the result of a lookup.
     */
    private final View rootView;
    public final View topStatusView;
    /**
     * FragDramaShowTest expects this image to switch between two drawables as the drama is
     * followed and unfollowed.
     */
    public final ImageView followButton;

    private FragDramaShowBinding(View rootView, View topStatusView, ImageView followButton) {
        this.rootView = rootView;
        this.topStatusView = topStatusView;
        this.followButton = followButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragDramaShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout's own root comes back. It is added to
        // parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_drama_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragDramaShowBinding bind(View rootView) {
        View topStatusView = rootView.findViewById(R.id.top_status_view);
        ImageView followButton = rootView.findViewById(R.id.follow_button);
        return new FragDramaShowBinding(rootView, topStatusView, followButton);
    }
}
