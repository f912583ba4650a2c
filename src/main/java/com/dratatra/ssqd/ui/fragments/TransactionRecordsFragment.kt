/*
 * Shows a paged list of account records of one type, consumption or recharge, fetched from the
 * server. The type comes from the arguments in initData or from refresh. Pull-to-refresh and
 * load-more both call load, which posts the page number, a page size of 20, the type and the user
 * id. On success it hands the returned list to the adapter and advances curPage. loadNetData and
 * refresh start the first page through autoRefresh.
 */
package com.dratatra.ssqd.ui.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.databinding.FragmentTransactionRecordsBinding
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.ui.adapter.TransactionRecordsAdapter
import com.dratatra.ssqd.ui.bean.AccountFlowResp

class TransactionRecordsFragment : YiBaseFragment(R.layout.fragment_transaction_records) {

    private val vb by viewBinding(FragmentTransactionRecordsBinding::class.java, CreateMethod.BIND)
    private val refreshLayout by lazy {
        vb.refreshLayout
    }
    private val mAdapter by lazy {
        TransactionRecordsAdapter()
    }
    /**
     * Next page to request; it is reset to 1 on refresh and raised only after a successful load,
     * so a failed load-more asks for the same page again.
     */
    private var curPage = 1
    /**
     * Stays TYPE_RECHARGE (0) when the fragment is built without newInstance, unlike newInstance's
     * default of TYPE_CONSUMPTION.
     */
    private var type = TYPE_RECHARGE

    companion object {
        const val TYPE_CONSUMPTION = 1
        const val TYPE_RECHARGE = 0

        /**
         * The default argument here is TYPE_CONSUMPTION (1); initData reads it into type.
         */
        fun newInstance(type: Int = TYPE_CONSUMPTION): TransactionRecordsFragment {
            return TransactionRecordsFragment().apply {
                arguments = Bundle().apply {
                    putInt("transaction_type", type)
                }
            }
        }
    }

    override fun initUi() {
        refreshLayout.setOnRefreshListener { load(true) }
        refreshLayout.setOnLoadMoreListener { load(false) }
        vb.transRecordsRecycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mAdapter.refreshLayout = refreshLayout
            mAdapter.bindToRecyclerView(this)
        }
    }

    override fun initData() {
        // Falls back to the current type when the arguments are null or lack the key.
        type = arguments?.getInt("transaction_type", type) ?: type
    }

    override fun loadNetData() {
        refreshLayout.autoRefresh()
    }

    /**
     * Changes the list type, then reloads through autoRefresh, whose refresh listener calls
     * load(true) and restarts at page 1.
     */
    fun refresh(type: Int) {
        this.type = type
        refreshLayout.autoRefresh()
    }

    private fun load(refresh: Boolean) {
        if (refresh)
            curPage = 1
        // When getUser() returns null, the map holds null for userId.
        HttpWrapper.postJson(UrlContent.GET_USER_ACCOUNT, mapOf(
            "pageNum" to curPage,
            "pageSize" to 20,
            "type" to type,
            "userId" to getUser()?.userId
        ), object : MyJsonCallBack<AccountFlowResp>(AccountFlowResp::class.java, false) {
            override fun onTransformSuccess(result: AccountFlowResp, msg: String) {
                mAdapter.loadSuccess(result.list)
                // For example, after refreshing, page 1 succeeds and curPage becomes 2, so the
                // next load-more requests page 2.
                curPage++
            }

            override fun onTransformError(netBaseBean: NetBaseBean) {
                super.onTransformError(netBaseBean)
                mAdapter.loadFailed()
            }
        })
    }
}
