/*
 * Drives the ranking board page inside a running app and checks what it shows and where it leads.
 * One test opens the board from the home page's popular button and checks the header, the first
 * four rank rows, and the path to the player and back. Another opens boards directly from beans
 * with different pos and title values and checks the header and the list each one shows. A third
 * opens and closes the board three times to confirm that the shared drama LiveData ends with the
 * same observer count.
 */
package com.android.white.fragment.A1

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.white.*
import com.android.white.adapter.AdapterA1Rv
import com.android.white.adapter.AdapterA2Rv
import com.android.white.bean.PPBean
import com.bytedance.sdk.dp.DPDrama
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class A2FragmentTest {
    private fun View.resId(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The board is whatever fragment sits on top of the full-screen stack, so this cast fails if
     * anything else was opened last.
     */
    private fun ActivityInterested.a2() = fullScreenTop() as A2Fragment
    private fun ActivityInterested.a2Dramas() =
        (a2().requireView().findViewById<RecyclerView>(R.id.rv_drama).adapter as AdapterA2Rv).data.toList()

    @Test
    fun popularBoardRanksItsDramasAndOpensThePlayer() {
        val controller = startApp()
        val activity = controller.get()
        val z1 = activity.supportFragmentManager.findFragmentByTag("Z1")!!.requireView()
        // The board is expected to receive exactly the first ten dramas of the home grid, in the
        // same order.
        val top10 = (z1.findViewById<RecyclerView>(R.id.rv_drama).adapter as AdapterA1Rv).data.take(10)
        z1.findViewById<View>(R.id.btn_popular).performClick(); idle()
        val page = activity.a2().requireView()
        assertEquals(R.drawable.yuz, page.resId(R.id.iv_header))
        assertEquals(top10, activity.a2Dramas())
        val rows = page.findViewById<RecyclerView>(R.id.rv_drama)
        val badges = listOf(R.drawable.a2hot1, R.drawable.a2hot2, R.drawable.a2hot3, R.drawable.a2hot4)
        // The hot strings are exact, so each row's number must come out identical on every run.
        // Row i must show the rank i + 1, the i-th drama's title and the i-th badge drawable.
        for ((i, hot) in listOf("6975", "4575", "4175", "3475").withIndex()) {
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(listOf("${i + 1}", top10[i].title, hot), listOf(row.text(R.id.imgtx), row.text(R.id.title), row.text(R.id.hot_num)))
            assertEquals(badges[i], row.resId(R.id.imgbg))
        }
        // A tap on the second row must open the player for the second drama, which is identified
        // by the player's title view, found by tag.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        assertEquals(top10[1].title, activity.fullScreenTop()!!.requireView().findViewWithTag<TextView>("dp_player_title").text)
        page.findViewById<View>(R.id.iv_back).performClick(); idle()
        // Back must remove the board itself, not just hide it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is A2Fragment })
        controller.pause().stop().destroy()
    }

    @Test
    fun headerFollowsPosAndOnlyATitledBeanShowsItsOwnList() {
        val controller = startApp()
        val activity = controller.get()
        val mine = listOf(DPDrama().apply { id = 1; title = "甲" }, DPDrama().apply { id = 2; title = "乙" })
        // pos picks the header: 1 gives yuz, 2 gives yuzz, 3 gives bbbb3, and both the null bean
        // and the untitled bean at pos 7 fall back to bbbb0.
        val cases = listOf(null to R.drawable.bbbb0, PPBean(1, "榜", mine) to R.drawable.yuz,
            PPBean(2, "榜", mine) to R.drawable.yuzz, PPBean(3, "榜", mine) to R.drawable.bbbb3, PPBean(7, "", mine) to R.drawable.bbbb0)
        for ((bean, header) in cases) {
            activity.showFullScreenFrag(A2Fragment.newInstance(bean)); idle()
            assertEquals(header, activity.a2().requireView().resId(R.id.iv_header))
            val shown = activity.a2Dramas()
            // A null or untitled bean ignores the list it carries and shows ten dramas from the
            // default 1001 to 1020 range. A titled bean shows its own list unchanged.
            if (bean?.title.isNullOrEmpty()) {
                assertEquals(10, shown.size)
                assertTrue(shown.all { it.id in 1001L..1020L })
            } else {
                assertEquals(mine, shown)
            }
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun closedBoardsLeaveNoObserverBehind() {
        val controller = startApp()
        val activity = controller.get()
        // Repeating the open and close cycle three times means that even one observer left behind
        // per visit changes the count.
        val before = AppBase.getInstance().dramaInitLiveData.observerCount()
        repeat(3) {
            activity.showFullScreenFrag(A2Fragment.newInstance()); idle()
            activity.a2().requireView().findViewById<View>(R.id.iv_back).performClick(); idle()
        }
        assertEquals(before, AppBase.getInstance().dramaInitLiveData.observerCount())
        controller.pause().stop().destroy()
    }
}
