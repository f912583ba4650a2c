package com.dratatra.ssqd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ext.loadUrl
import com.dratatra.ssqd.ui.bean.UploadVFile

class UploadFileAdapter : BaseQuickAdapter<UploadVFile, BaseViewHolder>(R.layout.adapter_upload_file) {
    override fun convert(helper: BaseViewHolder, item: UploadVFile) {
        // Only VOICE shows the file-type icon, and only IMAGE loads a preview from localPath;
        // other rows show the empty picture, also in a row that showed an image before.
        helper.setGone(R.id.iv_file_type, item.type == UploadVFile.VOICE)
            .setText(R.id.tv_file_name, item.name)
            .addOnClickListener(R.id.iv_file_delete)


        helper.getView<ImageView>(R.id.iv_file_path).loadUrl(if (item.type == UploadVFile.IMAGE) item.localPath else null)
    }

    /**
     * Position must be within bounds, otherwise removeAt throws. Calls on an empty or null list
     * return without doing anything.
     */
    fun removeOne(position: Int) {
        if (data.isNullOrEmpty()) return
        data.removeAt(position)
        notifyDataSetChanged()
    }
}
