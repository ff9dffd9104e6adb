/*
 * Parcelable holder pairing a position and title with a list of DPDrama items.
 */
package com.android.white.bean

import android.os.Parcelable

import com.bytedance.sdk.dp.DPDrama

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PPBean(val pos: Int, val title: String, val data: List<DPDrama>) : Parcelable
