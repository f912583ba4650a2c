/*
 * Shows a paged, pull-to-refresh list of the current user's entries of one kind, chosen by the
 * "type" intent extra, and lets the user filter it by refund status with three radio buttons.
 * initUi connects the refresh layout's refresh and load-more callbacks to loadData and binds the
 * adapter to the recycler. initData sets the title and starts the first refresh. Every filter
 * change reloads from page one through another refresh. Tapping an entry whose status is not 0
 * opens its order detail.
 */
package com.dratatra.ssqd.ui.activities

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseConstant
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.config.IntentKeys
import com.dratatra.ssqd.databinding.ActivityManagerListBinding
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ext.setVisible
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.ui.adapter.ManagerAdapter
import com.dratatra.ssqd.ui.bean.ManagerDTO

class ManagerListActivity : YiBaseActivity(R.layout.activity_manager_list),
    CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {


    private val vb: ActivityManagerListBinding by viewBinding(CreateMethod.BIND)

    //1抢单,2免单,4派单
    private var type = 0
    /**
     * Refund filter sent with each request. 0 is the default and means all, so the key is left
     * out; rb_buy sets 1 and rb_return sets 2.
     */
    private var refundStatus = 0

    private val mRefreshLayout by lazy { vb.refreshLayout }

    private val mAdapter: ManagerAdapter by lazy { ManagerAdapter() }

    override fun initUi() {
        vb.rbAll.setOnCheckedChangeListener(this)
        vb.rbBuy.setOnCheckedChangeListener(this)
        vb.rbReturn.setOnCheckedChangeListener(this)
        // Pull-down restarts from page 1, while load-more keeps the page counter, so both paths
        // share curPage through loadData.
        mRefreshLayout.setOnRefreshListener { loadData(true)}
        mRefreshLayout.setOnLoadMoreListener {  loadData(false)}
        vb.voucherRecycler.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        mAdapter.run {
            refreshLayout = mRefreshLayout
            bindToRecyclerView(vb.voucherRecycler)
            setOnItemClickListener(this@ManagerListActivity)
            setOnItemChildClickListener(this@ManagerListActivity)
        }

    }

    override fun initData() {
        // If the extra is absent, type stays 0, which gives an empty title and is still sent to
        // the server as type 0.
        type = intent.getIntExtra("type", 0)
        vb.headerBar.setTitle(when (type) {
            1 -> "抢单管理"
            2 -> "免单管理"
            4 -> "派单管理"
            else -> ""
        })

        // Fires the refresh listener set in initUi, so the first page loads through loadData(true)
        // rather than through a direct call.
        mRefreshLayout.autoRefresh()
    }

    private fun loadData(refresh:Boolean){
        if (refresh){
            // curPage only advances on success. A refresh sets it to 1, a successful reply moves
            // it to 2, and the next load-more asks for page 2; after a failed load the same page
            // is requested again.
            curPage = 1
        }
        // userId is null when no user is held. The map is mutable so that refundStatus can be
        // added below.
        val map = mutableMapOf("pageNum" to curPage, "pageSize" to BaseConstant.SIZE,"type" to type,"userId" to user?.userId)
        if (refundStatus != 0){
            map["refundStatus"] = refundStatus
        }
        HttpWrapper.postJson(UrlContent.MY_APPLY_LIST, map,object : MyJsonCallBack<ManagerDTO>(ManagerDTO::class.java,false){
            override fun onTransformSuccess(result: ManagerDTO, msg: String) {
                mAdapter.loadSuccess(result.list)
                curPage++
            }
            override fun onTransformError(netBaseBean: NetBaseBean) {
                super.onTransformError(netBaseBean)
                mAdapter.loadFailed()
            }
        })
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is only true during a touch, so check changes made in code do not reload. The
        // unchecked half of each switch is also ignored, so one tap reloads once.
        if (!buttonView.isPressed){return}
        if (!isChecked){return}
        when(buttonView.id){
            R.id.rb_all -> {
                changeViewLineStatus(showLine1 = true)
                refundStatus = 0
            }
            R.id.rb_buy -> {
                changeViewLineStatus(showLine2 = true)
                refundStatus = 1
            }
            R.id.rb_return -> {
                changeViewLineStatus(showLine3 = true)
                refundStatus = 2
            }
        }
        // Reloads from page 1 with the refundStatus just chosen.
        mRefreshLayout.autoRefresh()
    }
    /**
     * One underline is shown at a time, because every flag defaults to false and each caller sets
     * exactly one.
     */
    private fun changeViewLineStatus(showLine1: Boolean = false,showLine2: Boolean = false,showLine3: Boolean = false){
        vb.viewLineVc1.setVisible(showLine1)
        vb.viewLineVc2.setVisible(showLine2)
        vb.viewLineVc3.setVisible(showLine3)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        mAdapter.getItem(position)?.run {
            // Entries with status 0 do not open a detail screen.
            if (status == 0){
                return
            }
            internalStartActivity(OrderDetailActivity::class.java, IntentKeys.INTENT_KEY_APPLY_ID to applyId)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        mAdapter.getItem(position)?.run {
            // A tap on a child view behaves like a tap on the row.
            if (status == 0){
               return
            }
            internalStartActivity(OrderDetailActivity::class.java, IntentKeys.INTENT_KEY_APPLY_ID to applyId)
        }
    }

}
