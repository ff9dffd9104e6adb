/*
 * Binds dramas as ranked rows. The cover, title and episode count come from the drama. The rank
 * badge image, a fixed heat figure and the rank number come only from the row's adapter position.
 */
package com.android.white.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R

import u1.ImageOptions

import kotlin.random.Random

class AdapterA2Rv(
    layoutResId: Int = R.layout.item_a2, data: MutableList<DPDrama>? = null
) : BaseQuickAdapter<DPDrama, BaseViewHolder>(layoutResId, data) {

    /**
     * The cap falls linearly from maxNumber at index 0 to 1000 at index 10, with integer division
     * after the multiply. With the default 10000, index 5 gives 10000 - 5*9000/10 = 5500, so the
     * result lies in 0..5500 inclusive.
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
        holder.getView<View>(R.id.view)
        Glide.with(img.context).load(item.coverImage).apply(ImageOptions().defaults()).into(img)
        title.text = item.title
        des.text = "共${item.total}集"

        // Positions 0 to 2 get their own badge, and positions 3 and later share a2hot4. The heat
        // figures are fixed text that falls with position, and every position from 10 on shows
        // 2175.
        when (holder.adapterPosition) {
            0 -> {
                imgbg.setImageResource(R.drawable.a2hot1)
                hot_num.text = "6975"
            }

            1 -> {
                imgbg.setImageResource(R.drawable.a2hot2)
                hot_num.text = "4575"
            }

            2 -> {
                imgbg.setImageResource(R.drawable.a2hot3)
                hot_num.text = "4175"
            }

            3 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "3475"
            }

            4 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "3175"
            }

            5 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "3075"
            }

            6 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "2975"
            }

            7 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "2875"
            }

            8 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "2675"
            }

            9 -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "2275"
            }

            else -> {
                imgbg.setImageResource(R.drawable.a2hot4)
                hot_num.text = "2175"
            }
        }
        // The rank shown is one-based, so position 0 displays 1.
        imgtx.text = (holder.adapterPosition + 1).toString()
    }
}
