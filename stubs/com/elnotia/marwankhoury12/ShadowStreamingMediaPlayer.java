/*
 * Stand-in for the phone's media player and for the track server, neither of which is here: a
 * Robolectric shadow of android.media.MediaPlayer, registered for every run in
 * robolectric.properties. Like a phone, a player with no data source reports a duration of 0.
 * Every stream URL plays for the length in milliseconds set by the system property stream.ms
 * (180000 when unset), unless a MediaInfo was already registered for it. Nothing is fetched.
 */
package com.elnotia.marwankhoury12;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@Implements(MediaPlayer.class)
public class ShadowStreamingMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        DataSource source = DataSource.toDataSource(path);
        if (path.matches("https?://.*") && getMediaInfo(source) == null) {
            // Unlike a real MediaPlayer, which learns a stream's length from the server, each new
            // http or https URL gets the fixed stream.ms length.
            addMediaInfo(source, new MediaInfo(Integer.getInteger("stream.ms", 180000), 0));
        }
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected int getDuration() {
        return getDataSource() == null ? 0 : super.getDuration();
    }
}
