package app.highlight

import android.view.View
import com.hyy.highlightpro.HighlightProImpl

class ApiEndpoints(@JvmField val highlightPro: HighlightProImpl) : View.OnClickListener {

    // Runs the click callback if one is set, then the follow-up step when its flag is on.
    override fun onClick(view: View) {
        // When no callback is set, the click is skipped here, but the flag check below still runs.
        HighlightProImpl.絽讌罶澳螖虒竏嘗捎襘娢螺(highlightPro)?.invoke(view)
        if (HighlightProImpl.墜縝词邷(highlightPro)) {
            HighlightProImpl.鮤嶋櫣徸誠両惋(highlightPro)
        }
    }
}
