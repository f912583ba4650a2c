/*
 * Exercises LoginActivity as WelcomeActivity opens it, and WelcomeActivity's choice between
 * MainActivity and LoginActivity for a stored user. type() fills fields, and tap() presses buttons
 * and returns the latest toast, so each validation message can be asserted in turn. The test
 * server issues SMS codes and answers logins, so the checks run from local validation through the
 * server's refusal to a successful login.
 */
package com.dratatra.ssqd.ui.activities

import android.widget.TextView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.tools.HPrefs
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginActivityTest : AppTest() {

    /** The app's start with consent given and no stored user opens LoginActivity. */
    private fun openLogin(): LoginActivity {
        // With first_login set and no stored user (freshStart cleared it), the splash sends the
        // user to LoginActivity after its delay.
        HPrefs.putBool("first_login", true)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(2_000)
        return Robolectric.buildActivity(LoginActivity::class.java, nextStarted(welcome)).setup().get()
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)

    /** Taps after a second, as QMUI's onClick drops taps closer than its throttle. */
    private fun LoginActivity.tap(id: Int): String? {
        idle(1_000)
        findViewById<TextView>(id)!!.performClick()
        idle()
        return toast()
    }

    @Test
    fun sendingTheCodeChecksThePhoneThenStartsTheCountdown() {
        val login = openLogin()
        assertEquals("请输入手机号", login.tap(R.id.login_get_code))
        login.type(R.id.login_phone, "1380000")
        assertEquals("请输入正确的手机号", login.tap(R.id.login_get_code))

        login.type(R.id.login_phone, "13800000002")
        login.tap(R.id.login_get_code)
        // The countdown starts only once the server answers, so the test waits for the success
        // toast before it checks the button.
        waitFor("the SMS answer") { toast() == "短信已成功发送到您的手机,请注意查收。" }
        val button = login.findViewById<TextView>(R.id.login_get_code)!!
        // The button is disabled and shows the countdown, and the server has stored a four-digit
        // code for the phone.
        assertEquals("59秒后重新获取", button.text.toString())
        assertFalse(button.isEnabled)
        assertEquals(4, server.lastSmsCode("13800000002").length)
    }

    @Test
    fun loggingInChecksEachFieldThenTheServerThenOpensMain() {
        val login = openLogin()
        login.type(R.id.login_phone, "13800000003")
        assertEquals("请输入验证码", login.tap(R.id.login))
        login.type(R.id.login_code, "12")
        assertEquals("请输入正确的验证码", login.tap(R.id.login))
        login.type(R.id.login_code, "0000")
        // Validation runs in this order: code present, code length, then the agreement checkbox.
        // Only after all three pass does a request go out.
        assertEquals("请阅读并同意相关协议", login.tap(R.id.login))
        login.findViewById<TextView>(R.id.login_checkbox)!!.performClick()

        call("/app/sendSms", "phone" to "13800000003")
        val code = server.lastSmsCode("13800000003")
        // Sends a code that always differs from the real one: 0000, or 1111 when the real code is
        // 0000.
        login.type(R.id.login_code, if (code == "0000") "1111" else "0000")
        login.tap(R.id.login)
        // Waiting for any toast other than the agreement one catches the server's refusal, and no
        // user may be stored after it.
        waitFor("the server's refusal") { toast() != "请阅读并同意相关协议" }
        assertNull(AppData.instance().user)

        login.type(R.id.login_code, code)
        login.tap(R.id.login)
        waitFor("MainActivity") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("登录成功", toast())
        assertEquals("13800000003", AppData.instance().user!!.phone)
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }

    @Test
    fun aStoredUserIsRefreshedKeepingItsCityOrSentToLogin() {
        call("/app/sendSms", "phone" to "13800000004")
        val json = call("/app/login", "phone" to "13800000004",
            "code" to server.lastSmsCode("13800000004"), "channel" to "test")
        val stored = Gson().fromJson(json, UserBean::class.java)
        // The city fields are set only locally. The refresh on start must keep them, which the
        // cityCode check after MainActivity opens confirms.
        stored.city = "青岛市"
        stored.cityCode = "370200"
        AppData.instance().saveUser(stored)
        HPrefs.putBool("first_login", true)

        var welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(2_000)
        waitFor("MainActivity") { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted(welcome).component!!.className)
        assertEquals("370200", AppData.instance().user!!.cityCode)

        // With a user id the server does not know, the refresh fails and the splash routes to
        // LoginActivity instead.
        stored.userId = "99999"
        AppData.instance().saveUser(stored)
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(2_000)
        waitFor("LoginActivity") { shadowOf(welcome).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, nextStarted(welcome).component!!.className)
    }
}
