/*
 * Sets up a user's orders on the server directly, then checks that ManagerListActivity lists them
 * by kind and under the all, bought and returned filters. Two type 1 leads are bought and one of
 * them is returned with an uploaded proof image; one type 2 lead is bought. The customer tab's two
 * entries open the type 1 list and the type 2 list. Shown rows are compared as sets of applyId, so
 * their order is not asserted.
 */
package com.dratatra.ssqd.ui.activities

import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ui.adapter.ManagerAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ManagerListActivityTest : AppTest() {

    /**
     * Takes the first lead with status 2 from the home list for city code 370200 (up to 100 rows),
     * buys it and returns its applyId for the list checks.
     */
    private fun buyFreeLead(userId: String, type: Int): String {
        val lead = call("/mobile/home", "type" to "$type", "cityCode" to "370200", "pageSize" to "100").asJsonObject["list"].asJsonArray
            .map { it.asJsonObject }.first { it["status"].asInt == 2 }["applyId"].asString
        call("/mobile/buyApply", "userId" to userId, "applyId" to lead, "type" to "$type")
        return lead
    }

    private fun uploadProof(): String {
        // A three-byte body under a PNG name is enough for the upload. The answered data is used
        // as the return's imgUrl.
        val file = RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2, 3))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "proof.png", file).build()
        val request = Request.Builder().url(server.baseUrl() + "/mobile/user/upLoadFile").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body()!!.string(), JsonObject::class.java)["data"].asString
        }
    }

    @Test
    fun listsMyOrdersByKindAndFilterAndOpensOne() {
        val phone = "13800000601"
        val userId = login(phone)
        server.approveAuth(userId)
        // The approved authentication and 200 coins let the three purchases go through.
        server.giveCoins(userId, 200.0)
        val kept = buyFreeLead(userId, 1)
        val returned = buyFreeLead(userId, 1)
        val free = buyFreeLead(userId, 2)
        call("/mobile/returnOrder", "userId" to userId, "applyId" to returned, "reasonId" to "1", "imgUrl" to uploadProof())

        val main = startLoggedIn(phone)
        main.findViewById<android.view.View>(R.id.v_customer).performClick()
        idle()
        // csl_3 opens the type 1 list, the one holding kept and returned; csl_2 later opens the
        // type 2 list.
        main.findViewById<android.view.View>(R.id.csl_3).performClick()
        val screen = Robolectric.buildActivity(ManagerListActivity::class.java, nextStarted(main)).setup().get()
        assertTrue(texts(screen.findViewById(R.id.header_bar)).contains("抢单管理"))
        val recycler = screen.findViewById<RecyclerView>(R.id.voucher_recycler)
        val adapter = recycler.adapter as ManagerAdapter
        fun shown() = adapter.data.map { it.applyId }.toSet()
        // Each filter tap first waits a second to get past the click throttle, then sets the
        // pressed state before clicking, as a real touch would.
        fun filter(id: Int) = screen.findViewById<RadioButton>(id).run { idle(1_000); isPressed = true; performClick() }

        // The all filter shows both type 1 orders, the returned one included.
        waitFor("my orders") { shown() == setOf(kept, returned) }
        filter(R.id.rb_buy)
        waitFor("the bought ones") { shown() == setOf(kept) }
        filter(R.id.rb_return)
        waitFor("the returned ones") { shown() == setOf(returned) }
        idle()
        // The returned order's row shows its returned label, and tapping it starts the detail with
        // that order's applyId.
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("已退单", row.findViewById<TextView>(R.id.item_order).text.toString())
        row.performClick()
        assertEquals(returned, shadowOf(screen).nextStartedActivity.getStringExtra("applyId"))
        filter(R.id.rb_all)
        waitFor("all again") { shown() == setOf(kept, returned) }

        // Lets the throttle pass before tapping the other entry on main.
        idle(300)
        main.findViewById<android.view.View>(R.id.csl_2).performClick()
        val freeOrders = Robolectric.buildActivity(ManagerListActivity::class.java, nextStarted(main)).setup().get()
        val freeAdapter = freeOrders.findViewById<RecyclerView>(R.id.voucher_recycler).adapter as ManagerAdapter
        waitFor("my free orders") { freeAdapter.data.map { it.applyId } == listOf(free) }
    }
}
