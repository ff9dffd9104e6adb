/*
 * Home-screen fragment that shows two featured dramas, a three-column grid of recommended dramas,
 * and a category tab strip backed by a pager with one page per category. lazyLoad sets every click
 * handler first, then observes three LiveData sources. When the app-wide init flag is true and the
 * SDK factory is non-null, the view model is asked for recommended dramas. The first "推荐" result
 * is shuffled once and then fills topList, dramaList and the grid. Category names fill titles and
 * build the pager. The ranking buttons open A2Fragment with a PPBean cut from dramaList, or with
 * null before that list arrives.
 */
package com.android.white.fragment.A1

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.white.ActivityInterested
import com.android.white.AppBase
import com.android.white.FragDramaSearch
import com.android.white.FragDramaShow
import com.android.white.adapter.AdapterA1Rv
import com.android.white.base.FragmentBase
import com.android.white.bean.PPBean
import com.android.white.fragment.dj.FragDramaByLabel
import com.android.white.fragment.js.J2Fra
import com.android.white.vm.VMDramaContent
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.chad.library.adapter.base.listener.OnItemClickListener
import databinding.FragZ1Binding
import java.util.Collections
import kotlin.random.Random

class Z1Fragment(
    @LayoutRes layoutRes: Int = R.layout.frag_z1
) : FragmentBase<FragZ1Binding>(layoutRes), OnItemClickListener {

    private var isUpdate = false
    /**
     * Created on first use with this fragment as its click listener, so grid taps arrive in
     * onItemClick.
     */
    private val adapterDramaDetail: AdapterA1Rv by lazy {
        AdapterA1Rv().apply {
            setOnItemClickListener(this@Z1Fragment)
        }
    }
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives for
     * the fragment's lifetime.
     */
    val vmAssortViewModel:VMDramaContent by lazy { ViewModelProvider(this)[VMDramaContent::class.java] }
    /**
     * Stays null until the first recommended result and then holds the whole shuffled list, while
     * the grid shows only its first 20.
     */
    private   var  dramaList: List<DPDrama>?= null
    companion object {
        fun newInstance()= Z1Fragment().apply {
            arguments = Bundle()
        }
    }
    private fun getRandomDramas(dramaList: List<DPDrama>,num:Int=3): List<DPDrama> {
        val selectedDramas = mutableListOf<DPDrama>()
        if (dramaList.size <= num) {
            // 如果剧目列表的大小小于等于n，选择所有剧目
            selectedDramas.addAll(dramaList)
        } else {
            // 如果剧目列表的大小大于n，随机选择不重复的剧目
            val remainingDramas = dramaList.toMutableList()

            for (i in 0 until num) {
                val randomIndex = Random.nextInt(remainingDramas.size)
                selectedDramas.add(remainingDramas[randomIndex])
                remainingDramas.removeAt(randomIndex)
            }
        }
        return selectedDramas


    }

    override fun statusBar() {

    }

    /**
     * Binds the view already inflated from layoutRes rather than inflating a new one.
     */
    override fun createBinding(view: View): FragZ1Binding = FragZ1Binding.bind(view)

    override fun getData() {

    }

    /**
     * Builds one pager page per title and links each tab to its page, styling the chosen tab's
     * custom view.
     */
    private fun initViewPagerData(titles: List<String>, tabLayout: TabLayout, viewPager2: ViewPager2,isPhb: Boolean=false) {
        viewPager2.adapter = AdapterDramaByLabelPager(titles, childFragmentManager, lifecycle,isPhb)
        // Keeps every page alive offscreen, so 5 titles give a limit of 5; the floor of 1 matters
        // because ViewPager2 rejects 0.
        viewPager2.offscreenPageLimit = titles.size.coerceAtLeast(1)
        // Registered before the mediator is attached, so the first tab selected during attach also
        // gets the bold, highlighted style.
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tv_label_title = tab?.customView?.findViewById<TextView>(R.id.tv_label_title)
                tv_label_title?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv_label_title?.setBackgroundResource(R.drawable.tab_s_selected_bg)
                tv_label_title?.setTextColor(Color.parseColor("#EF8854"))

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tv_label_title = tab?.customView?.findViewById<TextView>(R.id.tv_label_title)
                tv_label_title?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv_label_title?.setBackgroundResource(R.drawable.tab_s_unselected_bg)
                tv_label_title?.setTextColor(Color.parseColor("#333333"))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Inflates against tabLayout for layout params without attaching, because the tab takes
        // the view as its customView.
        val tabTitles= TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.tab_lable_item4, tabLayout, false)
            val tv_label_title = view.findViewById<TextView>(R.id.tv_label_title)
            tv_label_title.text= titles[position]
            tab.customView = view
        }

        // Populates the tabs from the adapter and keeps tab selection and page position in step.
        TabLayoutMediator(tabLayout, viewPager2, tabTitles).attach()
    }

    /**
     * Uses the child fragment manager and this fragment's lifecycle, so the page fragments belong
     * to this fragment.
     */
    inner class AdapterDramaByLabelPager(val item: List<String>,fragmentManager: FragmentManager, lifecycle: Lifecycle,val isPhb:Boolean ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            // position always lies below getItemCount, so item[position] exists; each page
            // receives its category name.
            return FragDramaByLabel.newInstance(item[position])
        }

        override fun getItemCount() = item.size

    }
    /**
     * Holds at most two dramas, taken from the front of the shuffled recommended list.
     */
    private val topList= mutableListOf<DPDrama>()
    override fun onKeyCodeBack(): Boolean = true
  private  val  titles= mutableListOf<String>()
    private fun updateTopUi(){
        topList.getOrNull(0)?.let { bind.tvTop1Title.text=it.title }
        topList.getOrNull(1)?.let { bind.tvTop2Title.text=it.title }


    }


    override fun lazyLoad() {
        // Passes type 0 with an empty title and the first 10 dramas; before data arrives the bean
        // is null.
        bind.btnRank.setOnClickListener {
            showFullScreenFrag(A2Fragment.newInstance(dramaList?.take(10)?.let { it1 ->
                PPBean(0, "", it1)
            }))

        }
        bind.btnPopular.setOnClickListener {
            showFullScreenFrag(A2Fragment.newInstance(dramaList?.take(10)?.let { it1 ->
                PPBean(1, "人气榜单", it1)
            }))

        }
        bind.btnToday.setOnClickListener {
            showFullScreenFrag(A2Fragment.newInstance(dramaList?.take(10)?.let { it1 ->
                PPBean(2, "今日好剧", it1)
            }))
        }
        // Uses the current pager index as both the list type and the title index; a tap before
        // the titles arrive is ignored.
        bind.btnCategoryMore.setOnClickListener {
            val title = titles.getOrNull(bind.vpDramaContent.currentItem) ?: return@setOnClickListener
            showFullScreenFrag(A2Fragment.newInstance(dramaList?.take(10)?.let { it1 ->
                PPBean(bind.vpDramaContent.currentItem, title, it1)
            }))
        }
        bind.btnJ2.setOnClickListener {
            // Opens the page only when the host activity is an ActivityInterested; otherwise the
            // tap does nothing.
            if (context is ActivityInterested) {
                (context as ActivityInterested).showFullScreenFrag(J2Fra.newInstance())
            }
        }
        bind.btnSwitchTabFirst.setOnClickListener {
            // postValue can be called from any thread, delivers on the main thread, and keeps only
            // the latest value if several posts come before delivery.
            AppBase.instance.switchTab.postValue(1)


        }
        bind.btnSwitchTabSecond.setOnClickListener {
            AppBase.instance.switchTab.postValue(1)
        }
        bind.btnSearch.setOnClickListener {
            showFullScreenFrag(FragDramaSearch.newInstance())
        }
        // A tap on a slot with no drama yet (before the recommended data arrives, or with fewer
        // than two dramas) is ignored.
        bind.layoutTop1.setOnClickListener {
            if (context is ActivityInterested && topList.size > 0) {
                (context as ActivityInterested).showFullScreenFrag(FragDramaShow.newInstance(topList[0]))
            }
        }
        bind.layoutTop2.setOnClickListener {
            if (context is ActivityInterested && topList.size > 1) {
                (context as ActivityInterested).showFullScreenFrag(FragDramaShow.newInstance(topList[1]))
            }
        }
        bind.btnHottest.setOnClickListener {
            // Unlike the other ranking buttons, this one passes the whole dramaList rather than
            // its first 10.
            showFullScreenFrag(A2Fragment.newInstance( dramaList?.let { it1 -> PPBean(0,"最热榜单", it1) }))


        }
        bind.rvDrama.adapter = adapterDramaDetail
        // Three columns, scrolling vertically, not reversed.
        bind.rvDrama.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        vmAssortViewModel.allTagDrama.observe(this){

            // Only the "推荐" result is used, and only while the grid is empty, so later emissions
            // neither reshuffle nor add to topList. For example, 30 dramas are shuffled, the first
            // 2 go to topList, all 30 go to dramaList, and 20 go to the grid.
            if (it.tag=="推荐" && adapterDramaDetail.data.isEmpty()){
                // Shuffles the emitted list in place, so topList, dramaList and the grid all see
                // the same order.
                it.drama?.let { drama -> Collections.shuffle(drama) }
                it.drama?.take(2)?.let { it1 -> topList.addAll(it1) }
                // Shows the titles of the first two dramas; a missing one leaves its slot as it is.
                updateTopUi()
                dramaList= it.drama
                adapterDramaDetail.setNewInstance(it.drama?.take(20)?.toMutableList())
            }

        }
        // Appended titles are what btnCategoryMore indexes with the current pager position.
        vmAssortViewModel.dramaCategoryListLiveData.observe(this){

            titles.addAll(it)
            initViewPagerData(it,bind.tlTitle,bind.vpDramaContent,true)
        }

        // Observed with the activity as owner. The recommended request is made only for a true
        // value while DPSdk.factory() returns non-null.
        AppBase.instance.dramaInitLiveData.observe(requireActivity(), {
            if (it&& DPSdk.factory()!=null){
                vmAssortViewModel.getDramaByRecommend()
            }

        })

    }

    /**
     * Only AdapterA1Rv clicks are handled: the drama at the tapped position opens in its detail
     * page when the host is an ActivityInterested.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    if (adapter is AdapterA1Rv){
        val item = adapter.getItem(position)
        if (context is ActivityInterested){
            (context as ActivityInterested).showFullScreenFrag(FragDramaShow.newInstance(item))
        }
    }
    }


}
