/*
 * Drives MainActivity under Robolectric and prints a plain-text trace of the screen. It builds the
 * activity, lists every ListView row, then replays each tap in order against that same activity. A
 * tap becomes a view click, a seek-bar drag or a clock advance, followed by a main-looper idle and
 * a print. State carries over from tap to tap. show reads the private mediaPlayer field and maps
 * its data source back to an index in songs_urls, so the printed row is the track actually loaded.
 */
package com.elnotia.marwankhoury12;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a phone would: builds and shows MainActivity, prints what the screen shows,
 * then performs the taps in the system property taps (comma-separated: a list row number, play,
 * next, prev, seek:MS, wait:S, back), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        System.out.println("rows: " + list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(i + ": " + list.getItemAtPosition(i));
        }
        show(activity);
        // An unset property gives "", which splits into one empty string; the empty check skips
        // it, and any empty piece from ",,", so no taps run.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            // An all-digit tap is a row index, passed as both position and id, just as a real list
            // click reports them.
            if (tap.matches("\\d+")) {
                int row = Integer.parseInt(tap);
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            } else if (tap.equals("play")) {
                activity.findViewById(R.id.imageButton_play).performClick();
            } else if (tap.equals("next")) {
                activity.findViewById(R.id.imageButton_next).performClick();
            } else if (tap.equals("prev")) {
                activity.findViewById(R.id.imageButton_prev).performClick();
            } else if (tap.startsWith("seek:")) {
                // The listener comes from the shadow because SeekBar has no getter for it. Calling
                // start, setProgress and then stop copies a finger drag, so code that seeks on
                // release sees the final progress.
                SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
                listener.onStartTrackingTouch(seekBar);
                // substring(5) drops "seek:"; the value is milliseconds, because the seek bar's
                // max is the track length in ms. A non-numeric value throws and ends the run.
                seekBar.setProgress(Integer.parseInt(tap.substring(5)));
                listener.onStopTrackingTouch(seekBar);
            } else if (tap.startsWith("wait:")) {
                // Playback time passes on the main looper's clock; the seek-bar thread polls in
                // real time, then the looper runs what fell due (the label timer among them).
                ShadowSystemClock.advanceBy(Duration.ofSeconds(Long.parseLong(tap.substring(5))));
                // 700 ms of real sleep lets the half-second polling thread run at least once after
                // the clock jump.
                Thread.sleep(700);
            } else if (tap.equals("back")) {
                activity.onBackPressed();
            } else {
                System.out.println("unknown tap: " + tap);
            }
            // Runs everything the tap posted to the main looper, so show prints settled state,
            // even after an unknown tap.
            shadowMainLooper().idle();
            show(activity);
        }
    }

    private static void show(MainActivity activity) {
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        DataSource source = shadowOf(player).getDataSource();
        // Stays -1 when the source matches no URL, for example before any track is loaded. With
        // duplicate URLs the last match wins, as the loop does not break.
        int row = -1;
        for (int i = 0; i < activity.songs_urls.length; i++) {
            if (DataSource.toDataSource(activity.songs_urls[i]).equals(source)) {
                row = i;
            }
        }
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        System.out.println("title=" + text(activity, R.id.name)
                + " time=" + text(activity, R.id.textViewCurrentTime)
                + " duration=" + text(activity, R.id.textViewDuration)
                + " seek=" + seekBar.getProgress() + "/" + seekBar.getMax()
                + " playing=" + player.isPlaying() + " row=" + row);
    }

    /**
     * Quotes make an empty label visible as "".
     */
    private static String text(MainActivity activity, int id) {
        return "\"" + ((TextView) activity.findViewById(id)).getText() + "\"";
    }
}
