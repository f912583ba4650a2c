/*
 * Shows a web page in a BridgeWebView under a header title, both taken from the intent extras that
 * launcher sets. A back press steps back through the page history before it closes the activity.
 */
package com.dratatra.ssqd.base

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.dratatra.ssqd.R
import com.dratatra.ssqd.databinding.ActivityWebBinding

class YiBaseWebActivity : YiBaseActivity(R.layout.activity_web) {
    private val vb: ActivityWebBinding by viewBinding(createMethod = CreateMethod.BIND)

    private val webView: BridgeWebView by lazy {
        vb.bridgeWeb
    }

    override fun initData() {
        intent.extras?.apply {
            // When the intent has no extras, nothing is loaded and the title stays as the layout
            // defines it.
            vb.headerBar.setTitle(getString(WEB_TITLE, ""))
            webView.loadUrl(getString(WEB_URL, ""))
        }
    }

    override fun initUi() {

    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        /**
         * launcher and initData share these keys, so changing only one side loses the values.
         */
        private const val WEB_TITLE = "title"
        private const val WEB_URL = "url"

        @JvmStatic
        fun launcher(title: String?, url: String?) {
            val bundle = Bundle().apply {
                putString(WEB_TITLE, title)
                putString(WEB_URL, url)
            }
            ActivityUtils.startActivity(bundle, YiBaseWebActivity::class.java)
        }
    }

}
