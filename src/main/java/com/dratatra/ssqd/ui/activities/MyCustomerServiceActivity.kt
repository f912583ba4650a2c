/*
 * Shows a QR image obtained from the server and lets the user save it to local storage. initData
 * posts to WX_OFFICIAL and picks the entry with the matching title; if its content is an http
 * address, it shows the image and keeps the address in url. The save button checks that no earlier
 * copy exists and that url is set, then asks for confirmation. On confirm, saveLocal requests
 * storage permission and downloads url into AppConfig.ROOT under a fixed name.
 */
package com.dratatra.ssqd.ui.activities

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.config.AppConfig
import com.dratatra.ssqd.databinding.ActivityCustomerServiceBinding
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.ext.getThis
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

class MyCustomerServiceActivity : YiBaseActivity(R.layout.activity_customer_service) {

    private val vb: ActivityCustomerServiceBinding by viewBinding(CreateMethod.BIND)

    /**
     * The name is constant, so after one successful download the exists check in initUi refuses
     * every further save.
     */
    val destFileName = "7654321321123.png"
    /**
     * Stays empty until initData finds http content, and the save button checks for that.
     */
    var url = ""
    override fun initUi() {
        vb.btnSave.onClick {
            if (File(AppConfig.ROOT, destFileName).exists()) {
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
                .setListener(object : MessageDialog.OnListener{
                    override fun onConfirm(dialog: BaseDialog?) {
                        // Dismisses the dialog before the permission request and the download
                        // start.
                        dialog?.dismiss()
                        saveLocal()
                    }
                })
                .show()
        }
    }

    override fun initData() {
        HttpWrapper.postJson(UrlContent.WX_OFFICIAL, object :
            MyJsonCallBack<List<WxOfficialBean>>(object : TypeToken<List<WxOfficialBean>>() {}.type, true) {
            override fun onTransformSuccess(result: List<WxOfficialBean>, msg: String) {
                for (item in result) {
                    // Entries with any other title are skipped.
                    when (item.title) {
                        "公众号二维码" -> {
                            // If the content is null, the loop ends here and no later entries are
                            // read.
                            item.content?.run {
                                if (isEmpty()) {
                                    // An empty content returns from the whole callback, not just
                                    // this item, so later entries are not read.
                                    return@onTransformSuccess
                                }
                                // Content that does not start with http is neither shown nor
                                // stored, so url stays empty.
                                if (startsWith("http")) {
                                    vb.iv.loadUrl(this)
                                    url = this
                                }
                            } ?: break
                        }
                    }
                }
            }
        })
    }

    fun saveLocal(){
        // The download starts only inside onGrant.
        RxPermissionsUtil.externalStorage(this,object : OnPermissionCallback {
            override fun onGrant(callPhone: String) {
                OkGo.get<File>(url)
                    .execute(object : FileCallback(AppConfig.ROOT, destFileName) {
                        override fun onSuccess(response: Response<File?>) {
                            showToast("图片下载成功")
                        }

                        override fun onError(response: Response<File?>) {
                            super.onError(response)
                            showToast("图片下载失败")
                        }
                    })
            }
        },this)
    }

}
