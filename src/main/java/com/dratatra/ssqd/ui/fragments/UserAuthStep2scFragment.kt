/*
 * Runs one identity-verification step: it reads a cached AuthResp from AppData, fills the name and
 * ID-number fields and three photo slots, then lets the user edit text and replace photos. Each
 * text edit and each finished upload becomes a delayed message to one main-looper Handler. The
 * Handler copies the value into authResp and saves the whole object back to AppData. initData must
 * load authResp before any of this works. The Next button checks the cached fields, asks for
 * confirmation and posts authResp as JSON; on success it clears the cache and broadcasts two
 * events.
 */
package com.dratatra.ssqd.ui.fragments

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.ALog
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.databinding.FragmentAuthStep2scBinding
import com.dratatra.ssqd.event.AuthEvent
import com.dratatra.ssqd.event.AuthStepsEvent
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.net.request.mine.AuthResp
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.kotlin.onClick

import java.io.File

import org.greenrobot.eventbus.EventBus

class UserAuthStep2scFragment : YiBaseFragment(R.layout.fragment_auth_step_2sc), View.OnClickListener {
  private val vb: FragmentAuthStep2scBinding by viewBinding(CreateMethod.BIND)

  /**
   * Holds the working copy shared by the text watchers, the Handler, checkCommit and commit. It
   * stays null when AppData holds no auth data.
   */
  private var authResp: AuthResp? = null

  /**
   * Holds the photo slot chosen by the last tap: 0, 1 or 2. onClick sets it, and uploadImage
   * copies it.
   */
  private var index = 0

  private val edName: AppCompatEditText by lazy { vb.edName }
  private val edIDCard: AppCompatEditText by lazy { vb.edIdcardNumber }

  private val ivIDCardFont: ImageView by lazy { vb.ivIdcardFont }
  private val ivC1: ImageView by lazy { vb.ivC1 }
  private val ivIDCardReverse: ImageView by lazy { vb.ivIdcardReverse }
  private val ivC2: ImageView by lazy { vb.ivC2 }
  private val ivIDCardHold: ImageView by lazy { vb.ivIdcardHold }
  private val ivC3: ImageView by lazy { vb.ivC3 }


  override fun initUi() {
    initViews()
  }

  private fun initViews() {
    ivC1.setOnClickListener(this)
    ivIDCardFont.setOnClickListener(this)
    ivC2.setOnClickListener(this)
    ivIDCardReverse.setOnClickListener(this)
    ivC3.setOnClickListener(this)
    ivIDCardHold.setOnClickListener(this)
    vb.btnNext.onClick { checkCommit() }
  }

