/*
 * Stores the personal recommendation switch in its own private preferences file; it reads as on
 * until it is set otherwise.
 */
package com.android.white

object CommonConfig : SPFDelegate() {
    override fun getSharedPreferencesName(): String {
        return "_common_config"
    }

    var personalRecommend: Boolean
        get() = getPreferences().getBoolean("_personal_recommend", true)
        set(value) {
            getPreferences().edit().putBoolean("_personal_recommend", value).apply()
        }
}
