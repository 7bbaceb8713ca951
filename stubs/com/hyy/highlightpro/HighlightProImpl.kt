// Stand-in for the highlight library (com.hyy.highlightpro is not served): dims the activity's
// decor view except the configured shape around the target view; a click on the overlay goes
// through app.highlight.HighlightClickListener, which dismisses it. Only the members that the app
// calls are here.
package com.hyy.highlightpro

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.highlight.HighlightClickListener
import ui.guide.highlight.config.HighlightConfig

class HighlightProImpl(private val activity: Activity) {

    private var padding = 0
    private var showCallback: ((Int) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var configProvider: (() -> HighlightConfig)? = null
    private val clickCallback: ((View) -> Unit)? = null
    private val dismissOnClick = true
    private var overlay: Overlay? = null

    fun setPadding(padding: Int) {
        this.padding = padding
    }

    fun setOnShowCallback(callback: (index: Int) -> Unit) {
        showCallback = callback
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    fun setShapeProvider(block: () -> HighlightConfig) {
        configProvider = block
    }

    /** Adds the overlay over the decor view and reports step 0 shown. */
    fun show() {
        val config = configProvider?.invoke() ?: return
        val decor = activity.window.decorView as ViewGroup
        val view = Overlay(activity, config)
        view.setOnClickListener(HighlightClickListener(this))
        decor.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay = view
        showCallback?.invoke(0)
    }

    private fun dismiss() {
        val view = overlay ?: return
        overlay = null
        (view.parent as? ViewGroup)?.removeView(view)
        dismissCallback?.invoke()
    }

    private inner class Overlay(context: Context, private val config: HighlightConfig) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x99, 0, 0, 0) }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            val target = IntArray(2).also { config.highlightView.getLocationInWindow(it) }
            val self = IntArray(2).also { getLocationInWindow(it) }
            val x = (target[0] - self[0]).toFloat()
            val y = (target[1] - self[1]).toFloat()
            config.highlightShape.initRect(RectF(x - padding, y - padding,
                    x + config.highlightView.width + padding, y + config.highlightView.height + padding))
        }

        override fun onDraw(canvas: Canvas) {
            val dim = Path(config.highlightShape.getPath())
            dim.fillType = Path.FillType.EVEN_ODD
            dim.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            canvas.drawPath(dim, paint)
        }
    }

    companion object {
        /** The click callback of [impl]; none is set through the members the app calls. */
        fun getClickCallback(impl: HighlightProImpl): ((View) -> Unit)? = impl.clickCallback

        /** Whether a click on the overlay dismisses it. */
        fun isDismissOnClick(impl: HighlightProImpl): Boolean = impl.dismissOnClick

        fun dismiss(impl: HighlightProImpl) = impl.dismiss()
    }
}
