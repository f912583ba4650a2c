/*
 * Shows a paged, pull-to-refresh list of orders that the user can filter with a row of category
 * tabs. initData reads the city code, builds the tabs and starts the first refresh. Every refresh
 * or load-more goes through loadData, which posts a HomeRequest carrying the current page, the
 * city code and the selected tab index, then hands the result to homeAdapter. Tapping an item
 * opens OrderDetailActivity with that item's apply id. The tab listener, the refresh listeners and
 * the request callback all share the tab index and page counter.
 */
package com.dratatra.ssqd.ui.activities

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.base.BaseConstant
import com.dratatra.ssqd.config.IntentKeys
import com.google.android.material.tabs.TabLayout
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.bean.HomeResultDTO
import com.dratatra.ssqd.databinding.ActivityNoTicketsBinding
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.request.home.HomeRequest
import com.dratatra.ssqd.ui.adapter.HomeAdapter

class NoTicketsActivity : YiBaseActivity(R.layout.activity_no_tickets) {

    private val vb: ActivityNoTicketsBinding by viewBinding(CreateMethod.BIND)
    private val tabLayout by lazy { vb.ticketsNavigation }
    private val mRefreshLayout by lazy { vb.refreshLayout }
    private val homeAdapter by lazy {
        HomeAdapter(R.layout.item_home, ssmd = true)
    }
    /**
     * Tab order matters here, because a tab's position becomes choice. Index 0 is the first title
     * and index 4 is the last.
     */
    private val mTitles = arrayOf("全部", "社保公积金", "车房贷", "保单贷", "微粒贷")
    /**
     * Holds the next page to request. It is reset to 1 on refresh and advanced only after a
     * successful load.
     */
    private var mCurrentPage = 1

    private var choice = 0

    private var cityCode: String? = null

    override fun initUi() {
        mRefreshLayout.setOnRefreshListener {
            loadData(true)
        }.setOnLoadMoreListener {
            loadData(false)
        }

        vb.idRecycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        homeAdapter.apply {
            refreshLayout = mRefreshLayout
            bindToRecyclerView(vb.idRecycler)
            setOnItemChildClickListener { _, view, position ->
                val (_, applyId) = getItem(position) ?: return@setOnItemChildClickListener

                when (view.id) {
                    R.id.item_order -> {
                        internalStartActivity(
                            OrderDetailActivity::class.java, arrayOf(IntentKeys.INTENT_KEY_APPLY_ID to applyId), false
                        )
                    }

                }
            }
            setOnItemClickListener { _, _, position ->
                val (_, applyId) = getItem(position) ?: return@setOnItemClickListener
                internalStartActivity(
                    OrderDetailActivity::class.java, arrayOf(IntentKeys.INTENT_KEY_APPLY_ID to applyId), false
                )
            }
        }

    }

    override fun initData() {
        // A missing extra becomes an empty string, so the request never carries a null city code.
        cityCode = intent.getStringExtra("code") ?: ""
        initTabLayout()
        mRefreshLayout.autoRefresh()
    }


    /**
     * 初始化 TabLayout
     */
    private fun initTabLayout() {
        // The tabs are added before the listener is attached. TabLayout automatically selects the
        // first added tab, and attaching the listener afterwards keeps that selection from firing
        // onTabSelected and starting a second refresh on top of the autoRefresh in initData.
        for (tabTag in mTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTag))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // choice must be set before autoRefresh, because the refresh callback reads it
                // when it builds the request.
                choice = tab.position
                mRefreshLayout.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            mCurrentPage = 1
        }
        val homeRequest = HomeRequest(user?.userId, 2, cityCode, BaseConstant.SIZE, mCurrentPage)
        homeRequest.choice = choice
        HttpWrapper.postJson(UrlContent.HOME, homeRequest,
            object : MyJsonCallBack<HomeResultDTO>(HomeResultDTO::class.java, false) {
                override fun onTransformSuccess(
                    result: HomeResultDTO, msg: String
                ) {
                    homeAdapter.loadSuccess(result.list)
                    // Example: a refresh sends page 1 and leaves the counter at 2, and a load-more
                    // then sends page 2 and leaves it at 3. On error the counter is unchanged, so
                    // the next load-more asks for the same page again.
                    mCurrentPage++
                }

                override fun onTransformError(netBaseBean: NetBaseBean) {
                    super.onTransformError(netBaseBean)

                    homeAdapter.loadFailed()
                }

            })
    }

}
