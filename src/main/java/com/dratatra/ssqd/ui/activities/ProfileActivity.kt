/*
 * Lets the user change their nickname and head image, then sends both to the server. initData
 * fills the form from the stored user. Tapping the head image runs RxPermissionsUtil.applyCamera,
 * and the picked file goes to uploadImage, which keeps the server's result in headUrl. The commit
 * button checks the nickname and asks for confirmation before changeUserInfo posts the edit. A new
 * head image is only sent if its upload finished before commit.
 */
package com.dratatra.ssqd.ui.activities

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.ALog
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityProfileBinding
import com.dratatra.ssqd.event.UpdateHeadImageEvent
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.kotlin.onClick
import org.greenrobot.eventbus.EventBus
import java.io.File

class ProfileActivity : YiBaseActivity(R.layout.activity_profile) {

    val vb: ActivityProfileBinding by viewBinding(CreateMethod.BIND)

    /**
     * Holds the value returned by the last successful upload. While empty, changeUserInfo leaves
     * out the headUrl key and does not touch user.headimg.
     */
    private var headUrl = ""

    override fun initUi() {

    }

    override fun initData() {
        user?.let { current ->
            current.headimg?.let {
                if (it.isNotEmpty() && it.startsWith("http://")) {
                    vb.ivProfileHead.loadUrl(it, R.drawable.icon_default_head)
                }
            }
            current.name?.let {
                vb.edNickname.setText(it)
            }
        }
    }

    override fun addListeners() {
        vb.ivProfileHead.onClick {
            RxPermissionsUtil.applyCamera(this, 1, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty pick list ends here. When several items come back, only the
                    // first is used.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    val media = result.first()
                    ALog.d("获取到图片信息：$media")
                    // compressPath may be null, and uploadImage returns quietly in that case.
                    uploadImage(media.compressPath)
                }

                override fun onCancel() {
                    ALog.d("用户取消图片选取")
                }

            }, this)
        }

        vb.buttonCommit.setOnClickListener {
            val nick = vb.edNickname.text.toString()
            // A nickname of only spaces, such as "   ", counts as blank. The field's hint is shown
            // as the toast and no dialog opens.
            if (nick.trim().isEmpty()){
                showToast(vb.edNickname.hint)
                return@setOnClickListener
            }
            MessageDialog.Builder(getThis())
                    .setTitle("用户信息")
                    .setMessage("确定修改用户信息?")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog) {
                            dialog.dismiss()
                            changeUserInfo()
                        }
                    }).show()
        }
    }

    /**
     * 修改用户信息
     */
    fun changeUserInfo() {
        // userId is null when no user is stored, which is why the map allows null values.
        val json = mutableMapOf<String, String?>("userId" to user?.userId)

        val nickName = vb.edNickname.text.toString().trim()
        if (nickName.isNotEmpty()) {
            json["nickName"] = nickName
        }

        if (headUrl.isNotEmpty()) {
            json["headUrl"] = headUrl
        }
        HttpWrapper.postJson(UrlContent.EDIT_USER_INFO, json, object : MyStringCallBack(true) {
            override fun onTransformSuccess(result: String, msg: String) {
                showToast(msg)
                var user = this@ProfileActivity.user
                if (headUrl.isNotEmpty() && user != null) {
                    user.headimg = headUrl
                }
                // Posted on every success, even when headUrl is empty, so listeners get an empty
                // head value plus the trimmed nickname.
                EventBus.getDefault().post(UpdateHeadImageEvent(headUrl, nickName))
                if (user != null) {
                    user.name = nickName
                }
                // saveUser runs even when no user was stored.
                saveUser(user)
            }
        })
    }

    /**
     * 上传图片
     */
    fun uploadImage(path: String?) {
        // Returns silently on a null or empty path, or a missing file, so headUrl keeps its
        // earlier value.
        if (path.isNullOrEmpty()) {
            return
        }
        ALog.d("选择图片地址：$path")
        val file = File(path)
        if (!file.exists()) {
            return
        }
        HttpWrapper.uploadFile(UrlContent.UPLOAD_IMAGE, "file", file, object : MyStringCallBack() {
            override fun onTransformSuccess(result: String, msg: String) {
                headUrl = result
                // The preview loads the local path, not the returned result.
                vb.ivProfileHead.loadUrl(path, R.drawable.icon_default_head)
            }
        })
    }
}
