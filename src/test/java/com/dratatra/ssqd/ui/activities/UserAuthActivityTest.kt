/*
 * Walks the credit-manager authentication through the three step fragments hosted by
 * UserAuthActivity, checking what each step keeps in the AppData draft and what the server
 * records. A step counts as current only once its fragment is resumed and has a view, and helpers
 * wait for that after each screen change. Picture slots are filled by granting permissions,
 * opening the picker and then calling the picker's result listener directly with a generated PNG.
 * Each pick then waits until the draft holds the server's latest upload URL. storeDraft seeds a
 * draft so that a test can begin at a later step. The tests cover both entry points, the per-field
 * refusals, submission behind a confirm dialog, approval, refusal and leaving midway.
 */
package com.dratatra.ssqd.ui.activities

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatra.ssqd.AppTest
import com.dratatra.ssqd.R
import com.dratatra.ssqd.citypicker.CityHelper
import com.dratatra.ssqd.citypicker.CitySelectActivity
import com.dratatra.ssqd.net.request.mine.AuthResp
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.fragments.UserAuthStep1stFragment
import com.dratatra.ssqd.ui.fragments.UserAuthStep2scFragment
import com.dratatra.ssqd.ui.fragments.UserAuthStep3rdFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A tall screen, so that the generated layouts leave room for their lists. */
@Config(qualifiers = "h1400dp")
class UserAuthActivityTest : AppTest() {

    /**
     * A logged-in start; the user's city is then known (as after a location fix or a pick), so the
     * home tab asks for the location only once.
     */
    private fun start(phone: String): MainActivity {
        val main = startLoggedIn(phone)
        AppData.instance().saveUser(AppData.instance().user!!.apply { city = "青岛市"; cityCode = "370200" })
        return main
    }

    private fun type(field: EditText, text: String) {
        field.setText(text)
        idle(300) // the fragment keeps the text in the draft 200 ms later
    }

    /**
     * Returns the tab's container so callers can tap a text inside it once the expected status
     * shows.
     */
    private fun mineTab(main: MainActivity, label: String): View {
        click(main.findViewById(R.id.v_mine))
        waitFor("the mine tab's status \"$label\"") { main.findViewById<TextView>(R.id.tv_auth_result)?.text?.toString() == label }
        return main.findViewById(R.id.main_container)
    }

    private fun openAuth(from: Activity): UserAuthActivity {
        val intent = nextStarted(from)
        assertEquals(UserAuthActivity::class.java.name, intent.component!!.className)
        val auth = Robolectric.buildActivity(UserAuthActivity::class.java, intent).setup().get()
        // A step appears only after the activity has loaded its state, so the helper waits instead
        // of reading the fragment at once.
        waitFor("an authentication step") { step(auth) != null }
        return auth
    }

    /**
     * Returns null while the current fragment is not yet resumed or has no view, so the !! in
     * callers fails fast on a step that is not ready.
     */
    private fun step(auth: UserAuthActivity) =
        auth.supportFragmentManager.findFragmentById(R.id.auth_fragment_container)?.takeIf { it.isResumed && it.view != null }

    private fun next(auth: UserAuthActivity, toast: String) {
        // Clearing first means an earlier toast cannot satisfy the comparison; the expected text
        // must come from this tap on the step's next button.
        ShadowToast.reset()
        click(step(auth)!!.requireView().findViewById(R.id.btn_next))
        assertEquals(toast, toast())
    }

