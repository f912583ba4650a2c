/*
 * Exercises the home tab of MainActivity against the test server, with Geocoder shadowed so that
 * every instance answers from one shared companion field. placeAt grants location, sets a last
 * known GPS fix and stores the address, so it must run before the activity starts. The tests read
 * the tab's views through getters that look HomeFragment up again on each access. They compare the
 * adapter's rows with what the same /mobile/home endpoint returns for a city code and page.
 * Picking a city goes through CitySelectActivity, whose result is passed back to MainActivity by
 * hand.
 */
package com.dratatra.ssqd.ui.fragments

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.citypicker.CitySelectActivity
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.activities.MainActivity
import com.dratatra.ssqd.ui.activities.OrderDetailActivity
import com.dratatra.ssqd.ui.activities.UserAuthActivity
import com.dratatra.ssqd.ui.adapter.BannerAdapter
import com.dratatra.ssqd.ui.adapter.HomeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.to.aboomy.pager2banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The device's geocoder in these tests: it answers [address] for any place. (Robolectric's own
 * shadow keeps its answer per Geocoder, out of reach of the one the AMap stand-in makes.)
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    companion object {
        /**
         * Lives in the companion, so every Geocoder sees the same answer; null makes
         * getFromLocation return an empty list. Each test here sets it through placeAt before the
         * app starts.
         */
        var address: Address? = null

        /**
         * Reports a geocoder as present, so code that checks isPresent goes on to call
         * getFromLocation.
         */
        @JvmStatic
        @Implementation
        fun isPresent() = true

        /** Location granted, a GPS fix, and the address for it (none when [city] is null). */
        fun placeAt(province: String, city: String?, district: String) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
            // The fix is stamped with the current time; its coordinates do not change the answer,
            // since getFromLocation ignores its arguments.
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 36.07; longitude = 120.38; time = System.currentTimeMillis() })
            // With a null city no Address is stored, and the lookup yields an empty list, the case
            // aFailedFixIsNoCity checks.
            address = city?.let {
                Address(Locale.CHINA).apply { adminArea = province; locality = city; subLocality = district }
            }
        }
    }

    /**
     * listOfNotNull turns a missing address into an empty list; maxResults is ignored and at most
     * one address is returned.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(address)
}

/**
 * The tall h1200dp screen lays out more list rows at once, and the DeviceGeocoder shadow replaces
 * Geocoder for every test here.
 */
@Config(qualifiers = "h1200dp", shadows = [DeviceGeocoder::class])
class HomeFragmentTest : AppTest() {

    private lateinit var main: MainActivity
    /**
     * A getter, not a stored value: the HomeFragment is found again on every access, so views
     * always come from the fragment now attached.
     */
    private val root get() = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
    private val label get() = root.findViewById<TextView>(R.id.home_location)
    private val refresh get() = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    private val recycler get() = root.findViewById<RecyclerView>(R.id.recycler)
    /**
     * Empty while the adapter is not yet a HomeAdapter or holds no data, which is the condition
     * the waitFor loops poll.
     */
    private val rows get() = (recycler.adapter as? HomeAdapter)?.data.orEmpty()

    /** A user (authenticated unless told) starts the app on a phone in Qingdao. */
    private fun startInQingdao(phone: String, approved: Boolean = true) {
        DeviceGeocoder.placeAt("山东省", "青岛市", "市南区")
        // login gives the user id, which is approved on the server before the app starts, so the
        // tab loads leads rather than the authentication prompt.
        if (approved) server.approveAuth(login(phone))
        main = startLoggedIn(phone)
        waitFor("the first page") { rows.isNotEmpty() }
    }

    /**
     * Reads one page of type 1 leads for a city code straight from the server, giving the expected
     * rows; an empty cityCode stands for the whole country in the last test.
     */
    private fun serverRows(cityCode: String, page: Int, size: Int = 10) = call("/mobile/home", "type" to "1",
        "cityCode" to cityCode, "pageSize" to "$size", "pageNum" to "$page").asJsonObject["list"].asJsonArray.map { it.asJsonObject }

    private fun serverPage(cityCode: String, page: Int) = serverRows(cityCode, page).map { it["applyId"].asString }

