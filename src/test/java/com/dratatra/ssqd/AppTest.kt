package com.dratatra.ssqd

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.tools.HPrefs
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ssqd.mobile.SsqdMobileServer
import java.time.Duration

/**
 * Runs the app as the manifest starts it (YiBaseApplication) against the backend stand-in, which
 * starts once per JVM before the app builds its URLs.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: SsqdMobileServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            if (!::server.isInitialized) {
                server = SsqdMobileServer.start(0)
                System.setProperty("ssqd.base.url", server.baseUrl())
            }
        }
    }

    /** The app's singletons outlive one test's Application: start each test as a first start. */
    @Before
    fun freshStart() {
        HPrefs.putBool("first_login", false)
        AppData.instance().clear()
    }

    /** Runs the main looper (and time) until [done] holds, for up to ten seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** Every text shown under [view], for finding what the user sees. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
