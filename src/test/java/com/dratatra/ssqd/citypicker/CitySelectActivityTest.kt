/*
 * Drives the city picker from the home screen's location label against the test server, with the
 * device location supplied by the DeviceGeocoder shadow. One test locates the user in one city,
 * then moves the shadow to another city and picks the located city the picker offers. It checks
 * that the choice reaches the home list and the stored user. The other test walks into a province
 * and back out with the header's back arrow. The h1200dp qualifier gives a tall screen, so the
 * recyclers lay out more rows without scrolling.
 */
package com.dratatra.ssqd.citypicker

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.activities.MainActivity
import com.dratatra.ssqd.ui.adapter.HomeAdapter
import com.dratatra.ssqd.ui.fragments.DeviceGeocoder
import com.dratatra.ssqd.ui.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "h1200dp", shadows = [DeviceGeocoder::class])
class CitySelectActivityTest : AppTest() {

    private lateinit var main: MainActivity
    /**
     * Looked up on each access, so it always follows the HomeFragment that MainActivity holds at
     * that moment.
     */
    private val home get() = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
    private val label get() = home.findViewById<TextView>(R.id.home_location)

    /**
     * Waits out the click throttle, taps the location label and builds the picker from the Intent
     * the label fired. peekNextStartedActivity leaves that Intent queued, so nextStarted(main) can
     * still pair it with the picker's result later.
     */
    private fun openPicker(): CitySelectActivity {
        idle(300)
        label.performClick()
        return Robolectric.buildActivity(CitySelectActivity::class.java, shadowOf(main).peekNextStartedActivity()).setup().get()
    }

    @Test
    fun theLocatedCityIsOfferedFirst() {
        DeviceGeocoder.placeAt("山东省", "青岛市", "市南区")
        main = startLoggedIn("13800000201")
        waitFor("Qingdao") { label.text.toString() == "青岛市" }

        DeviceGeocoder.placeAt("广东省", "深圳市", "南山区")
        val picker = openPicker()
        waitFor("the located city") { texts(picker.window.decorView).contains("深圳市") }
        tapListed(picker.window.decorView, "深圳市")
        assertTrue(picker.isFinishing)
        // Robolectric does not deliver a finished activity's result on its own, so the picker's
        // result code and Intent are handed to main against the Intent that started the picker.
        shadowOf(main).receiveResult(nextStarted(main), shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val rows = { (home.findViewById<RecyclerView>(R.id.recycler).adapter as HomeAdapter).data }
        // The label alone could change before the list reloads, so the wait also needs every home
        // row to be in the chosen city.
        waitFor("Shenzhen's leads") { label.text.toString() == "深圳市" && rows().all { it.city == "深圳市" } }
        val user = AppData.instance().user!!
        assertEquals(listOf("广东省", "深圳市", "440300"), listOf(user.province, user.city, user.cityCode))
    }

    @Test
    fun backStepsUpALevelThenCloses() {
        main = startLoggedIn("13800000202")
        val picker = openPicker()
        val list = picker.findViewById<RecyclerView>(R.id.recycler)
        // The item count drops from the top level's to the province's after the tap, which shows
        // that the list moved down a level.
        assertEquals(1 + 31, list.adapter!!.itemCount)
        tapListed(picker.window.decorView, "山东省")
        assertEquals(1 + 16, list.adapter!!.itemCount)

        // The header's back arrow (Robolectric's back key finishes without the activity's finish()).
        val back = picker.findViewById<View>(R.id.mLeftIv)
        // The first back press only steps up one level: the activity stays open and the top-level
        // count returns.
        back.performClick()
        assertFalse(picker.isFinishing)
        assertEquals(1 + 31, list.adapter!!.itemCount)
        // Waits past the click throttle so the second press is not dropped; that press closes the
        // picker with RESULT_CANCELED because no city was chosen.
        idle(300)
        back.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }
}
