/*
 * Wraps runtime permission requests through RxPermissions. Each method asks for one or more
 * permissions, binds the request to the given LifecycleOwner, and acts on the single Boolean
 * result: it either runs the follow-up action (invoking a callback, opening the image picker or
 * launching an audio chooser) or shows a denial toast. When several permissions are requested
 * together, the Boolean is true only if all of them were granted. Only applyLocation and
 * externalStorage also report denial through OnPermissionCallback.onDenied; the other methods only
 * show the toast.
 */
package com.dratatra.ssqd.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.dratatra.ssqd.config.RequestCodes
import com.dratatra.ssqd.tools.HAlert
import com.dratatra.ssqd.tools.HandleSubscriber
import com.dratatra.ssqd.tools.PictureSelectorUtils
import com.dratatra.ssqd.tools.RxUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.rxjava.rxlife.life
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlin.jvm.JvmStatic

/***
 *  功能：权限请求
 */
object RxPermissionsUtil {


    /**
     * 通话权限
     *
     * @param activity     activity
     * @param callPhone    拨打的电话号码
     * @param callback     回调
     */
    @JvmStatic
    fun applyCall(
        activity: Activity,
        callPhone: String,
        callback: OnPermissionCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // A new RxPermissions is built on each call. The stream is composed with
        // RxUtils.applyOnMain and then tied to lifecycleOwner through the rxlife life extension
        // before it is subscribed.
        RxPermissions(activity)
            .request(Manifest.permission.CALL_PHONE)
            .compose(RxUtils.applyOnMain())
            .life(lifecycleOwner)
            .subscribe(object : HandleSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    super.onNext(result)
                    if (result) {
                        // The number given to applyCall is passed through to onGrant; the other
                        // methods call onGrant() and rely on its default argument.
                        callback.onGrant(callPhone)
                    } else {
                        // Denial here only shows a toast, and callback.onDenied is not called.
                        HAlert.toast("权限已被拒绝，请到设置修改")
                    }
                }
            })
    }

    /**
     * 拍照权限
     *
     * @param activity         activity
     * @param maxSelectNum     最大选择的数量
     * @param callbackListener 回调
     */
    @JvmStatic
    fun applyCamera(
        activity: Activity,
        maxSelectNum: Int = 1,
        callbackListener: OnResultCallbackListener<LocalMedia>,
        lifecycleOwner: LifecycleOwner
    ) {
        // All three permissions must be granted for result to be true; otherwise no picker opens
        // and only the toast is shown.
        RxPermissions(activity).request(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).compose(RxUtils.applyOnMain())
            .life(lifecycleOwner)
            .subscribe(object : HandleSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    super.onNext(result)
                    if (result) {
                        // maxSelectNum, which is 1 by default, caps how many items may be picked.
                        // The chosen media reach callbackListener rather than an
                        // OnPermissionCallback.
                        PictureSelectorUtils.selectImage(activity, maxSelectNum, callbackListener)
                    } else {
                        HAlert.toast("权限已被拒绝，请到设置修改")
                    }
                }
            })
    }

    /**
     * 录音权限
     *
     * @param activity    activity
     * @param requestCode 请求码
     */

    @JvmStatic
    fun applyAudio(
        activity: Activity,
        requestCode: Int = RequestCodes.AUDIO_REQUEST_CODE,
        lifecycleOwner: LifecycleOwner
    ) {
        RxPermissions(activity).request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).compose(RxUtils.applyOnMain())
            .life(lifecycleOwner)
            .subscribe(object : HandleSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    super.onNext(result)
                    if (result) {
                        // The result arrives in the activity's onActivityResult under requestCode
                        // (default RequestCodes.AUDIO_REQUEST_CODE), not through a callback here.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        // CATEGORY_OPENABLE limits the chooser to content that can be opened as a
                        // stream through ContentResolver.
                        intent.type = "audio/*"
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        activity.startActivityForResult(
                            Intent.createChooser(intent, "录音选择"),
                            requestCode
                        )
                    } else {
                        HAlert.toast("权限已被拒绝，请到设置修改")
                    }
                }
            })
    }

    /**
     * 定位权限
     *
     * @param activity     activity
     * @param callback     回调
     */
    @JvmStatic
    fun applyLocation(
        activity: Activity,
        callback: OnPermissionCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // All three location permissions are requested in one call, so a single refused entry
        // yields false and takes the denial path. For example, fine location refused while coarse
        // location is granted still counts as a denial.
        RxPermissions(activity).request(
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).compose(RxUtils.applyOnMain())
            .life(lifecycleOwner)
            .subscribe(object : HandleSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    super.onNext(result)
                    if (result) {
                        callback.onGrant()
                    } else {
                        HAlert.toast("权限已被拒绝，请到设置修改")
                        // Unlike applyCall, applyCamera and applyAudio, this method also reports
                        // denial to the caller.
                        callback.onDenied()
                    }
                }
            })
    }

    /**
     * 外部存储读写权限
     * @param activity     activity
     * @param callback     回调
     */
    @JvmStatic
    fun externalStorage(
        activity: Activity,
        callback: OnPermissionCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // Only WRITE_EXTERNAL_STORAGE is requested here; READ_EXTERNAL_STORAGE is not asked for
        // separately.
        RxPermissions(activity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .compose(RxUtils.applyOnMain())
            .life(lifecycleOwner)
            .subscribe(object : HandleSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    super.onNext(result)
                    if (result) {
                        callback.onGrant()
                    } else {
                        HAlert.toast("权限已被拒绝，请到设置修改")
                        // Grant and denial are handled the same way as in applyLocation: onGrant()
                        // with its default argument, or a toast followed by onDenied.
                        callback.onDenied()
                    }
                }
            })
    }

}
