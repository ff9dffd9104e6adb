/*
 * Lets a subclass name a preferences file and opens it privately through the application instance,
 * which must already exist.
 */
package com.android.white

import android.content.Context
import android.content.SharedPreferences

abstract class SPFDelegate {

    abstract fun getSharedPreferencesName(): String

    fun getPreferences(): SharedPreferences {
        return AppBase.getInstance().getSharedPreferences(getSharedPreferencesName(), Context.MODE_PRIVATE)
    }
}
