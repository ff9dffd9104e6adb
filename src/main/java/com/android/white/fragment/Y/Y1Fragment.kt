/*
 * Shows a search entry above a three-tab ViewPager2 whose pages are A1Fragment, Y2Fragment and
 * A3Fragment, in that order. When lazyLoad runs, it wires the search click to open FragDramaSearch
 * full screen. It then passes the three labels to initViewPagerData, which installs
 * AdapterDramaByLabelPager and attaches a TabLayoutMediator that gives each tab a custom view with
 * its label. The label list sets the page count while createFragment sets the content, so the two
 * must be kept in step.
 */
package com.android.white.fragment.Y

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.white.FragDramaSearch
import com.android.white.base.FragmentBase
import com.android.white.fragment.A1.A1Fragment
import com.android.white.fragment.A1.A3Fragment
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.Y1Binding

class Y1Fragment constructor(
    @LayoutRes layoutRes: Int = R.layout.fragment_y1,
) : FragmentBase<Y1Binding>(layoutRes) {

    companion object {

        fun newInstance() =
            Y1Fragment().apply {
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
        bind.searchEntry.setOnClickListener {
            showFullScreenFrag(FragDramaSearch.newInstance())
        }
        // Label order must match the positions in createFragment: index 0 labels A1Fragment, 1
        // labels Y2Fragment and 2 labels A3Fragment.
        val itemList = mutableListOf("推荐", " 排行", "全部")
        initViewPagerData(itemList)
    }

    override fun createBinding(view: View): Y1Binding = Y1Binding.bind(view)
    inner class AdapterDramaByLabelPager(val item: MutableList<String>, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return item.size
        }

        // A3Fragment is created here without the true argument the single-page screen passes.
        // Positions beyond 2 throw, so a fourth label would compile but fail once that page is
        // requested.
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> A1Fragment.newInstance()
                1 -> Y2Fragment.newInstance()
                2 -> A3Fragment.newInstance()
                else -> {
                    throw IllegalArgumentException("Y1 Invalid position: $position")
                }
            }
        }


    }

    private fun initViewPagerData(item: MutableList<String>) {
        val adapterDramaByLabelPager = AdapterDramaByLabelPager(item, childFragmentManager, lifecycle)
        bind.viewPager.adapter = adapterDramaByLabelPager
        // With three labels the limit is 3, so all pages stay created after they are first loaded.
        bind.viewPager.offscreenPageLimit = item.size
        bind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        val tabLayoutMediator = TabLayoutMediator(
            bind.tabLayout, bind.viewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val customView = LayoutInflater.from(requireActivity()).inflate(R.layout.tab_b_lable_item, bind.tabLayout, false)
                customView.findViewById<TextView>(R.id.tv_label_title).text = item[position]
                tab.customView = customView
            }
        )
        // The adapter must already be set on the ViewPager2 when attach() runs; attach() then
        // builds one tab per adapter item, using the strategy above for each.
        tabLayoutMediator.attach()
        // Only the first tab's left padding is replaced; top, right and bottom keep their current
        // values.
        bind.tabLayout.getTabAt(0)?.view?.setPadding(-3, bind.tabLayout.getTabAt(0)?.view!!.paddingTop, bind.tabLayout.getTabAt(0)?.view!!.paddingRight, bind.tabLayout.getTabAt(0)?.view!!.paddingBottom)

    }
}
