/*
 * Shows the user's coupons under four filter tabs, each tab fetching its list with one POST
 * request. initUi wires the radio buttons, the pull-to-refresh layout and the adapter, and
 * initData makes the first load. Tapping a tab sets `type`, moves the underline and reloads.
 * Pulling to refresh reloads with the current type. Both paths go through loadData, whose callback
 * stops the spinner and passes the returned list to the adapter.
 */
package com.dratatra.ssqd.ui.activities

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityCouponListBinding
import com.dratatra.ssqd.ext.setVisible
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.ui.adapter.CouponAdapter
import com.dratatra.ssqd.ui.bean.CouponDTO

/**
 * define: 在该页面查看用户的优惠券列表
 */
class CouponListActivity : YiBaseActivity(R.layout.activity_coupon_list),
    CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener {

    private val vb: ActivityCouponListBinding by viewBinding(CreateMethod.BIND)
    /**
     * Filter code sent as the "type" parameter: 0 all, 1 unused, 2 used, 3 expired, matching the
     * tab ids below; it starts at 0 for the "all" tab.
     */
    private var type = 0

    override fun initUi() {
        initViews()
    }

    private val swipeRefreshLayout by lazy { vb.swipeRefreshLayout }
    private val mAdapter by lazy { CouponAdapter() }
    private fun initViews() {
        vb.rbCpAll.setOnCheckedChangeListener(this)
        vb.rbCpUnused.setOnCheckedChangeListener(this)
        vb.rbCpUsed.setOnCheckedChangeListener(this)
        vb.rbCpExpired.setOnCheckedChangeListener(this)
        swipeRefreshLayout.apply {
            setColorSchemeResources(
                R.color.main_primary_color,
                R.color.main_primary_color,
                R.color.main_primary_color
            )
            setOnRefreshListener {
                // Passes false so the swipe layout's own spinner is shown, and the callback gets
                // loading=false.
                loadData(false)
            }
        }
        vb.couponRecycler.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // First use of the lazy adapter creates it and attaches it to this list.
            mAdapter.bindToRecyclerView(this)
            mAdapter.onItemChildClickListener = this@CouponListActivity
        }
    }

    override fun initData() {
        loadData(true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only user taps reach this point. A checked state set in code is ignored, and so is the
        // sibling button that becomes unchecked, so each tab switch sends one request.
        if (!buttonView.isPressed) return
        if (!isChecked) return
        when (buttonView.id) {
            R.id.rb_cp_all -> {
                changeViewLineStatus(showLine1 = true)
                type = 0
            }
            R.id.rb_cp_unused -> {
                changeViewLineStatus(showLine2 = true)
                type = 1
            }
            R.id.rb_cp_used -> {
                changeViewLineStatus(showLine3 = true)
                type = 2
            }
            R.id.rb_cp_expired -> {
                changeViewLineStatus(showLine4 = true)
                type = 3
            }
        }
        loadData(true)
    }

    private fun changeViewLineStatus(
        showLine1: Boolean = false,
        showLine2: Boolean = false,
        showLine3: Boolean = false,
        showLine4: Boolean = false
    ) {
        vb.viewLine1.setVisible(showLine1)
        vb.viewLine2.setVisible(showLine2)
        vb.viewLine3.setVisible(showLine3)
        vb.viewLine4.setVisible(showLine4)
    }

    private fun loadData(loading: Boolean) {
        if (!loading) {
            // Posting defers the spinner change until the view has been laid out.
            swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = true }
        }
        // Always asks for page 1 with up to 100 items, and no further pages are requested; userId
        // is null when no user is set.
        val param = mapOf(
            "pageNum" to 1,
            "pageSize" to 100,
            "type" to type,
            "userId" to user?.userId
        )
        HttpWrapper.postJson(
            UrlContent.MY_COUPONS,
            param,
            object : MyJsonCallBack<CouponDTO>(CouponDTO::class.java, loading) {
                override fun onTransformSuccess(result: CouponDTO, msg: String) {
                    loadComplete()
                    mAdapter.loadSuccess(result.list)
                }

                override fun onTransformError(netBaseBean: NetBaseBean) {
                    // Keeps the base error handling, then clears the spinner as on success.
                    super.onTransformError(netBaseBean)
                    loadComplete()
                }
            })
    }

    private fun loadComplete() {
        // Only a pull-to-refresh or a spinner shown by loadData needs resetting.
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = false }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
