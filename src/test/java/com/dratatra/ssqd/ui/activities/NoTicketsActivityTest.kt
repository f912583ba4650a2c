/*
 * Opens NoTicketsActivity from the home screen's free1 entry and compares its adapter's rows with
 * pages the test fetches from the server directly. serverPage reads one page of type 2 leads for
 * city code 370200, ten rows per page, filtered by the category choice, and returns their
 * applyIds. The test then loads a second page, switches to the tab at index 3 and opens the first
 * row's detail.
 */
package com.dratatra.ssqd.ui.activities

import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ui.adapter.HomeAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NoTicketsActivityTest : AppTest() {

    private fun serverPage(userId: String, choice: Int, page: Int) = call("/mobile/home", "userId" to userId,
        "type" to "2", "cityCode" to "370200", "choice" to "$choice", "pageSize" to "10", "pageNum" to "$page").asJsonObject["list"]
        .asJsonArray.map { it.asJsonObject["applyId"].asString }

    @Test
    fun browsesFreeOrdersByCategoryAndOpensOne() {
        val main = startLoggedIn("13800000401")
        main.findViewById<android.view.View>(R.id.free1).performClick()
        val intent = nextStarted(main)
        // The home screen passes the user's city code to the list.
        assertEquals("370200", intent.getStringExtra("code"))
        val screen = Robolectric.buildActivity(NoTicketsActivity::class.java, intent).setup().get()
        val recycler = screen.findViewById<RecyclerView>(R.id.id_recycler)
        val adapter = recycler.adapter as HomeAdapter
        val userId = com.dratatra.ssqd.tools.AppData.instance().user!!.userId

        waitFor("the free orders") { adapter.data.isNotEmpty() }
        assertEquals(serverPage(userId, 0, 1), adapter.data.map { it.applyId })
        idle(1_000) // the header closes
        // autoLoadMore fetches page 2 and appends it, so the list then equals page 1 followed by
        // page 2.
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor("the next page") { adapter.data.size > 10 }
        assertEquals(serverPage(userId, 0, 1) + serverPage(userId, 0, 2), adapter.data.map { it.applyId })

        idle(1_000)
        // Tab index 3 is compared with server choice 3, and the list is replaced rather than
        // appended.
        screen.findViewById<TabLayout>(R.id.tickets_navigation).getTabAt(3)!!.select()
        val policies = serverPage(userId, 3, 1)
        waitFor("the policy loans") { adapter.data.map { it.applyId } == policies }

        // Tapping a row starts OrderDetailActivity with that row's applyId.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(policies[0], detail.getStringExtra("applyId"))
    }
}
