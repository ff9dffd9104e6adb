/*
 * Pairs a drama with the view type a multi-type list adapter reads.
 */
package com.android.white.bean

import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.entity.MultiItemEntity

class DJXDramaWrapper(val djxDrama: DPDrama, override val itemType: Int) : MultiItemEntity
