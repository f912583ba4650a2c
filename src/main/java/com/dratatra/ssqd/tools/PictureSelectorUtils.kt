/*
 * Opens the PictureSelector gallery and its full-screen preview, both with the same theme and both
 * drawing images through GlideEngine.
 */
package com.dratatra.ssqd.tools

import android.app.Activity
import com.dratatra.ssqd.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 打开相册选择图片
 */
object PictureSelectorUtils {

    @JvmStatic
    fun selectImage(activity: Activity, num: Int, onResultCallbackListener: OnResultCallbackListener<LocalMedia>) {
        // The picked items go to the listener instead of onActivityResult, so the caller needs no
        // request code.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(num)
            .isCompress(true)
            .isCamera(true)
            .theme(R.style.picture_WeChat_style)
            .imageEngine(GlideEngine.engine)//设置图片加载引擎
            .forResult(onResultCallbackListener)
    }

    /**
     * 图片预览
     */
    @JvmStatic
    fun showImageList(activity: Activity, position: Int, list: MutableList<LocalMedia>) {
        PictureSelector.create(activity)
            .themeStyle(R.style.picture_WeChat_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngine.engine)
            .openExternalPreview(position, list)
    }
}
