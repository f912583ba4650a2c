/*
 * Shows the signed-in user's personal page: an avatar, a name or phone, balance and coupon count,
 * identity-verification status, and a list of entries that each open another screen. The header is
 * filled at once from getUser(); getUserCore then posts the userId to GET_USER_CORE. On success it
 * fills the numbers and the status, keeps the result in userCoreBean and writes the values back
 * through saveUser. Pull-to-refresh and AuthEvent repeat that request with the swipe spinner
 * shown, while UpdateHeadImageEvent changes the avatar and name without a request. The
 * verification entries do nothing until a successful response has set userCoreBean.
 */
package com.dratatra.ssqd.ui.fragments

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseConstant
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.databinding.FragmentPersonBinding
import com.dratatra.ssqd.event.AuthEvent
import com.dratatra.ssqd.event.BaseEvent
import com.dratatra.ssqd.event.UpdateHeadImageEvent
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.ext.setVisible
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.ui.activities.BalanceActivity
import com.dratatra.ssqd.ui.activities.CouponListActivity
import com.dratatra.ssqd.ui.activities.MyCustomerServiceActivity
import com.dratatra.ssqd.ui.activities.PatrickActivity
import com.dratatra.ssqd.ui.activities.PayActivity
import com.dratatra.ssqd.ui.activities.ProfileActivity
import com.dratatra.ssqd.ui.activities.SettingsActivity
import com.dratatra.ssqd.ui.activities.UserAuthActivity
import com.dratatra.ssqd.ui.activities.WechatPubZoneActivity
import com.dratatra.ssqd.ui.adapter.MineFuncAdapter
import com.dratatra.ssqd.ui.bean.UserCoreBean
import com.qmuiteam.qmui.kotlin.onClick

class PersonFragment : YiBaseFragment(R.layout.fragment_person), BaseQuickAdapter.OnItemClickListener {

    /**
     * CreateMethod.BIND binds the layout view the fragment already inflated from
     * R.layout.fragment_person instead of inflating another one.
     */
    private val vb: FragmentPersonBinding by viewBinding(CreateMethod.BIND)

    companion object {
        @JvmStatic
        fun newInstance(): PersonFragment {
            return PersonFragment()
        }
    }

    /**
     * Stays null until the first successful GET_USER_CORE response. Both the auth button and the
     * TITLE_XD entry check it before opening UserAuthActivity.
     */
    private var userCoreBean: UserCoreBean? = null

    private val swipeRefreshLayout by lazy {
        vb.swipeRefreshLayout
    }
    private val tvAuthResult by lazy {
        vb.tvAuthResult
    }
    private val btnGoAuth: Button by lazy {
        vb.btnGoAuth
    }
    /**
     * Built on first use in initUi, where it is attached to vb.recycler and given this fragment as
     * its item-click listener.
     */
    private val mAdapter by lazy {
        MineFuncAdapter()
    }

    override fun initUi() {
        // The same colour is passed three times, so the refresh spinner never changes colour while
        // it cycles.
        swipeRefreshLayout.setColorSchemeResources(
            R.color.main_primary_color,
            R.color.main_primary_color,
            R.color.main_primary_color
        )
        swipeRefreshLayout.setOnRefreshListener {
            // Passes false, so the swipe spinner gives the feedback rather than the loading flag
            // passed to MyJsonCallBack.
            getUserCore(false)
        }


        vb.recycler.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        mAdapter.setOnItemClickListener(this@PersonFragment)
        mAdapter.bindToRecyclerView(vb.recycler)
    }

    override fun initData() {
        getUser()?.let {
            val headimg = it.headimg
            // Loads the avatar only for a non-empty value starting with "http". A value like
            // "img/a.png" leaves whatever image the layout already shows.
            if (headimg != null && headimg.isNotEmpty() && headimg.startsWith("http")) {
                vb.ivHead.loadUrl(headimg, R.drawable.icon_default_head)
            }
        }
        // Falls back to the phone when the name is null or empty. For example, name "" with phone
        // "138..." shows the phone.
        vb.tvPhone.text = if (getUser()?.name == null || getUser()?.name!!.isEmpty()) {
            getUser()?.phone
        } else {
            getUser()?.name
        }

        addListeners()
    }

    override fun loadNetData() {
        getUserCore(true)
    }

