/*
 * Runs a three-step identity verification flow in one fragment container. initData posts the user
 * id, stores the returned authStatus, reads saved progress from AppData, picks the starting page
 * and calls addFragment. Each AuthStepsEvent received afterwards adds one to mCurrentPage and
 * calls addFragment again, which hides the earlier step fragments and creates or shows the one for
 * the current page. finish asks for confirmation unless authStatus is 2.
 */
package com.dratatra.ssqd.ui.activities

import androidx.fragment.app.FragmentTransaction

import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.event.AuthStepsEvent
import com.dratatra.ssqd.event.BaseEvent
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.request.mine.AuthResp
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.bean.UserCoreBean
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.dratatra.ssqd.ui.fragments.UserAuthStep1stFragment
import com.dratatra.ssqd.ui.fragments.UserAuthStep2scFragment
import com.dratatra.ssqd.ui.fragments.UserAuthStep3rdFragment

/**
 * description 身份认证
 */
class UserAuthActivity : YiBaseActivity(R.layout.activity_user_auth) {
    private var mCurrentPage: Int = 0 //默认第一页 0:第一页 1:第二页 2:第三页
    /**
     * Saved progress read from AppData; its steps value becomes the resume page when the status is
     * 0 or 3.
     */
    private var authResp: AuthResp? = null
    /**
     * Stays null until the user core response arrives; finish compares it with 2, so null also
     * leads to the confirm dialog.
     */
    private var authStatus:Int? = null
    private var step1Fragment: UserAuthStep1stFragment? = null
    private var step2Fragment: UserAuthStep2scFragment? = null
    private var step3Fragment: UserAuthStep3rdFragment? = null

    override fun initUi() {
    }


    override fun useEvent(): Boolean {
        return true
    }

    override fun initData() {
        // If user is null, the userId value in the map is null as well.
        val params = mapOf("userId" to user?.userId)
        HttpWrapper.post(UrlContent.GET_USER_CORE,params,object :MyJsonCallBack<UserCoreBean>(UserCoreBean::class.java,true){
            override fun onTransformSuccess(result: UserCoreBean, msg: String) {
                authStatus = result.authStatus
                localTempAuthResp()
                // Example: status 0 with saved steps 1 gives page 1, status 0 with no saved
                // progress gives 0, status 1 or 2 gives page 2, and any other status, null
                // included, gives 0.
                mCurrentPage = when (authStatus) {
                    0, 3 -> {
                        if (authResp != null) authResp!!.steps else 0
                    }
                    1, 2 -> {
                        2
                    }
                    else -> {
                        0
                    }
                }
                addFragment()
            }

        })
    }


    /**
     * A step fragment is created the first time its page is reached and attached with replace,
     * which removes whatever the container holds. Later visits call show on the kept reference. A
     * page outside 0..2 matches no branch, so an empty transaction is committed.
     */
    private fun addFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        when (mCurrentPage) {
            0 -> {
                if (step1Fragment == null) {
                    step1Fragment = UserAuthStep1stFragment.newInstance().also {
                        transaction.replace(R.id.auth_fragment_container, it)
                    }
                } else {
                    transaction.show(step1Fragment!!)
                }
            }
            1 -> {
                hideFragment(transaction, step1Fragment)
                if (step2Fragment == null) {
                    step2Fragment = UserAuthStep2scFragment.newInstance().also {
                        transaction.replace(R.id.auth_fragment_container, it)
                    }
                } else {
                    transaction.show(step2Fragment!!)
                }
            }
            2 -> {
                hideFragment(transaction, step1Fragment, step2Fragment)
                if (step3Fragment == null) {
                    // Relies on authStatus having been set from the response before this step is
                    // reached.
                    step3Fragment = UserAuthStep3rdFragment.newInstance(authStatus!!).also {
                        transaction.replace(R.id.auth_fragment_container, it)
                    }
                } else {
                    transaction.show(step3Fragment!!)
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }

    override fun finish() {
        // The dialog's confirm is the only path that calls the real finish, so other ways of
        // closing the dialog leave the activity open.
        if (authStatus != 2){
            MessageDialog.Builder(context)
                    .setTitle("退出认证")
                    .setMessage("确定要退出身份认证?")
                    .setListener(object : MessageDialog.OnListener{
                        override fun onConfirm(dialog: BaseDialog?) {
                            dialog?.dismiss()
                            super@UserAuthActivity.finish()
                        }

                    })
                    .show()
        }else{
            super.finish()
        }
    }

    override fun handleEventCallback(event: BaseEvent) {
        super.handleEventCallback(event)
        if (event is AuthStepsEvent){
            // There is no upper bound, so an event on page 2 moves to 3, which addFragment does
            // not handle.
            mCurrentPage++
            addFragment()
        }
    }

    /**
     * Null entries are skipped, for example step2Fragment before page 1 has ever been shown.
     */
    private fun hideFragment(ft: FragmentTransaction, vararg fragments: YiBaseFragment?) {
        if (fragments.isEmpty()) return
        fragments.forEach {
            if (it != null) {
                ft.hide(it)
            }
        }
    }

    private fun localTempAuthResp() {
        authResp = AppData.instance().auth
    }
}
