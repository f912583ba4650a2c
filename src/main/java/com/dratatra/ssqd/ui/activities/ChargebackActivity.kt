/*
 * Activity for submitting an order return request: it loads the selectable return reasons from the
 * server, lets the user attach at most one image and at most one audio recording, and then posts
 * the request. Images arrive through a picker callback and audio through onActivityResult. Both
 * files go to the same upload endpoint, and each successful upload is added to its own
 * UploadFileAdapter, whose data is what checkCommit later reads. One ReturnOrderResp instance
 * collects the apply id from the launching Intent, the chosen reason id and the first attachment
 * paths, and commit sends it as JSON; on success, confirming the result dialog posts
 * ReloadOrderDetailEvent and finishes the activity.
 */
package com.dratatra.ssqd.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.ALog
import com.dratatra.ssqd.config.IntentKeys
import com.dratatra.ssqd.config.RequestCodes
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityChargebackBinding
import com.dratatra.ssqd.event.ReloadOrderDetailEvent
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.tools.RealPathUtils
import com.dratatra.ssqd.ui.adapter.ChargebackReasonAdapter
import com.dratatra.ssqd.ui.adapter.UploadFileAdapter
import com.dratatra.ssqd.ui.bean.ReturnDataBean
import com.dratatra.ssqd.ui.bean.UploadVFile
import com.dratatra.ssqd.ui.dialog.BackOrderRuleDialog
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.dratatra.ssqd.ui.dialog.MessageTipsDialog
import com.dratatra.ssqd.ui.dialog.OnBuyOkCallback
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.kotlin.onClick
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * 退款申请页面
 */
class ChargebackActivity : YiBaseActivity(R.layout.activity_chargeback) {

    private val vb: ActivityChargebackBinding by viewBinding(CreateMethod.BIND)
    private val mAdapter by lazy { ChargebackReasonAdapter() }
    private var applyId = ""

    /**
     * Built when the activity is constructed, so user must already be non-null at that point or
     * the !! throws.
     */
    private var returnOrderResp = ReturnOrderResp(user!!.userId)

    /**
     * Request body for commit. imgUrl and recordingUrl stay as empty strings when no attachment of
     * that kind is added, and reasonId stays null until checkCommit has validated a selected
     * reason.
     */
    inner class ReturnOrderResp(val userId: String) {
        var applyId: String? = ""
        var imgUrl: String? = ""
        var recordingUrl: String? = ""
        var reasonId: Int? = null
    }

    /**
     * Two separate adapter instances hold the recording list and the image list; checkCommit and
     * the upload callbacks treat their data as the attachments the user currently has.
     */
    private val mAdapterVoice by lazy { UploadFileAdapter() }
    private val mAdapterImage by lazy { UploadFileAdapter() }

