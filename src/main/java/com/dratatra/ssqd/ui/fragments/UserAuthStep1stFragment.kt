/*
 * Collects the first step of an authentication form: a company name, a city and up to three
 * document images, kept in an `AuthResp` draft that is stored through `AppData`. Every change
 * reaches the draft the same way. Name edits, the city picker result and finished uploads each
 * queue a message, 200 ms delayed, to a main-looper handler. The handler writes one field and
 * saves the whole draft. Image taps first record which slot was tapped, then open the camera or
 * picker and upload the chosen file. `checkNextStep` checks the draft before it posts
 * `AuthStepsEvent`.
 */
package com.dratatra.ssqd.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.ALog
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.citypicker.CitySelectActivity
import com.dratatra.ssqd.databinding.FragmentAuthStep1stBinding
import com.dratatra.ssqd.event.AuthStepsEvent
import com.dratatra.ssqd.ext.internalStartActivityForResult
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.net.request.mine.AuthResp
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.widgets.SettingBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.kotlin.onClick
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * The fragment is its own click listener, so one `onClick` serves the city row and all six image
 * views; the next button has a separate handler.
 */
class UserAuthStep1stFragment : YiBaseFragment(R.layout.fragment_auth_step_1st), View.OnClickListener {

    private val vb: FragmentAuthStep1stBinding by viewBinding(CreateMethod.BIND)

    private val edCompanyName: EditText by lazy { vb.edCompanyName }
    private val tvCompanyAddress: SettingBar by lazy { vb.tvCompanyAddress }
    private val ivBadgeCard: ImageView by lazy { vb.ivBadgeCard }
    private val ivC1: ImageView by lazy { vb.ivC1 }
    private val ivLaborContact: ImageView by lazy { vb.ivLaborContract }
    private val ivC2: ImageView by lazy { vb.ivC2 }
    private val ivLogoq: ImageView by lazy { vb.ivLogoq }
    private val ivC3: ImageView by lazy { vb.ivC3 }

    /**
     * Slot chosen by the last image tap: 0 is the badge card, 1 the labor contract, 2 the logo.
     * Both the overlay icon and the image of a slot map to the same value.
     */
    private var index = 0
    /**
     * Filled from the user's stored city code when the picker returns; it is copied into the draft
     * only when message 0x02 is handled.
     */
    private var cityCode: String? = ""

    /**
     * Null until `initData` runs. After that it holds either the saved draft or a new record, and
     * every handler update writes into it.
     */
    private var authResp: AuthResp? = null

    override fun initUi() {
        initViews()
    }

    /**
     * Reloading the saved draft lets a reopened form resume where it stopped.
     */
    private fun localTempAuthResp() {
        authResp = AppData.instance().auth
    }

    private fun initViews() {
        tvCompanyAddress.setOnClickListener(this)
        ivC1.setOnClickListener(this)
        ivBadgeCard.setOnClickListener(this)
        ivC2.setOnClickListener(this)
        ivLaborContact.setOnClickListener(this)
        ivC3.setOnClickListener(this)
        ivLogoq.setOnClickListener(this)
        vb.btnNext.onClick {
            checkNextStep()
        }
    }

