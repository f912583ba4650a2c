/*
 * Binds each SystemBean's content, title and creation time to the three text views of one notice
 * row in the item_notice layout.
 */
package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseRefreshListAdapter
import com.dratatra.ssqd.bean.SystemBean

class NoticeAdapter : BaseRefreshListAdapter<SystemBean, BaseViewHolder>(R.layout.item_notice) {
    override fun convert(helper: BaseViewHolder, item: SystemBean) {
        helper.setText(R.id.notice_content, item.content)
            .setText(R.id.notice_title, item.title)
            .setText(R.id.notice_time, item.createTime)
    }
}
