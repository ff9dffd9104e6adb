/*
 * Shows the dramas for one label in a RecyclerView, either as a three-column grid or as a vertical
 * list. newInstance stores the label, the item type and two layout flags in the arguments, and
 * lazy properties read them back. onResume asks the activity-shared VMDramaContent for data while
 * the adapter is empty. The observer registered in lazyLoad accepts only results tagged with this
 * fragment's label; it shuffles them, wraps each with an item type and replaces the adapter data.
 * Tapping an item opens FragDramaShow full screen when the host is ActivityInterested.
 */
package com.android.white.fragment.dj

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ExtensionCommon
import com.android.white.ActivityInterested
import com.android.white.FragDramaShow
import com.android.white.ItemDecorationGridWithCard
import com.android.white.base.FragmentBase
import com.android.white.bean.DJXDramaWrapper
import com.android.white.vm.VMDramaContent
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import databinding.FragDramaByLabelBinding
import java.util.Collections

class FragDramaByLabel @JvmOverloads constructor(layoutID:Int=R.layout.frag_drama_by_label) : FragmentBase<FragDramaByLabelBinding>(layoutID),
    OnItemClickListener {
    companion object{
        /**
         * By default the fragment shows normal items in the grid layout, without the three-item
         * mode.
         */
        fun newInstance(label: String,type:Int=AdapterDramaDetailV2.ITEM_TYPE_NORMAL, is2Layout: Boolean=true,isPhb:Boolean=false): FragDramaByLabel {
            val args = Bundle()
            Log.d("lumen","$label===label")
            args.putString("label", label)
            args.putInt("type", type)
            args.putBoolean("is2Layout", is2Layout)
            args.putBoolean("isPhb", isPhb)
            val fragment = FragDramaByLabel()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onKeyCodeBack(): Boolean {
        return true
    }
    override fun statusBar() {
    }

    override fun getData() {
    }

    override fun createBinding(view: View): FragDramaByLabelBinding {
        return FragDramaByLabelBinding.bind(view)
    }
    /**
     * The ViewModel is scoped to the activity, so every fragment in that activity shares the same
     * instance and its LiveData.
     */
    private val vmAssortViewModel: VMDramaContent by lazy {
        ViewModelProvider(requireActivity()).get(VMDramaContent::class.java)
    }
    /**
     * Each cell is half the device width, so a 1080-pixel screen gives 540f. Load-more stays off
     * when the list does not fill the screen, and taps are routed to onItemClick.
     */
    private val adapterDramaDetailV2 by lazy {
        val deviceWidth = ExtensionCommon.deviceWidth(requireContext())
        val thumbWidth= deviceWidth/2f
        val adapterDramaDetailV2 = AdapterDramaDetailV2(itemWidth = thumbWidth)
        adapterDramaDetailV2.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapterDramaDetailV2.setOnItemClickListener(this)
        adapterDramaDetailV2
    }
    /**
     *     加载成功后是否还有更多
     */
    var isMore = true
    /**
     * Several list names map onto one of three category names, and any other name passes through
     * unchanged. A missing argument gives an empty label. Both the tag comparison and the category
     * request use this mapped value.
     */
    private val label: String by lazy {
        val name = arguments?.getString("label")?:""
        when(name){
            "推荐榜"->{
                "推荐"
            }
            "本周热门"->{
                "推荐"
            }
            "最新热播"->{
                "玄幻"
            }
            "最新榜"->{
                "玄幻"
            }
            "新剧"->{
                "都市"
            }
            "热播剧"->{
                "推荐"
            }
            "热搜榜"->{
                "推荐"
            }
            "本周排行"->{
                "都市"
            }
            "热播榜"->{
                "都市"
            }
            "排行榜"->{
                "都市"
            }
            "为你推荐"->{
                "推荐"
            }
            else->{
                name
            }
        }
    }
    /**
     * Bundle.getBoolean returns false for a missing key, so the true fallback applies only when
     * arguments is null.
     */
    private val is2Layout:Boolean by lazy {
        arguments?.getBoolean("is2Layout")?:true
    }
    private val isphb:Boolean by lazy {
        arguments?.getBoolean("isPhb")?:true
    }
    private val type:Int by lazy {
        arguments?.getInt("type")?:AdapterDramaDetailV2.ITEM_TYPE_NORMAL
    }
    /**
     * 是否正在加载
     */
    var isLoadingMore = false
    /**
     * A grid is used if either is2Layout or isphb is set; otherwise the list is linear.
     */
    override fun lazyLoad() {
        val rv=bind.recyclerView

        val lm: RecyclerView.LayoutManager
        if (is2Layout||isphb){
            lm = GridLayoutManager(context,3, RecyclerView.VERTICAL,false)
            // Card items take the whole row
            adapterDramaDetailV2.setGridSpanSizeLookup { _, viewType, _ -> if (viewType == AdapterDramaDetailV2.ITEM_TYPE_CARD) 3 else 1 }
            // The decoration uses three columns and dp-based spacings converted to whole pixels.
            bind.recyclerView.addItemDecoration(
                ItemDecorationGridWithCard(
                    3,
                   ExtensionCommon.getDp(12F).toInt(),
                    ExtensionCommon.getDp(8.5F).toInt()
                )
            )
        }
        else {
            lm = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        }
        rv.isNestedScrollingEnabled=false
        bind.recyclerView.layoutManager=lm
        bind.recyclerView.adapter=adapterDramaDetailV2

        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // The ViewModel belongs to the activity and is shared, so every label fragment receives
        // every result; the tag check discards results meant for other labels. The observer ends
        // with this fragment's view.
        vmAssortViewModel.allTagDrama.observe(viewLifecycleOwner){
            if (label==it.tag){

                isLoadingMore=false
                // The received list is shuffled in place, so the order can change on each
                // delivery.
                it.drama?.let { dramas -> Collections.shuffle(dramas) }
                // For example, a result of 12 dramas sets isMore to false.
                if (it.drama!!.size<20){
                    isMore=false
                }

                // In this mode only the first three dramas after the shuffle are kept, so 20
                // results show 3 picked at random.
                if (isphb){
                    adapterDramaDetailV2.setNewInstance(transformTTDataToDJXWrapper(it.drama.take(3)))

                }else{

                    adapterDramaDetailV2.setNewInstance(transformTTDataToDJXWrapper(it.drama))
                }
            }
        }
        Log.d("lumen","${label}===lazy===")
    }
    /**
     * ITEM_BIG makes the fourth item (index 3) a full-width card and the others normal; any other
     * type is used unchanged for every item. baseIndex is not used.
     */
    private fun transformTTDataToDJXWrapper(dataList: List<DPDrama>, baseIndex: Int = 0): MutableList<DJXDramaWrapper> {
        // With ITEM_BIG and five dramas the types are NORMAL, NORMAL, NORMAL, CARD, NORMAL. A list
        // of fewer than four dramas gets no card.
        return dataList.mapIndexed { index, item ->
            if (type==AdapterDramaDetailV2.ITEM_BIG){
                if (index==3){
                    DJXDramaWrapper(item, AdapterDramaDetailV2.ITEM_TYPE_CARD)
                }else{
                    DJXDramaWrapper(item, AdapterDramaDetailV2.ITEM_TYPE_NORMAL)
                }
            }else{
                DJXDramaWrapper(item, type)
            }
        }.toMutableList()
    }
    override fun onResume() {
        super.onResume()
        // A request is made on each resume while the adapter is empty and no load is marked as
        // running. Once data is shown, resuming makes no request.
        if (adapterDramaDetailV2.data.isEmpty()&&!isLoadingMore){
            if (label.equals("推荐")||label.equals("为你推荐")){
                // The recommend branch reads dramaByRecommend from the ViewModel, while the other
                // branches call retrieveDramaByCategory.
                vmAssortViewModel.dramaByRecommend
            }
            else if (label.equals("排行榜")){
                vmAssortViewModel.retrieveDramaByCategory("都市")
            }
            else {
                vmAssortViewModel.retrieveDramaByCategory(label)
            }

        }
    }
    /**
     * The item is read at the tapped position. FragDramaShow opens only when the context is
     * ActivityInterested; any other host ignores the tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is AdapterDramaDetailV2){
            val item = adapter.getItem(position)
            val dpDrama = item.djxDrama
            when(context){
                is ActivityInterested->{
                    (context as ActivityInterested).showFullScreenFrag(FragDramaShow.newInstance(dpDrama))
                }
            }

        }
    }
}
