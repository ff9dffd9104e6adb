// View binding of layout p3_fragment (hand-written: the databinding library is not available here).
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorvaria.quan.videowzproject.R;

/**
 * Binds six views of p3_fragment, five TextView entries and one SwitchCompat. bind is the only way
 * to build it.
 */
public final class P3Binding {
    /**
     * switch_tab_entry and switch_tab_button are two separate ids, and each gets its own field.
     */
    public final TextView switchTabEntry;
    public final TextView switchTabButton;
    public final TextView privacyEntry;
    public final TextView termsOfUseEntry;
    public final TextView feedbackEntry;
    /**
     * The layout must use the androidx SwitchCompat here. The platform Switch is not a subclass of
     * it, so bind would throw ClassCastException on one.
     */
    public final SwitchCompat personalRecommendSwitch;

    private P3Binding(TextView switchTabEntry, TextView switchTabButton, TextView privacyEntry, TextView termsOfUseEntry, TextView feedbackEntry, SwitchCompat personalRecommendSwitch) {
        this.switchTabEntry = switchTabEntry;
        this.switchTabButton = switchTabButton;
        this.privacyEntry = privacyEntry;
        this.termsOfUseEntry = termsOfUseEntry;
        this.feedbackEntry = feedbackEntry;
        this.personalRecommendSwitch = personalRecommendSwitch;
    }

    /**
     * Lookups cover the whole subtree of rootView. An id absent from the layout leaves its field
     * null, and nothing here checks for that.
     */
    public static P3Binding bind(View rootView) {
        TextView switchTabEntry = rootView.findViewById(R.id.switch_tab_entry);
        TextView switchTabButton = rootView.findViewById(R.id.switch_tab_button);
        TextView privacyEntry = rootView.findViewById(R.id.privacy_entry);
        TextView termsOfUseEntry = rootView.findViewById(R.id.terms_of_use_entry);
        TextView feedbackEntry = rootView.findViewById(R.id.feedback_entry);
        SwitchCompat personalRecommendSwitch = rootView.findViewById(R.id.personal_recommend_switch);
        return new P3Binding(switchTabEntry, switchTabButton, privacyEntry, termsOfUseEntry, feedbackEntry, personalRecommendSwitch);
    }
}
