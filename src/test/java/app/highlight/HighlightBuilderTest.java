/*
 * Checks the highlight overlay end to end on a Robolectric activity. A 100 by 50 view is laid out
 * at margins 20 and 30, and a builder is shown with 4 pixels of padding and a round-rect shape for
 * that view. The test expects a full-width overlay added to the decor view, the shape's rect set
 * around the view, and a show callback for step 0. Clicking the overlay must remove it and fire
 * the dismiss callback.
 */
package app.highlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import ui.guide.highlight.config.HighlightConfig;
import ui.guide.highlight.shape.RoundRectShape;

@RunWith(RobolectricTestRunner.class)
public class HighlightBuilderTest {

    @Test
    public void overlayCutsShapeAroundViewAndClickDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View target = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 50);
        lp.leftMargin = 20;
        lp.topMargin = 30;
        root.addView(target, lp);
        activity.setContentView(root);
        // Idling the main looper runs the pending layout, so the target has its position before
        // the builder measures it.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        RoundRectShape shape = new RoundRectShape(6f, 6f, 6f);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The children are counted before show, so the overlay is known to be the next decor
        // child.
        int children = decor.getChildCount();
        HighlightBuilder.Companion.create(activity)
                .setPadding(4)
                .setShapeProvider(() -> new HighlightConfig(target, shape))
                .setOnShowCallback(index -> { events.add("show " + index); return Unit.INSTANCE; })
                .setOnDismissCallback(() -> { events.add("dismiss"); return Unit.INSTANCE; })
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        View overlay = decor.getChildAt(children);
        assertEquals(decor.getWidth(), overlay.getWidth());
        int[] t = new int[2];
        int[] o = new int[2];
        target.getLocationInWindow(t);
        overlay.getLocationInWindow(o);
        // This is the target's offset inside the overlay, because the shape's rect is compared in
        // overlay coordinates.
        float x = t[0] - o[0], y = t[1] - o[1];
        // Padding widens each side by 4. For example, with x = 20 and y = 30 the expected rect is
        // 16, 26, 124, 84.
        assertEquals(new RectF(x - 4, y - 4, x + 104, y + 54), shape.getRect());
        assertEquals(List.of("show 0"), events);

        overlay.performClick();
        // The click must detach the overlay and leave the decor with its original children.
        assertNull(overlay.getParent());
        assertEquals(children, decor.getChildCount());
        assertEquals(List.of("show 0", "dismiss"), events);
    }
}