    override fun initData() {
        localTempAuthResp()
        if (authResp == null) {
            // With nothing saved, a new draft starts with 0 and the current user's id and phone.
            authResp = AuthResp(
                0, getUser()?.userId, getUser()?.phone
            )
        }
        // The text is filled before the watcher is attached, so this first `setText` queues no
        // save.
        edCompanyName.setText(authResp?.companyName ?: "")
        edCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                //Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                //Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Each keystroke queues a 0x01 message. The handler reads the field's text when it
                // runs, not when it was queued, so a burst of typing ends with the latest trimmed
                // text saved.
                handler.sendEmptyMessageDelayed(0x01, 200)
            }
        })
        tvCompanyAddress.setRightText(authResp?.companyCity)
        // For each slot, a non-empty stored URL hides the slot's overlay icon and loads the image,
        // with the slot's default drawable passed in.
        authResp?.let {
            it.companyCard?.apply {
                if (isNotEmpty()) {
                    ivC1.visibility = View.INVISIBLE
                    loadUrl(ivBadgeCard, this, R.drawable.default_auth_badgecard)
                }
            }
        }
        authResp?.let {
            it.companyProve?.apply {
                if (isNotEmpty()) {
                    ivC2.visibility = View.INVISIBLE
                    loadUrl(ivLaborContact, this, R.drawable.default_auth_laborcontract)
                }
            }
        }
        authResp?.let {
            it.companyLogo?.apply {
                if (isNotEmpty()) {
                    ivC3.visibility = View.INVISIBLE
                    loadUrl(ivLogoq, this, R.drawable.default_auth_logoq)
                }
            }
        }
    }

    override fun loadNetData() {
    }

    private fun checkNextStep() {
        // These checks read the draft, not the views, so they only see values the handler has
        // already applied.
        if (authResp?.companyName.isNullOrEmpty()) {
            showToast(edCompanyName.hint)
            return
        }
        if (authResp?.cityCode.isNullOrEmpty()) {
            showToast("请选择您公司所在的城市")
            return
        }
        // Collects the non-empty image URLs in contract, card, logo order.
        val imgs = arrayListOf<String>()
        authResp?.companyProve.orEmpty().let {
            if (it.isNotEmpty()) {
                imgs.add(it)
            }
        }
        authResp?.companyCard.orEmpty().let {
            if (it.isNotEmpty()) {
                imgs.add(it)
            }
        }
        authResp?.companyLogo.orEmpty().let {
            if (it.isNotEmpty()) {
                imgs.add(it)
            }
        }
        // Two of the three images are needed. For example, card plus logo gives size 2 and passes,
        // while a logo alone gives size 1 and stops here.
        if (imgs.isEmpty() || imgs.size < 2) {
            showToast("请至少上传两项资质")
            return
        }
        // The event carries no data and only marks this step as complete.
        EventBus.getDefault().post(AuthStepsEvent())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_company_address -> {
                // The picker's answer comes back in `onActivityResult` under request code 1001.
                // The return skips the camera launch below.
                internalStartActivityForResult(requireContext(), CitySelectActivity::class.java, 1001, "type" to 1)
                return
            }
            R.id.iv_c1, R.id.iv_badge_card -> {
                index = 0
            }
            R.id.iv_c2, R.id.iv_labor_contract -> {
                index = 1
            }
            R.id.iv_c3, R.id.iv_logoq -> {
                index = 2
            }
            else -> {}
        }
        // An image tap lands here with `index` already set. Only the first returned item is used,
        // and an empty or null result does nothing.
        RxPermissionsUtil.applyCamera(requireActivity(), 1, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                if (result.isNullOrEmpty()) {
                    return
                }
                val media = result.first()
                ALog.d("获取到图片信息：$media")
                // The compressed file is preferred, and the original path is the fallback.
                uploadImage(media.compressPath ?: media.realPath)
            }

            override fun onCancel() {
                ALog.d("用户取消图片选取")
            }

        }, this)
    }

    private fun uploadImage(filePath: String) {
        ALog.d("选择图片地址：$filePath")
        val file = File(filePath)
        // A path with no file behind it ends the upload quietly, and no message is sent.
        if (!file.exists()) {
            return
        }
        val slot = index
        // On success, the slot shows the local file as a preview. The server's result string is
        // what gets saved, through message codes 3–5.
        HttpWrapper.uploadFile(UrlContent.UPLOAD_IMAGE, "file", file, object : MyStringCallBack() {
            override fun onTransformSuccess(result: String, msg: String) {
                // The slot is the one tapped for this upload, so tapping another slot meanwhile
                // does not move the result.
                when (slot) {
                    0 -> {
                        ivC1.visibility = View.INVISIBLE
                        loadUrl(ivBadgeCard, filePath, R.drawable.default_auth_badgecard)
                        sendMessage(3, result)
                    }
                    1 -> {
                        ivC2.visibility = View.INVISIBLE
                        loadUrl(ivLaborContact, filePath, R.drawable.default_auth_laborcontract)
                        sendMessage(4, result)
                    }
                    2 -> {
                        ivC3.visibility = View.INVISIBLE
                        loadUrl(ivLogoq, filePath, R.drawable.default_auth_logoq)
                        sendMessage(5, result)
                    }
                }
            }
        })
    }

    /**
     * Every update goes through the same 200 ms delay on the main looper, so updates are applied
     * in the order they were sent.
     */
    private fun sendMessage(code: Int, obj: Any?) {
        val msg = Message()
        msg.what = code
        obj?.let {
            msg.obj = it
        }
        handler.sendMessageDelayed(msg, 200)
    }

    // Applies a delayed field update to the cached auth data and saves it
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message codes map to draft fields: 1 name, 2 city and city code, 3 badge card, 4
                // labor contract, 5 logo.
                0x01 -> authResp?.companyName = edCompanyName.text.toString().trim()
                0x02 -> {
                    authResp?.companyCity = msg.obj.toString()
                    authResp?.cityCode = cityCode
                }
                0x03 -> authResp?.companyCard = msg.obj.toString()
                0x04 -> authResp?.companyProve = msg.obj.toString()
                0x05 -> authResp?.companyLogo = msg.obj.toString()
            }
            // The draft is saved after every message, whatever its code.
            saveAuthResp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The chosen city is read from the current user, not from `data`. It falls back to an
        // empty string when there is no user.
        if (requestCode == 1001) {
            val city = getUser()?.city ?: ""
            cityCode = getUser()?.cityCode
            tvCompanyAddress.setRightText(city)
            sendMessage(2, city)
        }
    }

    /**
     * The whole draft is written each time, not just the changed field.
     */
    private fun saveAuthResp() {
        AppData.instance().saveAuth(authResp)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending updates are dropped, so none runs after the fragment is gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Creates the fragment without arguments; all of its state comes from `AppData` and the
     * current user.
     */
    companion object {
        @JvmStatic
        fun newInstance(): UserAuthStep1stFragment {
            return UserAuthStep1stFragment()
        }
    }
}
