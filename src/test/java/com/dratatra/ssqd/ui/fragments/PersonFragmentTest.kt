/*
 * Drives the mine tab of MainActivity and each screen it opens, checking what they show against
 * the test server and what they save back to it. mine must come first: it grants location, logs
 * in, switches to the tab, waits for the figures and sets the main and tab fields the other
 * helpers read. Each later screen is built by open from the intent the previous screen started,
 * since Robolectric only records started activities. click waits past a throttle, tap marks a
 * button as pressed, and pull, settle and waitToast wait for refreshes, pending HTTP calls and
 * toasts. The last two tests post push rules to the server and check which leads it dispatches.
 */
package com.dratatra.ssqd.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.config.AppConfig
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.activities.BalanceActivity
import com.dratatra.ssqd.ui.activities.ChangePwdActivity
import com.dratatra.ssqd.ui.activities.CouponListActivity
import com.dratatra.ssqd.ui.activities.MainActivity
import com.dratatra.ssqd.ui.activities.ManagerListActivity
import com.dratatra.ssqd.ui.activities.MyCustomerServiceActivity
import com.dratatra.ssqd.ui.activities.PatrickActivity
import com.dratatra.ssqd.ui.activities.ProfileActivity
import com.dratatra.ssqd.ui.activities.SettingsActivity
import com.dratatra.ssqd.ui.activities.TransactionRecordsActivity
import com.dratatra.ssqd.ui.activities.WechatPubZoneActivity
import com.dratatra.ssqd.ui.activities.WelcomeActivity
import com.dratatra.ssqd.ui.adapter.ManagerAdapter
import com.dratatra.ssqd.ui.adapter.PdConditionAdapter
import com.dratatra.ssqd.ui.bean.AccountFlowBean
import com.dratatra.ssqd.ui.widgets.HeaderBar
import com.google.gson.Gson
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.OkGo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The mine tab and the screens it opens, from a logged-in start through the backend stand-in. */
@Config(qualifiers = "w360dp-h2000dp")
class PersonFragmentTest : AppTest() {

    /**
     * Both are lateinit and set by mine, so a helper that reads them before mine has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var tab: View

    /**
     * Read from AppData on each access; both !! throw once the user is cleared, as after logging
     * out.
     */
    private val userId get() = AppData.instance().user!!.userId!!

