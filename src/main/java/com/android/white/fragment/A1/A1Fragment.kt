/*
 * Shows a horizontal row of up to ten shuffled dramas tagged "推荐", plus a ViewPager2 of label
 * pages with matching custom tabs. Nothing loads until lazyLoad runs. There, the app-wide
 * drama-init signal requests the category list. Each category list that arrives requests
 * recommended dramas, which feed the row through allTagDrama, and rebuilds the pager from the
 * first category only. Tapping a row item opens FragDramaShow full screen when the host is
 * ActivityInterested.
 */
package com.android.white.fragment.A1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.white.ActivityInterested
import com.android.white.AppBase
import com.android.white.FragDramaShow
import com.android.white.adapter.AdapterA1Rv
import com.android.white.base.FragmentBase
import com.android.white.fragment.dj.AdapterDramaDetailV2
import com.android.white.fragment.dj.FragDramaByLabel
import com.android.white.vm.VMDramaContent
import com.bytedance.sdk.dp.DPSdk
import com.dorvaria.quan.videowzproject.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.chad.library.adapter.base.listener.OnItemClickListener
import databinding.FragA1Binding

class A1Fragment(
    layoutRes: Int = R.layout.frag_a1
) : FragmentBase<FragA1Binding>(layoutRes),
    OnItemClickListener {

    /**
     * Built on first access in lazyLoad, it registers this fragment as its click listener, so taps
     * reach onItemClick.
     */
    private val adapterDramaDetail by lazy {
        AdapterA1Rv().apply {
            setOnItemClickListener(this@A1Fragment)
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so all three observers in lazyLoad
     * share one VMDramaContent instance.
     */
    val vmAssortViewModel by lazy {
        ViewModelProvider(this)[VMDramaContent::class.java]
    }

    /**
     * Makes one FragDramaByLabel page per title, passing the title, ITEM_HH and false; pages live
     * in childFragmentManager and follow this fragment's lifecycle.
     */
    inner class AdapterDramaByLabelPager(
        val item: List<String>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return item.size
        }

        override fun createFragment(position: Int): Fragment {
            return FragDramaByLabel.newInstance(
                item[position],
                AdapterDramaDetailV2.ITEM_HH,
                false
            )
        }

    }

    private fun initViewPagerData(titles: List<String>) {
        val viewPagerAdapter = AdapterDramaByLabelPager(
            titles,
            childFragmentManager,
            lifecycle
        )
        getBind().viewPager.adapter = viewPagerAdapter
        // Keeps every page created; coerceAtLeast(1) is needed because ViewPager2 rejects 0, so an
        // empty title list still gets limit 1.
        getBind().viewPager.offscreenPageLimit = titles.size.coerceAtLeast(1)
        getBind().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // attach() creates the tabs right away with inflated custom views, which is why
        // getTabAt(0) just below can find the first tab.
        TabLayoutMediator(getBind().tabLayout, getBind().viewPager) { tab, position ->
            val tabView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.tab_lable_item, getBind().tabLayout, false)
            val textView = tabView.findViewById<TextView>(R.id.tv_label_title)
            textView.text = titles[position]
            tab.customView = tabView
        }.attach()
        // Shift the first tab slightly to the left
        val tabAt = getBind().tabLayout.getTabAt(0)
        // Only the left padding changes; with no titles getTabAt returns null and the safe call
        // skips this.
        tabAt?.view?.setPadding(
            -3,
            tabAt.view.paddingTop,
            tabAt.view.paddingRight,
            tabAt.view.paddingBottom
        )
    }

    override fun getData() {
    }

    override fun lazyLoad() {
        // With nested scrolling off, this list sends no nested scroll events to a scrolling
        // parent.
        getBind().rvDrama.isNestedScrollingEnabled = false
        getBind().rvDrama.adapter = adapterDramaDetail
        getBind().rvDrama.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Only "推荐" results fill the row, and only while it is empty, so later emissions never
        // replace it. shuffle reorders the emitted list in place before take(10), e.g. 25 dramas
        // give 10 random ones and 4 give all 4.
        vmAssortViewModel.allTagDrama.observe(this) {
            if (it.tag == "推荐" && adapterDramaDetail.data.isEmpty()) {
                it.drama?.shuffle()
                adapterDramaDetail.setNewInstance(it.drama?.take(10)?.toMutableList())
            }
        }
        // Each emission requests recommended dramas for the row and rebuilds the pager; take(1)
        // keeps one category, and an empty list gives an empty pager.
        vmAssortViewModel.dramaCategoryListLiveData.observe(this) {
            vmAssortViewModel.getDramaByRecommend()
            val list = it.take(1).toMutableList()
            initViewPagerData(list)
        }
        // Observed with the activity as owner; the category request runs only when init is true
        // and DPSdk.factory() is non-null.
        AppBase.getInstance().dramaInitLiveData.observe(requireActivity()){
            if (it && DPSdk.factory()!=null){
                vmAssortViewModel.getDramaCategoryList()
            }
        }
    }

    companion object {
        fun newInstance(
        ): A1Fragment {
            val args = Bundle()
            val fragment = A1Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean {
        return true
    }

    override fun createBinding(view: View): FragA1Binding {
        return FragA1Binding.bind(view)
    }

    /**
     * Only AdapterA1Rv taps are handled, and only when the context is ActivityInterested; any
     * other case ignores the tap.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is AdapterA1Rv -> {
                val item = adapter.getItem(position)
                when (val ctx = context) {
                    is ActivityInterested -> ctx.showFullScreenFrag(FragDramaShow.newInstance(item))
                    else -> {}
                }
            }

            else -> {}
        }
    }
}