    private fun addListeners() {
        vb.viewGoUsercenter.onClick {
            context?.let { internalStartActivity(it, ProfileActivity::class.java, arrayOf(), false) }
        }
        vb.llBalance.onClick {
            context?.let { internalStartActivity(it, BalanceActivity::class.java, arrayOf(), false) }
        }
        vb.llCoupon.onClick {
            context?.let { internalStartActivity(it, CouponListActivity::class.java, arrayOf(), false) }
        }
        btnGoAuth.onClick {
            // Ignores taps until a GET_USER_CORE response has arrived, so authStatus is known
            // before the auth screen opens.
            if(userCoreBean==null){
                return@onClick
            }
            context?.let { internalStartActivity(it, UserAuthActivity::class.java, arrayOf(), false) }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        mAdapter.getItem(position)?.let {
            // Items are matched by their second component, the label text (BaseConstant.TITLE_*).
            // Unmatched labels do nothing.
            when (it.component2()) {
                BaseConstant.TITLE_GZ -> {
                    context?.let { ctx -> internalStartActivity(ctx, WechatPubZoneActivity::class.java, arrayOf(), false) }
                }
                BaseConstant.TITLE_CZ -> {
                    context?.let { ctx -> internalStartActivity(ctx, PayActivity::class.java, arrayOf(), false) }
                }
                BaseConstant.TITLE_KF -> {
                    context?.let { ctx -> internalStartActivity(ctx, MyCustomerServiceActivity::class.java, arrayOf(), false) }
                }
                BaseConstant.TITLE_PD -> {
                    context?.let { ctx -> internalStartActivity(ctx, PatrickActivity::class.java, arrayOf(), false) }
                }
                BaseConstant.TITLE_SZ -> {
                    context?.let { ctx -> internalStartActivity(ctx, SettingsActivity::class.java, arrayOf(), false) }
                }
                BaseConstant.TITLE_WT -> {
                    YiBaseWebActivity.launcher(BaseConstant.TITLE_WT, BaseConstant.WEB_PROBLEM)
                }
                BaseConstant.TITLE_XD->{
                    // This return leaves onItemClick itself, not only the let block, so nothing
                    // opens before userCoreBean is set.
                    if(userCoreBean==null){
                        return
                    }
                    context?.let { ctx -> internalStartActivity(ctx, UserAuthActivity::class.java, arrayOf(), false) }
                }
            }
        }
    }


    private fun getUserCore(loading: Boolean) {
        // With no stored user there is no userId to send, so neither the spinner nor the request
        // starts.
        if (getUser() == null) return
        if (!loading) {
            // Posted to the view's queue, so it runs in order with the post in loadComplete.
            swipeRefreshLayout.post {
                swipeRefreshLayout.isRefreshing = true
            }
        }
        val user = getUser()!!
        val paramsMap = mapOf(
            "userId" to user.userId
        )
        HttpWrapper.post(UrlContent.GET_USER_CORE, paramsMap, object : MyJsonCallBack<UserCoreBean>(UserCoreBean::class.java, loading) {
            override fun onTransformSuccess(result: UserCoreBean, msg: String) {
                loadComplete()
                userCoreBean = result
                vb.tvAmount.text = result.balance.toString()
                vb.tvCount.text = result.couponCount.toString()
                // Status 0 and 3 show the auth button, while 1 and 2 hide it. Any other value, or
                // null, leaves the label and the button as they were.
                when(result.authStatus){
                    0->{
                        tvAuthResult.text="身份认证"
                        btnGoAuth.setVisible(true)
                    }
                    1->{
                        tvAuthResult.text="审核中"
                        btnGoAuth.setVisible(false)
                    }
                    2->{
                        tvAuthResult.text="认证成功"
                        btnGoAuth.setVisible(false)
                    }
                    3->{
                        tvAuthResult.text="认证被拒"
                        btnGoAuth.setVisible(true)
                    }
                }
                // Copies the fresh numbers into the stored user so later getUser() calls see them.
                // A null authStatus is stored as 0.
                val tempUser = getUser()
                tempUser?.balance = result.balance
                tempUser?.couponAmount = result.couponCount
                tempUser?.authStatus = userCoreBean!!.authStatus?:0
                saveUser(tempUser)
            }

            override fun onTransformError(netBaseBean: NetBaseBean) {
                super.onTransformError(netBaseBean)
                // Stops the spinner on failure too, so a failed pull-to-refresh does not keep
                // spinning.
                loadComplete()
            }
        })
    }

    private fun loadComplete() {
        // Posts the stop only when the spinner is already showing. If the request started with
        // loading = true, nothing is posted.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.post {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun handleEventCallback(event: BaseEvent) {
        super.handleEventCallback(event)
        if (event is AuthEvent) {
            // A change in verification triggers a fresh GET_USER_CORE so the status label and
            // button reflect it.
            getUserCore(false)
        }else if(event is UpdateHeadImageEvent){
            // An empty or null imageUrl keeps the current avatar. Unlike initData, any non-empty
            // value is loaded, with or without "http".
            if((event.imageUrl?:"").isNotEmpty()){
                vb.ivHead.loadUrl(event.imageUrl!!, R.drawable.icon_default_head)
            }
            // Set even when nickname is null, which clears the text, with no fallback to the phone
            // as in initData.
            vb.tvPhone.text = event.nickname
        }
    }

    override fun useEvent(): Boolean {
        return true
    }
}
