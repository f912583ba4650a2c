/*
 * Shows a banner carousel and a paged list of home items filtered by a city code, with
 * pull-to-refresh and load-more. loadNetData fetches the banners and the user's core data. When
 * the core data arrives, a HomeAdapter is built according to authStatus, bound to the list and
 * given click handlers, and then location() runs. location() settles cityCode from the stored user
 * or from a fresh location fix and calls autoRefresh, which runs loadDataList(true). List results
 * that arrive while homeAdapter is still null are dropped, so the list fills only after the user
 * core call succeeds.
 */
package com.dratatra.ssqd.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.dratatra.ssqd.base.BaseConstant
import com.dratatra.ssqd.config.IntentKeys
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.bean.BannerBean
import com.dratatra.ssqd.bean.HomeResultDTO
import com.dratatra.ssqd.citypicker.CityHelper
import com.dratatra.ssqd.citypicker.CitySelectActivity
import com.dratatra.ssqd.databinding.FragmentHomeBinding
import com.dratatra.ssqd.event.AuthEvent
import com.dratatra.ssqd.event.BaseEvent
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ext.internalStartActivityForResult
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.request.home.HomeRequest
import com.dratatra.ssqd.permissions.OnPermissionCallback
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.tools.LocationUtils
import com.dratatra.ssqd.ui.activities.NoTicketsActivity
import com.dratatra.ssqd.ui.activities.NotificationMessageActivity
import com.dratatra.ssqd.ui.activities.OrderDetailActivity
import com.dratatra.ssqd.ui.activities.UserAuthActivity
import com.dratatra.ssqd.ui.adapter.BannerAdapter
import com.dratatra.ssqd.ui.adapter.HomeAdapter
import com.dratatra.ssqd.ui.bean.UserCoreBean
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.to.aboomy.pager2banner.IndicatorView

class HomeFragment : YiBaseFragment(R.layout.fragment_home) {

    /**
     * The binding attaches to the fragment's existing view (CreateMethod.BIND), so vb and the
     * getters built on it are only usable while that view exists.
     */
    private val vb: FragmentHomeBinding by viewBinding(CreateMethod.BIND)

    private val smartRefreshLayout: SmartRefreshLayout get() = vb.refreshLayout

    private val mHomeLocation: TextView get() = vb.homeLocation
    private val bannerAdapter: BannerAdapter by lazy { BannerAdapter() }

    /**
     * The page number is 1-based and shared by refresh and load-more. A refresh resets it to 1,
     * and every successful response increments it, so after page 1 loads, the next load-more asks
     * for page 2.
     */
    private var curPage = 1

    /**
     * A fixed default city filter used until location() or the city picker replaces it. Choosing
     * the nationwide option sets it to an empty string, and it can become null if the stored user
     * has no code.
     */
    var cityCode: String? = "370200"

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun initUi() {
        initViews()
    }

    override fun initData() {
        initBanner()
    }

    private fun initViews() {
        mHomeLocation.onClick {
            // The result comes back to onActivityResult, which matches requestCode 1001.
            internalStartActivityForResult<CitySelectActivity>(
                requestCode = 1001,
                "type" to 0
            )
        }
        vb.homeNotice.onClick {
            internalStartActivity<NotificationMessageActivity>()
        }
        vb.itemTab.free1.onClick {
            // The current cityCode is passed on as it stands, even when it is null or empty.
            internalStartActivity<NoTicketsActivity>("code" to cityCode)
        }
        vb.itemScreening.recycler.run {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
        smartRefreshLayout.apply {
            // A refresh restarts paging at page 1, while load-more requests the next page and
            // appends the rows.
            setOnRefreshListener {
                loadDataList(true)
            }
            setOnLoadMoreListener {
                loadDataList(false)
            }
        }
    }

    /**
     * This stays null until getUserCore succeeds, and each later success replaces it, so the row
     * layout follows the latest authStatus.
     */
    private var homeAdapter: HomeAdapter? = null

    /**
     * Does nothing when there is no user. If the stored user has no cityCode, it asks for the
     * location permission and locates the device; otherwise it uses the stored city at once. Both
     * paths end in autoRefresh.
     */
    internal fun location() {
        getUser()?.let {
            if (it.cityCode.isNullOrEmpty()) {
                RxPermissionsUtil.applyLocation(requireActivity(), object : OnPermissionCallback {
                    override fun onGrant(callPhone: String) {
                        LocationUtils.core().startLocalService(object : AMapLocationListener {
                            override fun onLocationChanged(location: AMapLocation) {
                                CityHelper.getInstance().saveCityInfo(
                                    location.province,
                                    location.city,
                                    location.district
                                )

                                mHomeLocation.text = location.city
                                // cityCode is read back from the stored user after the city info
                                // is saved, not taken from the location result.
                                cityCode = getUser()?.cityCode
                                smartRefreshLayout.autoRefresh()
                            }
                        })
                    }

                    // On denial nothing is refreshed, so the list stays empty until the user pulls
                    // to refresh or picks a city.
                    override fun onDenied() {
                    }

                }, this)
            } else {
                cityCode = getUser()?.cityCode
                mHomeLocation.text = getUser()?.city
                smartRefreshLayout.autoRefresh()
            }
        }
    }

    override fun loadNetData() {
        loadBanners()
        getUserCore()
    }

    private fun loadDataList(refresh: Boolean) {
        if (refresh) {
            curPage = 1
        }

        getUser() ?: return
        // The arguments are the user id, a constant 1, the city filter, the page size
        // BaseConstant.SIZE and the current page.
        val request = HomeRequest(getUser()!!.userId, 1, cityCode, BaseConstant.SIZE, curPage)
        HttpWrapper.postJson(UrlContent.HOME, request, object :
            MyJsonCallBack<HomeResultDTO>(HomeResultDTO::class.java, false) {
            override fun onTransformSuccess(result: HomeResultDTO, msg: String) {
                result.run {
                    val list = this.list
                    // isRefreshing tells a refresh apart from a load-more. A refresh replaces the
                    // rows and clears them on an empty result, while a load-more appends non-empty
                    // results to the adapter's existing data.
                    if (smartRefreshLayout.isRefreshing) {
                        if (list.isNullOrEmpty()) {
                            homeAdapter?.setNewData(null)
                        } else {
                            homeAdapter?.setNewData(list)
                        }
                    } else {
                        if (!list.isNullOrEmpty()) {
                            homeAdapter?.data?.apply {
                                this.addAll(list)
                                homeAdapter?.setNewData(this)
                            }
                        }
                    }
                }
                smartRefreshLayout.closeHeaderOrFooter()
                // The page advances even when the result list is empty, so repeated load-mores
                // keep moving forward.
                curPage++
            }

            override fun onTransformError(netBaseBean: NetBaseBean) {
                super.onTransformError(netBaseBean)
                smartRefreshLayout.closeHeaderOrFooter()
                // A failed refresh clears the list; a failed load-more keeps the rows shown.
                if (refresh) homeAdapter?.setNewData(null)
            }
        })
    }


    private fun initBanner() {
        val indicator =
            IndicatorView(activity)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE)
        // The banner turns every 3000 ms.
        vb.itemBanner.homeBanner.setAutoTurningTime(3000).setIndicator(indicator)
            .setAdapter(bannerAdapter)
    }

