// Stand-in for the highlight library's shape (com.hyy.highlightpro is not served): the outline cut
// out of the dimmed overlay around the highlighted view. Only the members that the app calls are
// here.
package com.hyy.highlightpro.shape

import android.graphics.Path
import android.graphics.RectF

open class HighlightShape(@JvmField val cornerRadius: Float) {

    private var rect: RectF? = null
    private val path = Path()

    /** Sets the highlighted view's bounds (overlay coordinates) and builds a rounded outline. */
    open fun initRect(rectF: RectF) {
        rect = rectF
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    /** The bounds last set, or null before the overlay was laid out. */
    fun getRect(): RectF? = rect

    /** The outline that the overlay leaves undimmed. */
    fun getPath(): Path = path
}
