/*
 * Places a new PatrickFragment in patrick_container when the UI is set up. commitAllowingStateLoss
 * lets the transaction go through without throwing even after the activity's state has been saved.
 */
package com.dratatra.ssqd.ui.activities

import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.ui.fragments.PatrickFragment

class PatrickActivity : YiBaseActivity(R.layout.activity_patrick) {

    override fun initUi() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.patrick_container, PatrickFragment.newInstance())
            commitAllowingStateLoss()
        }
    }

    override fun initData() {
    }
}
