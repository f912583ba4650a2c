/*
 * Hosts three tabs in one container and switches between them by hiding and showing fragments
 * instead of recreating them. tag holds the selected tab: 0 home, 1 customer, 2 mine. Tapping a
 * different tab updates tag, refreshes the icon and label selection, hides the other two
 * fragments, and either adds the chosen fragment on first use or shows it afterwards.
 * setDefaultFragment places the home fragment first. A second back press within two seconds
 * finishes every activity and ends the process.
 */
package com.dratatra.ssqd.ui.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.base.manger.ActivityContainer
import com.dratatra.ssqd.databinding.ActivityMainBinding
import com.dratatra.ssqd.ui.fragments.CustomerFragment
import com.dratatra.ssqd.ui.fragments.HomeFragment
import com.dratatra.ssqd.ui.fragments.PersonFragment
import com.qmuiteam.qmui.kotlin.onClick
import kotlin.system.exitProcess

/**
 * @Description: app主页
 */
class MainActivity : YiBaseActivity(R.layout.activity_main) {

    /**
     * Each tab fragment stays null until first added, then is kept and shown or hidden from then
     * on, so a tab is not rebuilt on revisits.
     */
    private var homeFragment: HomeFragment? = null
    private var customerFragment: CustomerFragment? = null
    private var personalFragment: PersonFragment? = null
    private val vb: ActivityMainBinding by viewBinding(CreateMethod.BIND)

    /**
     * Starts at 0, which matches the home fragment that initUi places and marks as selected.
     */
    private var tag: Int = 0
    /**
     * Holds the time of the last back press that showed the hint. Its starting value of 0 puts the
     * first press in the hint branch.
     */
    private var exitTime: Long = 0

    override fun initUi() {
        setDefaultFragment()
        changeAllSelected()
    }

    private fun setDefaultFragment() {
        homeFragment = HomeFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        // replace makes home the only fragment in the container. Later switches only add, hide and
        // show, so home stays there alongside the others.
        transaction.replace(R.id.main_container, homeFragment!!)
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss()
    }

    override fun initData() {
        vb.vHome.onClick {
            // Tapping the selected tab returns early, so no transaction is built and the selection
            // stays as it is.
            if (tag == 0) return@onClick
            tag = 0
            setTabSelection()
        }
        vb.vCustomer.onClick {
            if (tag == 1) return@onClick
            tag = 1
            setTabSelection()
        }
        vb.vMine.onClick {
            if (tag == 2) return@onClick
            tag = 2
            setTabSelection()
        }
    }

    private fun setTabSelection() {
        // The icons and labels are updated from the new tag before the fragment transaction is
        // built.
        changeAllSelected()
        val transaction = supportFragmentManager.beginTransaction()

        when (tag) {

            0 -> {
                //每次选中之前先清楚掉上次的选中状态
                hideFragments(arrayOf(customerFragment, personalFragment), transaction)
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance()
                    transaction.add(R.id.main_container, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
            }

            1 -> {
                hideFragments(arrayOf(homeFragment, personalFragment), transaction)

                if (customerFragment == null) {
                    customerFragment = CustomerFragment.newInstance()
                    transaction.add(R.id.main_container, customerFragment!!)
                } else {
                    transaction.show(customerFragment!!)
                }
            }
            2 -> {
                hideFragments(arrayOf(homeFragment, customerFragment), transaction)

                if (personalFragment == null) {
                    personalFragment = PersonFragment.newInstance()
                    transaction.add(R.id.main_container, personalFragment!!)
                } else {
                    transaction.show(personalFragment!!)
                }
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Null entries are skipped, so tabs that have never been opened need no special handling.
     */
    private fun hideFragments(fragments: Array<Fragment?>, transaction: FragmentTransaction) {
        for (fragment in fragments) {
            fragment?.let { transaction.hide(fragment) }
        }
    }

    /**
     * 改变所有的选中状态
     */
    private fun changeAllSelected() {
        vb.ivHome.isSelected = tag == 0
        vb.tvHome.isSelected = tag == 0
        vb.ivCustomer.isSelected = tag == 1
        vb.tvCustomer.isSelected = tag == 1
        vb.ivMine.isSelected = tag == 2
        vb.tvMine.isSelected = tag == 2
    }

    override fun onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, which is within 2000, so
        // the app exits. A press 2,500 ms after the last one instead resets exitTime and shows the
        // hint again.
        if (System.currentTimeMillis() - exitTime <= 2000) {
            //如果连续点击两次且间隔时间小于2s,kill掉该进程,返回桌面
            ActivityContainer.getInstance().finishAllActivity()
            super.onBackPressed()
            // exitProcess(0) ends the process once the activities have been finished and the
            // default back handling has run.
            exitProcess(0)
        } else {
            exitTime = System.currentTimeMillis()
            showToast(R.string.one_again)
        }
    }

}