    override fun initUi() {
        vb.headerBar.rightView.onClick {
            BackOrderRuleDialog(this.getThis()).show()
        }
        // A missing extra becomes an empty string rather than null, and it is copied into the
        // request body right away because nothing else sets it.
        applyId = intent.getStringExtra(IntentKeys.INTENT_KEY_APPLY_ID) ?: ""
        returnOrderResp.applyId = applyId
        vb.applyReasonRecycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        vb.uploadVoiceRecycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Both attachment grids show four items per row, although click caps each list at one
            // entry.
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapterVoice
        }
        //移除语音文件
        mAdapterVoice.setOnItemChildClickListener { _, _, position ->
            mAdapterVoice.removeOne(position)
        }
        vb.uploadImageRecycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapterImage
        }
        //移除照片
        mAdapterImage.setOnItemChildClickListener { _, _, position ->
            mAdapterImage.removeOne(position)
        }
    }

    override fun initData() {
        loadRefundReasons()
    }

    /**
     * Dispatches on the clicked view's id. The add buttons enforce the one-attachment limit before
     * starting a picker, and the apply button starts validation.
     */
    fun click(v: View) {
        when (v.id) {
            R.id.btn_add_image -> {
                // The count is checked against what has already been uploaded, so a pick whose
                // upload has not yet returned does not count toward the limit.
                if (mAdapterImage.data.size >= 1) {
                    showToast("最多上传一张图片")
                    return
                }
                // The picker is asked for one item; only the first result is used, and its
                // compressed path (its real path when it was not compressed) is what gets uploaded.
                RxPermissionsUtil.applyCamera(this, 1, object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (result.isNullOrEmpty()) {
                            return
                        }
                        val media = result.first()
                        ALog.d("获取到图片信息：$media")
                        uploadImage(media.compressPath ?: media.realPath)
                    }

                    override fun onCancel() {
                        ALog.d("用户取消图片选取")
                    }

                }, this)
            }
            R.id.btn_add_voice -> {
                // The audio path continues in onActivityResult, which receives the chosen file
                // under RequestCodes.AUDIO_REQUEST_CODE.
                if (mAdapterVoice.data.size >= 1) {
                    showToast("最多上传一条录音")
                    return
                }
                //需要录音权限
                RxPermissionsUtil.applyAudio(this, RequestCodes.AUDIO_REQUEST_CODE, this)

            }
            R.id.btn_apply -> {//提交申请
                checkCommit()
            }
            else -> {}
        }
    }

    //获取退单原因
    private fun loadRefundReasons() {
        // The reasons are fetched once from initData; the adapter keeps track of the user's
        // choice, which checkCommit reads through mAdapter.selected.
        HttpWrapper.post(
            UrlContent.REFUND_REASON,
            object : MyJsonCallBack<List<ReturnDataBean>>(
                object : TypeToken<List<ReturnDataBean>>() {}.type, true
            ) {
                override fun onTransformSuccess(result: List<ReturnDataBean>, msg: String) {
                    mAdapter.setNewData(result)
                }

            })
    }

    //上传图片
    private fun uploadImage(filePath: String?) {
        // A picked item that has neither a compressed nor a real path ends here without an upload.
        if (filePath.isNullOrEmpty()) {
            return
        }
        ALog.d("选择图片地址：$filePath")
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        // A file that no longer exists on disk is skipped silently, with no toast.
        HttpWrapper.uploadFile(
            UrlContent.UPLOAD_IMAGE,
            "file",
            file,
            object : MyStringCallBack(true) {
                override fun onTransformSuccess(result: String, msg: String) {
                    showToast(msg)
                    // The server's result string is stored with the file name, its local path and
                    // the IMAGE type; checkCommit later takes the path property of the first item.
                    val uploadFile = UploadVFile(file.name, filePath, result, UploadVFile.IMAGE)
                    // An empty adapter gets a fresh mutable list; otherwise the upload is appended
                    // to the adapter's own data list, which is then set again.
                    if (mAdapterImage.data.isEmpty()) {
                        mAdapterImage.setNewData(mutableListOf(uploadFile))
                    } else {
                        val list = mAdapterImage.data
                        list.add(uploadFile)
                        mAdapterImage.setNewData(list)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than a successful audio-chooser result is ignored, including cancellation.
        if (requestCode == RequestCodes.AUDIO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // With no data Intent there is no Uri to resolve, so nothing is uploaded.
            if (data == null) {
                return
            }
            val selectedAudio: Uri? = data.data
            if (selectedAudio != null) {
                val scheme: String? = selectedAudio.scheme
                val filePath = if ("file".equals(scheme, ignoreCase = true)) {
                    selectedAudio.path
                } else if (Build.VERSION.SDK_INT > 19) {
                    RealPathUtils.getPath(this, selectedAudio)
                } else {
                    RealPathUtils.getRealPathFromURI(this, selectedAudio)
                }
                if (filePath.isNullOrEmpty()) {
                    return
                }
                uploadVoice(filePath)
            }
        }
    }

    /**
     * Mirrors uploadImage, but uploads a recording and stores it with the VOICE type in
     * mAdapterVoice.
     */
    private fun uploadVoice(filePath: String) {
        val file = File(filePath)
        if (!file.exists()) {
            return
        }
        HttpWrapper.uploadFile(
            UrlContent.UPLOAD_IMAGE,
            "file",
            file,
            object : MyStringCallBack(true) {
                override fun onTransformSuccess(result: String, msg: String) {
                    showToast(msg)
                    val uploadFile = UploadVFile(file.name, filePath, result, UploadVFile.VOICE)
                    if (mAdapterVoice.data.isEmpty()) {
                        mAdapterVoice.setNewData(mutableListOf(uploadFile))
                    } else {
                        val list = mAdapterVoice.data
                        list.add(uploadFile)
                        mAdapterVoice.setNewData(list)
                    }
                }
            })
    }

    //检测提交
    private fun checkCommit() {
        // The checks run in a fixed order: first a reason, then at least one attachment, and only
        // after that is the request body filled in.
        val reasonBean = mAdapter.selected
        if (reasonBean == null) {
            showToast("请选择退单原因")
            return
        }

        val voices = mAdapterVoice.data
        val photos = mAdapterImage.data

        // Submission is blocked only when both lists are empty. For example, one image with no
        // recording passes, and recordingUrl then keeps its previous value.
        if (photos.isNullOrEmpty()) {
            if (voices.isNullOrEmpty()) {
                MessageTipsDialog(
                    getThis(),
                    null,
                    false,
                    "请至少上传一张截图或一段录音"
                ).show()
                return
            }
        }
        returnOrderResp.reasonId = reasonBean.id
        // Only index 0 of each list is sent; the one-item limit in click means there is normally
        // nothing beyond it.
        if (voices.isNotEmpty()) {
            returnOrderResp.recordingUrl = voices[0].path
        }
        if (photos.isNotEmpty()) {
            returnOrderResp.imgUrl = photos[0].path
        }

        // The request is sent only if the user confirms this dialog, which dismisses itself before
        // commit runs.
        MessageDialog.Builder(getThis())
            .setTitle("退单申请")
            .setMessage("确定要发起退单申请?")
            .setListener {
                it.dismiss()
                commit()
            }.show()
    }

    //申请退单
    private fun commit() {
        // The whole returnOrderResp object is serialized as the JSON body, including userId and
        // applyId from construction and initUi.
        HttpWrapper.postJson(
            UrlContent.APPLY_RETURN_ORDER,
            returnOrderResp,
            object : MyStringCallBack(true) {
                override fun onTransformSuccess(result: String, msg: String) {

                    // The event is posted and the activity finishes only when the user acts on
                    // this success dialog, not as soon as the response arrives.
                    val dialog = MessageTipsDialog(context, object : OnBuyOkCallback {
                        override fun okCallback(successful: Boolean) {
                            //刷新订单详情
                            EventBus.getDefault().post(ReloadOrderDetailEvent())
                            finish()
                        }
                    }, true, msg)
                    dialog.show()
                }

                // A server-side rejection shows the server's message in a tip dialog with no
                // callback, leaving the user on this screen to retry.
                override fun onTransformError(netBaseBean: NetBaseBean) {
                    MessageTipsDialog(
                        context,
                        null,
                        false,
                        netBaseBean.msg
                    ).show()
                }
            })

    }

}
