/*
 * Drives the splash screen through Robolectric from a fresh start: it builds WelcomeActivity, lets
 * the splash run, then reads or clicks the consent dialogs it shows. Each helper works on
 * whichever dialog is newest via latestDialog, so the order of clicks in a test follows the order
 * in which the dialogs appear. The stored first_login flag picks the path. Unset, the consent
 * dialog comes up. Set, the activity goes straight on to LoginActivity. Agreeing stores the flag
 * and leads through a permission request to login, and refusing twice ends the activity after a
 * delay.
 */
package com.dratatra.ssqd.ui.activities

import android.app.NotificationManager
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.tools.HPrefs
import com.dratatra.ssqd.ui.dialog.LoginDialog
import com.dratatra.ssqd.ui.dialog.LoginDialogConfirm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

class WelcomeActivityTest : AppTest() {

    private fun start(): WelcomeActivity {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Advances the clock two seconds so the splash has ended and its dialog or next screen is
        // in place before any test looks at it.
        idle(2_000) // the splash animation
        return activity
    }

    private fun consent(): LoginDialog = latestDialog() as LoginDialog

    /**
     * Clicks a TextView by id in the newest dialog; the !! makes the test fail with a
     * NullPointerException when no dialog is showing.
     */
    private fun click(id: Int) = latestDialog()!!.findViewById<TextView>(id).performClick()

    @Test
    fun firstStartShowsConsentWithBothAgreements() {
        start()
        val text = consent().findViewById<TextView>(R.id.dialog_content2)!!.text as Spanned
        // Maps each ClickableSpan to the text it covers, in span order, so the assertion checks
        // both which phrases are links and their order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertEquals(listOf("《用户隐私政策》", "《用户服务协议》"), links)
        // The Application's set-up ran: KeepLive posted its foreground notification.
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun refusingTwiceClosesTheAppAndAgreeingOnTheSecondDialogReturns() {
        val activity = start()
        click(R.id.dialog_login_cancel)
        assertTrue(latestDialog() is LoginDialogConfirm)
        click(R.id.dialog_login_agree)
        assertTrue(latestDialog() is LoginDialog)

        click(R.id.dialog_login_cancel)
        click(R.id.dialog_login_cancel)
        // The second refusal does not close the app at once; it finishes only after a further 1.1
        // seconds, so isFinishing is checked on both sides of the wait.
        assertFalse(activity.isFinishing)
        idle(1_100)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreeingAsksForPermissionsAndOpensLogin() {
        val activity = start()
        click(R.id.dialog_login_agree)
        assertTrue(HPrefs.getBool("first_login"))

        waitFor("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(android.Manifest.permission.CALL_PHONE))
        // Answers with one PERMISSION_DENIED per requested permission, as if the user refused them
        // all, so the denial toast below must appear.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()

        assertEquals("部分权限已被拒绝，这将会导致相关功能无法使用！", toast())
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun nextStartGoesStraightToLogin() {
        HPrefs.putBool("first_login", true)
        val activity = start()
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun agreementLinkOpensTheWebPageWithItsTitle() {
        start()
        val text = consent().findViewById<TextView>(R.id.dialog_content2)!!
        val spanned = text.text as Spanned
        // Index 1 is the second link, 《用户服务协议》, by the span order the first test asserts.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)[1].onClick(text)

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(YiBaseWebActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the started intent, so the web screen is built from it by hand
        // to check the title text it shows.
        val web = Robolectric.buildActivity(YiBaseWebActivity::class.java, intent).setup().get()
        assertTrue(texts(web.window.decorView).contains("用户服务协议"))
    }
}
