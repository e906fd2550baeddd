/*
 * Declares what a video item must offer to be played inside a Container: its view and play order,
 * readiness, preparation with a PlaybackInfo, play, pause and release, and reading back its
 * PlaybackInfo. PlaybackListener declares start, end, failure and recycle callbacks.
 */
package app.video.toro.selector;

import android.view.View;

import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public interface Playable {
    View getView();

    int getPlayerOrder();

    boolean isReady();

    @Deprecated
    void bind(Container container);

    void prepare(Container container, PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    PlaybackInfo getPlaybackInfo();

    public interface PlaybackListener {
        void onStart();

        void onEnd();

        void onFailure();

        void onRecycle();
    }
}
