package com.android.white

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UtilDisplay {

    /**
     * Gives the view the status bar's height (0 when the system has no such dimension).
     */
    fun setH(context: Context, view: View) {
        // The platform dimension is looked up by name; 0 means the system does not define it.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
        // A view that is not yet attached may have no layout params; the width then fills the
        // parent.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }
}