  override fun initData() {
    localTempAuthResp()

    // With no cached data the method stops early. No text watchers are attached, and checkCommit
    // then stops at its first check because userName reads as null.
    if (authResp == null) {
      showToast("认证信息有误，请重新认证")
      return
    }

    // Sets steps to 1 in memory only. It reaches AppData the next time the Handler saves.
    authResp!!.steps = 1
    // The text is set before the watcher is attached, so filling the field here queues no save
    // message.
    edName.setText(authResp?.userName ?: "")
    edName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        // Each keystroke queues its own message 1. The Handler reads the field's text when it
        // handles the message, so typing "abc" gives three saves that all store "abc".
        handler.sendEmptyMessageDelayed(1, 200)
      }

    })
    edIDCard.setText(authResp?.idNumber ?: "")
    edIDCard.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        handler.sendEmptyMessageDelayed(2, 200)
      }

    })
    // Prefills a slot only when its stored URL is non-empty. The slot's overlay icon is hidden and
    // the image loads with a placeholder.
    authResp?.personSFZZM?.let { path ->
      if (path.isNotEmpty()) {
        ivC1.visibility = View.INVISIBLE
        ivIDCardFont.loadUrl(path, R.drawable.default_auth_idcard_font)
      }
    }
    authResp?.personSFZFM?.let { path ->
      if (path.isNotEmpty()) {
        ivC2.visibility = View.INVISIBLE
        ivIDCardReverse.loadUrl(path, R.drawable.default_auth_idcard_back)
      }
    }
    authResp?.personSFZSC?.let { path ->
      if (path.isNotEmpty()) {
        ivC3.visibility = View.INVISIBLE
        ivIDCardHold.loadUrl(path, R.drawable.default_auth_idcard_hold)
      }
    }
  }

  private fun localTempAuthResp() {
    authResp = AppData.instance().auth
  }

  override fun onClick(v: View) {
    // The overlay icon and the image it covers select the same slot. For example, tapping iv_c2 or
    // iv_idcard_reverse both set index to 1.
    when (v.id) {
      R.id.iv_c1, R.id.iv_idcard_font -> index = 0
      R.id.iv_c2, R.id.iv_idcard_reverse -> index = 1
      R.id.iv_c3, R.id.iv_idcard_hold -> index = 2
    }
    // The slot is recorded before the picker opens and kept when the upload starts, so the URL
    // lands in the slot tapped for that picture.
    RxPermissionsUtil.applyCamera(requireActivity(), 1, object : OnResultCallbackListener<LocalMedia> {
      override fun onResult(result: MutableList<LocalMedia>?) {
        // A null or empty result is ignored, and only the first picked item is used. compressPath
        // is preferred, with realPath as the fallback.
        if (result.isNullOrEmpty()) return
        val data: LocalMedia = result.first()
        ALog.d("获取到图片信息：$data")
        uploadImage(data.compressPath ?: data.realPath)
      }

      override fun onCancel() {
        ALog.d("用户取消图片选取")
      }
    }, this)
  }

  private fun uploadImage(filePath: String) {
    ALog.d("选择图片地址：$filePath")
    val file = File(filePath)
    // A path with no file behind it ends quietly, without uploading or showing a message.
    if (!file.exists()) return
    val slot = index

    HttpWrapper.uploadFile(
      UrlContent.UPLOAD_IMAGE,
      "file",
      file,
      object : MyStringCallBack() {
        override fun onTransformSuccess(result: String, msg: String) {
          // The preview shows the local file, while the string returned by the server is what gets
          // stored, through messages 3 to 5.
          when (slot) {
            0 -> {
              ivC1.visibility = View.INVISIBLE
              ivIDCardFont.loadUrl(filePath, R.drawable.default_auth_idcard_font)
              sendMessage(3, result)
            }
            1 -> {
              ivC2.visibility = View.INVISIBLE
              ivIDCardReverse.loadUrl(filePath, R.drawable.default_auth_idcard_back)
              sendMessage(4, result)
            }
            2 -> {
              ivC3.visibility = View.INVISIBLE
              ivIDCardHold.loadUrl(filePath, R.drawable.default_auth_idcard_hold)
              sendMessage(5, result)
            }
          }
        }
      }
    )
  }

  // Copies edits into the cached auth data and saves it: 1 name, 2 ID number, 3-5 uploaded photo URLs
  private val handler: Handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      when (msg.what) {
        // Values are trimmed, so "  Li " is stored as "Li". checkCommit's empty check then sees
        // the trimmed value.
        1 -> authResp?.userName = edName.text.toString().trim()
        2 -> authResp?.idNumber = edIDCard.text.toString().trim()
        3 -> authResp?.personSFZZM = msg.obj.toString()
        4 -> authResp?.personSFZFM = msg.obj.toString()
        5 -> authResp?.personSFZSC = msg.obj.toString()
      }
      // Runs for every message, whatever its what value, and saves the whole authResp, including
      // steps.
      saveAuthResp()
    }
  }

  /**
   * Uses the same 200 ms delay as the text watchers, and carries the server result in obj for
   * handleMessage to read.
   */
  private fun sendMessage(what: Int, obj: Any?) {
    val message = Message()
    message.what = what
    message.obj = obj
    handler.sendMessageDelayed(message, 200)
  }

  /**
   * Checks the cached authResp, not the input fields, in a fixed order. The name and ID must be
   * non-empty, the ID must have exactly 18 characters (17 fails), and then all three photo fields
   * must be set. The first failure shows a toast and stops.
   */
  private fun checkCommit() {
    if (authResp?.userName.isNullOrEmpty()) {
      // Uses the field's hint text as the toast message.
      showToast(edName.hint)
      return
    }
    if (authResp?.idNumber.isNullOrEmpty()) {
      showToast(edIDCard.hint)
      return
    }
    if (authResp?.idNumber?.length != 18) {
      showToast("身份证号码有误")
      return
    }

    if (authResp?.personSFZZM.isNullOrEmpty()) {
      showToast("请上传身份证正面照")
      return
    }

    if (authResp?.personSFZFM.isNullOrEmpty()) {
      showToast("请上传身份证反面照")
      return
    }

    if (authResp?.personSFZSC.isNullOrEmpty()) {
      showToast("请上传身份证手持照")
      return
    }

    MessageDialog.Builder(context)
      .setTitle("上传认证信息")
      .setMessage("确定要上传认证信息吗?")
      .setListener(object : MessageDialog.OnListener {
        override fun onConfirm(dialog: BaseDialog?) {
          dialog?.dismiss()
          commit()
        }
      }).show()
  }

  private fun commit() {
    // The !! holds because checkCommit returns at its first check when authResp is null.
    HttpWrapper.postJson(UrlContent.COMMIT_AUTH_DATA, authResp!!, object : MyStringCallBack() {
      override fun onTransformSuccess(result: String, msg: String) {
        showToast(msg)
        // Clearing the stored auth data means a later initData finds nothing cached.
        AppData.instance().saveAuth(null)
        EventBus.getDefault().post(AuthEvent())
        EventBus.getDefault().post(AuthStepsEvent())
      }
    })
  }

  /**
   * Loads nothing from the network; this fragment's data comes from AppData in initData.
   */
  override fun loadNetData() {
  }

  private fun saveAuthResp() {
    AppData.instance().saveAuth(authResp)
  }

  companion object {
    @JvmStatic
    fun newInstance(): UserAuthStep2scFragment {
      return UserAuthStep2scFragment()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Drops any save messages still waiting, so no delayed handleMessage runs after the fragment
    // is destroyed.
    handler.removeCallbacksAndMessages(null)
  }
}
