package com.dratatra.ssqd

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.activities.MainActivity
import com.dratatra.ssqd.ui.activities.WelcomeActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import com.dratatra.ssqd.tools.HPrefs
import org.greenrobot.eventbus.EventBus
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
            // Every subclass shares this companion. The check keeps a later test class from
            // starting a second server and changing the base URL after the app has read it.
            if (!::server.isInitialized) {
                // Port 0 lets the system pick a free port.
                server = SsqdMobileServer.start(0)
                System.setProperty("ssqd.base.url", server.baseUrl())
            }
        }
    }

    /**
     * The app's singletons outlive one test's Application, and screens of earlier tests are never
     * destroyed: start each test as a first start, with no EventBus subscribers.
     */
    @Before
    fun freshStart() {
        // Clearing EventBus's default instance makes the next getDefault() build a new bus, so
        // subscribers left by earlier tests' screens receive nothing.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // false is the first-start state. Tests that need consent already given set it to true
        // themselves.
        HPrefs.putBool("first_login", false)
        AppData.instance().clear()
    }

    /** Posts a form to the backend stand-in as the app does and answers the envelope's data. */
    fun call(path: String, vararg fields: Pair<String, String>): JsonElement {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.baseUrl() + path).post(form).build()
        OkHttpClient().newCall(request).execute().use {
            val body = Gson().fromJson(it.body()!!.string(), JsonObject::class.java)
            // Any code other than 200 fails the test with the whole envelope as the message.
            check(body["code"].asInt == 200) { body.toString() }
            return body["data"]
        }
    }

    /**
     * A user who has logged in before (by SMS code on the server) starts the app: WelcomeActivity
     * refreshes the stored user and opens MainActivity, which is returned.
     */
    fun startLoggedIn(phone: String = "13800000001"): MainActivity {
        val user = serverUser(phone)
        AppData.instance().saveUser(Gson().fromJson(user, UserBean::class.java))
        HPrefs.putBool("first_login", true)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The splash runs on the looper clock. The refresh then answers from a network thread, so
        // waitFor keeps the looper running until the next start is queued.
        idle(2_000)
        waitFor("MainActivity") { shadowOf(welcome).peekNextStartedActivity() != null }
        val intent = nextStarted(welcome)
        // A stored user the server rejects is sent to LoginActivity instead, which would fail here
        // with the intent shown.
        check(intent.component!!.className == MainActivity::class.java.name) { intent.toString() }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Logs the phone in on the server by SMS code, as an earlier start did, and answers the user. */
    fun serverUser(phone: String): JsonObject {
        call("/app/sendSms", "phone" to phone)
        return call("/app/login", "phone" to phone, "code" to server.lastSmsCode(phone), "channel" to "test").asJsonObject
    }

    /** Logs the phone in on the server and answers its user id. */
    fun login(phone: String): String = serverUser(phone)["userId"].asString

    fun userId() = AppData.instance().user!!.userId

    /** Taps [view], then lets time pass: QMUI's onClick drops a second tap within 200 ms. */
    fun click(view: View) {
        view.performClick()
        // 300 ms clears the 200 ms window, so back-to-back click() calls are all taken.
        idle(300)
    }

    /** The first view under [view], depth first, that [match] accepts. */
    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Taps the row (the nearest clickable view) that shows [text]. */
    fun clickText(root: View, text: String) {
        var view: View = find(root) { it is TextView && it.text.toString() == text }!!
        // Climbs from the text to the nearest ancestor with a click listener. If none has one, the
        // cast fails at the top of the tree.
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    /** Scrolls the `recycler` list under [root] row by row until a clickable view shows just [text], and taps it. */
    fun tapListed(root: View, text: String) {
        val list = root.findViewById<RecyclerView>(R.id.recycler)
        for (position in 0 until list.adapter!!.itemCount) {
            // Only bound rows exist as views, so each position is scrolled in before searching.
            list.scrollToPosition(position)
            idle()
            // Only a view whose sole text is [text] matches, so a row showing more text is passed
            // over. If no row matches, nothing is tapped and no error is raised.
            find(root) { it.hasOnClickListeners() && texts(it) == listOf(text) }?.let { it.performClick(); idle(); return }
        }
    }

    /** Runs the main looper (and time) until [done] holds, for up to ten seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock 50 ms so delayed posts fire. The sleep gives
            // network threads wall-clock time to post their answers.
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
