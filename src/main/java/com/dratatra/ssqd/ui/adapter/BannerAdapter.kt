/*
 * Shows one banner image per row, loaded through GlideUtils. A tap opens YiBaseWebActivity with
 * the banner's name and url. Rows whose url is null or empty still show the image but ignore taps.
 */
package com.dratatra.ssqd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.bean.BannerBean
import com.dratatra.ssqd.tools.GlideUtils
import com.qmuiteam.qmui.kotlin.onClick

class BannerAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_banner_pic) {
    override fun convert(helper: BaseViewHolder, banner: BannerBean) {
        val img = helper.getView<ImageView>(R.id.img)
        GlideUtils.loadImageView(mContext, banner.imgUrl, img)
        // The lambda captures this bind's banner, so a recycled view acts on the banner it
        // currently shows.
        img.onClick {
            banner.apply {
                if (url.isNullOrEmpty()) {
                    return@onClick
                }
                YiBaseWebActivity.launcher(name, url)
            }
        }
    }
}