    /**
     * Starts logged in (location allowed before, so the home tab asks for nothing), opens the
     * third tab and waits for its account figures.
     */
    private fun mine(phone: String): View {
        grant(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        main = startLoggedIn(phone)
        main.findViewById<View>(R.id.v_mine).performClick()
        idle()
        // single fails unless there is exactly one PersonFragment, so a duplicate tab would stop
        // the test here.
        tab = main.supportFragmentManager.fragments.filterIsInstance<PersonFragment>().single().requireView()
        waitFor("the account figures") { text(tab, R.id.tv_count).isNotEmpty() }
        return tab
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        // Takes the next intent the activity started, checks it names cls and builds that screen
        // from it, so a wrong screen fails here rather than at a later lookup.
        val intent = nextStarted(from)
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun click(root: View, id: Int) {
        idle(300) // past the click throttle
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** A finger tap: buttons that only follow the user check isPressed. */
    private fun tap(root: View, id: Int) = root.findViewById<CompoundButton>(id).run {
        isPressed = true
        performClick()
        isPressed = false
        idle()
    }

    private fun clickRow(recycler: RecyclerView, label: String) {
        // Only the children now on screen are searched, so the row with the label must be laid
        // out; first throws when none has it.
        idle(100)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { label in texts(it) }.performClick()
        idle()
    }

    private fun menu(label: String) = clickRow(tab.findViewById(R.id.recycler), label)

    /**
     * Clicks tv_ui_confirm in the newest dialog; the !! calls fail when no dialog or window is
     * there.
     */
    private fun confirm() = click(latestDialog()!!.window!!.decorView, R.id.tv_ui_confirm)

    /**
     * Polls until the newest toast reads text, for toasts that only appear after a server answer.
     */
    private fun waitToast(text: String) = waitFor("\"$text\"") { toast() == text }

    /**
     * Pulls the list down with a finger, as far as a refresh needs. The spinner tells its listener
     * when its settling animation ends on a drawn frame, and Robolectric draws none: that last
     * step is handed on here.
     */
    private fun pull(swipe: SwipeRefreshLayout) {
        // The four events share one down time, making one gesture from y 10 through 60 to 600, a
        // 590-pixel pull, before the finger lifts.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
            .forEach { (action, y) -> swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        // A pull too short to start a refresh stops the test here. Otherwise the listener, a
        // private mListener field read by reflection, is called with onRefresh, so
        // getDeclaredField throws if the library names that field otherwise.
        assertTrue("pulled far enough", swipe.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /** The image view shows a picture of this colour (the stand-in's seed images are plain squares). */
    private fun shows(screen: Activity, id: Int, colour: Long) = (screen.findViewById<ImageView>(id).drawable as? BitmapDrawable)
        ?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == colour.toInt()

    /** Waits until no request is on its way and every answer has reached the screens. */
    private fun settle() {
        // Polls the dispatcher of OkGo's shared client until no call is running, then idles so the
        // posted answers reach the views.
        waitFor("the requests") { OkGo.getInstance().okHttpClient.dispatcher().runningCallsCount() == 0 }
        idle()
    }

    /**
     * Granted on the application, so later permission checks by any screen see these as held.
     */
    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @Test
    fun mineTabShowsTheAccountAndPullToRefreshReadsItAgain() {
        val view = mine("13900000071")
        assertEquals("13900000071", text(view, R.id.tv_phone))
        assertEquals("0.0", text(view, R.id.tv_amount))
        assertEquals("2", text(view, R.id.tv_count)) // the new user's coupons
        assertEquals("身份认证", text(view, R.id.tv_auth_result))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_go_auth).visibility)

        // The server changes after the tab has loaded, so only the pull below can make the tab
        // show 50.0 and the approval.
        server.giveCoins(userId, 50.0)
        server.approveAuth(userId)
        pull(view as SwipeRefreshLayout)
        waitFor("the refreshed account") { text(view, R.id.tv_amount) == "50.0" }
        assertEquals("认证成功", text(view, R.id.tv_auth_result))
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_go_auth).visibility)
        // The refresh also updates the cached user: authStatus 2 goes with the text 认证成功 and the
        // hidden go-auth button.
        assertEquals(2, AppData.instance().user!!.authStatus)
        assertEquals(50.0, AppData.instance().user!!.balance!!, 0.0)
    }

    @Test
    fun avatarAndNicknameAreSavedAndTheMineTabFollows() {
        val tab = mine("13900000072")
        click(tab, R.id.view_go_usercenter)
        val profile = open(main, ProfileActivity::class.java)
        val root = profile.window.decorView
        // Committing with no nickname is refused with the toast 昵称 before anything is sent.
        click(root, R.id.button_commit)
        assertEquals("昵称", toast())

        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(root, R.id.iv_profile_head)
        waitFor("the picker") { shadowOf(profile).peekNextStartedActivity() != null }
        assertTrue(nextStarted(profile).component!!.className.startsWith("com.luck.picture.lib."))
        val photo = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result is given through its static listener with the temp file as
        // compressPath, and the upload must carry exactly that file's bytes.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = photo.path }))
        settle()
        // The newest upload url must become the head image saved on the server and in AppData.
        val headUrl = server.uploadedFileUrls().last()
        assertArrayEquals(photo.readBytes(), server.uploadedFile(headUrl))

        root.findViewById<EditText>(R.id.ed_nickname).setText("王经理")
        click(root, R.id.button_commit)
        confirm()
        waitToast("修改成功")
        val saved = server.user(userId)
        assertEquals("王经理", saved["name"].asString)
        assertEquals(headUrl, saved["headimg"].asString)
        assertEquals(headUrl, AppData.instance().user!!.headimg)
        // Once a nickname is set, the tab's phone field shows it instead of the number.
        assertEquals("王经理", text(tab, R.id.tv_phone))
    }

    @Test
    fun settingsRowsOpenTheirPagesAndLogOutStartsAnew() {
        mine("13900000073")
        menu("设置中心")
        val settings = open(main, SettingsActivity::class.java)
        val root = settings.window.decorView
        click(root, R.id.settingbar_change_pwd)
        assertEquals(ChangePwdActivity::class.java.name, nextStarted(settings).component!!.className)
        // Each agreement row opens the web screen on a url ending /agreement/<page>.html, one
        // screen per row.
        mapOf(R.id.settingbar_user_agreement to "service", R.id.settingbar_privacy_agreement to "private",
            R.id.settingbar_user_recharge_protocol to "pact", R.id.settingbar_about_us to "about").forEach { (id, page) ->
            click(root, id)
            val web = open(settings, YiBaseWebActivity::class.java)
            assertTrue(web.intent.getStringExtra("url")!!.endsWith("/agreement/$page.html"))
        }

        // Logging out clears the user, finishes both screens and restarts WelcomeActivity in a
        // new, cleared task.
        click(root, R.id.button_logout)
        confirm()
        assertNull(AppData.instance().user)
        assertTrue(main.isFinishing && settings.isFinishing)
        val welcome = nextStarted(settings)
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.flags)
    }

    @Test
    fun passwordChecksComeFirstThenTheServerSavesIt() {
        mine("13900000074")
        menu("设置中心")
        val settings = open(main, SettingsActivity::class.java)
        click(settings.window.decorView, R.id.settingbar_change_pwd)
        val screen = open(settings, ChangePwdActivity::class.java)
        val root = screen.window.decorView
        // Each pair of entries is zipped with the toast it must give, in order: both empty, a
        // 5-digit password, the confirmation left empty, a mismatch, then a match.
        listOf("" to "", "12345" to "", "123456" to "", "123456" to "654321", "123456" to "123456").zip(
            listOf("请填写密码", "新密码", "请确认密码", "请保持两次填写密码一致", null)
        ).forEach { (entries, refusal) ->
            root.findViewById<EditText>(R.id.ed_new_pwd1).setText(entries.first)
            root.findViewById<EditText>(R.id.ed_new_pwd2).setText(entries.second)
            click(root, R.id.button_commit)
            // The matching pair has no refusal; its server answer is awaited below, after which
            // the screen closes and the server holds 123456.
            if (refusal != null) assertEquals(refusal, toast())
        }
        waitToast("密码修改成功")
        assertTrue(screen.isFinishing)
        assertEquals("123456", server.user(userId)["password"].asString)
    }

    @Test
    fun couponsAreListedPerTab() {
        click(mine("13900000075"), R.id.ll_coupon)
        val coupons = open(main, CouponListActivity::class.java)
        val root = coupons.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.coupon_recycler)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // A new user has two coupons, the same 2 the tab's count showed.
        waitFor("all coupons") { adapter.data.size == 2 }
        // Used and expired hold none and show only the empty view; unused holds both coupons.
        for ((button, count) in listOf(R.id.rb_cp_used to 0, R.id.rb_cp_unused to 2, R.id.rb_cp_expired to 0)) {
            tap(root, button)
            waitFor("tab $button") { adapter.data.size == count && adapter.itemCount == maxOf(count, 1) } // 1: the empty view
        }
        tap(root, R.id.rb_cp_unused)
        waitFor("unused coupons") { adapter.data.size == 2 }
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        pull(swipe)
        waitFor("the refreshed list") { !swipe.isRefreshing }
        // After the refresh the two rows show the amounts 10 and 20, in that order.
        assertEquals(listOf("10", "20"), (0 until list.childCount).map { text(list.getChildAt(it), R.id.tv_cp_amount) })
    }

