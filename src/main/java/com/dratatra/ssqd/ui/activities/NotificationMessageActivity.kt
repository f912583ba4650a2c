/*
 * Shows the user's system notices in a paged, pull-to-refresh list. initData starts the first
 * refresh. Both refresh and load-more call loadData, which posts a page request and feeds the
 * result into NoticeAdapter. mCurrentPage is shared between the request and its callback.
 */
package com.dratatra.ssqd.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.base.BaseConstant
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.bean.SystemResultDTO
import com.dratatra.ssqd.databinding.ActivityNotificationMessageBinding
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.ui.adapter.NoticeAdapter

class NotificationMessageActivity : YiBaseActivity(R.layout.activity_notification_message) {

    private val vb: ActivityNotificationMessageBinding by viewBinding(CreateMethod.BIND)
    private val mRefreshLayout by lazy { vb.refreshLayout }
    private val mAdapter by lazy { NoticeAdapter() }
    /**
     * Page counter: it is reset to 1 on refresh and incremented only on success, so a failed
     * load-more asks for the same page again.
     */
    private var mCurrentPage = 1


    override fun initUi() {
        mRefreshLayout.setOnRefreshListener {
            loadData(true)
        }.setOnLoadMoreListener {
            loadData(false)
        }

        vb.recyclerMessage.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        mAdapter.apply {
            refreshLayout = mRefreshLayout
            bindToRecyclerView(vb.recyclerMessage)
        }
    }

    override fun initData() {
        mRefreshLayout.autoRefresh()
    }

    /**
     * 获得消息
     */
    private fun loadData(refresh: Boolean) {
        if (refresh) {
            mCurrentPage = 1
        }
        // This map is sent as the JSON request body. userId is null if user is null, and type is
        // always 0.
        val massage = mapOf(
            "pageNum" to mCurrentPage,
            "pageSize" to BaseConstant.SIZE,
            "type" to 0,
            "userId" to user?.userId
        )
        HttpWrapper.postJson(UrlContent.SYSTEM_MESSAGE, massage,
            object :
                MyJsonCallBack<SystemResultDTO>(object : TypeToken<SystemResultDTO>() {}.type, false) {
                override fun onTransformSuccess(
                    result: SystemResultDTO, msg: String
                ) {
                    mAdapter.loadSuccess(result.list)
                    // Example: after a refresh loads page 1, this becomes 2, so the next load-more
                    // asks for page 2.
                    mCurrentPage++
                }

                override fun onTransformError(netBaseBean: NetBaseBean) {
                    super.onTransformError(netBaseBean)

                    mAdapter.loadFailed()
                }

            })
    }
}
