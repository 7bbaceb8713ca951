/*
 * Wraps a HighlightProImpl built from the given activity in a fluent builder: each setter hands
 * its argument straight to that impl and returns this same builder, so configuration chains into a
 * final show() call.
 */
package app.highlight

import android.app.Activity
import com.hyy.highlightpro.HighlightProImpl
import ui.guide.highlight.config.HighlightConfig

class HighlightBuilder(activity: Activity) {

    /**
     * Exposed as a public field, so callers can still reach the wrapped impl directly.
     */
    @JvmField
    val impl: HighlightProImpl = HighlightProImpl(activity)

    fun setPadding(padding: Int): HighlightBuilder {
        impl.setPadding(padding)
        return this
    }

    fun setOnShowCallback(showCallback: (index: Int) -> Unit): HighlightBuilder {
        impl.setOnShowCallback(showCallback)
        return this
    }

    fun setOnDismissCallback(dismissCallback: () -> Unit): HighlightBuilder {
        impl.setOnDismissCallback(dismissCallback)
        return this
    }

    fun setShapeProvider(block: () -> HighlightConfig): HighlightBuilder {
        impl.setShapeProvider(block)
        return this
    }

    fun show() {
        impl.show()
    }

    companion object {
        fun create(activity: Activity): HighlightBuilder {
            return HighlightBuilder(activity)
        }
    }
}
