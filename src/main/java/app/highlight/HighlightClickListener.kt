package app.highlight

import android.view.View
import com.hyy.highlightpro.HighlightProImpl

class HighlightClickListener(@JvmField val highlightPro: HighlightProImpl) : View.OnClickListener {

    // Runs the click callback if one is set, then the follow-up step when its flag is on.
    override fun onClick(view: View) {
        // When no callback is set, the click is skipped here, but the flag check below still runs.
        HighlightProImpl.getClickCallback(highlightPro)?.invoke(view)
        if (HighlightProImpl.isDismissOnClick(highlightPro)) {
            HighlightProImpl.dismiss(highlightPro)
        }
    }
}
