/*
 * Robolectric tests of the frame grid: MainActivity shows the banner and one cell per Frames
 * entry, reuses a recycled cell for a new position, and opens FrameActivity with the tapped
 * position while using up the interstitial. Each frame is recognised by the colour sampled from
 * its bitmap, which needs native graphics mode so decoded bitmaps hold real pixels. Grid images
 * arrive asynchronously, so every check on a grid cell's pixels waits in letPicassoDeliver first.
 */
package fenravo.newyearframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** The frames' placeholder colours, in Frames' order. */
    private static final int[] COLOURS = {0xFFC81E1E, 0xFF1E8C28, 0xFF1E3CC8, 0xFFDCAA00};

    /** Lets Picasso decode and deliver its held results. */
    private static void letPicassoDeliver() throws InterruptedException {
        // Ten rounds, each sleeping 50 ms of real time so work off the main thread can finish and
        // then running 250 ms of the paused main looper so posted results land; that is 0.5 s real
        // and 2.5 s looper time in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /**
     * Pixel (5, 5) is sampled, and the casts require an ImageView holding a BitmapDrawable; any
     * other view or drawable throws ClassCastException.
     */
    private static int colour(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void gridShowsTheBannerAndOneCellPerFrameAndRecycledCellsTheirNewFrame() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.mainGridview);

        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals(new Frames().images().length, grid.getAdapter().getCount());
        letPicassoDeliver();
        for (int position = 0; position < COLOURS.length; position++) {
            // Child index matches adapter position only because the grid is unscrolled and its
            // first child is position 0.
            assertEquals(COLOURS[position], colour(grid.getChildAt(position)));
        }

        View cell = grid.getChildAt(0);
        // Handing cell 0 in as convertView for position 2 checks that the adapter returns that
        // same view instead of inflating a new one.
        assertEquals(cell, grid.getAdapter().getView(2, cell, grid));
        letPicassoDeliver();
        // The reused cell must end up with frame 2's colour, not the frame 0 it showed before.
        assertEquals(COLOURS[2], colour(cell));
    }

    @Test
    public void tappingAFrameOpensItsFrameScreenAndShowsTheInterstitial() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.mainGridview);

        // Checks the first and last positions, 0 and 3.
        for (int position : new int[]{0, COLOURS.length - 1}) {
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent tap = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, FrameActivity.class), tap.getComponent());
            assertEquals(position, tap.getIntExtra("position", -1));
            // With the stub interstitial, false means show() ran after loadAd, or loadAd never
            // ran.
            assertFalse(WelcomescreenTest.loaded(activity, "interstitialAd"));

            // FrameActivity is built from the captured intent so the extra arrives as in a real
            // launch; its image is set synchronously, so no wait is needed.
            FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, tap).setup().get();
            assertEquals(COLOURS[position], colour(frame.findViewById(R.id.frameImage)));
        }
    }
}
