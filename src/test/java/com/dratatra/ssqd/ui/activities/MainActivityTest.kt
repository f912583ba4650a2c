package com.dratatra.ssqd.ui.activities

import com.dratatra.ssqd.AppTest
import org.junit.Assert.assertNotNull
import org.junit.Test

class MainActivityTest : AppTest() {

    @Test
    fun loggedInUserLandsOnMain() {
        val main = startLoggedIn()
        idle(1_000)
        assertNotNull(main)
        println("TEXTS " + texts(main.window.decorView))
    }
}
