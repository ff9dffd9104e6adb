/*
 * Checks the hot-number generator that both ranking adapters expose: each is called 300 times at
 * index 0 and at index 10 with a maximum of 10000. At index 10 every result must fall within 0 to
 * 1000, while index 0 keeps the full range. Indexes -1 and 11 must throw.
 */
package com.android.white.adapter

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdapterRankTest {
    @Test
    fun hotNumberBoundShrinksWithIndexAndRejectsIndexOutside0To10() {
        for (generate in listOf(AdapterA2Rv()::generateRandomNumber, AdapterA3Rv()::generateRandomNumber)) {
            val first = List(300) { generate(0, 10000) }
            val last = List(300) { generate(10, 10000) }
            // If 300 draws at index 0 were still capped near 1000, none would exceed 1000, so the
            // any check shows that index 0 really uses the full bound.
            assertTrue(first.all { it in 0..10000 } && first.any { it > 1000 })
            assertTrue(last.all { it in 0..1000 })
            for (bad in listOf(-1, 11)) assertThrows(IllegalArgumentException::class.java) { generate(bad, 10000) }
        }
    }
}
