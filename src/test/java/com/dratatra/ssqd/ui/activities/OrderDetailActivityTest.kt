/*
 * Drives OrderDetailActivity and ChargebackActivity against the test server, which sets members'
 * authentication and coins and reports balances, chargebacks and uploads. Each test makes a
 * member, opens a lead's detail by applyId and steps through dialogs with tap(), which idles past
 * the click throttle and requires a click listener. grant() answers permission requests by finding
 * the request Intent Robolectric recorded and returning a granted result. The image picker and
 * recording chooser are answered by calling their listener or delivering their result directly.
 * Purchases, refusals, unlocking, calling and chargebacks with uploads are checked on screen and
 * on the server.
 */
package com.dratatra.ssqd.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.ui.dialog.BackOrderRuleDialog
import com.dratatra.ssqd.ui.dialog.BuyResultDialog
import com.dratatra.ssqd.ui.dialog.MessageTipsDialog
import com.dratatra.ssqd.ui.widgets.HeaderBar
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class OrderDetailActivityTest : AppTest() {

    @Test
    fun detailShowsTheLeadWithoutAgeAndTheAmountInWan() {
        // A member with approved authentication and no coins can still open the detail; the age
        // field is hidden and the amount is shown in wan.
        val detail = openDetail(member("13800100001"), "A370202")
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_age).visibility)
        assertEquals("5.0万", text(detail, R.id.tv_amount))
        assertEquals("张先生", text(detail, R.id.tv_name))
        assertEquals("138****2714", text(detail, R.id.tv_phone))
        assertEquals("来源于：微信广告", text(detail, R.id.tv_source))
        // This lead's price, which the purchase test later sees deducted.
        assertEquals("30 金币", text(detail, R.id.tv_goldcoin_count))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rel_bottom_button).visibility)
        // The return button stays hidden until the lead is bought.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.button_return).visibility)
    }

    @Test
    fun buyingTakesThePriceAndReloadsTheDetail() {
        val detail = openDetail(member("13800100002", coins = 100.0), "A370203")
        buy(detail)
        // After the purchase, the status is 3, the return button appears and the call button reads
        // unlock.
        assertEquals(3, detail.orderDetail!!.status)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.button_return).visibility)
        assertEquals("解锁", text(detail, R.id.iv_call))
        val user = server.userByPhone("13800100002")
        // 100 coins minus the 30-coin price leaves 70, and the newest account flow records the
        // deduction.
        assertEquals(70.0, user["balance"].asDouble, 0.0)
        val flows = call("/mobile/system/userAccount", "userId" to user["userId"].asString).asJsonObject["list"].asJsonArray
        assertEquals("-30金币", flows.first().asJsonObject["remark"].asString)
    }

    @Test
    fun eachRefusalOfTheServerRoutesAsItsCodeSays() {
        val userId = login("13800100003")
        val detail = openDetail(startLoggedIn("13800100003"), "A370204")
        // Without approval, the refusal's button leads to UserAuthActivity.
        assertEquals(UserAuthActivity::class.java.name, refusedTo(detail, "去认证"))
        server.approveAuth(userId)
        // Once approved but with no coins, the recharge button leads to PayActivity.
        assertEquals(PayActivity::class.java.name, refusedTo(detail, "去充值"))
        server.giveCoins(userId, 10.0)
        // With ten coins, the same button text leads to BalanceActivity instead.
        assertEquals(BalanceActivity::class.java.name, refusedTo(detail, "去充值"))

        // Another member buys the lead first, so this member's purchase is refused with a tip and
        // their ten coins are left untouched.
        val other = login("13800100004")
        server.approveAuth(other)
        server.giveCoins(other, 100.0)
        call("/mobile/buyApply", "userId" to other, "applyId" to "A370204")
        confirmBuy(detail)
        waitFor("the tip") { latestDialog() is MessageTipsDialog && latestDialog()!!.isShowing }
        assertEquals("该订单已被其他客户经理抢走", text(latestDialog()!!.findViewById(R.id.tv_msg)))
        assertEquals(10.0, server.userByPhone("13800100003")["balance"].asDouble, 0.0)
    }

    @Test
    fun unlockThePhoneThenCallIt() {
        val detail = openDetail(member("13800100005", coins = 100.0), "A370205")
        // The button is disabled, but performClick runs its listener anyway, which shows the
        // buy-first tip.
        assertFalse(detail.findViewById<View>(R.id.iv_call).isEnabled)
        tap(detail.findViewById(R.id.iv_call))
        assertEquals("请购买后联系", text(latestDialog()!!.findViewById(R.id.tv_msg)))
        latestDialog()!!.dismiss()

        buy(detail)
        // After buying, the button asks to unlock the number. Confirming unlocks it, and closing
        // the tip reloads the detail with lockStatus 1 and the full number.
        tap(detail.findViewById(R.id.iv_call))
        assertEquals("解锁电话", text(latestDialog()!!.findViewById(R.id.tv_ui_title)))
        tap(latestDialog()!!.findViewById(R.id.tv_ui_confirm))
        waitFor("the unlock tip") { latestDialog() is MessageTipsDialog }
        assertEquals("解锁成功", text(latestDialog()!!.findViewById(R.id.tv_msg)))
        tap(latestDialog()!!.findViewById(R.id.btn_ok))
        waitFor("the unlocked detail") { detail.orderDetail!!.lockStatus == 1 }
        assertEquals("13800006785", text(detail, R.id.tv_phone))
        assertEquals("拨打", text(detail, R.id.iv_call))

        // Calling needs CALL_PHONE. The request is granted, then a confirm dialog leads to an
        // ACTION_CALL Intent for the number.
        tap(detail.findViewById(R.id.iv_call))
        grant(detail, Manifest.permission.CALL_PHONE)
        waitFor("the call dialog") { latestDialog() is BaseDialog }
        assertEquals("提示", text(latestDialog()!!.findViewById(R.id.tv_ui_title)))
        tap(latestDialog()!!.findViewById(R.id.tv_ui_confirm))
        val dial = nextStarted(detail)
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:13800006785", dial.dataString)
    }

    @Test
    fun chargebackWithAnImageAndARecording() {
        val detail = openDetail(member("13800100006", coins = 100.0), "A370206")
        buy(detail)
        val back = openChargeback(detail)
        // The header's right view opens the return rules dialog; after it closes, the wait checks
        // that four reasons are loaded.
        tap(back.findViewById<HeaderBar>(R.id.header_bar).rightView)
        assertTrue(latestDialog() is BackOrderRuleDialog)
        tap(latestDialog()!!.findViewById(R.id.iv_close))
        waitFor("the reasons") { count(back, R.id.apply_reason_recycler) == 4 }

        // Applying checks for a reason first, then for at least one image or recording.
        tap(back.findViewById(R.id.btn_apply))
        assertEquals("请选择退单原因", toast())
        tap(row(back, R.id.apply_reason_recycler, 1, R.id.iv_check))
        tap(back.findViewById(R.id.btn_apply))
        assertEquals("请至少上传一张截图或一段录音", text(latestDialog()!!.findViewById(R.id.tv_msg)))
        latestDialog()!!.dismiss()

        // The first pick must ask for the camera permission and hands over a compressed image. The
        // limit is one image, so a second add only toasts. After the delete, an uncompressed pick
        // uploads without asking again, because the grant is remembered.
        pickImage(back, file(back, "shot1.jpg"), compressed = true, ask = true)
        waitFor("the image upload") { count(back, R.id.upload_image_recycler) == 1 }
        assertEquals("上传成功", toast())
        tap(back.findViewById(R.id.btn_add_image))
        assertEquals("最多上传一张图片", toast())
        tap(row(back, R.id.upload_image_recycler, 0, R.id.iv_file_delete))
        assertEquals(0, count(back, R.id.upload_image_recycler))
        val shot = file(back, "shot2.jpg")
        pickImage(back, shot, compressed = false, ask = false)
        waitFor("the uncompressed image upload") { count(back, R.id.upload_image_recycler) == 1 }

        val recording = file(back, "call.mp3")
        // The recording comes through the chooser, and like the image it is limited to one.
        pickRecording(back, recording)
        waitFor("the recording upload") { count(back, R.id.upload_voice_recycler) == 1 }
        tap(back.findViewById(R.id.btn_add_voice))
        assertEquals("最多上传一条录音", toast())

        tap(back.findViewById(R.id.btn_apply))
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains("确定要发起退单申请?"))
        tap(latestDialog()!!.findViewById(R.id.tv_ui_confirm))
        waitFor("the submitted tip") { latestDialog() is MessageTipsDialog }
        assertEquals("退单申请已提交，请等待审核", text(latestDialog()!!.findViewById(R.id.tv_msg)))
        val userId = server.userByPhone("13800100006")["userId"].asString
        // single() asserts that exactly one chargeback was recorded, with the reason from row 1.
        val record = server.chargebacks(userId).single()
        assertEquals("客户无贷款需求", record["reason"].asString)
        // The image is compared by downloading its URL, the recording through the server's own
        // store of uploads, byte for byte.
        assertTrue(shot.readBytes().contentEquals(download(record["imgUrl"].asString)))
        assertTrue(recording.readBytes().contentEquals(server.uploadedFile(record["recordingUrl"].asString)))

        tap(latestDialog()!!.findViewById(R.id.btn_ok))
        // Closing the tip finishes the chargeback screen. The detail then reloads with status 5
        // and hides its bottom buttons, and the returned list (refundStatus 2) holds this lead.
        assertTrue(back.isFinishing)
        waitFor("the returned detail") { detail.orderDetail!!.status == 5 }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.rel_bottom_button).visibility)
        val returned = call("/mobile/myApplyList", "userId" to userId, "type" to "1", "refundStatus" to "2")
        val row = returned.asJsonObject["list"].asJsonArray.single().asJsonObject
        assertEquals("A370206", row["applyId"].asString)
        assertEquals(2, row["status"].asInt) // 已退单
    }

    @Test
    fun refusedChargebackShowsTheMessageAndKeepsTheUploads() {
        val detail = openDetail(member("13800100007", coins = 100.0), "A370207")
        buy(detail)
        val back = openChargeback(detail)
        waitFor("the reasons") { count(back, R.id.apply_reason_recycler) == 4 }
        tap(row(back, R.id.apply_reason_recycler, 0, R.id.iv_check))
        pickRecording(back, file(back, "call.mp3"))
        waitFor("the recording upload") { count(back, R.id.upload_voice_recycler) == 1 }
        // the same order is returned from another device first
        val userId = server.userByPhone("13800100007")["userId"].asString
        // Returning the order on the server directly, with the latest uploaded file as its
        // recording, makes the screen's own submission be refused.
        call("/mobile/returnOrder", "userId" to userId, "applyId" to "A370207", "reasonId" to "1",
            "recordingUrl" to server.uploadedFileUrls().last())

        tap(back.findViewById(R.id.btn_apply))
        tap(latestDialog()!!.findViewById(R.id.tv_ui_confirm))
        waitFor("the refusal") { latestDialog() is MessageTipsDialog }
        assertEquals("该订单已申请退单", text(latestDialog()!!.findViewById(R.id.tv_msg)))
        // After the refusal, the chargeback screen stays open with its recording still attached.
        assertFalse(back.isFinishing)
        assertEquals(1, count(back, R.id.upload_voice_recycler))
    }

    /** Buys and waits for the refusal's result dialog; its button's target is answered. */
    private fun refusedTo(detail: OrderDetailActivity, button: String): String {
        // The refusal ends on the failure dialog; its button text names the route, and tapping the
        // button starts the activity whose class name is returned.
        confirmBuy(detail)
        waitFor("the result dialog") { (latestDialog() as? BuyResultDialog)?.isShowing == true }
        val ok = latestDialog()!!.findViewById<TextView>(R.id.btn_ok)
        assertEquals("购买失败", text(latestDialog()!!.findViewById(R.id.tv_stat)))
        assertEquals(button, text(ok))
        tap(ok)
        return nextStarted(detail).component!!.className
    }

    /** A member with an approved authentication (and coins) has started the app. */
    private fun member(phone: String, coins: Double = 0.0): Activity {
        val userId = login(phone)
        server.approveAuth(userId)
        // Coins are given only when asked for, so member(phone) alone leaves a zero balance.
        if (coins > 0) server.giveCoins(userId, coins)
        return startLoggedIn(phone)
    }

    /** Opens the detail from the Intent that a home row with status 2 fires, and waits for the lead. */
    private fun openDetail(main: Activity, applyId: String): OrderDetailActivity {
        // The Intent is built directly with the applyId extra instead of tapping a home row.
        val intent = Intent(main, OrderDetailActivity::class.java).putExtra("applyId", applyId)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // orderDetail is set once the detail request answers; every later read in the tests
        // depends on this wait.
        waitFor("the detail of $applyId") { detail.orderDetail != null }
        return detail
    }

    private fun tap(view: View) {
        // Idling 300 ms first keeps consecutive taps past the click throttle; assertTrue fails the
        // test when the view has no click listener.
        idle(300)
        assertTrue(view.performClick())
        idle()
    }

    /** Taps buy and confirms the dialog. */
    private fun confirmBuy(detail: OrderDetailActivity) {
        tap(detail.findViewById(R.id.button_buy))
        // The latest dialog must show the buy question before its confirm button is tapped.
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains("确定要立即购买吗?"))
        tap(latestDialog()!!.findViewById(R.id.tv_ui_confirm))
    }

    /** Buys the lead, acknowledges the success and waits for the reloaded detail. */
    private fun buy(detail: OrderDetailActivity) {
        confirmBuy(detail)
        waitFor("the purchase") { (latestDialog() as? BuyResultDialog)?.isShowing == true }
        assertEquals("购买成功", text(latestDialog()!!.findViewById(R.id.tv_stat)))
        tap(latestDialog()!!.findViewById(R.id.btn_ok))
        // Status 3 marks the reloaded detail of a bought lead.
        waitFor("the bought detail") { detail.orderDetail!!.status == 3 }
    }

    /**
     * Answers the activity's request for [permission] (and the others asked with it) as granted, as
     * Android returns it; Android then remembers the grant.
     */
    private fun grant(activity: Activity, permission: String) {
        // The loop drains all started Intents on each pass, so request keeps the last matching one
        // across passes instead of losing a match drained earlier.
        var request: Intent? = null
        waitFor("the request for $permission") {
            request = generateSequence { nextStarted(activity) }.lastOrNull {
                it.action == "$PERMISSIONS.action.REQUEST_PERMISSIONS" && permission in it.getStringArrayExtra(NAMES)!!
            } ?: request
            request != null
        }
        val names = request!!.getStringArrayExtra(NAMES)!!
        // The grant is recorded on the Application so later permission checks pass. The result is
        // then delivered as the platform does for a permission request: the names and one GRANTED
        // per name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(NAMES, names)
            .putExtra("$PERMISSIONS.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        idle()
    }

    private fun openChargeback(detail: OrderDetailActivity): ChargebackActivity {
        tap(detail.findViewById(R.id.button_return))
        return Robolectric.buildActivity(ChargebackActivity::class.java, nextStarted(detail)).setup().get()
    }

    /**
     * The contents include the name and nanoTime, so each file differs from the others and byte
     * comparisons show which file reached the server.
     */
    private fun file(activity: Activity, name: String) =
        File(activity.cacheDir, name).apply { writeBytes("$name ${System.nanoTime()}".toByteArray()) }

    private fun count(activity: Activity, recycler: Int) = activity.findViewById<RecyclerView>(recycler).adapter!!.itemCount

    private fun row(activity: Activity, recycler: Int, position: Int, child: Int): View {
        val list = activity.findViewById<RecyclerView>(recycler)
        // Scrolling first makes sure the row at position is laid out and has a view holder.
        list.scrollToPosition(position)
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(child)
    }

    /** Taps add-image and answers the picker as PictureSelector does: its result listener gets the picked image. */
    private fun pickImage(back: ChargebackActivity, image: File, compressed: Boolean, ask: Boolean) {
        // Cleared so that the wait below only sees a listener set by this open.
        PictureSelectionConfig.listener = null
        Thread.sleep(800) // the picker ignores an open within 800 ms (wall clock) of the last
        tap(back.findViewById(R.id.btn_add_image))
        if (ask) grant(back, Manifest.permission.CAMERA)
        waitFor("the picker") { PictureSelectionConfig.listener != null }
        // Drains the started Intents and requires one of them to be PictureSelector's.
        assertTrue(generateSequence { nextStarted(back) }.any { "${it.component}".contains("com.luck.picture.lib.PictureSelector") })
        val media = LocalMedia().apply {
            path = "content://media/external/images/media/1"
            realPath = image.path
            mimeType = "image/jpeg"
            isCompressed = compressed
            // Only a compressed image gets compressPath, so the compressed and the uncompressed
            // paths of the upload both run.
            if (compressed) compressPath = image.path
        }
        PictureSelectionConfig.listener.onResult(mutableListOf(media))
        idle()
    }

    /** Taps add-recording and answers the chooser (request 10401) with the recording. */
    private fun pickRecording(back: ChargebackActivity, recording: File) {
        tap(back.findViewById(R.id.btn_add_voice))
        grant(back, Manifest.permission.RECORD_AUDIO)
        // single() requires exactly one Intent started for result with request code 10401; it is
        // answered with the recording's file Uri.
        val chooser = generateSequence { shadowOf(back).nextStartedActivityForResult }.single { it.requestCode == 10401 }
        shadowOf(back).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(recording)))
        idle()
    }

    /** The file as this server serves it back at its URL. */
    private fun download(url: String) =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.bytes() }

    private fun text(activity: Activity, id: Int) = text(activity.findViewById(id))

    private fun text(view: TextView) = view.text.toString()

    private companion object {
        // The prefix of the platform's permission-request action and extras, which grant() matches
        // and fills in.
        const val PERMISSIONS = "android.content.pm"
        const val NAMES = "$PERMISSIONS.extra.REQUEST_PERMISSIONS_NAMES"
    }
}
