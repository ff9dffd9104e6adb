/*
 * Hosts the label list page full screen with different arguments and checks its content, layout
 * and lifecycle. Many display labels map onto one of three category id sets. The type argument
 * picks the item type and span sizes, while the layout flags pick a grid, a three-item ranking
 * grid or a plain list. On resume the page requests data again only while its current result is
 * empty. Removing the page must drop its observer from the shared ViewModel LiveData.
 */
package com.android.white.fragment.dj

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.white.ActivityInterested
import com.android.white.FragDramaShow
import com.android.white.fullScreenTop
import com.android.white.idle
import com.android.white.observerCount
import com.android.white.shownTexts
import com.android.white.startApp
import com.android.white.vm.VMDramaContent
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragDramaByLabelTest {
    /**
     * Expected id sets for each category name the labels resolve to. "推荐" covers the full range
     * 1001 to 1020.
     */
    private val ids = mapOf(
        "推荐" to (1001L..1020L).toSet(), "都市" to setOf(1001L, 1006, 1011, 1016, 1021, 1026),
        "玄幻" to setOf(1002L, 1008, 1012, 1018, 1022), "古装" to setOf(1003L, 1009, 1014, 1017, 1023))

    /**
     * Shows a new label page with the given arguments on the full-screen stack and returns its
     * list. The defaults give type 1 in the grid layout, not ranking mode.
     */
    private fun ActivityInterested.host(label: String, type: Int = 1, is2Layout: Boolean = true, isPhb: Boolean = false): RecyclerView {
        val f = FragDramaByLabel.newInstance(label, type, is2Layout, isPhb)
        showFullScreenFrag(f)
        idle()
        return f.requireView().findViewById(R.id.recycler_view)
    }

    private val RecyclerView.items get() = (adapter as AdapterDramaDetailV2).data

    @Test
    fun showsMappedLabelInGridAndOpensDrama() {
        val controller = startApp()
        val activity = controller.get()
        // "最新榜" is not a category name itself and must resolve to the "玄幻" set.
        val rv = activity.host("最新榜")
        assertEquals(ids["玄幻"], rv.items.map { it.djxDrama.id }.toSet())
        assertTrue(rv.items.all { it.itemType == 1 })
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        // Each cell shows the title and the episode total followed by "集全".
        assertTrue(rv.shownTexts().containsAll(listOf(rv.items[0].djxDrama.title, "${rv.items[0].djxDrama.total}集全")))
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val show = activity.fullScreenTop() as FragDramaShow
        // The player receives the tapped item as JSON in its "item" argument, which must include
        // that drama's id.
        assertTrue(show.requireArguments().getString("item")!!.contains("\"id\":${rv.items[1].djxDrama.id}"))
        controller.pause().stop().destroy()
    }

    @Test
    fun labelMappingCardTypeAndRankingLimit() {
        val controller = startApp()
        val activity = controller.get()
        // Each display label on the left must produce the id set of the category on its right. The
        // label is passed as the assertion message, so a failure names the label.
        mapOf("推荐榜" to "推荐", "本周热门" to "推荐", "热播剧" to "推荐", "热搜榜" to "推荐", "为你推荐" to "推荐",
            "最新热播" to "玄幻", "最新榜" to "玄幻", "新剧" to "都市", "本周排行" to "都市", "热播榜" to "都市",
            "排行榜" to "都市", "古装" to "古装").forEach { (label, category) ->
            assertEquals(label, ids[category], activity.host(label).items.map { it.djxDrama.id }.toSet())
        }
        val card = activity.host("都市", type = 5)
        // With type 5, the fourth item becomes type 2 and spans all three columns, full width. The
        // others take one column, at most a third of the width.
        assertEquals(listOf(1, 1, 1, 2, 1, 1), card.items.map { it.itemType })
        val lookup = (card.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(listOf(1, 1, 1, 3, 1, 1), card.items.indices.map { lookup.getSpanSize(it) })
        assertEquals(card.width, card.findViewHolderForAdapterPosition(3)!!.itemView.width)
        assertTrue(card.findViewHolderForAdapterPosition(0)!!.itemView.width <= card.width / 3)
        // Turning off the two-column layout and turning on ranking still gives three columns, but
        // only three of the category's dramas.
        val phb = activity.host("都市", is2Layout = false, isPhb = true)
        assertEquals(3, (phb.layoutManager as GridLayoutManager).spanCount)
        assertEquals(3, phb.items.size)
        assertTrue(ids["都市"]!!.containsAll(phb.items.map { it.djxDrama.id }))
        // Type 6 without the two-column layout gives a non-grid list.
        assertFalse(activity.host("都市", type = 6, is2Layout = false).layoutManager is GridLayoutManager)
        controller.pause().stop().destroy()
    }

    @Test
    fun resumeRequestsOnlyWhileEmpty() {
        val controller = startApp()
        val activity = controller.get()
        val data = ViewModelProvider(activity)[VMDramaContent::class.java].allTagDrama
        activity.host("都市")
        val filled = data.value
        controller.pause().resume()
        idle()
        // A filled result must not be replaced on resume, so the same instance is still there.
        assertSame(filled, data.value)
        activity.host("无此类")
        val empty = data.value!!
        controller.pause().resume()
        idle()
        // An empty result for an unknown label leads to a new request on resume, carrying that
        // label as its tag.
        assertNotSame(empty, data.value)
        assertEquals("无此类", data.value!!.tag)
        controller.pause().stop().destroy()
    }

    @Test
    fun removedLabelPageStopsObserving() {
        val controller = startApp()
        val activity = controller.get()
        val data = ViewModelProvider(activity)[VMDramaContent::class.java].allTagDrama
        val before = data.observerCount()
        activity.host("都市")
        // The page is removed by its class name. The count must fall back to its value before the
        // page was shown.
        activity.removeFullScreenFrag(FragDramaByLabel::class.java.name)
        idle()
        assertEquals(before, data.observerCount())
        controller.pause().stop().destroy()
    }
}
