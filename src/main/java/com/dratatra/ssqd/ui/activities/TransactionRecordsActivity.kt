/*
 * Hosts a single transaction-records fragment and switches the kind of records it shows with two
 * segment buttons. initData places the fragment in the container, and the listeners set in initUi
 * call refresh on that same instance with the consumption or the recharge type. Check changes that
 * did not come from a press are ignored.
 */
package com.dratatra.ssqd.ui.activities

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityTransactionRecordsBinding
import com.dratatra.ssqd.ui.fragments.TransactionRecordsFragment

class TransactionRecordsActivity : YiBaseActivity(R.layout.activity_transaction_records) {
    private val  vb by viewBinding<ActivityTransactionRecordsBinding>(CreateMethod.BIND)
    /**
     * Built once with the consumption type; the segment buttons later call refresh on this
     * instance instead of swapping in new fragments.
     */
    private val fragment = TransactionRecordsFragment.newInstance(TransactionRecordsFragment.TYPE_CONSUMPTION)
    override fun initUi() {
        vb.segmentLeftButton.setOnCheckedChangeListener{buttonView,isChecked->
            if(!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            // Unchecking also fires the listener, so only the button that became checked triggers
            // a refresh.
            if(isChecked){
                fragment.refresh(TransactionRecordsFragment.TYPE_CONSUMPTION)
            }
        }
        vb.segmentRightButton.setOnCheckedChangeListener{buttonView,isChecked->
            if(!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            if(isChecked){
                fragment.refresh(TransactionRecordsFragment.TYPE_RECHARGE)
            }
        }
    }

    override fun initData() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.trans_records_fragment_container,fragment)
        // Commits even after the activity state has been saved; in that case the transaction is
        // not kept across a state restore.
        transaction.commitAllowingStateLoss()
    }
}
