/*
 * Adds a MediaPlayer, a current index and a card id to the audio activity base, with a playing
 * check that tolerates a missing player.
 */
package com.eltelix.client.ui.base;

import android.media.MediaPlayer;

public abstract class BaseDetailListenActivity extends BaseAudioActivity {
    public int currentIndex = 0;
    public int cardId = 0;
    public MediaPlayer mediaPlayer;

    public boolean isAudioPlaying ()
    {
        // Returns false when no player is set instead of throwing.
        if (mediaPlayer == null) {
            return false;
        } else {
            return mediaPlayer.isPlaying();
        }
    }
}
