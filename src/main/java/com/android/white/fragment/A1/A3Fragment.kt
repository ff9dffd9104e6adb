/*
 * Category page with a tab strip over a swipeable pager, one FragDramaByLabel page for each drama
 * category. On first load it watches the app's SDK-ready flag. Once the SDK is up, it asks the
 * view model for the category list. The first non-empty list builds the pager, and
 * TabLayoutMediator ties each tab to its page. The is2Layout argument is passed on to every page.
 */
package com.android.white.fragment.A1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.white.AppBase
import com.android.white.base.FragmentBase
import com.android.white.fragment.dj.FragDramaByLabel
import com.android.white.vm.VMDramaContent
import com.bytedance.sdk.dp.DPSdk
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragA3Binding

class A3Fragment(
    @LayoutRes layoutRes: Int = R.layout.frag_a3
) : FragmentBase<FragA3Binding>(layoutRes) {

    val vmAssortViewModel by lazy {
        ViewModelProvider(this)[VMDramaContent::class.java]
    }

    /**
     * Read from arguments on first use; missing arguments or a missing key give false.
     */
    private val is2Layout: Boolean by lazy {
        arguments?.getBoolean("is2Layout") ?: false
    }

    companion object {
        fun newInstance(is2Layout: Boolean = false) = A3Fragment().apply {
            arguments = Bundle().apply {
                putBoolean("is2Layout", is2Layout)
            }
        }
    }

    inner class AdapterDramaByLabelPager(
        val item: List<String>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount() = item.size

        /**
         * Called by the state adapter when the page at this position is first needed or has to be
         * rebuilt; the page gets the label at that position.
         */
        override fun createFragment(position: Int): Fragment {
            return FragDramaByLabel.newInstance(item[position], is2Layout = is2Layout)
        }
    }

    private fun initViewPagerData(titles: List<String>) {
        bind.viewPager.adapter = AdapterDramaByLabelPager(titles, childFragmentManager, lifecycle)
        TabLayoutMediator(bind.tabLayout, bind.viewPager) { tab, position ->
            val tabView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.tab_lable_item, bind.tabLayout, false)
            tabView.findViewById<TextView>(R.id.tv_label_title).text = titles[position]
            tab.customView = tabView
        }.attach()
    }

    override fun getData() {
    }

    override fun statusBar() {
    }

    override fun onKeyCodeBack(): Boolean = true

    override fun createBinding(view: View): FragA3Binding = FragA3Binding.bind(view)

    override fun lazyLoad() {
        // One tab per category; the pager is built from the first non-empty list only.
        vmAssortViewModel.dramaCategoryListLiveData.observe(this) {
            if (bind.viewPager.adapter == null && !it.isNullOrEmpty()) {
                initViewPagerData(it.toList())
            }
        }
        // Observed with the activity as owner, so a ready flag posted before this page loaded
        // still reaches it at once. The category request follows each time the flag arrives as
        // true.
        AppBase.getInstance().dramaInitLiveData.observe(requireActivity()) {
            if (it && DPSdk.factory() != null) {
                vmAssortViewModel.getDramaCategoryList()
            }
        }
    }
}
