/*
 * Starts logged in and switches the bottom tabs to customer, mine and home. After each switch it
 * checks that only that tab's fragment is visible, while all three fragments stay added. A single
 * back press must only show the press-again toast and leave the activity open.
 */
package com.dratatra.ssqd.ui.activities

import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.ui.fragments.CustomerFragment
import com.dratatra.ssqd.ui.fragments.HomeFragment
import com.dratatra.ssqd.ui.fragments.PersonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MainActivityTabsTest : AppTest() {

    @Test
    fun switchesTabsAndAsksAgainBeforeLeaving() {
        val main = startLoggedIn("13800000301")
        fun shown() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it::class }

        main.findViewById<android.view.View>(R.id.v_customer).performClick()
        idle()
        assertEquals(listOf(CustomerFragment::class), shown())
        main.findViewById<android.view.View>(R.id.v_mine).performClick()
        idle(500)
        assertEquals(listOf(PersonFragment::class), shown())
        main.findViewById<android.view.View>(R.id.v_home).performClick()
        idle()
        assertEquals(listOf(HomeFragment::class), shown())
        // Each tab's fragment is added once and then shown or hidden, so exactly three
        // YiBaseFragment instances exist.
        assertEquals(3, main.supportFragmentManager.fragments.count { it is YiBaseFragment })

        main.onBackPressed()
        assertEquals(main.getString(R.string.one_again), toast())
        assertFalse(main.isFinishing)
    }
}
