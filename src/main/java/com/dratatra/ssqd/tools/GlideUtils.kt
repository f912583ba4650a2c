/*
 * Wraps Glide loads of a path into an ImageView, using one drawable as both the placeholder and
 * the error image. Only the first overload skips the load when the activity is destroyed. Of the
 * others, one turns off disk caching, and one adds a signature from the current time so each call
 * misses earlier cache entries. Two more helpers clear Glide's disk and memory caches.
 */
package com.dratatra.ssqd.tools

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.dratatra.ssqd.R

object GlideUtils {
    fun loadImageView(mContext: Context?, path: String?, err: Int, mImageView: ImageView?) {
        // The cast needs an Activity or null, so any other Context type throws ClassCastException
        // here.
        val context = mContext as Activity?
        if (!AppUtils.isDestroy(context)) {
            Glide.with(context!!)
                .load(path)
                .apply(RequestOptions().placeholder(err).error(err))
                .into(mImageView!!)
        }
    }
    fun loadImageView(mContext: Context?, path: String?, mImageView: ImageView?) {
        loadImageView(mContext, path, R.drawable.default_empty, mImageView)
    }

    fun loadImageViewGone(mContext: Context?, path: String?, err: Int, mImageView: ImageView?) {
        Glide.with(mContext!!)
            .load(path)
            .apply(RequestOptions().placeholder(err).error(err).diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(mImageView!!)
    }
    fun loadImageViewGone2(mContext: Context?, path: String?, err: Int, mImageView: ImageView?) {
        Glide.with(mContext!!)
            .load(path)
            .apply(RequestOptions().placeholder(err).error(err).signature(ObjectKey(System.currentTimeMillis() )))
            .into(mImageView!!)
    }

    /*清除本地磁盘缓存*/
    fun GuideClearDiskCache(mContext: Context?) {
        Glide.get(mContext!!).clearDiskCache()
    }

    /*清除内存中的缓存*/
    fun GuideClearMemory(mContext: Context?) {
        Glide.get(mContext!!).clearMemory()
    }
}
