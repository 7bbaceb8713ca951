package ui.guide.highlight.config

import android.view.View
import com.hyy.highlightpro.shape.HighlightShape

/**
 * One highlight step: the view to point at and the shape cut out of the dimmed overlay around it.
 */
class HighlightConfig(@JvmField val highlightView: View, @JvmField val highlightShape: HighlightShape)
