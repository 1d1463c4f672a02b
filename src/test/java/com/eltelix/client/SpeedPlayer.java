package com.eltelix.client;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's MediaPlayer has no playback parameters (native on a device): this one keeps the speed
 * the app sets, so that the speed buttons of the listening screens work. robolectric.properties
 * registers it for the tests and the start command.
 */
@Implements(MediaPlayer.class)
public class SpeedPlayer extends ShadowMediaPlayer {
    /**
     * Normal speed until the app sets one.
     */
    private float speed = 1f;

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        // A new object each call, so changes by the caller do not touch the kept speed.
        return new PlaybackParams().setSpeed(speed);
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        // Only the speed is kept; other parameters are dropped.
        speed = params.getSpeed();
    }
}
