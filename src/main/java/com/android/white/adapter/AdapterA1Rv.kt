/*
 * Binds a drama to a list row. The cover loads through Glide with the shared default options, and
 * the title and a type·episode-count line fill the text views.
 */
package com.android.white.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R

import u1.ImageOptions

class AdapterA1Rv(
    layoutResId: Int = R.layout.item_a1, data: MutableList<DPDrama>? = null
) : BaseQuickAdapter<DPDrama, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DPDrama) {
        val img = holder.getView<ImageView>(R.id.img)
        val title = holder.getView<TextView>(R.id.title)
        val des = holder.getView<TextView>(R.id.des)
        Glide.with(img.context).load(item.coverImage).apply(ImageOptions().defaults()).into(img)
        title.text = item.title
        // For example, type 都市 with total 80 shows 都市·80集.
        des.text = "${item.type}·${item.total}集"
    }
}
