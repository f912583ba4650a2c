/*
 * Drives the recharge flow through two screens: the balance screen, reached from the mine tab's
 * balance row, and the pay screen, reached from the "充值中心" text on the mine tab. Each test starts
 * a logged-in main screen and taps into the mine tab. It then takes the intent that tap started,
 * checks its target class and builds that activity from it, so open must come right after the tap
 * that starts a screen. The tests check the packages and channels, the amount shown after a
 * package tap, the refusals before a choice, and the single pending order each payment attempt
 * leaves on the server.
 */
package com.dratatra.ssqd.ui.activities

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * Recharge on BalanceActivity (the mine tab's balance) and PayActivity (its "充值中心" entry), on a
 * tall screen, so that the generated layouts leave room for their lists.
 */
@Config(qualifiers = "h1400dp")
class PayActivityTest : AppTest() {

    /** The mine tab of a started app, with its account loaded. */
    private fun mineTab(): MainActivity {
        // count lives in the companion and grows after each use, so the first call logs in as
        // "13800002000" and the next as "13800002001", apart from the fixed 1380000190x numbers
        // used by balanceScreen.
        val main = startLoggedIn("1380000" + (2000 + count++))
        click(main.findViewById(R.id.v_mine))
        // The auth status text reading "身份认证" is the sign that the account has loaded on the tab.
        waitFor("the mine tab") { main.findViewById<TextView>(R.id.tv_auth_result)?.text?.toString() == "身份认证" }
        return main
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = nextStarted(from)
        // Checking the class first makes a tap that started some other screen fail here, before
        // any view lookup on the wrong activity.
        assertEquals(type.name, intent.component!!.className)
        // Building from the started intent itself passes on its extras; setup brings the activity
        // to resumed.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun packagesShown(screen: Activity) =
        waitFor("the packages") { texts(screen.findViewById(R.id.recycler_pay_type)) == listOf("100金币", "300金币", "500金币") }

    private fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Checks the channel directly rather than tapping it, and clears earlier toasts so that
     * toast() afterwards reports only what this tap produced.
     */
    private fun pay(screen: Activity, channel: Int, button: Int) {
        screen.findViewById<RadioButton>(channel).isChecked = true
        ShadowToast.reset()
        click(screen.findViewById(button))
    }

    /** Starts logged in with 50 coins and opens the balance screen from the mine tab. */
    private fun balanceScreen(phone: String): BalanceActivity {
        val main = startLoggedIn(phone)
        // The coins are granted before the mine tab is opened, so the tab's first load already
        // shows 50.0.
        server.giveCoins(userId(), 50.0)
        click(main.findViewById(R.id.v_mine))
        waitFor("the balance on the mine tab") { main.findViewById<TextView>(R.id.tv_amount)?.text?.toString() == "50.0" }
        click(main.findViewById(R.id.ll_balance))
        val balance = open(main, BalanceActivity::class.java)
        return balance
    }

    /**
     * single() fails on zero orders and on more than one, so each payment test proves exactly one
     * order was left.
     */
    private fun pendingOrder() = server.pendingRechargeOrders(userId()).single()

    @Test
    fun balanceScreenShowsTheBalanceChannelsAndPackages() {
        val balance = balanceScreen("13800001901")

        packagesShown(balance)
        assertEquals("50.0", balance.findViewById<TextView>(R.id.tv_balance).text.toString())
        // Before any package tap the amount is 100, the first package.
        assertEquals("100", balance.findViewById<TextView>(R.id.tv_money_unpay).text.toString())
        assertTrue(shown(balance, R.id.rbt_pay_wechat) && shown(balance, R.id.rbt_pay_alipay))
        clickText(balance.findViewById(R.id.header_bar), "充值记录")
        assertEquals(TransactionRecordsActivity::class.java.name, nextStarted(balance).component!!.className)
    }

    @Test
    fun payScreenShowsChannelsAndPackagesAndATapPicksOne() {
        val main = mineTab()
        clickText(main.findViewById(R.id.main_container), "充值中心")
        val pay = open(main, PayActivity::class.java)

        packagesShown(pay)
        assertTrue(shown(pay, R.id.rbt_pay_wechat) && shown(pay, R.id.rbt_pay_alipay))
        assertEquals("100", pay.findViewById<TextView>(R.id.tv_money_unpay).text.toString())
        clickText(pay.findViewById(R.id.recycler_pay_type), "300金币")
        assertEquals("300", pay.findViewById<TextView>(R.id.tv_money_unpay).text.toString())
    }

    @Test
    fun payingAsksForAPackageThenForAChannel() {
        val main = mineTab()
        clickText(main.findViewById(R.id.main_container), "充值中心")
        lateinit var pay: PayActivity
        // While the server's answers are held, the channels are still hidden and no package is
        // loaded, so the first tap is refused for the package. Once the packages show, no channel
        // is checked yet, so the second tap is refused for the channel.
        server.whileAnswersWait {
            pay = open(main, PayActivity::class.java)
            assertFalse(shown(pay, R.id.rbt_pay_wechat) || shown(pay, R.id.rbt_pay_alipay)) // until the server enables them
            click(pay.findViewById(R.id.button_pay))
            assertEquals("请选择充值套餐", toast())
        }
        packagesShown(pay)
        click(pay.findViewById(R.id.button_pay))
        assertEquals("请选择支付方式", toast())
        assertTrue(server.pendingRechargeOrders(userId()).isEmpty())
    }

    @Test
    fun wechatPayLeavesAPendingOrderAndTheBalanceAsItWas() {
        val balance = balanceScreen("13800001903")
        packagesShown(balance)
        clickText(balance.findViewById(R.id.recycler_pay_type), "300金币")

        pay(balance, R.id.rbt_pay_wechat, R.id.btn_pay)
        waitFor("the WeChat SDK's answer") { toast() != null }
        assertEquals("微信支付调起失败，请确认已安装最新版微信", toast())
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { "sendReq" in it.msg })
        val order = pendingOrder()
        // The 300 package over WeChat yields setId 2, amount 300, payType 1; the Alipay test's
        // default package yields 1, 100, 2.
        assertEquals(listOf(2, 300, 1), listOf("setId", "amount", "payType").map { order[it].asInt })
        // A failed launch must not credit anything: the server balance stays exactly at the 50.0
        // granted in balanceScreen.
        assertEquals(50.0, server.user(userId())["balance"].asDouble, 0.0)
        assertEquals("50.0", balance.findViewById<TextView>(R.id.tv_balance).text.toString())
    }

    @Test
    fun alipayAnswersNotPaidAndTheBalanceStaysZero() {
        val main = mineTab()
        clickText(main.findViewById(R.id.main_container), "充值中心")
        val pay = open(main, PayActivity::class.java)
        packagesShown(pay)

        pay(pay, R.id.rbt_pay_alipay, R.id.button_pay)
        waitFor("Alipay's answer") { toast() != null }
        assertEquals("支付失败", toast())
        val order = pendingOrder()
        assertEquals(listOf(1, 100, 2), listOf("setId", "amount", "payType").map { order[it].asInt })
        // An account from mineTab is never given coins, so its balance stays 0.0 after the unpaid
        // attempt.
        assertEquals(0.0, server.user(userId())["balance"].asDouble, 0.0)
    }

    private companion object {
        var count = 0
    }
}
