/*
 * Stores per-drama follow and watched flags in SharedPreferences. Each flag has an int key per id
 * plus a string set of ids used for listing. follow and look add to their set, and unFollowDrama
 * removes from the follow set. The getters read these keys.
 */
package com.android.white.fragment

import com.android.white.SPFDelegate

object SPFTheaterFollow : SPFDelegate() {
    override fun getSharedPreferencesName(): String {
        return "_self_theater_follow"
    }

    /**
     * For id 42 this sets "_42_follow" to 1 and adds "42" to the set. The stored set is copied
     * into a new list rather than edited, and toSet keeps a repeated follow to one entry.
     */
    fun followDrama(id: Long) {
        with(getPreferences().edit()) {
            putInt("_${id}_follow", 1).apply()
            val followSet = mutableListOf<String>()
            val oldSet = getPreferences().getStringSet("_follow_set", null)
            if (!oldSet.isNullOrEmpty()) {
                followSet += oldSet
            }
            followSet += "$id"
            putStringSet("_follow_set", followSet.toSet())
            apply()
        }
    }

    /**
     * Returns null until some drama has been followed.
     */
    fun getFollowList(): Set<String>? {
        return getPreferences().getStringSet("_follow_set", null)
    }

    fun getLookList(): Set<String>? {
        return getPreferences().getStringSet("_look_set", null)
    }

    fun isDramaFollow(id: Long): Boolean {
        return getPreferences().getInt("_${id}_follow", 0) == 1
    }

    fun isDramaLook(id: Long): Boolean {
        return getPreferences().getInt("_${id}_look", 0) == 1
    }

    /**
     * Same pattern as followDrama, using the "_look" keys and "_look_set".
     */
    fun lookDrama(id: Long) {
        with(getPreferences().edit()) {
            putInt("_${id}_look", 1).apply()
            val lookSet = mutableListOf<String>()
            val oldSet = getPreferences().getStringSet("_look_set", null)
            if (!oldSet.isNullOrEmpty()) {
                lookSet += oldSet
            }
            lookSet += "$id"
            putStringSet("_look_set", lookSet.toSet())
            apply()
        }
    }

    /**
     * Rebuilds the set without id, e.g. {"1","2"} minus 2 gives {"1"}. An id that is not present
     * leaves the set as it was but still writes flag 0. toLong works because entries are written
     * from Long ids.
     */
    fun unFollowDrama(id: Long) {
        with(getPreferences().edit()) {
            putInt("_${id}_follow", 0).apply()
            val followSet = mutableListOf<String>()
            val oldSet = getPreferences().getStringSet("_follow_set", null)
            if (!oldSet.isNullOrEmpty()) {
                oldSet.forEach {
                    if (it.toLong() != id) {
                        followSet += it
                    }
                }
            }
            putStringSet("_follow_set", followSet.toSet())
            apply()
        }
    }
}
