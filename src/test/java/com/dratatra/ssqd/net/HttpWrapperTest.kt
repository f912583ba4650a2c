/*
 * Checks that HttpWrapper.post reports three kinds of failure through
 * MyJsonCallBack.onTransformError: a refusal in the server's envelope, an HTTP 404 and a
 * connection that cannot be made. Outcome records each error before letting the base class handle
 * it, and post() waits until that record appears.
 */
package com.dratatra.ssqd.net

import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.ui.activities.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.net.ServerSocket

class HttpWrapperTest : AppTest() {

    private class Outcome : MyJsonCallBack<UserBean>(UserBean::class.java, true) {
        var error: NetBaseBean? = null
        override fun onTransformSuccess(result: UserBean, msg: String) {}
        override fun onTransformError(netBaseBean: NetBaseBean) {
            error = netBaseBean
            // Calling super keeps the base handling, which the test expects to show a toast with
            // the error's message and to close the progress dialog.
            super.onTransformError(netBaseBean)
        }
    }

    private fun post(url: String): Outcome {
        val outcome = Outcome()
        HttpWrapper.post(url, mapOf("userId" to "10001"), outcome)
        waitFor("the answer") { outcome.error != null }
        return outcome
    }

    @Test
    fun failuresEndInTransformErrorAndTheProgressDialogCloses() {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        idle(2_000)

        val refused = post(UrlContent.USER_BASIC_INFO)
        assertEquals(500, refused.error!!.code)
        assertEquals(refused.error!!.msg, toast())
        assertFalse(latestDialog()?.isShowing ?: false)

        assertEquals("404 服务器异常", post(server.baseUrl() + "/no/such/path").error!!.msg)

        // Binding port 0 and closing the socket at once yields a local port that most likely has
        // no listener, so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = post("http://127.0.0.1:$closedPort/ssqd-mobile/app/login")
        assertEquals("网络连接异常，请检查您的网络", unreachable.error!!.msg)
        // Confirms that BASE_URL was built from the ssqd.base.url property that AppTest sets, so
        // the app talks to the local server.
        assertTrue(UrlContent.BASE_URL.startsWith("http://127.0.0.1:"))
    }
}
