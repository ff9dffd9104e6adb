package com.android.white

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.white.base.FragmentBase
import com.android.white.bean.FragmentEnum
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout

/**
 * Launcher: a bottom tab bar over the tab fragments, plus a full-screen layer on top for pages
 * such as the drama player.
 */
class ActivityInterested : AppCompatActivity() {

    /**
     * This order is the bottom-bar order; selectTab maps a tab position back through this list.
     */
    private val tabs = listOf(FragmentEnum.Z1, FragmentEnum.Y1, FragmentEnum.P2, FragmentEnum.P3)

    /**
     * Tab fragments already added to fl_tab_content (or restored there by the fragment manager).
     */
    private val tabFragments = mutableMapOf<FragmentEnum, Fragment>()

    private lateinit var tabBottom: TabLayout
    private lateinit var flFullScreen: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interested)
        tabBottom = findViewById(R.id.tab_bottom)
        flFullScreen = findViewById(R.id.fl_full_screen)

        // After a recreation the manager brings back its own copies; use those, not the enum's.
        tabs.forEach { entry ->
            supportFragmentManager.findFragmentByTag(entry.name)?.let { tabFragments[entry] = it }
        }

        tabs.forEach { entry ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.tab_main_item, tabBottom, false)
            tabView.findViewById<TextView>(R.id.tv_tab_name).text = entry.tabName
            val icon = tabView.findViewById<ImageView>(R.id.iv_tab_icon)
            // -1 means the entry has no icon, and only the name is shown.
            if (entry.tabIconSelector == -1) {
                icon.visibility = View.GONE
            } else {
                icon.setImageResource(entry.tabIconSelector)
            }
            // Added unselected because the listener below is not registered yet, so a selection
            // here would show no fragment.
            tabBottom.addTab(tabBottom.newTab().setCustomView(tabView), false)
        }
        tabBottom.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { selectTab(it.position) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab does nothing; its fragment is not reloaded.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Selecting after the listener is registered is what adds the first tab's fragment.
        tabBottom.getTabAt(0)?.select()

        // A request is taken once: the app kept in memory must not reopen on an old tab.
        AppBase.getInstance().switchTab.observe(this) { index ->
            if (index == null) return@observe
            // An index with no tab gives null and is ignored, but the request is still cleared.
            tabBottom.getTabAt(index)?.select()
            AppBase.getInstance().switchTab.value = null
        }
    }

    /**
     * Shows the fragment for tabs[index], hides every other tab fragment added so far, and
     * recolours the bar.
     */
    private fun selectTab(index: Int) {
        val entry = tabs[index]
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.forEach { (e, f) ->
            if (e != entry) transaction.hide(f)
        }
        val shown = tabFragments[entry]
        if (shown != null) {
            transaction.show(shown)
        } else {
            // The enum's instance lives as long as the process and keeps the state of the activity it
            // was last shown in; each activity shows its own copy of it.
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, entry.fragment.javaClass.name)
                .apply { arguments = entry.fragment.arguments }
            // The tag entry.name is what onCreate looks up to reuse this fragment after a
            // recreation.
            transaction.add(R.id.fl_tab_content, fragment, entry.name)
            tabFragments[entry] = fragment
        }
        transaction.commit()

        // Tabs with tabIsBlack get a black bar and lighter unselected text; the others get a white
        // bar.
        tabBottom.setBackgroundColor(if (entry.tabIsBlack) Color.BLACK else Color.WHITE)
        val unselectedColor = Color.parseColor(if (entry.tabIsBlack) "#CCCCCC" else "#666666")
        for (i in 0 until tabBottom.tabCount) {
            val tabView = tabBottom.getTabAt(i)?.customView ?: continue
            // isSelected lets a selector icon in the custom view switch to its selected state.
            tabView.isSelected = i == index
            tabView.findViewById<TextView>(R.id.tv_tab_name)
                .setTextColor(if (i == index) Color.parseColor("#EF8854") else unselectedColor)
        }
    }

    /**
     * The class name is the tag, so removeFullScreenFrag can find it; several pages of one class
     * share a tag.
     */
    fun showFullScreenFrag(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_full_screen, fragment, fragment.javaClass.name)
            .commit()
    }

    /**
     * Removes the newest full-screen fragment added under this class name.
     */
    fun removeFullScreenFrag(className: String) {
        val fragment = supportFragmentManager.findFragmentByTag(className) ?: return
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Fragments are listed in the order they were added, so the last one inside
            // fl_full_screen is the page on top. A page whose view is not attached yet is skipped.
            val top = supportFragmentManager.fragments.lastOrNull { it.view?.parent === flFullScreen }
            // A FragmentBase page can refuse removal by returning false from onKeyCodeBack. Any
            // other fragment in the layer is removed.
            if (top != null && !(top is FragmentBase<*> && !top.onKeyCodeBack())) {
                supportFragmentManager.beginTransaction().remove(top).commit()
                return true
            }
        }
        // With no full-screen page open, or a refused removal, back gets the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
