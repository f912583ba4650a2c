/*
 * Binds an AccountFlowBean's description, time and remark into one transaction row. It then picks
 * the remark colour and the type icon from the record's type.
 */
package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseRefreshListAdapter
import com.dratatra.ssqd.ext.parseToColor
import com.dratatra.ssqd.ui.bean.AccountFlowBean

class TransactionRecordsAdapter : BaseRefreshListAdapter<AccountFlowBean, BaseViewHolder>(R.layout.adapter_transaction_records) {

    override fun convert(helper: BaseViewHolder, item: AccountFlowBean) {
        helper.setText(R.id.tv_name, item.desc)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_remark, item.remark)

        // Only types 0 and 1 set a colour and an icon. Any other value, or null, leaves the colour
        // and icon the recycled view already had.
        when (item.type) {
            0 -> {
                helper.setTextColor(R.id.tv_remark, "#1A1A1A".parseToColor())
                    .setImageResource(R.id.iv_type, R.drawable.icon_transaction_record_2)
            }
            1 -> {
                helper.setTextColor(R.id.tv_remark,"#E43535".parseToColor())
                    .setImageResource(R.id.iv_type, R.drawable.icon_transaction_record_1)
            }
        }
    }

}