    @Test
    fun accountRecordsAreListedPerSegmentAndPaged() {
        val tab = mine("13900000076")
        server.approveAuth(userId)
        // 21 recharges fill one page of 20 and a second page of 1, the sizes waited for below.
        repeat(21) { server.giveCoins(userId, 10.0) }
        // One purchase gives the single spending row that the records screen lists first.
        call("/mobile/buyApply", "userId" to userId, "applyId" to "A370201")
        click(tab, R.id.ll_balance)
        val balance = open(main, BalanceActivity::class.java)
        idle(300)
        // The header bar's right view opens the records screen from BalanceActivity.
        balance.findViewById<HeaderBar>(R.id.header_bar).rightView.performClick()
        val records = open(balance, TransactionRecordsActivity::class.java)
        val root = records.window.decorView
        val adapter = root.findViewById<RecyclerView>(R.id.transRecordsRecycler).adapter as BaseQuickAdapter<*, *>
        val descs = { adapter.data.map { (it as AccountFlowBean).desc } }
        waitFor("the spending") { descs() == listOf("购买订单 李先生") }

        idle(1_000) // the refresh header settles
        // The right segment lists the recharges, replacing the spending row.
        tap(root, R.id.segment_right_button)
        waitFor("the first page of recharges") { adapter.data.size == 20 }
        idle(1_000)
        root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor("the second page") { adapter.data.size == 21 }
        assertTrue(descs().all { it == "金币充值" })
    }