    private fun clickRow(position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and idled first, or the !! fails.
        recycler.scrollToPosition(position)
        idle()
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun pickCity(vararg names: String): CitySelectActivity {
        idle(300)
        label.performClick()
        val intent = nextStarted(main)
        // The picker must be started with type 0; the default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, intent.getIntExtra("type", -1))
        val picker = Robolectric.buildActivity(CitySelectActivity::class.java, intent).setup().get()
        // Taps the names in order, province, then city, then district, after which the picker must
        // have finished with its result.
        names.forEach { tapListed(picker.window.decorView, it) }
        assertTrue(picker.isFinishing)
        // Robolectric does not route the result back on its own, so the picker's result code and
        // intent are delivered to MainActivity here.
        shadowOf(main).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return picker
    }

    @Test
    fun bannersShowAndTurn() {
        startInQingdao("13800000101")
        val pager = root.findViewById<Banner>(R.id.item_banner).getChildAt(0) as ViewPager2
        waitFor("the banners") { pager.adapter!!.itemCount == 3 }
        assertEquals(listOf("新客户经理福利", "抢单指南", "充值优惠"), (pager.adapter as BannerAdapter).data.map { it.name })
        // After 3.1 seconds the banner has turned once, from item 0 to item 1.
        idle(3_100)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun locatesTheCityFromTheDevice() {
        startInQingdao("13800000102")
        assertEquals("青岛市", label.text.toString())
        val user = AppData.instance().user!!
        // The device address is turned into province and city codes kept on the logged-in user.
        assertEquals("370000" to "370200", user.provinceCode to user.cityCode)
        assertTrue(rows.all { it.city == "青岛市" })
    }

    @Test
    fun aFailedFixIsNoCity() {
        DeviceGeocoder.placeAt("山东省", null, "")
        main = startLoggedIn("13800000103")
        // With no city the list is not waited for; an adapter being set shows the auth status has
        // come back.
        waitFor("the auth status") { recycler.adapter != null }
        idle(1_000)
        assertEquals("全国", label.text.toString())
        assertNull(AppData.instance().user!!.city)
        assertTrue(rows.isEmpty())
    }

    @Test
    fun cityLeadsRefreshAndLoadTheNextPage() {
        startInQingdao("13800000104")
        assertEquals(serverPage("370200", 1), rows.map { it.applyId })
        idle(1_000) // the header closes
        refresh.autoLoadMore()
        waitFor("the second page") { rows.size > 10 }
        // Page 2 is appended after page 1, in server order, rather than replacing it.
        assertEquals(serverPage("370200", 1) + serverPage("370200", 2), rows.map { it.applyId })
        idle(1_000)
        refresh.autoRefresh()
        // A refresh replaces the grown list with the first page again, back to 10 rows.
        waitFor("the refresh") { rows.size == 10 }
    }

    @Test
    fun aFreeLeadOpensItsDetailAndATakenOneDoesNot() {
        val buyer = login("13800000105")
        server.approveAuth(buyer)
        server.giveCoins(buyer, 100.0)
        // Takes from a 100-row page a lead with status 2, the status later treated as free, and
        // has another user buy it so it is taken when the tested user's list loads.
        val taken = serverRows("370200", 1, 100).first { it["status"].asInt == 2 }["applyId"].asString
        call("/mobile/buyApply", "userId" to buyer, "applyId" to taken, "type" to "1")

        startInQingdao("13800000106")
        clickRow(rows.indexOfFirst { it.applyId == taken })
        assertEquals("该订单已被抢，不可查看", toast())
        // A taken lead only shows the toast and starts no screen.
        assertNull(nextStarted(main))

        val free = rows.indexOfFirst { it.status == 2 }
        clickRow(free)
        val intent = nextStarted(main)
        assertEquals(OrderDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(rows[free].applyId, intent.getStringExtra("applyId"))
    }

    @Test
    fun anUnauthenticatedUserIsAskedToAuthenticate() {
        startInQingdao("13800000107", approved = false)
        // Without approval the list holds a single item, the prompt whose certification view is
        // clicked below.
        assertEquals(1, recycler.adapter!!.itemCount)
        idle()
        recycler.findViewById<View>(R.id.certification).performClick()
        assertEquals(UserAuthActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun pickingACityOrTheWholeCountryChangesTheList() {
        startInQingdao("13800000108")
        // Beijing is picked as 北京市, 市辖区, 东城区, and the user's cityCode becomes 110000.
        pickCity("北京市", "市辖区", "东城区")
        waitFor("Beijing's leads") { rows.all { it.city == "北京市" } }
        assertEquals("北京市", label.text.toString())
        assertEquals("110000", AppData.instance().user!!.cityCode)

        val picker = pickCity("全国")
        // Choosing the whole country returns the quanguo extra, and the list then spans several
        // cities and matches the server's page for an empty city code.
        assertEquals("全国", shadowOf(picker).resultIntent.getStringExtra("quanguo"))
        waitFor("the whole country's leads") { rows.map { it.city }.toSet().size > 1 }
        assertEquals("全国", label.text.toString())
        assertEquals(serverPage("", 1), rows.map { it.applyId })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }
}
