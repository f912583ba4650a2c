/*
 * Shows two server-supplied images and lets the user save the QR-code image to local storage.
 * initData posts one request and scans the returned entries by title, loading the matching images
 * and storing the QR-code address in url. The save button's handler reads that same url, asks for
 * confirmation, and then calls saveLocal. saveLocal downloads the image only once external-storage
 * permission is granted, writing it to a fixed file under AppConfig.ROOT.
 */
package com.dratatra.ssqd.ui.activities

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.config.AppConfig
import com.dratatra.ssqd.databinding.ActivityWechatPubZoneBinding
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.permissions.OnPermissionCallback
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.ui.bean.WxOfficialBean
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.qmuiteam.qmui.kotlin.onClick
import java.io.File

class WechatPubZoneActivity : YiBaseActivity(R.layout.activity_wechat_pub_zone) {
    private val vb: ActivityWechatPubZoneBinding by viewBinding(CreateMethod.BIND)
    /**
     * Fixed name, so every save targets the same file; the existence check in the button handler
     * depends on this to refuse a second download instead of overwriting.
     */
    private val destFileName = "1233211234567.png"
    /**
     * Empty until initData's response supplies a QR-code entry starting with "http"; the save
     * button refuses to go on while it is still empty.
     */
    private var url: String = ""

    override fun initUi() {

        vb.btnSave.onClick {
            // Checked before the url test, so an existing file is reported even when no address
            // has loaded yet.
            if (File(AppConfig.ROOT, destFileName).exists()){
                showToast("文件已存在，请勿重复下载")
                return@onClick
            }
            if (url.isEmpty()){
                showToast("二维码地址不存在，请联系管理员")
                return@onClick
            }
             MessageDialog.Builder(getThis())
                .setTitle("保存二维码")
                .setMessage("确定要将二维码保存本地吗?")
                .setListener(object : MessageDialog.OnListener {
                    // The confirm callback is the only place the download starts; the dialog is
                    // dismissed first.
                    override fun onConfirm(dialog: BaseDialog?) {
                        dialog?.dismiss()
                        saveLocal()
                    }

                }).show()
        }
    }

    override fun initData() {
        HttpWrapper.postJson(UrlContent.WX_OFFICIAL, object : MyJsonCallBack<List<WxOfficialBean>>(
            object : TypeToken<List<WxOfficialBean>>() {}.type, true)
        {

            // Entries are matched by exact title, so their order in the list does not matter and
            // any other title is ignored.
            override fun onTransformSuccess(result: List<WxOfficialBean>, msg: String) {
                result.forEach {
                    when (it.title) {
                        "公众号图片" -> {
                            // The bare return exits onTransformSuccess itself, so a null or empty
                            // content here stops processing of every entry after this one.
                            val content = it.content ?: return
                            if (content.isEmpty()) return
                            if (content.startsWith("http")) {
                                vb.ivWechatPubzoneImage.loadUrl(content)
                            }
                        }
                        "公众号二维码" -> {
                            val content = it.content ?: return
                            if (content.isEmpty()) return
                            // Content not starting with "http" is skipped silently, so url stays
                            // empty and saving stays blocked.
                            if (content.startsWith("http")) {
                                vb.ivWechatPubzoneQrcode.loadUrl(content)
                                url = content
                            }
                        }
                    }
                }
            }
        })
    }

    private fun saveLocal() {
        // The download runs only from onGrant, after external-storage permission is granted.
        RxPermissionsUtil.externalStorage(this, object : OnPermissionCallback{
            override fun onGrant(callPhone: String) {
                OkGo.get<File>(url)
                    .execute(object : FileCallback(AppConfig.ROOT, destFileName) {
                        override fun onSuccess(response: Response<File>) {
                            showToast("图片下载成功")
                        }

                        override fun onError(response: Response<File>) {
                            super.onError(response)
                            showToast("图片下载失败")
                        }
                    })
            }

        }, this)
    }
}
