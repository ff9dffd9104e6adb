/*
 * Full-screen drama search page: the keyword from the text box is sent to the drama SDK, and the
 * results fill a three-column grid. Tapping a result opens FragDramaShow for that drama on the
 * same full-screen layer. The back icon removes this page by its class-name tag. All views are
 * wired in lazyLoad, which FragmentBase runs on the first resume after each view is created.
 */
package com.android.white

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.android.white.adapter.AdapterA1Rv
import com.android.white.base.FragmentBase
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import databinding.FragDramaSearchBinding
import com.chad.library.adapter.base.listener.OnItemClickListener

class FragDramaSearch(
    @LayoutRes layoutRes: Int = R.layout.frag_drama_search
) : FragmentBase<FragDramaSearchBinding>(layoutRes), OnItemClickListener {

    private val adapterDrama by lazy {
        AdapterA1Rv().apply {
            setOnItemClickListener(this@FragDramaSearch)
        }
    }

    companion object {
        fun newInstance() = FragDramaSearch().apply {
            arguments = Bundle()
        }
    }

    override fun getData() {
    }

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean = true

    override fun createBinding(view: View): FragDramaSearchBinding = FragDramaSearchBinding.bind(view)

    override fun lazyLoad() {
        bind.ivBack.setOnClickListener {
            removeFullScreenFrag(FragDramaSearch::class.java.name)
        }
        bind.rvDrama.adapter = adapterDrama
        bind.rvDrama.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        bind.btnSearch.setOnClickListener {
            search(bind.etSearch.text.toString().trim())
        }
    }

    private fun search(keyword: String) {
        // The caller trims the text, so a blank or whitespace-only entry arrives empty here; it
        // only shows a hint and sends no request.
        if (keyword.isEmpty()) {
            Toast.makeText(requireContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show()
            return
        }
        UtilCommon.hideSoftInput(requireContext(), bind.etSearch)
        // Asks for page 1 with a page size of 20. When the SDK has no factory yet, nothing is
        // sent, and on error the grid keeps its earlier results.
        DPSdk.factory()?.searchDrama(keyword, 1, 20, object : IDPCallback<List<DPDrama>> {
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
