/*
 * Watch-history page: reads the saved list of watched drama ids, asks the drama SDK for those
 * dramas and shows them in a three-column grid. The grid is wired once per view in lazyLoad, while
 * the history reloads on every resume. Tapping an item opens FragDramaShow on the full-screen
 * layer, and the back icon removes this page by its class-name tag.
 */
package com.android.white.fragment.js

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.android.white.FragDramaShow
import com.android.white.adapter.AdapterA1Rv
import com.android.white.base.FragmentBase
import com.android.white.fragment.SPFTheaterFollow
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import databinding.FragJ2Binding
import com.chad.library.adapter.base.listener.OnItemClickListener

class J2Fra(
    @LayoutRes layoutRes: Int = R.layout.frag_j2
) : FragmentBase<FragJ2Binding>(layoutRes), OnItemClickListener {

    private val adapterDrama by lazy {
        AdapterA1Rv().apply {
            setOnItemClickListener(this@J2Fra)
        }
    }

    companion object {
        fun newInstance() = J2Fra().apply {
            arguments = Bundle()
        }
    }

    override fun getData() {
    }

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean = true

    override fun createBinding(view: View): FragJ2Binding = FragJ2Binding.bind(view)

    override fun lazyLoad() {
        bind.ivBack.setOnClickListener {
            removeFullScreenFrag(J2Fra::class.java.name)
        }
        bind.rvDrama.adapter = adapterDrama
        bind.rvDrama.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    }

    // Reloaded on every resume, so a drama watched in the meantime shows up.
    override fun onResume() {
        // super runs first, so on the first resume lazyLoad has attached the adapter before the
        // history is loaded into it.
        super.onResume()
        loadHistory()
    }

    private fun loadHistory() {
        // Ids are stored as strings, and any that do not parse as a Long are dropped; for example,
        // ["12", "x"] becomes [12].
        val ids = SPFTheaterFollow.getLookList()?.mapNotNull { it.toLongOrNull() }
        // No saved list, or no parsable id, empties the grid without a request.
        if (ids.isNullOrEmpty()) {
            adapterDrama.setNewInstance(mutableListOf())
            return
        }
        // Without an SDK factory, or on error, the grid keeps what it showed before.
        DPSdk.factory()?.requestDrama(ids, object : IDPCallback<List<DPDrama>> {
            override fun onSuccess(data: List<DPDrama>?) {
                adapterDrama.setNewInstance(data?.toMutableList())
            }

            override fun onError(code: Int, msg: String?) {
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is AdapterA1Rv) {
            showFullScreenFrag(FragDramaShow.newInstance(adapter.getItem(position)))
        }
    }
}
