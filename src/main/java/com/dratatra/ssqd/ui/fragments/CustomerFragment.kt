/*
 * Opens ManagerListActivity from three clickable rows, each passing a different "type" extra: csl1
 * passes 4, csl2 passes 2 and csl3 passes 1. initUi sets up all the click handling, while initData
 * and loadNetData do nothing.
 */
package com.dratatra.ssqd.ui.fragments

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.databinding.FragmentCustomerBinding
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ui.activities.ManagerListActivity
import com.qmuiteam.qmui.kotlin.onClick

class CustomerFragment : YiBaseFragment(R.layout.fragment_customer) {

    private val vb: FragmentCustomerBinding by viewBinding(CreateMethod.BIND)


    companion object {
        @JvmStatic
        fun newInstance(): CustomerFragment {
            return CustomerFragment()
        }
    }

    override fun initUi() {
        vb.csl1.onClick {
            // A click that arrives while the fragment has no context is ignored, so no activity
            // starts.
            context?.let {
                internalStartActivity(
                    it, ManagerListActivity::class.java, arrayOf("type" to 4), false
                )
            }
        }
        vb.csl2.onClick {
            context?.let {
                internalStartActivity(
                    it, ManagerListActivity::class.java, arrayOf("type" to 2), false
                )
            }
        }
        vb.csl3.onClick {
            context?.let {
                internalStartActivity(
                    it, ManagerListActivity::class.java, arrayOf("type" to 1), false
                )
            }
        }
    }

    override fun initData() {
    }

    override fun loadNetData() {
    }
}
