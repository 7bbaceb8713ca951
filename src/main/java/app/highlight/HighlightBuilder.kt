package app.highlight

import android.app.Activity
import com.hyy.highlightpro.HighlightProImpl
import ui.guide.highlight.config.HighlightConfig

/**
 * Each setter returns this, so configuration calls chain and end with show().
 */
class HighlightBuilder(activity: Activity) {

    @JvmField
    val impl: HighlightProImpl = HighlightProImpl(activity)

    fun setPadding(padding: Int): HighlightBuilder {
        impl.幥笗痻伵叆渏穬繟酵谑(padding)
        return this
    }

    fun setOnShowCallback(showCallback: (index: Int) -> Unit): HighlightBuilder {
        impl.簘溯瓻歊(showCallback)
        return this
    }

    fun setOnDismissCallback(dismissCallback: () -> Unit): HighlightBuilder {
        impl.隰忨捧粢谖畫弛怌糎鴃(dismissCallback)
        return this
    }

    /**
     * The block itself is handed on, so it is not run at this point.
     */
    fun setShapeProvider(block: () -> HighlightConfig): HighlightBuilder {
        impl.糴缌穝呍踏圁錳俄曹啩壀春(block)
        return this
    }

    fun show() {
        impl.臠葺拇鏌坵估蟜侦()
    }

    companion object {
        fun create(activity: Activity): HighlightBuilder {
            return HighlightBuilder(activity)
        }
    }
}
