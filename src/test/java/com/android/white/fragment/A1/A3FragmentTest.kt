/*
 * Opens the third page of the second bottom tab and checks that it builds one list page per
 * category. The category tabs must read the five labels in order. Picking the second category must
 * show that category's drama ids in a non-grid list.
 */
package com.android.white.fragment.A1

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.white.fragment.dj.AdapterDramaDetailV2
import com.android.white.fragment.dj.FragDramaByLabel
import com.android.white.idle
import com.android.white.shownTexts
import com.android.white.startApp
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class A3FragmentTest {
    @Test
    fun oneListPagePerCategory() {
        val controller = startApp()
        controller.get().findViewById<TabLayout>(R.id.tab_bottom).getTabAt(1)!!.select()
        idle()
        // Exactly one visible fragment may fill the tab content container, so single() fails if
        // tab switching leaves two of them visible.
        val y1 = controller.get().supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content }
        y1.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        idle()
        // ViewPager2's fragment adapter tags each page "f" followed by its item id, which by
        // default is its position, so "f2" is the page for the third tab and "f1" below is the
        // second category.
        val a3 = y1.childFragmentManager.findFragmentByTag("f2") as A3Fragment
        val tabs = a3.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("都市", "玄幻", "古装", "甜宠", "逆袭"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.shownTexts().single() })
        tabs.getTabAt(1)!!.view.performClick()
        idle()
        val rv = (a3.childFragmentManager.findFragmentByTag("f1") as FragDramaByLabel).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Ids 1002, 1008, 1012, 1018 and 1022 form the second category's set, the same one the
        // label tests expect for "玄幻".
        assertEquals(setOf(1002L, 1008, 1012, 1018, 1022), (rv.adapter as AdapterDramaDetailV2).data.map { it.djxDrama.id }.toSet())
        assertFalse(rv.layoutManager is GridLayoutManager)
        controller.pause().stop().destroy()
    }
}
