/*
 * Shows a vertical drama list with a header image, as a full-screen page with a back button.
 * newInstance stores an optional PPBean under "ppBean", and lazyLoad reads it back once drama init
 * succeeds. The bean's pos picks the header. A non-empty title shows the bean's own list;
 * otherwise recommended dramas are requested and arrive through the allTagDrama observer.
 */
package com.android.white.fragment.A1

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.android.white.ActivityInterested
import com.android.white.AppBase
import com.android.white.FragDramaShow
import com.android.white.adapter.AdapterA2Rv
import com.android.white.base.FragmentBase
import com.android.white.bean.PPBean
import com.android.white.vm.VMDramaContent
import com.bytedance.sdk.dp.DPSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import databinding.FragA2Binding

class A2Fragment(
    layoutRes: Int = R.layout.frag_a2
) : FragmentBase<FragA2Binding>(layoutRes),
    OnItemClickListener {

    /**
     * Created lazily with this fragment as click listener, so taps go to onItemClick.
     */
    private val adapterDramaDetail by lazy {
        AdapterA2Rv().apply {
            setOnItemClickListener(this@A2Fragment)
        }
    }

    val vmAssortViewModel by lazy {
        ViewModelProvider(this)[VMDramaContent::class.java]
    }

    override fun getData() {
    }

    override fun lazyLoad() {
        // Removes the full-screen fragment through FragmentBase, passing this class's name.
        getBind().ivBack.setOnClickListener {
            removeFullScreenFrag(A2Fragment::class.java.name)
        }
        getBind().rvDrama.adapter = adapterDramaDetail
        getBind().rvDrama.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Fills the list only with "推荐" results and only while it is empty. If the bean's own list
        // was set first, recommended results are ignored.
        vmAssortViewModel.allTagDrama.observe(this) {
            if (it.tag == "推荐" && adapterDramaDetail.data.isEmpty()) {
                it.drama?.shuffle()
                adapterDramaDetail.setNewInstance(it.drama?.take(10)?.toMutableList())
            }
        }
        // Content loads only after drama init reports true and DPSdk.factory() is non-null. The
        // observer is tied to this fragment's view.
        AppBase.getInstance().dramaInitLiveData.observe(viewLifecycleOwner) {
            if (it && DPSdk.factory()!=null) {
                // With null arguments nothing happens. A missing bean falls back to pos 0 and an
                // empty title, which gives the bbbb0 header and takes the recommend path.
                arguments?.let { args ->
                    val ppBean = args.getParcelable<PPBean>("ppBean") ?: PPBean(0, "", emptyList())
                    // Header image depends on the entry position
                    when (ppBean.pos) {
                        0 -> {
                            getBind().ivHeader.setImageResource(R.drawable.bbbb0)
                        }

                        1 -> {
                            getBind().ivHeader.setImageResource(R.drawable.yuz)
                        }

                        2 -> {
                            getBind().ivHeader.setImageResource(R.drawable.yuzz)
                        }

                        3 -> {
                            getBind().ivHeader.setImageResource(R.drawable.bbbb3)
                        }

                        else -> {
                            // Any position outside 0–3, e.g. -1 or 7, reuses the position-0
                            // header.
                            getBind().ivHeader.setImageResource(R.drawable.bbbb0)
                        }
                    }
                    // A title such as "x" with 3 items shows those 3 and never requests
                    // recommendations. With an empty title the bean's data is ignored.
                    if (ppBean.title.isNotEmpty()) {
                        adapterDramaDetail.setNewInstance(ppBean.data.toMutableList())
                    }else{
                        vmAssortViewModel.getDramaByRecommend()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(
            ppBean: PPBean? = null
        ): A2Fragment {
            val args = Bundle()
            // A null bean is stored as null, so lazyLoad uses its fallback bean.
            args.putParcelable("ppBean", ppBean)
            args.putString("tt", "tt")
            val fragment = A2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun createBinding(view: View): FragA2Binding {
        return FragA2Binding.bind(view)
    }

    /**
     * Mirrors A1Fragment: only AdapterA2Rv taps open FragDramaShow, and only inside
     * ActivityInterested.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is AdapterA2Rv -> {
                val item = adapter.getItem(position)
                when(val ctx = context){
                    is ActivityInterested->ctx.showFullScreenFrag(FragDramaShow.newInstance(item))
                    else->{}
                }
            }

            else -> {}
        }
    }
}
