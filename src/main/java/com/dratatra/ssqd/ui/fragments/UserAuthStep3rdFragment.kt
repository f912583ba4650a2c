/*
 * Shows the last step of user authentication: a status icon, title, remark and result label, all
 * chosen from one status integer. newInstance stores that integer in the fragment arguments,
 * onCreate copies it into a field, and initData picks one of two preset triples from it. initData
 * depends on onCreate having copied the argument first; otherwise it sees the default 0 and shows
 * the in-review state.
 */
package com.dratatra.ssqd.ui.fragments

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseFragment
import com.dratatra.ssqd.databinding.FragmentAuthStep3rdBinding

/**
 * 用户认证
 */
class UserAuthStep3rdFragment : YiBaseFragment(R.layout.fragment_auth_step_3rd) {

    companion object {
        private const val KEY_USER_AUTH_STATUS = "userAuthStatus"

        /**
         * Icon, title and remark used for every status other than 2; the third element becomes the
         * remark text.
         */
        private val PROCESSING = Triple(
            R.drawable.icon_auth_check_processing,
            "提交成功",
            "请耐心等待审核"
        )

        /**
         * Used only when the status is exactly 2; its empty third element clears the remark view.
         */
        private val SUCCESS = Triple(
            R.drawable.icon_auth_check_pass,
            "认证成功",
            ""
        )


        /**
         * authStatus 为 2 时显示认证成功，其余显示审核中
         */
        @JvmStatic
        fun newInstance(authStatus: Int): UserAuthStep3rdFragment {
            // The status travels in the arguments Bundle rather than a constructor, so the system
            // can restore it when it recreates the fragment.
            return UserAuthStep3rdFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_USER_AUTH_STATUS, authStatus)
                }
            }
        }
    }

    /**
     * Defaults to 0, which falls into the in-review branch, so a fragment built without arguments
     * shows the processing state.
     */
    private var authStatus = 0
    private val vb by viewBinding(FragmentAuthStep3rdBinding::class.java, CreateMethod.BIND)
    private val ivStatusResult: ImageView by lazy { vb.ivAuthStatus }
    private val tvStatusResult: TextView by lazy { vb.tvAuthStatus }
    private val tvStatusRemark: TextView by lazy { vb.tvAuthRemark }
    private val tvAuthResult: TextView by lazy { vb.tvAuthResult }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when the key is absent, e.g. newInstance(1) reads back 1 while a bundle
        // lacking the key reads back 0; both show processing.
        arguments?.let { authStatus = it.getInt(KEY_USER_AUTH_STATUS) }
    }

    override fun initUi() {

    }

    override fun initData() {
        // Only the exact value 2 selects SUCCESS; 0, 1, 3 or any other number all map to
        // PROCESSING.
        val triple = if (authStatus == 2) SUCCESS else PROCESSING
        ivStatusResult.setImageResource(triple.first)
        tvStatusResult.text = triple.second
        tvStatusRemark.text = triple.third
        // Repeats the same test as the triple choice, so this label always agrees with the icon
        // and title.
        tvAuthResult.text = if (authStatus == 2) "已认证" else "审核中"
    }

    override fun loadNetData() {

    }
}
