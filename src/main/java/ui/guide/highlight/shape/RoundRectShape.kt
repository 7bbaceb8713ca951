/*
 * Highlights a target with a rounded rectangle whose corners use the cornerX and cornerY radii.
 */
package ui.guide.highlight.shape

import android.graphics.Path
import android.graphics.RectF
import com.hyy.highlightpro.shape.HighlightShape

class RoundRectShape(@JvmField val cornerX: Float, @JvmField val cornerY: Float, cornerRadius: Float) : HighlightShape(cornerRadius) {

    override fun initRect(rectF: RectF) {
        super.initRect(rectF)

        // Rebuild the path as a rounded rectangle.
        getRect()?.let {
            // Clearing first keeps repeated calls from appending extra outlines onto the same
            // path.
            getPath().reset()
            getPath().addRoundRect(it, cornerX, cornerY, Path.Direction.CW)
        }
    }
}
