package com.android.white

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid: normal cells get horizontalPx between and outside the columns, a
 * full-span card gets no side gaps; every row gets verticalPx below.
 */
class ItemDecorationGridWithCard(
    private val spanCount: Int,
    private val horizontalPx: Int,
    private val verticalPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        // A view without grid layout params is treated as a one-column cell in column 0.
        val spanSize = params?.spanSize ?: 1
        // A cell that spans the whole row is a card and gets no side gaps.
        if (spanSize >= spanCount) {
            outRect.set(0, 0, 0, verticalPx)
            return
        }
        val spanIndex = params?.spanIndex ?: 0
        // With 3 columns and 30px, the columns get (30,10), (20,20) and (10,30), so every gap is
        // 30.
        val left = horizontalPx - spanIndex * horizontalPx / spanCount
        val right = (spanIndex + 1) * horizontalPx / spanCount
        outRect.set(left, 0, right, verticalPx)
    }
}
