/*
 * Checks the follow and watched sets kept by SPFTheaterFollow. Ids are stored as strings, and
 * repeating an id adds nothing. Unfollowing updates both the set and isDramaFollow. The watched
 * set is separate from the follow set.
 */
package com.android.white.fragment

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPFTheaterFollowTest {
    @Test
    fun followUnfollowAndLookKeepFlagsAndSetsInStep() {
        // Before any follow, the list is null rather than an empty set.
        assertNull(SPFTheaterFollow.getFollowList())
        SPFTheaterFollow.followDrama(1)
        SPFTheaterFollow.followDrama(2)
        // Following 1 a second time leaves just two entries.
        SPFTheaterFollow.followDrama(1)
        assertEquals(setOf("1", "2"), SPFTheaterFollow.getFollowList())
        SPFTheaterFollow.unFollowDrama(1)
        assertEquals(listOf(false, true), listOf(1L, 2L).map(SPFTheaterFollow::isDramaFollow))
        assertEquals(setOf("2"), SPFTheaterFollow.getFollowList())
        SPFTheaterFollow.unFollowDrama(2)
        // Removing the last follow leaves an empty set, not the null seen at the start.
        assertEquals(emptySet<String>(), SPFTheaterFollow.getFollowList())

        SPFTheaterFollow.lookDrama(5)
        SPFTheaterFollow.lookDrama(6)
        SPFTheaterFollow.lookDrama(5)
        assertEquals(setOf("5", "6"), SPFTheaterFollow.getLookList())
        assertEquals(listOf(true, false), listOf(5L, 7L).map(SPFTheaterFollow::isDramaLook))
        // A watched id is not counted as followed.
        assertFalse(SPFTheaterFollow.isDramaFollow(5))
    }
}