    private fun loadBanners() {
        HttpWrapper.get(UrlContent.BANNER, object :
            MyJsonCallBack<List<BannerBean>>(object : TypeToken<List<BannerBean>>() {}.type) {
            override fun onTransformSuccess(result: List<BannerBean>, msg: String) {
                bannerAdapter.setNewData(result)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the city and the list untouched.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 1001) {
            // A non-empty "quanguo" extra means the nationwide choice: the filter is cleared and
            // the label reads 全国. Any other result falls back to the stored user's city.
            val whole = data?.getStringExtra("quanguo") ?: ""
            if (whole.isEmpty()) {
                val city = getUser()?.city
                cityCode = getUser()?.cityCode
                mHomeLocation.text = city
            } else {
                cityCode = ""
                mHomeLocation.text = "全国"
            }
            smartRefreshLayout.autoRefresh()

            // This redraws the current rows at once, before the refreshed page arrives.
            homeAdapter?.notifyDataSetChanged()
        }
    }

    override fun handleEventCallback(event: BaseEvent) {
        super.handleEventCallback(event)
        // After an authentication change, the user core is fetched again, which rebuilds the
        // adapter for the new authStatus and runs location() again.
        if (event is AuthEvent) {
            getUserCore()
        }
    }

    private fun getUserCore() {
        getUser() ?: return
        val params = mapOf("userId" to getUser()!!.userId)
        HttpWrapper.post(UrlContent.GET_USER_CORE, params, object :
            MyJsonCallBack<UserCoreBean>(UserCoreBean::class.java, false) {
            override fun onTransformSuccess(result: UserCoreBean, msg: String) {
                homeAdapter =
                    if (2 == result.authStatus) {
                        HomeAdapter(R.layout.item_home)
                    } else {
                        HomeAdapter(R.layout.layout_no_authentication, false)
                    }
                homeAdapter?.bindToRecyclerView(vb.itemScreening.recycler)
                homeAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    homeAdapter?.getItem(position)?.let {
                        // The item's first and second components are taken as the order status and
                        // its id. Only status 2 opens OrderDetailActivity with that id; any other
                        // status shows a toast saying the order has already been taken and cannot
                        // be viewed.
                        val (status, id) = it.component1() to it.component2()
                        when (view.id) {
                            R.id.item_order -> {
                                if (status != null && 2 == status) {
                                    internalStartActivity<OrderDetailActivity>(IntentKeys.INTENT_KEY_APPLY_ID to id)
                                } else {
                                    showToast("该订单已被抢，不可查看")
                                }
                            }
                            // This is the button in the no-authentication layout that opens the
                            // authentication screen.
                            R.id.certification -> {
                                internalStartActivity<UserAuthActivity>()
                            }
                        }
                    }
                }
                // 订单点击
                homeAdapter?.setOnItemClickListener { adapter, view, position ->
                    if (result.authStatus == null || result.authStatus != 2) {
                        return@setOnItemClickListener
                    }

                    homeAdapter?.getItem(position)?.let {
                        val (status, id) = it.component1() to it.component2()
                        if (status != null && 2 == status) {
                            internalStartActivity<OrderDetailActivity>(IntentKeys.INTENT_KEY_APPLY_ID to id)
                        } else {
                            showToast("该订单已被抢，不可查看")
                        }
                    }
                }
                // Running location() here, after the adapter exists, means the refresh it triggers
                // has an adapter to fill.
                location()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 暂停定位
        LocationUtils.core().stopLocalService()
    }

    override fun useEvent(): Boolean {
        return true
    }

}
