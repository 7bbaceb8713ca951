// Stand-in for the highlight library's shape (com.hyy.highlightpro is not served): the outline cut
// out of the dimmed overlay around the highlighted view. Member names are the ones the app calls.
package com.hyy.highlightpro.shape

import android.graphics.Path
import android.graphics.RectF

open class HighlightShape(@JvmField val cornerRadius: Float) {

    private var rect: RectF? = null
    private val path = Path()

    /** Sets the highlighted view's bounds (overlay coordinates) and builds a rounded outline. */
    open fun 梇鈶莕(rectF: RectF) {
        rect = rectF
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    /** The bounds last set, or null before the overlay was laid out. */
    fun 炁硅鍮撼抦(): RectF? = rect

    /** The outline that the overlay leaves undimmed. */
    fun 絽讌罶澳螖虒竏嘗捎襘娢螺(): Path = path
}
