/*
 * Same row binding as the ranked list, but with three distinct badges. Positions 0, 1 and 2 get
 * b1, b22 and b3 with fixed heat figures, and any later position falls back to a2hot4 with 2175.
 * The rank text is the position plus one.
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

import kotlin.random.Random

class AdapterA3Rv(
    layoutResId: Int = R.layout.item_a3, data: MutableList<DPDrama>? = null
) : BaseQuickAdapter<DPDrama, BaseViewHolder>(layoutResId, data) {

    /**
     * With the default cap, index 0 allows 0..10000 and index 10 allows 0..1000 (10000 -
     * 10*9000/10). Each index step in between lowers the cap by 900.
     */
    fun generateRandomNumber(index: Int, maxNumber: Int = 10000): Int {
        // 确保index在0到10之间
        if (index < 0 || index >= 11) {
            throw IllegalArgumentException("Index must be between 0 and 10")
        }

        // 计算最大可能的数字，这里假设每次数字递减
        val maxPossibleNumber = maxNumber - (index * (maxNumber - 1000) / 10)

        // 生成一个介于0和maxPossibleNumber之间的随机数
        return Random.nextInt(0, maxPossibleNumber + 1)
    }

    override fun convert(holder: BaseViewHolder, item: DPDrama) {
        val img = holder.getView<ImageView>(R.id.img)
        val imgbg = holder.getView<ImageView>(R.id.imgbg)
        val title = holder.getView<TextView>(R.id.title)
        val imgtx = holder.getView<TextView>(R.id.imgtx)
        val des = holder.getView<TextView>(R.id.des)
        val hot_num = holder.getView<TextView>(R.id.hot_num)
        Glide.with(img.context).load(item.coverImage).apply(ImageOptions().defaults()).into(img)
        title.text = item.title
        des.text = "共${item.total}集"

        // AdapterPP hands this adapter at most three items, which map to positions 0 to 2.
        when (holder.adapterPosition) {
            0 -> {
                imgbg.setImageResource(R.drawable.b1)
                hot_num.text = "6975"
            }

            1 -> {
                imgbg.setImageResource(R.drawable.b22)
                hot_num.text = "4575"
            }

            2 -> {
                imgbg.setImageResource(R.drawable.b3)
                hot_num.text = "4175"
            }

            else -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "2175"
            }
        }
        imgtx.text = (holder.adapterPosition + 1).toString()
    }
}
