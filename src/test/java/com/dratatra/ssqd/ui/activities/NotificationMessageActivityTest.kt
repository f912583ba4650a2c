/*
 * Opens the message list from the home notice button and checks the first page. It must hold ten
 * messages in createTime order, newest first, with the first message's title and content shown on
 * screen. Loading more must bring the total to twelve.
 */
package com.dratatra.ssqd.ui.activities

import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ui.adapter.NoticeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class NotificationMessageActivityTest : AppTest() {

    @Test
    fun readsSystemMessagesPageByPage() {
        val main = startLoggedIn("13800000501")
        main.findViewById<android.view.View>(R.id.home_notice).performClick()
        val screen = Robolectric.buildActivity(NotificationMessageActivity::class.java, nextStarted(main)).setup().get()
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_message)
        val adapter = recycler.adapter as NoticeAdapter

        waitFor("the messages") { adapter.data.isNotEmpty() }
        assertEquals(10, adapter.data.size)
        val times = adapter.data.map { it.createTime!! }
        // createTime is compared as strings, so the shown order must equal a descending string
        // sort of those values.
        assertEquals(times.sortedDescending(), times)
        assertTrue(texts(recycler).containsAll(listOf(adapter.data[0].title!!, adapter.data[0].content!!)))

        idle(1_000) // the header closes
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor("the next page") { adapter.data.size == 12 }
    }
}
