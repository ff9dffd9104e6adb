/*
 * Wires the controls of a settings-style screen once lazyLoad runs. Two entries post tab index 1
 * to the shared AppBase switchTab value. Three others open the privacy page, the terms of use and
 * the feedback activity. A switch mirrors CommonConfig.personalRecommend.
 */
package com.android.white.fragment.P

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.android.white.AppBase
import com.android.white.CommonConfig
import com.android.white.UtilCommon
import com.android.white.base.FragmentBase
import com.android.white.yxs.ActivityFeedBack
import com.dorvaria.quan.videowzproject.R
import databinding.P3Binding

class P3Fragment constructor(
    @LayoutRes layoutRes: Int = R.layout.p3_fragment,
) : FragmentBase<P3Binding>(layoutRes) {

    companion object {

        fun newInstance() =
            P3Fragment().apply {
                arguments = Bundle().apply {}
            }
    }

    override fun getData() {

    }

    override fun statusBar() {

    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun lazyLoad() {
        bind.switchTabEntry.setOnClickListener {
            // postValue hands the index to observers on the main thread later, so the tab change
            // does not happen inside this click.
            AppBase.instance.switchTab.postValue(1)
        }
        bind.switchTabButton.setOnClickListener {
            AppBase.instance.switchTab.postValue(1)
        }
        bind.privacyEntry.setOnClickListener {
            UtilCommon.openPrivacy(context);
        }
        bind.termsOfUseEntry.setOnClickListener {
            UtilCommon.openTermOfUse(context);
        }
        bind.feedbackEntry.setOnClickListener {
            ActivityFeedBack.startActivity(requireContext())
        }
        // Setting the initial state before the listener is attached keeps this load from writing
        // the same value back to CommonConfig.
        bind.personalRecommendSwitch.isChecked = CommonConfig.personalRecommend
        bind.personalRecommendSwitch.setOnCheckedChangeListener { buttonView, isChecked -> CommonConfig.personalRecommend = isChecked }
    }

    override fun createBinding(view: View): P3Binding = P3Binding.bind(view)
}
