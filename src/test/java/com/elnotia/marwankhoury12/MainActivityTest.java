/*
 * Tests MainActivity's player screen under Robolectric, on a fresh activity set up by open before
 * each test. Each test acts through the clicks, seek-bar listener calls and looper or clock
 * advances a user's touches would cause. It then checks the ShadowMediaPlayer behind the private
 * mediaPlayer field and the on-screen labels. A track counts as playing when the player's data
 * source equals its songs_urls entry and its state is STARTED. Progress tests mix Robolectric's
 * clock with real sleeps for the seek-bar thread. A nested shadow replaces InterstitialAd in one
 * test to count shows and requests.
 */
package com.elnotia.marwankhoury12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView list;
    private SeekBar seekBar;

    @Before
    public void open() {
        // The controller is kept so a test can recreate the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.lv);
        seekBar = activity.findViewById(R.id.seekBar);
    }

    private ShadowMediaPlayer player() {
        // Read on every call, so assertions see whatever player the field holds at that moment.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        return shadowOf(player);
    }

    private void assertPlaying(int row) {
        assertEquals(DataSource.toDataSource(activity.songs_urls[row]), player().getDataSource());
        assertEquals(State.STARTED, player().getState());
        assertEquals(activity.songs_name[row], text(R.id.name));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tapRow(int row) {
        // A null convertView makes the adapter build a fresh row view; position and id are both
        // the row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void opensWithTheTrackListAndAnInterstitialRequest() {
        // 62 tracks, indices 0 to 61; 61 is the last row used by the wrap-around tests.
        assertEquals(62, list.getCount());
        assertEquals(activity.songs_name[0], list.getItemAtPosition(0));
        assertEquals(activity.songs_name[61], list.getItemAtPosition(61));
        assertEquals("", text(R.id.name));
        assertEquals("0:00", text(R.id.textViewCurrentTime));
        assertEquals(activity.getString(R.string.admob_intersitials), activity.mInterstitialAd.getAdUnitId());
        // isLoading being true shows that setup already started an interstitial request.
        assertTrue(activity.mInterstitialAd.isLoading());
    }

    @Test
    public void tappingARowPlaysItsStream() {
        // Registered before the tap, this length wins over the stub's default, which only fills
        // unregistered URLs. 245000 ms is 4 min 5 s, shown as "4:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.songs_urls[3]), new MediaInfo(245000, 0));
        tapRow(3);
        assertPlaying(3);
        assertEquals("4:05", text(R.id.textViewDuration));
        assertEquals(245000, seekBar.getMax());
    }

    @Test
    public void playPausesAndResumesWhereItWas() {
        // With no row chosen yet, play starts row 0.
        press(R.id.imageButton_play);
        assertPlaying(0);
        // idleFor moves the clock the shadow player measures position by, so two seconds of
        // playback puts the position at 2000 or more.
        shadowMainLooper().idleFor(Duration.ofSeconds(2));
        press(R.id.imageButton_play);
        assertEquals(State.PAUSED, player().getState());
        int pausedAt = player().getCurrentPositionRaw();
        assertTrue(pausedAt >= 2000);
        // Three seconds pass while paused; the position must not move, and resuming must continue
        // from pausedAt rather than 0.
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        press(R.id.imageButton_play);
        assertPlaying(0);
        assertEquals(pausedAt, player().getCurrentPositionRaw());
    }

    @Test
    public void nextMovesOnAndWrapsToTheFirst() {
        press(R.id.imageButton_next);
        assertPlaying(1);
        // Jumps to the last row so the following next has to wrap to row 0.
        tapRow(61);
        press(R.id.imageButton_next);
        assertPlaying(0);
    }

    @Test
    public void previousMovesBackAndWrapsToTheLast() {
        // From the initial row 0, prev wraps to 61, then steps back to 60.
        press(R.id.imageButton_prev);
        assertPlaying(61);
        press(R.id.imageButton_prev);
        assertPlaying(60);
    }

    @Test
    public void releasingTheSeekBarMovesThePlayer() {
        tapRow(0);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        // Only the release seeks; the idle then runs anything the listener posted. 60000 ms is one
        // minute in.
        seekBar.setProgress(60000);
        listener.onStopTrackingTouch(seekBar);
        shadowMainLooper().idle();
        assertEquals(60000, player().getCurrentPositionRaw());
    }

    /**
     * Waits for the seek-bar thread, which polls every half second of real time, to show ms (or
     * up to a second more).
     */
    private void awaitProgress(int ms) throws InterruptedException {
        // 40 tries of 50 ms wait up to two seconds, enough for several half-second polls.
        for (int i = 0; i < 40 && !isNear(ms, seekBar.getProgress()); i++) {
            Thread.sleep(50);
        }
        assertTrue(seekBar.getProgress() + " for " + ms, isNear(ms, seekBar.getProgress()));
    }

    private static boolean isNear(int ms, int progress) {
        // Accepts a one-second window, for example 3000 to 3999 when ms is 3000.
        return progress >= ms && progress < ms + 1000;
    }

    @Test
    public void progressFollowsPlaybackOnEveryTrack() throws InterruptedException {
        tapRow(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        awaitProgress(3000);
        // Runs the label timer that fell due, so the time label reads "0:03".
        shadowMainLooper().idle();
        assertEquals("0:03", text(R.id.textViewCurrentTime));
        // The first track plays to its end, then another is chosen.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        // With the stub's default length of 180000 ms, three minutes reaches the end of the track.
        awaitProgress(180000);
        // Checks that the thread still follows a newly chosen track after one has ended.
        tapRow(1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        awaitProgress(3000);
    }

    @Test
    public void backStopsThePlayerAndTheTimer() {
        tapRow(0);
        activity.onBackPressed();
        assertEquals(State.STOPPED, player().getState());
        ((TextView) activity.findViewById(R.id.textViewCurrentTime)).setText("stopped");
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals("stopped", text(R.id.textViewCurrentTime));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheScreenReleasesThePlayerAndEndsItsUpdates() {
        tapRow(0);
        // activity stays the closed instance; the controller moves on to the new one.
        controller.recreate();
        assertEquals(State.END, player().getState());
        // After recreate the old activity's seek-bar thread must have ended.
        assertFalse(activity.updateSeekBar.isAlive());
        ((TextView) activity.findViewById(R.id.textViewCurrentTime)).setText("closed");
        shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals("closed", text(R.id.textViewCurrentTime));
    }

    /** Stands in for an interstitial the ad server has filled, and counts the calls. */
    @Implements(InterstitialAd.class)
    public static class ShadowLoadedInterstitial {
        /**
         * Per-instance counters, read back through Shadow.extract.
         */
        int shows;
        int requests;

        @Implementation
        protected boolean isLoaded() {
            // Always loaded, so every show path is taken.
            return true;
        }

        @Implementation
        protected void show() {
            shows++;
        }

        @Implementation
        protected void loadAd(AdRequest request) {
            requests++;
        }
    }

    @Test
    @Config(shadows = ShadowLoadedInterstitial.class)
    public void aControlPressShowsALoadedInterstitialAndRequestsAnother() {
        ShadowLoadedInterstitial ad = Shadow.extract(activity.mInterstitialAd);
        // One request comes from setup. The control press shows the ad and then requests another,
        // making two.
        assertEquals(1, ad.requests);
        press(R.id.imageButton_next);
        assertEquals(1, ad.shows);
        assertEquals(2, ad.requests);
    }

    @Test
    public void timerFormatPadsSecondsAndShowsHoursOnlyFromOneHour() {
        // Values are floored to whole seconds: 65000 gives "1:05" and 3599999 gives "59:59". From
        // one hour up, hours lead and minutes are not padded, so 3725000 gives "1:2:05".
        assertEquals("0:00", activity.milliSecondsToTimer(0));
        assertEquals("1:05", activity.milliSecondsToTimer(65000));
        assertEquals("59:59", activity.milliSecondsToTimer(3599999));
        assertEquals("1:2:05", activity.milliSecondsToTimer(3725000));
    }
}
