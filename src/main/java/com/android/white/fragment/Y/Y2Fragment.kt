/*
 * Ranking page: a vertical list of three boards, each headed by its own title. When the SDK
 * reports ready, it asks the view model for recommended dramas. Of the tagged results it keeps
 * only the one tagged 推荐, and only while the list is still empty. The child view R.id.bt on a
 * board opens A2Fragment for that board on the full-screen layer.
 */
package com.android.white.fragment.Y

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.white.AppBase
import com.android.white.adapter.AdapterPP
import com.android.white.base.FragmentBase
import com.android.white.bean.PPBean
import com.android.white.fragment.A1.A2Fragment
import com.android.white.vm.VMDramaContent
import com.bytedance.sdk.dp.DPSdk
import com.dorvaria.quan.videowzproject.R
import databinding.FragY2Binding

class Y2Fragment(
    @LayoutRes layoutRes: Int = R.layout.frag_y2
) : FragmentBase<FragY2Binding>(layoutRes) {

    private val adapterPP by lazy {
        AdapterPP().apply {
            addChildClickViewIds(R.id.bt)
            // A tap on a board's title opens the whole board.
            setOnItemChildClickListener { _, _, position ->
                showFullScreenFrag(A2Fragment.newInstance(getItem(position)))
            }
        }
    }

    val vmAssortViewModel by lazy {
        ViewModelProvider(this)[VMDramaContent::class.java]
    }

    companion object {
        fun newInstance() = Y2Fragment().apply {
            arguments = Bundle()
        }
    }

    override fun getData() {
    }

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean = true

    override fun createBinding(view: View): FragY2Binding = FragY2Binding.bind(view)

    override fun lazyLoad() {
        bind.rvDrama.adapter = adapterPP
        bind.rvDrama.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The three boards share the first ten recommended dramas; filled once.
        vmAssortViewModel.allTagDrama.observe(this) {
            if (it.tag == "推荐" && adapterPP.data.isEmpty() && !it.drama.isNullOrEmpty()) {
                // take yields at most ten, so with four recommendations, for example, each board
                // shows those four; one list object backs all three boards.
                val ten = it.drama.take(10)
                adapterPP.setNewInstance(
                    mutableListOf(
                        PPBean(0, "最热榜单", ten),
                        PPBean(1, "人气榜单", ten),
                        PPBean(2, "今日好剧", ten)
                    )
                )
            }
        }
        // Observed with the activity as owner, so a ready flag posted earlier still reaches this
        // page when it first loads, and it triggers the request.
        AppBase.getInstance().dramaInitLiveData.observe(requireActivity()) {
            if (it && DPSdk.factory() != null) {
                vmAssortViewModel.getDramaByRecommend()
            }
        }
    }
}
