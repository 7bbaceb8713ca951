package ui.guide.highlight.shape

import android.graphics.Path
import android.graphics.RectF
import com.hyy.highlightpro.shape.HighlightShape

/**
 * cornerX and cornerY are the x and y corner radii passed to addRoundRect.
 */
class CacheStore(@JvmField val cornerX: Float, @JvmField val cornerY: Float, cornerRadius: Float) : HighlightShape(cornerRadius) {

    override fun 梇鈶莕(rectF: RectF) {
        super.梇鈶莕(rectF)

        // Rebuild the path as a rounded rectangle.
        炁硅鍮撼抦()?.let {
            // Without this reset, addRoundRect would add another outline to the old path on every
            // call.
            絽讌罶澳螖虒竏嘗捎襘娢螺().reset()
            絽讌罶澳螖虒竏嘗捎襘娢螺().addRoundRect(it, cornerX, cornerY, Path.Direction.CW)
        }
    }
}