    @Test
    fun officialAccountShowsItsImagesAndSavesTheQrCodeOnce() {
        mine("13900000077")
        val qr = call("/mobile/system/wxOfficial").asJsonArray.map { it.asJsonObject }.first { it["title"].asString == "公众号二维码" }["content"].asString
        // The file is deleted first, so the save below is not refused as already present.
        val file = File(AppConfig.ROOT, "1233211234567.png").apply { delete() }
        lateinit var screen: WechatPubZoneActivity
        // The save is clicked inside whileAnswersWait, before the images have loaded, and must be
        // refused with the missing-address toast.
        server.whileAnswersWait {
            menu("微信公众号")
            screen = open(main, WechatPubZoneActivity::class.java)
            click(screen.window.decorView, R.id.btn_save)
            assertEquals("二维码地址不存在，请联系管理员", toast())
        }
        // shows compares the centre pixel; colour.toInt() turns an ARGB Long such as 0xFF07C160
        // into the signed Int that getPixel returns, and a missing bitmap gives null, so waitFor
        // keeps polling.
        waitFor("the images") { shows(screen, R.id.iv_wechat_pubzone_image, 0xFF07C160) && shows(screen, R.id.iv_wechat_pubzone_qrcode, 0xFF333333) }
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(screen.window.decorView, R.id.btn_save)
        confirm()
        waitToast("图片下载成功")
        assertArrayEquals(server.uploadedFile(qr), file.readBytes())
        // The file now exists, so a second save is refused instead of written again.
        click(screen.window.decorView, R.id.btn_save)
        assertEquals("文件已存在，请勿重复下载", toast())
    }

    @Test
    fun customerServiceShowsTheQrCodeAndSavesIt() {
        mine("13900000078")
        // Deleted first, so the save is not refused as a file already present.
        File(AppConfig.ROOT, "7654321321123.png").delete()
        menu("我的客服")
        val screen = open(main, MyCustomerServiceActivity::class.java)
        waitFor("the QR code") { shows(screen, R.id.iv, 0xFF333333) }
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(screen.window.decorView, R.id.btn_save)
        confirm()
        waitToast("图片下载成功")
        // screen.url is the QR address the screen loaded, and the saved file must hold the
        // server's bytes for it.
        assertArrayEquals(server.uploadedFile(screen.url), File(AppConfig.ROOT, "7654321321123.png").readBytes())
    }

