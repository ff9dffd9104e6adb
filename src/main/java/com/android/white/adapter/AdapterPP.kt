/*
 * Binds each PPBean as a card. The background depends on whether pos is 0, the title goes on the
 * header text, and up to three of the bean's dramas are listed in a nested vertical list. Tapping
 * a nested drama asks the hosting activity to open it in a full-screen FragDramaShow.
 */
package com.android.white.adapter

import com.android.white.ActivityInterested
import com.android.white.FragDramaShow
import com.android.white.bean.PPBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.widget.TextView

class AdapterPP(
    layoutResId: Int = R.layout.item_pp, data: MutableList<PPBean>? = null
) : BaseQuickAdapter<PPBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PPBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    override fun convert(holder: BaseViewHolder, item: PPBean) {
        val root = holder.getView<ConstraintLayout>(R.id.root)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        val bt = holder.getView<TextView>(R.id.bt)
        if (item.pos == 0) {
            root.setBackgroundResource(R.drawable.bg_b1_corner_8)
        } else {
            root.setBackgroundResource(R.drawable.bg_b2_corner_8)
        }
        bt.text = item.title
        // A new inner adapter and layout manager are made on every bind, so a recycled card never
        // shows the previous bean's dramas.
        val ad = AdapterA3Rv()
        ad.setOnItemClickListener { adapter, view, position ->
            if (adapter is AdapterA3Rv) {
                val item1 = adapter.getItem(position)
                // This context belongs to the outer adapter, not the inner one; taps do nothing if
                // it is not an ActivityInterested.
                val activity = context
                if (activity is ActivityInterested) {
                    activity.showFullScreenFrag(FragDramaShow.newInstance(item1))
                }
            }
        }
        rv.adapter = ad
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // take(3) copes with shorter lists: two dramas give two rows, and none gives an empty
        // list.
        ad.setNewInstance(item.data.take(3).toMutableList())
    }
}
