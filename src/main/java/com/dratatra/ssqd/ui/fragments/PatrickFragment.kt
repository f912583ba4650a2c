/*
 * Loads and edits a user's push rule, which is made of an on/off switch, a push count, a salary
 * type and a grid of selectable conditions. loadNetData posts the userId and fills the switch,
 * count, salary radio buttons and adapter check states from the PatrickDTO reply. The plus and
 * minus buttons change the count text directly. The confirm button asks in a dialog before
 * updatePushRule posts the edited state back. The value sent as the count is the shown text, while
 * limit only keeps the fetched count.
 */
package com.dratatra.ssqd.ui.fragments

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.bean.PatrickDTO
import com.dratatra.ssqd.databinding.FragmentPatrickBinding
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.ui.adapter.PdConditionAdapter
import com.dratatra.ssqd.ui.dialog.MessageDialog

class PatrickFragment : YiBaseFragment(R.layout.fragment_patrick), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private val vb: FragmentPatrickBinding by viewBinding(CreateMethod.BIND)

    companion object {

        fun newInstance(): PatrickFragment {
            return PatrickFragment()
        }
    }

    /**
     * These read from vb, so they must be touched only while the view exists, as in initUi; each
     * read gives the current view's widget.
     */
    private val mSwitch get() = vb.switchAutoReceiveOrder
    private val btnReduce get() = vb.btnReduce

    private val btnAdd get() = vb.btnAdd

    private val countText get() = vb.tvShowCount

    private val rbSalaryBank get() = vb.rbSalaryTypeBank
    private val rbSalaryXJin get() = vb.rbSalaryTypeXjin

    override fun initUi() {
        mSwitch.setOnCheckedChangeListener(this)
        btnAdd.setOnClickListener(this)
        btnReduce.setOnClickListener(this)
        vb.btnConfirm.setOnClickListener(this)
        val recycler = vb.recycler
        recycler.setHasFixedSize(true)
        recycler.isNestedScrollingEnabled = false
        // Conditions show in a three-column grid, and with nested scrolling off the recycler does
        // not take nested scroll events itself.
        recycler.layoutManager = GridLayoutManager(recycler.context, 3)
        // The lazy adapter is first created here, and loadNetData later marks its items checked by
        // itemId.
        mAdapter.bindToRecyclerView(recycler)
    }

    override fun initData() {}

    override fun loadNetData() {
        // With no user, nothing is requested and the form keeps its layout defaults.
        if (user == null) {
            return
        }
        val map = mapOf("userId" to user!!.userId)
        HttpWrapper.postJson(UrlContent.MY_PUSH_RULE, map, object : MyJsonCallBack<PatrickDTO>(
            PatrickDTO::class.java, true
        ) {
            override fun onTransformSuccess(result: PatrickDTO, msg: String) {
                // Setting isChecked from code gives no toast, because onCheckedChanged ignores
                // changes while the switch is not pressed.
                mSwitch.isChecked = result.open()
                limit = result.count
                countText.text = limit.toString()
                // The minus button is enabled only for a fetched count above zero; at zero it
                // keeps its layout state.
                if (limit > 0) {
                    btnReduce.isEnabled = true
                    btnReduce.setImageResource(R.drawable.jian_2)
                }
                val list = result.list
                if (list.isNullOrEmpty()) {
                    // With no saved items, the salary radios and grid checks stay unset.
                    return
                }
                for (bean in list) {
                    //发薪类型
                    if (bean.id == 11) {
                        rbSalaryXJin.isChecked = true
                    } else if (bean.id == 12) {
                        rbSalaryBank.isChecked = true
                    } else {
                        // Any id other than 11 or 12 checks the first adapter item with the same
                        // itemId, and ids with no match are skipped.
                        for (item in mAdapter.data) {
                            if (bean.id == item.itemId) {
                                item.itemCheckState = true
                                break
                            }
                        }
                    }
                }
                // One full refresh after every item is marked makes the grid show the new check
                // states.
                mAdapter.notifyDataSetChanged()
            }
        })

    }

    /**
     * Holds the count from the last fetch; the buttons and the update read the count from
     * countText instead.
     */
    private var limit = 0
    private val mAdapter by lazy { PdConditionAdapter() }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_reduce -> {
                // For example, text "3" becomes "2", and "1" becomes "0" with the button disabled
                // and set to jian_1, so the count never goes below zero.
                val count = getCount()
                if (count > 0) {
                    btnReduce.isEnabled = true
                    val newCount = count - 1
                    countText.text = newCount.toString()
                    if (newCount == 0) {
                        btnReduce.isEnabled = false
                        btnReduce.setImageResource(R.drawable.jian_1)
                    }
                }
            }

            R.id.btn_add -> {
                // Adding always re-enables minus, since the new count is at least 1; no upper
                // bound is checked.
                btnReduce.isEnabled = true
                btnReduce.setImageResource(R.drawable.jian_2)
                val count = getCount() + 1
                countText.text = count.toString()
            }

            R.id.btn_confirm -> {
                // Bank maps to 12 and the other option to 11, the same ids loadNetData reads; -1
                // means neither is checked.
                val salaryType = if (rbSalaryBank.isChecked) {
                    12
                } else if (rbSalaryXJin.isChecked) {
                    11
                } else {
                    -1
                }

                if (salaryType == -1) {
                    showToast("请选择发薪方式")
                    return
                }

                MessageDialog.Builder(context)
                    .setTitle("修改推送资质")
                    .setMessage("确定要修改推送资质吗?")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            dialog!!.dismiss()
                            // The update runs only after the user confirms in the dialog.
                            updatePushRule(salaryType)
                        }
                    })
                    .show()
            }
        }
    }


    private fun updatePushRule(salaryType: Int) {

        if (user == null) {
            return
        }
        val selected = mAdapter.getSelected()
        // The salary id is appended to the list returned by getSelected, so one itemId array
        // carries both the condition ids and the salary id.
        selected.add(salaryType)

        // status is sent as 0 when the switch is on and 1 when it is off, and pushCount is the
        // shown text, not limit.
        val map = mapOf(
            "status" to if (!mSwitch.isChecked) 1 else 0, "pushCount" to countText.text
                .toString(), "itemId" to selected.toTypedArray(), "userId" to user!!.userId
        )

        HttpWrapper.postJson(UrlContent.UPDATE_PUSH_RULE, map, object : MyStringCallBack(true) {
            override fun onTransformSuccess(result: String, msg: String) {
                // On success the server's message is shown as a toast.
                showToast(msg)
            }
        })
    }


    private fun getCount(): Int {
        // Falls back to 0 when the text is blank or not an integer, because toInt throws and the
        // exception is swallowed.
        var count = 0
        try {
            count = countText.text.toString().trim().toInt()
        } catch (e: Exception) {
        }
        return count
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // only react to changes made by the user, not by setChecked()
        if (!buttonView.isPressed) {
            return
        }
        // Only a toast is shown here; the switch's state is sent later by updatePushRule.
        if (isChecked) {
            showToast("开始自动接单")
        } else {
            showToast("关闭自动接单")
        }
    }
}