    @Test
    fun pushSettingsNeedAPayTypeAndAreSavedAndLoadedAgain() {
        mine("13900000079")
        menu("派单设置")
        var patrick = open(main, PatrickActivity::class.java)
        var root = patrick.window.decorView
        settle()
        // Without a pay type chosen the confirm is refused with a toast.
        click(root, R.id.btn_confirm)
        assertEquals("请选择发薪方式", toast())

        // The saved pushItems come out as 3, 8 and 12; on reload getSelected gives the two list
        // rows as 3 and 8.
        tap(root, R.id.rb_salary_type_bank)
        clickRow(root.findViewById(R.id.recycler), "有房产")
        clickRow(root.findViewById(R.id.recycler), "信用卡")
        click(root, R.id.btn_add)
        click(root, R.id.btn_add)
        // Turning the switch on shows its toast and is saved as pushStatus 0; a saved status of 1
        // is the switch off.
        tap(root, R.id.switch_auto_receive_order)
        assertEquals("开始自动接单", toast())
        click(root, R.id.btn_confirm)
        confirm()
        waitToast("推送设置已保存")
        val saved = server.user(userId)
        assertEquals(listOf(3, 8, 12), saved["pushItems"].asJsonArray.map { it.asInt })
        assertEquals(2, saved["pushCount"].asInt)
        assertEquals(0, saved["pushStatus"].asInt)

        // Finishing and opening the screen again makes it load the saved settings, checked below.
        patrick.finish()
        menu("派单设置")
        patrick = open(main, PatrickActivity::class.java)
        root = patrick.window.decorView
        waitFor("the saved settings") { text(root, R.id.tv_show_count) == "2" }
        assertTrue(root.findViewById<CompoundButton>(R.id.rb_salary_type_bank).isChecked)
        assertTrue(root.findViewById<CompoundButton>(R.id.switch_auto_receive_order).isChecked)
        // The condition list sits in a PatrickFragment inside the activity, not in the activity's
        // own view.
        val fragment = patrick.supportFragmentManager.fragments.filterIsInstance<PatrickFragment>().single()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recycler).adapter as PdConditionAdapter
        assertEquals(listOf(3, 8), adapter.getSelected())
        assertFalse(root.findViewById<CompoundButton>(R.id.rb_salary_type_xjin).isChecked)
    }

    /** A user logged in on the server (not in the app), authenticated or not, with coins. */
    private fun manager(phone: String, authenticated: Boolean, coins: Double): String {
        val id = login(phone)
        if (authenticated) server.approveAuth(id)
        server.giveCoins(id, coins)
        return id
    }

    /** Saves a push rule as PatrickFragment posts it, then answers the user's dispatched orders. */
    private fun saveRule(id: String, status: Int, count: Int, vararg items: Int): Set<String> {
        // items is an IntArray, so Gson writes itemId as a JSON array, while pushCount is sent as
        // a string.
        val rule = Gson().toJson(mapOf("userId" to id, "status" to status, "pushCount" to "$count", "itemId" to items))
        val body = RequestBody.create(MediaType.parse("application/json"), rule)
        // Posted with a separate OkHttpClient straight to the server, bypassing the app, and the
        // response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/mobile/system/updatePushRule").post(body).build()).execute().close()
        // Then reads up to 100 type 4 orders and returns their applyIds as the set dispatched to
        // the user.
        return call("/mobile/myApplyList", "userId" to id, "type" to "4", "pageSize" to "100").asJsonObject["list"].asJsonArray
            .map { it.asJsonObject["applyId"].asString }.toSet()
    }

    @Test
    fun aSavedPushRuleDispatchesTheLeadsThatMeetItToTheDispatchedOrders() {
        mine("13900000080")
        server.approveAuth(userId)
        server.giveCoins(userId, 100.0)
        menu("派单设置")
        val patrick = open(main, PatrickActivity::class.java)
        val root = patrick.window.decorView
        settle()
        tap(root, R.id.rb_salary_type_bank)
        clickRow(root.findViewById(R.id.recycler), "有房产")
        clickRow(root.findViewById(R.id.recycler), "有车产")
        // Three presses set a count of 3, but only two leads meet the rule, so two are dispatched.
        repeat(3) { click(root, R.id.btn_add) }
        tap(root, R.id.switch_auto_receive_order)
        click(root, R.id.btn_confirm)
        confirm()
        waitToast("推送设置已保存")
        patrick.finish()

        // The customer tab's first entry opens the list of dispatched orders.
        main.findViewById<View>(R.id.v_customer).performClick()
        idle()
        main.findViewById<View>(R.id.csl_1).performClick()
        val screen = open(main, ManagerListActivity::class.java)
        val adapter = screen.findViewById<RecyclerView>(R.id.voucher_recycler).adapter as ManagerAdapter
        // Of the seed's type-4 leads, these two have a house and a car and are paid by the bank.
        waitFor("the dispatched orders") { adapter.data.map { it.applyId }.toSet() == setOf("A370431", "A110432") }
        // 100 coins less two dispatches leaves 60, so each dispatch cost 20.
        assertEquals(60.0, server.user(userId)["balance"].asDouble, 0.0)
        val spent = call("/mobile/system/userAccount", "userId" to userId, "type" to "1").asJsonObject["list"].asJsonArray
        assertEquals(listOf("派单订单 郑女士", "派单订单 周先生"), spent.map { it.asJsonObject["desc"].asString })
    }

    @Test
    fun dispatchingKeepsToAuthenticationEveryConditionTheSwitchTheCoinsAndTheCount() {
        val insuredCash = intArrayOf(5, 11) // 有保单, 现金发薪: A440435, A370436, A110437, oldest first
        val unauthenticated = manager("13900000081", false, 100.0)
        // An unauthenticated user gets nothing, even with coins and the switch on.
        assertEquals(emptySet<String>(), saveRule(unauthenticated, 0, 5, *insuredCash))
        val other = manager("13900000082", true, 100.0)
        assertEquals("微粒贷 unmet", emptySet<String>(), saveRule(other, 0, 5, 5, 6, 11))
        assertEquals("auto-receive off", emptySet<String>(), saveRule(other, 1, 5, *insuredCash))
        val poor = manager("13900000083", true, 30.0)
        // 30 coins pay for one dispatch of 20, leaving 10, and the oldest matching lead goes
        // first.
        assertEquals("coins for one", setOf("A440435"), saveRule(poor, 0, 5, *insuredCash))
        assertEquals(10.0, server.user(poor)["balance"].asDouble, 0.0)
        // A440435 has gone to poor, so with a count of 1 the next oldest, A370436, is dispatched.
        assertEquals("the count, from what is left", setOf("A370436"), saveRule(other, 0, 1, *insuredCash))
    }
}
