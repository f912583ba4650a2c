/*
 * Runs the startup screen: when the splash animation ends, the "first_login" preference decides
 * between a first-run dialog flow and an immediate login check. On the first-run path, confirming
 * LoginDialog stores the flag, requests runtime permissions and then checks login; cancelling
 * moves to LoginDialogConfirm, which either reopens LoginDialog or finishes the activity after a
 * one-second delay. checkLogin opens LoginActivity when no user is cached; otherwise it refreshes
 * the user from the server and opens MainActivity, or LoginActivity if the request fails. The
 * activity is registered with ActivityContainer in initUi and removed in onDestroy.
 */
package com.dratatra.ssqd.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.view.animation.Animation
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.SplashActivity
import com.dratatra.ssqd.base.manger.ActivityContainer
import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.tools.HAlert
import com.dratatra.ssqd.tools.HPrefs
import com.dratatra.ssqd.tools.HandleSubscriber
import com.dratatra.ssqd.tools.RxUtils
import com.dratatra.ssqd.ui.dialog.LoginDialog
import com.dratatra.ssqd.ui.dialog.LoginDialogConfirm
import com.dratatra.ssqd.ui.dialog.OnLauncherCallback
import com.rxjava.rxlife.life
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class WelcomeActivity : SplashActivity(R.layout.activity_welcome) {

    companion object {

        /**
         * Requested together in applyLauncher, which receives a single Boolean, so denying any one
         * of them gives the same warning toast.
         */
        private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Backed by the HPrefs key "first_login" rather than a field, so every read and write goes
     * through preferences and the value persists across launches; it becomes true only in
     * applyLauncher.
     */
    private var firstLogin:Boolean
        get() = HPrefs.getBool("first_login")
        set(value) = HPrefs.putBool("first_login",value)

    override fun initUi() {
        super.initUi()
        ActivityContainer.getInstance().addActivity(this)
    }

    override fun getAnimationListener(): Animation.AnimationListener? {
        // Runs each time the listener is requested, so the auth stored in AppData is cleared
        // before any routing below happens.
        AppData.instance().saveAuth(null)
        return object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Until applyLauncher has stored true, every launch shows the dialogs; after that
                // the dialogs are skipped and login is checked directly.
                if (firstLogin!= true){
                    startLoginDialog()
                }else{
                    checkLogin()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }

    /**
     * The two dialogs call each other: cancelling this one opens LoginDialogConfirm, and
     * confirming that one reopens this. The user loops until confirming here, which leads to
     * permissions, or cancelling there, which finishes the activity.
     */
    private fun startLoginDialog(){
        LoginDialog(context, object : OnLauncherCallback {
            override fun onConfirm() {
                applyLauncher()
            }

            override fun onCancel() {
                startNewLoginDialog()
            }

        }).show()
    }

    private fun startNewLoginDialog(){
        LoginDialogConfirm(context, object : OnLauncherCallback {
            override fun onConfirm() {
                startLoginDialog()
            }

            override fun onCancel() {
                delayFinish()
            }

        }).show()
    }

    /**
     * A one-second timer on the main thread, bound to this activity by life(this), after which
     * finish is called.
     */
    private fun delayFinish() {
        Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .life(this)
            .subscribe(object : HandleSubscriber<Long>() {
                override fun onNext(result: Long) {
                    super.onNext(result)
                    finish()
                }

            })
    }

    @SuppressLint("CheckResult")
    private fun applyLauncher() {
        // Stored before the permission result arrives, so later launches skip the dialogs even
        // when permissions are denied.
        firstLogin = true
        val permissions = RxPermissions(this)

        permissions.request(*PERMISSIONS)
            .compose(RxUtils.applyOnMain())
            .life(this)
            .subscribe(object : HandleSubscriber<Boolean>() {
                override fun onNext(result: Boolean) {
                    super.onNext(result)
                    // A denial only shows a warning; checkLogin runs either way.
                    if (!result) {
                        HAlert.toast("部分权限已被拒绝，这将会导致相关功能无法使用！")
                    }
                    checkLogin()
                }
            })
    }

    private fun checkLogin() {
        // The cached user chooses the route: null goes straight to LoginActivity, while a present
        // user is first refreshed from the server.
        val user = AppData.instance().user
        if (user == null) {
            internalStartActivity(this, LoginActivity::class.java, arrayOf(),true)
            overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out)
        } else {
            syncAccountInfo(user)
        }
    }

    private fun syncAccountInfo(user: UserBean) {
        val map = mapOf("userId" to user.userId)
        HttpWrapper.post(UrlContent.USER_BASIC_INFO, map, object :
            MyJsonCallBack<UserBean>(UserBean::class.java, false) {
            override fun onTransformSuccess(result: UserBean, msg: String) {
                // If the server's copy has no city code, for example null or "", the four cached
                // province and city fields are copied into it so saveUser keeps the local
                // location.
                if (result.cityCode.isNullOrEmpty()) {
                    result.province = user.province
                    result.provinceCode = user.provinceCode
                    result.city = user.city
                    result.cityCode = user.cityCode
                }
                AppData.instance().saveUser(result)
                internalStartActivity(this@WelcomeActivity, MainActivity::class.java, arrayOf(),true)
                overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out)
            }

            // Any failure reported for the info request sends the user to LoginActivity instead of
            // MainActivity.
            override fun onTransformError(netBaseBean: NetBaseBean) {
                internalStartActivity(this@WelcomeActivity, LoginActivity::class.java, arrayOf(),true)
                overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out)
            }


        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addActivity in initUi so the container does not keep a destroyed activity.
        ActivityContainer.getInstance().removeActivity(this)
    }
}
