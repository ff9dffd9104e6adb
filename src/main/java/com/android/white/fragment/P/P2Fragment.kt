/*
 * Shows a search entry above a tab strip bound to a ViewPager2 whose single page is an A3Fragment
 * created with true. When lazyLoad runs, it wires the search click to open FragDramaSearch full
 * screen, then passes a one-label list to initViewPagerData. That method installs
 * AdapterDramaByLabelPager, whose page count is the label list size, and attaches a
 * TabLayoutMediator that gives each page a custom tab view showing its label.
 */
package com.android.white.fragment.P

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
import com.android.white.fragment.A1.A3Fragment
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.P2Binding

class P2Fragment constructor(
    @LayoutRes layoutRes: Int = R.layout.p2_fragment,
) : FragmentBase<P2Binding>(layoutRes) {
    /**
     * Page count follows the label list, so each label needs a matching branch in createFragment;
     * a position without one throws IllegalArgumentException when ViewPager2 asks for that page.
     */
    inner class AdapterDramaByLabelPager(val item: MutableList<String>, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return item.size
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> return A3Fragment.newInstance(true)
                else -> throw IllegalArgumentException("Y1 Invalid position: $position")
            }
        }


    }

    companion object {

        fun newInstance() =
            P2Fragment().apply {
                arguments = Bundle().apply {}
            }
    }


    private fun initViewPagerData(item: MutableList<String>) {
        val adapterDramaByLabelPager = AdapterDramaByLabelPager(item, childFragmentManager, lifecycle)
        bind.viewPager.adapter = adapterDramaByLabelPager
        // Keeping as many offscreen pages as there are labels keeps every page created once
        // loaded; ViewPager2 rejects a limit of 0, so an empty label list fails here.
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
                val customView = LayoutInflater.from(requireActivity()).inflate(R.layout.tab_lable_item, bind.tabLayout, false)
                customView.findViewById<TextView>(R.id.tv_label_title).text = item[position]
                tab.customView = customView
            }
        )
        // attach() requires the ViewPager2 adapter to be set already, which is why the adapter is
        // assigned first; it then creates one tab per adapter item.
        tabLayoutMediator.attach()
        bind.tabLayout.getTabAt(0)?.view?.setPadding(-3, bind.tabLayout.getTabAt(0)?.view!!.paddingTop, bind.tabLayout.getTabAt(0)?.view!!.paddingRight, bind.tabLayout.getTabAt(0)?.view!!.paddingBottom)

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
        val itemList = mutableListOf("剧场")
        initViewPagerData(itemList)
    }

    override fun createBinding(view: View): P2Binding = P2Binding.bind(view)
}
