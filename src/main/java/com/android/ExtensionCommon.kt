/*
 * Gives a context's screen width in pixels and converts dp values to pixels through the system
 * display metrics, not a context's.
 */
package com.android

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ExtensionCommon {

    fun deviceWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getDp(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
    }
}
