package com.android.white

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until nothing is left to do (SDK callbacks, LiveData posts, fragment commits). */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Starts ActivityInterested as the launcher does; AppBase has already initialised the SDK. */
fun startApp(): ActivityController<ActivityInterested> =
    Robolectric.buildActivity(ActivityInterested::class.java).setup().also { idle() }

/** The shown TextViews under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    // isShown is false when this view or any ancestor is hidden, so a hidden subtree contributes
    // nothing.
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    // Depth-first, so children's texts come in layout order.
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The shown view whose text is exactly [text]. */
fun View.viewWithText(text: String): View? = when {
    // A hidden view and everything under it never match.
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    // Depth-first; the first match in layout order wins, and a later view with the same text is
    // never returned.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).viewWithText(text) }
    else -> null
}

/** The newest fragment shown full screen by ActivityInterested.showFullScreenFrag. */
fun ActivityInterested.fullScreenTop(): Fragment? =
    supportFragmentManager.fragments.lastOrNull { it.id == com.dorvaria.quan.videowzproject.R.id.fl_full_screen }

/** How many observers this LiveData holds, whatever their owners' states. */
fun LiveData<*>.observerCount(): Int =
    LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(this)
        .let { it.javaClass.getMethod("size").invoke(it) as Int }
