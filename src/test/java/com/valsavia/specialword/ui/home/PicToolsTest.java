/*
 * Tests the two picture tools and their splitting and generating helpers, with native graphics so
 * that bitmaps hold real pixels. A small content provider, registered under the "media" and
 * "picked" authorities, keeps every saved picture as a file in a temporary folder and serves
 * picked files by path, so a test can count and decode what a tool saved. The tools do their work
 * off the main thread, so await polls a condition while idling the main looper. png() builds input
 * pictures from four coloured quadrants, and pick() answers the tool's GET_CONTENT request with
 * one of them.
 */
package com.valsavia.specialword.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ai.aiwenzhangshengchen.xzfzgj.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.net.api.util.ImageGenerator;
import app.net.api.util.ImageSplitter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicToolsTest {

    /** The media store: each inserted picture is a file; the picker's content URIs name a file. */
    public static class Media extends ContentProvider {
        /**
         * These fields are static because Robolectric creates the provider instance, not the test.
         * A file's index in the list is the id appended to its URI, and setUp clears the list so
         * each test counts saves from zero.
         */
        static final List<File> files = new ArrayList<>();
        static File dir;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(dir, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
            // Returns the URI with the new index appended; the first insert gets "0", which
            // openFile parses back into files.get(0).
            return Uri.withAppendedPath(uri, String.valueOf(files.size() - 1));
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // A URI under "picked" carries an absolute file path as its path; any other URI is
            // resolved by the index in its last segment.
            File file = "picked".equals(uri.getAuthority()) ? new File(uri.getPath()) : files.get(Integer.parseInt(uri.getLastPathSegment()));
            // parseMode turns the mode string into flags, so the same method opens files for the
            // tool's reads and for its writes.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        Media.files.clear();
        Media.dir = folder.newFolder();
        // Both authorities map to the same Media class, so inserts and picks share one static list
        // and folder.
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.setupContentProvider(Media.class, "picked");
    }

    /**
     * Polls at most 1000 times, 10 ms apart, which is about 10 seconds; the sleep gives background
     * threads time to work. The last idle runs anything they posted after the final check, and
     * then the condition is asserted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** A picture whose four quadrants have the given colours. */
    private File png(int w, int h, int... quadrants) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The quadrant index is (2y/h)*2 + 2x/w with integer division. For a 40x60 picture, pixel
        // (30,15) gives 0*2+1 = 1, the top right, and pixel (10,45) gives 1*2+0 = 2, the bottom
        // left.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) bitmap.setPixel(x, y, quadrants[(2 * y / h) * 2 + 2 * x / w]);
        File file = folder.newFile();
        // PNG ignores the quality argument and stores the pixels without loss.
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return file;
    }

    /** Taps the view and answers the system picker with the file's content URI. */
    private static void pick(Activity activity, View view, File file) {
        view.performClick();
        // The captured request keeps its request code, which receiveResult needs in order to route
        // the answer back to the activity's result handler.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(new Uri.Builder().scheme("content").authority("picked").path(file.getPath()).build()));
    }

    private static Bitmap read(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) { return BitmapFactory.decodeStream(in); }
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the message TextView inside the latest toast's view; the idle first runs any
        // posted code that shows the toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static int grey(int gray) { return Color.rgb(gray, gray, gray); }

    @Test
    public void hiddenPictureShowsTheFrontOnWhiteAndTheBehindOnBlack() throws Exception {
        HidePicActivity activity = DiscoverEntry.open(R.id.tvHidePic, HidePicActivity.class);
        // Importing before any picture is picked is only checked not to throw here.
        activity.binding.tvImport.performClick();
        // Grey levels for each quadrant in png's order: the front has light top quadrants and dark
        // bottom ones, and the behind alternates between left and right.
        int[] front = {230, 230, 20, 20}, behind = {200, 40, 200, 40};
        pick(activity, activity.binding.clFront, png(40, 60, grey(230), grey(230), grey(20), grey(20)));
        activity.binding.tvImport.performClick();
        // With only the front picked, importing shows a toast and saves nothing.
        assertEquals("请选择后置图片", toast());
        assertTrue(Media.files.isEmpty());
        // The behind picture is 80x30 while the front is 40x60; the saved picture's width of 40
        // checked below follows the front.
        pick(activity, activity.binding.clBehind, png(80, 30, grey(200), grey(40), grey(200), grey(40)));
        activity.binding.tvImport.performClick();
        // Export is enabled only after the background generation has finished.
        await(activity.binding.tvExport::isEnabled);
        activity.binding.tvExport.performClick();
        await(() -> activity.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("保存成功！", ((TextView) activity.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(1, Media.files.size());
        // The snackbar's action opens the gallery with ACTION_PICK.
        activity.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());

        Bitmap saved = read(Media.files.get(0));
        assertEquals(40, saved.getWidth());
        for (int q = 0; q < 4; q++) {
            // Samples the centre of each quadrant of the 40x60 result, using the same quadrant
            // order as png: q=0 at (10,15), q=1 at (30,15), q=2 at (10,45) and q=3 at (30,45).
            int pixel = saved.getPixel(q % 2 == 0 ? 10 : 30, q < 2 ? 15 : 45);
            // For a grey pixel with alpha a and value r, the level shown over black is a*r/255,
            // and over white it is that plus 255 - a.
            float shown = Color.alpha(pixel) * Color.red(pixel) / 255f;
            // Over white the result should show the front lightened halfway to white, and over
            // black the behind at half strength, each within 3. For q=0 that means 242.5 and 100,
            // so a = 112.5 and r is about 227.
            assertEquals((255 + front[q]) / 2f, shown + 255 - Color.alpha(pixel), 3);
            assertEquals(behind[q] / 2f, shown, 3);
        }
    }

    @Test
    public void shapedPictureSavesTheNineGridCutToEachShape() throws Exception {
        ShapePicActivity activity = DiscoverEntry.open(R.id.tvShapePic, ShapePicActivity.class);
        // Waits until the shape list has loaded its 26 items.
        await(() -> activity.sliceDelegate.getData().size() == 26);
        // Exporting before a picture is picked shows a toast and saves nothing.
        activity.binding.tvExport.performClick();
        assertEquals("请选择图片！", toast());
        assertTrue(Media.files.isEmpty());

        int colour = Color.rgb(30, 160, 90);
        pick(activity, activity.binding.tvImport, png(50, 50, colour, colour, colour, colour));
        // The picture loads off the main thread, so the test waits until the shape view's bitmap
        // shows the picked colour at its corner.
        await(() -> ((BitmapDrawable) activity.binding.svgShapeView.getDrawable()).getBitmap().getPixel(0, 0) == colour);
        View view = activity.binding.svgShapeView;
        // These are the drawables expected at adapter positions 0 and 2, the positions clicked
        // below as s*2.
        int[] shapes = {R.drawable.e7, R.drawable.dm};
        for (int s = 0; s < shapes.length; s++) {
            activity.sliceDelegate.recyclerView.findViewHolderForAdapterPosition(s * 2).itemView.performClick();
            int saved = Media.files.size();
            activity.binding.tvExport.performClick();
            // Export shows a dialog while it works, and the work is done once the dialog is
            // dismissed; each export adds nine files.
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(saved + 9, Media.files.size());

            // Draws the same shape at the view's size into an ARGB bitmap, whose alpha values are
            // the reference for every saved piece.
            Bitmap mask = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Drawable shape = ContextCompat.getDrawable(activity, shapes[s]);
            shape.setBounds(0, 0, mask.getWidth(), mask.getHeight());
            shape.draw(new Canvas(mask));
            // Each piece is a third of the view in each direction, and piece k sits at column k%3
            // and row k/3. For example, k=5 starts at (2w, h).
            int w = view.getWidth() / 3, h = view.getHeight() / 3, opaque = 0, clear = 0;
            for (int k = 0; k < 9; k++) {
                Bitmap piece = read(Media.files.get(saved + k));
                assertEquals(w, piece.getWidth());
                // Samples every fourth pixel from offset 1 to keep the loop short.
                for (int y = 1; y < h; y += 4) for (int x = 1; x < w; x += 4) {
                    int expected = Color.alpha(mask.getPixel(k % 3 * w + x, k / 3 * h + y)), pixel = piece.getPixel(x, y);
                    assertEquals(expected, Color.alpha(pixel), 8);
                    if (expected > 250) {
                        // An opaque pixel, with its alpha forced to 255, must equal the picked
                        // colour exactly.
                        assertEquals(colour, pixel | 0xFF000000);
                        opaque++;
                    } else if (expected == 0) {
                        clear++;
                    }
                }
            }
            // Requiring more than 100 opaque and more than 100 clear samples fails a result that
            // is entirely filled or entirely empty.
            assertTrue(opaque > 100 && clear > 100);
        }
    }

    @Test
    public void unknownSplitModesGiveTheNineGridAndTooSmallPicturesNone() {
        Bitmap source = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        source.setPixel(150, 300, Color.RED);
        // With mode 8 the 300x600 source is cut into a 3x3 grid of 100x200 pieces. Piece 4, the
        // centre, covers x 100..199 and y 200..399, so source pixel (150,300) lands at (50,100) in
        // that piece.
        List<Bitmap> pieces = ImageSplitter.split(source, 8);
        assertEquals(9, pieces.size());
        assertEquals(100, pieces.get(4).getWidth());
        assertEquals(200, pieces.get(4).getHeight());
        assertEquals(Color.RED, pieces.get(4).getPixel(50, 100));
        // Mode 1 gives three pieces.
        assertEquals(3, ImageSplitter.split(source, 1).size());
        // A 300x100 source with mode 7 gives null rather than an empty list, and so does a null
        // source.
        assertNull(ImageSplitter.split(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888), 7));
        assertNull(ImageSplitter.split(null, 8));
    }

    @Test
    public void unreadablePicturesMakeNoHiddenPicture() throws Exception {
        File front = png(4, 4, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
        // folder.newFile() creates an empty file, which does not decode as a picture, so generate
        // returns null.
        assertNull(ImageGenerator.generate(front.getPath(), folder.newFile().getPath()));
    }
}
