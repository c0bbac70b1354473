/*
 * Builds playable MediaPlayer instances from asset descriptors and frees them; create blocks in
 * prepare() until the player is ready, and releaseMediaPlayer accepts null.
 */
package com.dorvalia.schedule.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaPlayerUtil {

    /**
     * A prepared player for the asset, ready to start.
     */
    public static MediaPlayer create(AssetFileDescriptor afd, boolean isLooping) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // setDataSource has taken its own hold on the file, so the descriptor can be closed here
        // and callers need not close it themselves.
        afd.close();
        mediaPlayer.setLooping(isLooping);
        mediaPlayer.prepare();
        return mediaPlayer;
    }

    public static void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }
}