    private fun image(): File = File.createTempFile("pick", ".png").also {
        // A blank 32 by 32 RGB image is written as a PNG to a fresh temp file, giving the picker
        // and the upload a real image file.
        ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** Taps an image slot, and the picture picker opens. */
    private fun openPicker(auth: UserAuthActivity, slot: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Thread.sleep(850) // PictureSelector ignores a second open within 800 ms
        // Drains every intent already started from the auth screen, so the one awaited next is the
        // picker's.
        while (shadowOf(auth).nextStartedActivity != null) continue
        click(step(auth)!!.requireView().findViewById(slot))
        waitFor("the picture picker") { shadowOf(auth).peekNextStartedActivity() != null }
        // The started screen must belong to the PictureSelector package, showing the slot tap
        // reached the picker.
        assertTrue(nextStarted(auth).component!!.className.startsWith("com.luck.picture.lib"))
    }

    /**
     * Taps an image slot, and the picker that opens answers one picture, compressed or not; while
     * its upload waits for the server, the user taps [tappedMeanwhile] and closes that picker.
     */
    private fun pick(auth: UserAuthActivity, slot: Int, kept: (AuthResp) -> String?, compressed: Boolean = true, tappedMeanwhile: Int? = null) {
        openPicker(auth, slot)
        val file = image()
        server.whileAnswersWait {
            // Plays the picker's own result callback: realPath is always set, compressPath only
            // when compressed, so both kinds of result reach the upload.
            PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
                realPath = file.path
                if (compressed) compressPath = file.path
            }))
            // While the upload is still held, the user opens the picker for another slot and
            // cancels it. The first test then checks that this other slot's field stayed empty.
            tappedMeanwhile?.let { openPicker(auth, it); PictureSelectionConfig.listener.onCancel() }
        }
        // kept selects the draft field for this slot, and the wait ends when it equals the URL the
        // server received last.
        waitFor("the uploaded picture in the draft") { AppData.instance().auth?.let(kept) == server.uploadedFileUrls().last() }
    }

    /** A picture uploaded to the server as the app does, for a stored draft. */
    private fun uploaded(): String {
        // Posts one multipart "file" part to the upload endpoint, as the app does. The URL is read
        // from the "data" field of the JSON answer, and use closes the response.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), image())).build()
        val request = Request.Builder().url(server.baseUrl() + "/mobile/user/upLoadFile").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return com.google.gson.JsonParser.parseString(it.body()!!.string()).asJsonObject["data"].asString
        }
    }

    /** The draft step 1 leaves (company, city, two proofs), at the given step. */
    private fun storeDraft(steps: Int, proof: () -> String = ::uploaded) {
        val user = AppData.instance().user!!
        // steps counts finished steps: a draft with 0 reopens at step 1, as in the leaving test,
        // and with 1 it reopens at step 2.
        AppData.instance().saveAuth(AuthResp(steps, user.userId, user.phone).apply {
            companyName = "青岛信达金融服务有限公司"; companyCity = "青岛市"; cityCode = "370200"
            // proof is called once per field, so the default uploads two separate pictures, while
            // a constant lambda puts the same URL in both.
            companyCard = proof(); companyProve = proof()
        })
    }

    private fun confirmDialog(title: String) {
        // Takes the most recent showing dialog whose texts include the title, so older dialogs
        // still listed are passed over.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && title in texts(it.window!!.decorView) }
        click(dialog.findViewById(R.id.tv_ui_confirm))
    }

    @Test
    fun homePromptOpensAuthentication() {
        val main = start("13800000101")
        waitFor("the home list") { main.findViewById<RecyclerView>(R.id.recycler)?.adapter != null }
        main.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh() // the user pulls the list
        // The prompt is ready only once the certification view has a click listener, which the
        // refresh brings about.
        waitFor("the home prompt") { main.findViewById<View>(R.id.certification)?.hasOnClickListeners() == true }
        click(main.findViewById(R.id.certification))
        assertTrue(step(openAuth(main)) is UserAuthStep1stFragment)
    }

    @Test
    fun mineTabOpensAuthentication() {
        val main = start("13800000102")
        mineTab(main, "身份认证")
        click(main.findViewById(R.id.btn_go_auth))
        assertTrue(step(openAuth(main)) is UserAuthStep1stFragment)
    }

    @Test
    fun stepOneChecksPicksTheCityAndUploadsProofs() {
        val main = start("13800000103")
        mineTab(main, "身份认证")
        click(main.findViewById(R.id.btn_go_auth))
        val auth = openAuth(main)
        val view = step(auth)!!.requireView()

        next(auth, "公司名称")
        type(view.findViewById(R.id.ed_company_name), "青岛信达金融服务有限公司")
        next(auth, "请选择您公司所在的城市")

        click(view.findViewById(R.id.tv_company_address))
        val pickCity = shadowOf(auth).nextStartedActivityForResult.intent
        // The city picker is started for a result, with a "type" extra of 1.
        assertEquals(1, pickCity.getIntExtra("type", 0))
        waitFor("the city list") { CityHelper.getInstance().getProvinces().isNotEmpty() }
        val city = Robolectric.buildActivity(CitySelectActivity::class.java, pickCity).setup().get()
        // Tapping a province, then "市辖区", then a district completes the pick, and the picker
        // finishes itself.
        listOf("北京市", "市辖区", "昌平区").forEach { clickText(city.window.decorView, it) }
        assertTrue(city.isFinishing)
        // Hands the picker's result code and intent back to the auth screen, as the system would
        // on return.
        shadowOf(auth).receiveResult(pickCity, shadowOf(city).resultCode, shadowOf(city).resultIntent)
        idle(300)
        assertTrue("北京市" in texts(view.findViewById(R.id.tv_company_address)))
        next(auth, "请至少上传两项资质")

        pick(auth, R.id.iv_badge_card, { it.companyCard }, tappedMeanwhile = R.id.iv_labor_contract)
        assertTrue(AppData.instance().auth!!.companyProve.isNullOrEmpty())
        next(auth, "请至少上传两项资质")
        pick(auth, R.id.iv_labor_contract, { it.companyProve }, compressed = false)
        // With both proofs uploaded, this tap advances to step 2 without a toast.
        click(view.findViewById(R.id.btn_next))
        waitFor("step 2") { step(auth) is UserAuthStep2scFragment }

        val draft = AppData.instance().auth!!
        assertEquals("青岛信达金融服务有限公司", draft.companyName)
        // The district 昌平区 was tapped, yet the draft keeps the city level: "北京市" with code
        // "110000".
        assertEquals("北京市" to "110000", draft.companyCity to draft.cityCode)
        assertEquals(server.uploadedFileUrls().takeLast(2), listOf(draft.companyCard, draft.companyProve))
    }

    @Test
    fun stepTwoChecksSubmitsAndTheHomeTabShowsLeadsAfterApproval() {
        val main = start("13800000104")
        storeDraft(steps = 1)
        mineTab(main, "身份认证")
        click(main.findViewById(R.id.btn_go_auth))
        val auth = openAuth(main)
        val view = step(auth)!!.requireView()
        assertTrue(step(auth) is UserAuthStep2scFragment)

        next(auth, "姓名")
        type(view.findViewById(R.id.ed_name), "张三")
        next(auth, "身份证号")
        type(view.findViewById(R.id.ed_idcard_number), "37020219900101123")
        // 17 characters are refused as a wrong number, while the next 18-character value ending in
        // X passes.
        next(auth, "身份证号码有误")
        type(view.findViewById(R.id.ed_idcard_number), "37020219900101123X")
        next(auth, "请上传身份证正面照")
        pick(auth, R.id.iv_idcard_font, { it.personSFZZM }, tappedMeanwhile = R.id.iv_idcard_reverse)
        next(auth, "请上传身份证反面照")
        pick(auth, R.id.iv_idcard_reverse, { it.personSFZFM })
        next(auth, "请上传身份证手持照")
        pick(auth, R.id.iv_idcard_hold, { it.personSFZSC })
        click(view.findViewById(R.id.btn_next))
        confirmDialog("上传认证信息")

        waitFor("the status page") { step(auth) is UserAuthStep3rdFragment }
        assertEquals("认证成功", toast())
        // A successful submission clears the local draft.
        assertNull(AppData.instance().auth)
        val onServer = server.user(userId())
        // Status 2 is the approval shown here as "认证成功"; the refusal test expects 3, which the
        // mine tab shows as "认证被拒".
        assertEquals(2, onServer["authStatus"].asInt)
        assertEquals("37020219900101123X", onServer["authData"].asJsonObject["idNumber"].asString)
        waitFor("the approval on the mine tab") { main.findViewById<TextView>(R.id.tv_auth_result).text.toString() == "认证成功" }
        click(main.findViewById(R.id.v_home))
        // Other tests may have bought this city's free leads: any lead row will do.
        waitFor("the city's leads on the home tab") {
            texts(main.window.decorView).any { it == "可抢单" || it == "已被抢" || it == "已关闭" }
        }
    }

    @Test
    fun statusPageShowsTheApproval() {
        val main = start("13800000105")
        // Approving on the server before the tab loads makes the tab show "认证成功", and its entry
        // then opens straight at the status step.
        server.approveAuth(userId())
        clickText(mineTab(main, "认证成功"), "信贷经理认证")
        val auth = openAuth(main)
        val view = step(auth)!!.requireView()
        assertTrue(step(auth) is UserAuthStep3rdFragment)
        assertEquals("认证成功", view.findViewById<TextView>(R.id.tv_auth_status).text.toString())
        assertEquals("已认证", view.findViewById<TextView>(R.id.tv_auth_result).text.toString())
        auth.finish()
        assertTrue(auth.isFinishing)
    }

    @Test
    fun leavingMidwayAsksFirstAndAReopeningResumesAtTheStoredStep() {
        val main = start("13800000106")
        storeDraft(steps = 0)
        mineTab(main, "身份认证")
        click(main.findViewById(R.id.btn_go_auth))
        var auth = openAuth(main)
        click(step(auth)!!.requireView().findViewById(R.id.btn_next))
        waitFor("step 2") { step(auth) is UserAuthStep2scFragment }
        type(step(auth)!!.requireView().findViewById(R.id.ed_name), "张三")

        click(auth.findViewById(R.id.mLeftIv))
        // The back arrow alone does not leave; only confirming the "退出认证" dialog finishes the
        // screen.
        assertFalse(auth.isFinishing)
        confirmDialog("退出认证")
        assertTrue(auth.isFinishing)

        click(main.findViewById(R.id.btn_go_auth))
        auth = openAuth(main)
        // The reopened screen resumes at step 2 with the typed name, which type had waited to see
        // kept in the draft.
        assertTrue(step(auth) is UserAuthStep2scFragment)
        assertEquals("张三", step(auth)!!.requireView().findViewById<EditText>(R.id.ed_name).text.toString())
    }

    @Test
    fun theServerRefusesPicturesItDoesNotHold() {
        val main = start("13800000107")
        // Both proofs point to a picture the server never received, while the three identity
        // photos below are real uploads; the submission is therefore refused with status 3.
        storeDraft(steps = 1) { "http://img.example/elsewhere.png" }
        AppData.instance().saveAuth(AppData.instance().auth!!.apply {
            userName = "张三"; idNumber = "37020219900101123X"
            personSFZZM = uploaded(); personSFZFM = uploaded(); personSFZSC = uploaded()
        })
        mineTab(main, "身份认证")
        click(main.findViewById(R.id.btn_go_auth))
        val auth = openAuth(main)
        click(step(auth)!!.requireView().findViewById(R.id.btn_next))
        confirmDialog("上传认证信息")

        waitFor("the status page") { step(auth) is UserAuthStep3rdFragment }
        assertEquals("认证未通过：请至少上传两项资质", toast())
        assertEquals(3, server.user(userId())["authStatus"].asInt)
        waitFor("the refusal on the mine tab") { main.findViewById<TextView>(R.id.tv_auth_result).text.toString() == "认证被拒" }
    }
}
