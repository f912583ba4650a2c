/*
 * Adapts the quick adapter to a SmartRefreshLayout so list responses drive its states. When a
 * pull-to-refresh is running, loadSuccess replaces the data; otherwise it appends the data, and
 * either way it stops the header or footer animation. The caller must assign refreshLayout first:
 * while it is null, every result is appended.
 */
package com.dratatra.ssqd.base


import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class BaseRefreshListAdapter<T, K : BaseViewHolder> : BaseQuickAdapter<T, K> {
    var refreshLayout: SmartRefreshLayout? = null

    constructor(layoutResId: Int) : super(layoutResId) {}
    constructor(layoutResId: Int, data: List<T>?) : super(layoutResId, data) {}
    constructor(data: List<T>?) : super(data) {}

    /**
     * Example: a refresh that returns an empty list clears the rows and shows the empty layout,
     * while a load-more that returns an empty list only stops the footer.
     */
    fun loadSuccess(list: List<T>?) {
        if (refreshLayout != null && refreshLayout!!.isRefreshing) {
            refreshLayout?.finishRefresh()
            if (list == null || list.isEmpty()) {
                setNewData(null)
                setEmptyView(R.layout.layout_empty_view, recyclerView)
            } else {
                setNewData(list)
            }
        } else {
            refreshLayout?.finishLoadMore()
            if (list == null || list.isEmpty()) {
                return
            }
            addData(list)
        }
    }

    fun loadFailed() {
        refreshLayout?.closeHeaderOrFooter()
    }

    override fun bindToRecyclerView(recyclerView: RecyclerView?) {
        try {
            super.bindToRecyclerView(recyclerView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: K, item: T) {}
}
