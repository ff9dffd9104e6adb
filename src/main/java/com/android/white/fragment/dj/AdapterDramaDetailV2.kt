/*
 * Binds drama entries to RecyclerView rows, choosing the layout for each row from the wrapper's
 * itemType. The constructor registers a layout for each supported type and fixes the thumbnail
 * size from the given width. convert then sends each item to one of two binders. Each binder fills
 * the title and a secondary text line and loads the cover image with Glide at that fixed size.
 */
package com.android.white.fragment.dj

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.android.white.bean.DJXDramaWrapper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvaria.quan.videowzproject.R

/**
 * itemWidth is a pixel width truncated by toInt. FragDramaByLabel passes half the device width, so
 * a 1080-pixel screen gives 540.
 */
class AdapterDramaDetailV2(itemWidth: Float) :
    BaseMultiItemQuickAdapter<DJXDramaWrapper, BaseViewHolder>(null), LoadMoreModule {

    /**
     * These are the itemType codes that convert switches on. ITEM_BIG has no layout here, because
     * FragDramaByLabel turns it into ITEM_TYPE_CARD or ITEM_TYPE_NORMAL before items reach this
     * adapter.
     */
    companion object {
        const val ITEM_TYPE_NORMAL = 1
        const val ITEM_TYPE_Z3 = 4

        const val ITEM_BIG = 5
        const val ITEM_HH = 6

        //大的
        const val ITEM_TYPE_CARD = 2

        const val ITEM_TYPE_NORMAL_KS = 3
    }
    /**
     * Both values are passed to every Glide override call in this adapter.
     */
    private val thumbWidth:Int
    private val thumbHeight:Int
    init {
        thumbWidth=itemWidth.toInt()
        thumbHeight=0
        addItemType(ITEM_TYPE_NORMAL, R.layout.adapter_drama2)
        addItemType(ITEM_TYPE_Z3, R.layout.adapter_drama3)
        // The full-width card; the grid span lookup in FragDramaByLabel gives it the whole row.
        addItemType(ITEM_TYPE_CARD, R.layout.adapter_drama_card)
        addItemType(ITEM_TYPE_NORMAL_KS, R.layout.adapter_drama)
        addItemType(ITEM_HH, R.layout.label_item)
    }



    /**
     * Binds ITEM_TYPE_NORMAL_KS rows. The title goes to tv_title, and tx6 shows the total episode
     * count followed by a fixed suffix, so a total of 80 shows 80 and then the suffix.
     */
    private fun loadKSDramaData(holder: BaseViewHolder,item:DJXDramaWrapper) {
        val dramaDJX=item.djxDrama
        val tvTitle=holder.getView<TextView>(R.id.tv_title)
        val tvColl=holder.getView<TextView>(R.id.tx6)
        val title=dramaDJX.title

        tvTitle.text=title

        val ivThumb=holder.getView<ImageView>(R.id.iv_thumb)
        tvColl.text= dramaDJX.total.toString() + "集全"
        val coverImage=dramaDJX.coverImage
        Glide.with(ivThumb.context).load(coverImage).placeholder(R.drawable.holder_drama_detail).override(thumbWidth,thumbHeight).into(ivThumb)
    }

    /**
     * Binds NORMAL, Z3, CARD and HH rows. isBigBanner chooses between the description and the
     * episode count for tv_desc, and also decides whether the cover is center-cropped.
     */
    private fun loadTTDramaData(holder: BaseViewHolder,item:DJXDramaWrapper,isBigBanner:Boolean,isTypeZ3:Boolean=false) {
        val dramaDJX=item.djxDrama
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvLei = holder.getView<TextView>(R.id.tv_desc)
        // Only the Z3 layout has iv_thumb2 and tv_lei, so this branch must run for that type
        // alone; it loads the same cover a second time and shows the drama type.
        if (isTypeZ3){
            val ivThumb2 = holder.getView<ImageView>(R.id.iv_thumb2)
            val tvLei2 = holder.getView<TextView>(R.id.tv_lei)
            Glide.with(ivThumb2.context).load(dramaDJX.coverImage).placeholder(R.drawable.holder_drama_detail).override(thumbWidth,thumbHeight).into(ivThumb2)
            tvLei2.text=dramaDJX.type
        }
        val title = dramaDJX.title
        tvTitle.text = title

        // The card row shows the description text, and its cover is loaded without centerCrop.
        if (isBigBanner){
            val desc = dramaDJX.desc
            tvLei.text = desc
            val ivThumb=holder.getView<ImageView>(R.id.iv_thumb)
            val coverImage=dramaDJX.coverImage
            Glide.with(ivThumb.context).load(coverImage).placeholder(R.drawable.holder_drama_detail).override(thumbWidth,thumbHeight).into(ivThumb)


        }else{
            val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
            val desc = dramaDJX.total.toString() + "集全"
            tvLei.text = desc
            val coverImage=dramaDJX.coverImage
            // Normal rows crop the cover to fill the thumbnail rather than fitting it.
            Glide.with(ivThumb.context).load(coverImage).placeholder(R.drawable.holder_drama_detail).centerCrop().override(thumbWidth,thumbHeight).into(ivThumb)
        }
    }


    /**
     * ITEM_HH uses label_item but the same binder as normal rows, so that layout must contain
     * tv_title, tv_desc and iv_thumb. An item type with no branch here is left unbound.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DJXDramaWrapper) {
        val itemType = item.itemType
        when (itemType) {
            ITEM_TYPE_NORMAL ->{
                loadTTDramaData(holder,item, isBigBanner = false)
                    }
            ITEM_TYPE_Z3 ->{
                loadTTDramaData(holder,item, isBigBanner = false,isTypeZ3 = true)
            }
            ITEM_TYPE_CARD ->
            loadTTDramaData(holder,item, isBigBanner = true)
            ITEM_TYPE_NORMAL_KS ->{
            loadKSDramaData(holder,item)

            }
            ITEM_HH ->{
                loadTTDramaData(holder,item, isBigBanner = false)
            }
        }
    }


}
