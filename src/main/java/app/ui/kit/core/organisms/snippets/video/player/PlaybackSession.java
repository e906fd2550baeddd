/*
 * Ties one playable view and uri to a pooled ExoPlayer for the span of its playback.
 * PlaybackSession is the outer face. SessionPlayable holds the player, the media source and the
 * cached PlaybackInfo, and does the work of preparing and releasing. EventListeners fans each
 * player callback out to the session's listener list. The cached state outlives each player:
 * release stores the position and returns the player to its pool, and the next prepare takes a
 * player and seeks back there. SessionListener resets that state when the video ends and records
 * the position when playback fails.
 */
package app.ui.kit.core.organisms.snippets.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zomato.ui.lib.data.video.VideoConfig;
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

import app.ui.kit.core.organisms.snippets.video.toro.exo.ExoPlayerPools;
import app.video.player.helper.PlayerListener;
import app.video.toro.selector.Playable;

/**
 * One video's playback on a playable view: takes a player from the creator, loads the uri, shows
 * it in the view's PlayerView, plays and pauses it, and keeps where it stands so it can resume.
 */
public class PlaybackSession {
    public final Playable playerView;
    public final Uri uri;
    public final String extension;
    /**
     * Bound to the main looper; release clears every callback and message posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final SessionPlayable playable;
    /** The session's own listener: keeps the position when the video ends or fails. */
    private final PlayerListener eventListener = new SessionListener();
    private Container container;
    private VideoConfig videoConfig;
    private boolean errorRecoveryAllowed = true;
    private boolean loadSource;
    private AudioFocusHelper audioFocusHelper;

    public PlaybackSession(Playable playerView, Uri uri, String extension, ProviderExoCreator creator, PlayerListener listener) {
        this.playerView = playerView;
        this.uri = uri;
        this.extension = extension;
        this.playable = new SessionPlayable(creator, uri, extension);
        // The caller's listener enters the list before the session's own, which initialize adds
        // later, so it hears each event first.
        if (listener != null) {
            addEventListener(listener);
        }
        // The audio focus helper exists only when the creator's context yields an AudioManager;
        // otherwise getAudioFocusHelper returns null.
        Context context = creator.getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioFocusHelper = new AudioFocusHelper(audioManager, this);
        }
    }

    public void addEventListener(PlayerListener listener) {
        // Duplicates are skipped by equals, so calling initialize again does not add the session's
        // own listener twice.
        if (listener != null && !playable.eventListeners.items.contains(listener)) {
            playable.eventListeners.items.add(listener);
        }
    }

    /** Gets the player ready at the given position; the media loads now when loadSource is set. */
    public void initialize(PlaybackInfo playbackInfo, boolean loadSource) {
        this.loadSource = loadSource;
        addEventListener(eventListener);
        // The cached state is set before prepare, so that when loadSource is true, prepare seeks
        // to its window and position.
        playable.cachedState = playbackInfo;
        playable.prepare(loadSource);
        // The view is attached after prepare so it receives the player that prepare acquired. A
        // view that is not a PlayerView detaches any earlier view and shows nothing.
        View view = playerView.getView();
        playable.setPlayerView(view instanceof PlayerView ? (PlayerView) view : null);
    }

    public void play() {
        // A session initialized without loading, or whose player was released or failed, is
        // prepared with loading here. Its first play therefore loads the media at the stored
        // position.
        if (playable.player == null || !playable.isPrepared) {
            playable.prepare(true);
            View view = playerView.getView();
            playable.setPlayerView(view instanceof PlayerView ? (PlayerView) view : null);
        }
        playable.player.setPlayWhenReady(true);
    }

    public void pause() {
        if (playable.player != null) {
            playable.player.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        // Playing means the player both wants to play and is ready, so a buffering or paused
        // player reports false.
        return playable.player != null && playable.player.getPlayWhenReady()
                && playable.player.getPlaybackState() == Player.STATE_READY;
    }

    /** Moves the video to the given position (ms), keeping it where the next player resumes. */
    public void seekTo(long positionMs) {
        if (playable.player != null) {
            playable.player.seekTo(positionMs);
        } else {
            PlaybackInfo info = playable.getPlaybackInfo();
            // With no player, the seek is only stored. An unset window becomes window 0, because
            // prepare skips the seek when the window is unset. For example, seekTo(5000) on a
            // session with no player stores window 0 at 5000 ms, and the next loading prepare
            // seeks there.
            int window = info.getResumeWindow() == PlaybackInfo.INDEX_UNSET ? 0 : info.getResumeWindow();
            playable.cachedState = new PlaybackInfo(window, positionMs);
        }
    }

    /** The video's length in ms, or C.TIME_UNSET while it is not known. */
    public long getDuration() {
        return playable.player != null ? playable.player.getDuration() : C.TIME_UNSET;
    }

    public void setVolume(float volume) {
        if (playable.player != null) {
            playable.player.setVolume(volume);
        }
    }

    /** Where the video stands now, or where it stood when its player went away. */
    public PlaybackInfo getLatestPlaybackInfo() {
        return playable.getPlaybackInfo();
    }

    /**
     * Gives the player back to its creator's pool: the view lets go of it, the session's listeners
     * come off and it stops. Where the video stood is kept, so a later play() takes a player again
     * and resumes there.
     */
    public void release() {
        // The container link is dropped here, while the cached position survives in the playable,
        // so the same session can play again later.
        handler.removeCallbacksAndMessages(null);
        container = null;
        playable.release();
    }

    public SessionPlayable getPlayable() {
        return playable;
    }

    public PlayerListener getEventListener() {
        return eventListener;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public boolean isErrorRecoveryAllowed() {
        return errorRecoveryAllowed;
    }

    public void setErrorRecoveryAllowed(boolean errorRecoveryAllowed) {
        this.errorRecoveryAllowed = errorRecoveryAllowed;
    }

    public boolean getLoadSource() {
        return loadSource;
    }

    public AudioFocusHelper getAudioFocusHelper() {
        return audioFocusHelper;
    }

    /** Builds a session for a playable view from its uri and video settings. */
    public static class PlaybackSessionBuilder {
        private Playable playerView;
        private Uri playerUri;
        private VideoConfig playerConfig;

        public Playable getPlayerView() {
            return playerView;
        }

        public void setPlayerView(Playable playerView) {
            this.playerView = playerView;
        }

        public Uri getPlayerUri() {
            return playerUri;
        }

        public void setPlayerUri(Uri playerUri) {
            this.playerUri = playerUri;
        }

        public VideoConfig getPlayerConfig() {
            return playerConfig;
        }

        public void setPlayerConfig(VideoConfig playerConfig) {
            this.playerConfig = playerConfig;
        }

        /** The session, with the provider's default creator; null without a view. */
        public PlaybackSession build() {
            // Both builds return null when there is no playable or it has no view, before any
            // provider or creator is touched.
            if (playerView == null || playerView.getView() == null) {
                return null;
            }
            // The provider comes from the view's context, and its creator for the default config
            // makes the players.
            ToroExoProvider provider = ToroExoProvider.from(playerView.getView().getContext());
            return build(provider.getCreator(provider.getDefaultConfig()));
        }

        /** The session, with the given creator; null without a view. */
        public PlaybackSession build(ProviderExoCreator creator) {
            if (playerView == null || playerView.getView() == null) {
                return null;
            }
            // The extension and listener are passed as null, and the video config is only stored
            // on the session. A null builder uri means prepare never loads media.
            PlaybackSession session = new PlaybackSession(playerView, playerUri, null, creator, null);
            session.setVideoConfig(playerConfig);
            return session;
        }
    }

    /** The player of a session with its media, listeners and the state kept between players. */
    public static class SessionPlayable {
        private final ProviderExoCreator creator;
        private final Uri uri;
        private final String extension;
        private final EventListeners eventListeners = new EventListeners();
        private PlayerListener extraListener;
        private SimpleExoPlayer player;
        private MediaSource mediaSource;
        private PlaybackInfo cachedState;
        private PlayerView playerView;
        private boolean listenerApplied;
        private boolean isPrepared;

        SessionPlayable(ProviderExoCreator creator, Uri uri, String extension) {
            this.creator = creator;
            this.uri = uri;
            this.extension = extension;
        }

        /** Takes a player and hands it the media; it loads at once when loadSource is set. */
        void prepare(boolean loadSource) {
            // A player is taken from the creator only when none is held, so repeated prepares
            // reuse the same player.
            if (player == null) {
                player = creator.acquirePlayer();
            }
            // The single EventListeners object is registered as every kind of player listener at
            // once. listenerApplied keeps it from being added twice to the same player, and
            // release resets it so the next player gets it too.
            if (!listenerApplied) {
                player.addListener((Player.EventListener) eventListeners);
                player.addVideoListener(eventListeners);
                player.addTextOutput(eventListeners);
                player.addMetadataOutput(eventListeners);
                listenerApplied = true;
            }
            // The extra listener joins the list on the first prepare after it is set, and only
            // once.
            if (extraListener != null && !eventListeners.items.contains(extraListener)) {
                eventListeners.items.add(extraListener);
            }
            if (loadSource && uri != null) {
                // The media source is built once and kept across releases, so each new player
                // receives the same source.
                if (mediaSource == null) {
                    mediaSource = creator.createMediaSource(uri, extension);
                }
                player.setMediaSource(mediaSource, false);
                // The seek comes before prepare, with resetPosition false, so the player starts at
                // the cached window and position. A negative stored position is clamped to 0.
                if (cachedState != null && cachedState.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
                    player.seekTo(cachedState.getResumeWindow(), Math.max(0, cachedState.getResumePosition()));
                }
                player.prepare();
                // isPrepared becomes true only when media was actually set. With no uri, or with
                // loadSource false, the player is held but not prepared.
                isPrepared = true;
            }
        }

        /** Stops the player and hands it back to the creator's pool, keeping where the video stood. */
        void release() {
            setPlayerView(null);
            if (player == null) {
                return;
            }
            // After the video has ended, the reset state left by SessionListener is kept rather
            // than replaced by the end position, so the next player starts over. Otherwise, or
            // when nothing is cached yet, the position is read from the player.
            if (player.getPlaybackState() != Player.STATE_ENDED || cachedState == null) {
                cachedState = getPlaybackInfo();
            }
            if (listenerApplied) {
                player.removeListener((Player.EventListener) eventListeners);
                player.removeVideoListener(eventListeners);
                player.removeTextOutput(eventListeners);
                player.removeMetadataOutput(eventListeners);
                listenerApplied = false;
            }
            // The listeners come off before stop, so the stop's state change reaches none of the
            // session's listeners. The player then returns to the pool of the creator that made
            // it, and the playable forgets it.
            player.stop(true);
            ExoPlayerPools.from(creator.getContext()).poolFor(creator).release(player);
            player = null;
            isPrepared = false;
        }

        PlaybackInfo getPlaybackInfo() {
            // Only a prepared player is read. An unprepared or missing one falls back to the last
            // cached state, or to a fresh PlaybackInfo that is returned without being cached.
            if (player != null && isPrepared) {
                cachedState = new PlaybackInfo(player.getCurrentWindowIndex(), Math.max(0, player.getCurrentPosition()));
            }
            return cachedState != null ? cachedState : new PlaybackInfo();
        }

        /** Shows the player in the view, taking it from the view that showed it before. */
        public void setPlayerView(PlayerView view) {
            // Setting the current view again returns early, so it is not detached and reattached.
            if (playerView == view) {
                return;
            }
            if (playerView != null) {
                // The old view lets go of the player before the new one takes it, so this playable
                // never shows one player in two views.
                playerView.setPlayer(null);
            }
            playerView = view;
            if (view != null) {
                view.setPlayer(player);
            }
        }

        public ProviderExoCreator getCreator() {
            return creator;
        }

        public EventListeners getEventListeners() {
            return eventListeners;
        }

        public PlayerListener getExtraListener() {
            return extraListener;
        }

        public void setExtraListener(PlayerListener extraListener) {
            this.extraListener = extraListener;
        }

        public SimpleExoPlayer getPlayer() {
            return player;
        }

        public void setPlayer(SimpleExoPlayer player) {
            this.player = player;
        }

        public MediaSource getMediaSource() {
            return mediaSource;
        }

        public void setMediaSource(MediaSource mediaSource) {
            this.mediaSource = mediaSource;
        }

        public PlaybackInfo getCachedState() {
            return cachedState;
        }

        public void setCachedState(PlaybackInfo cachedState) {
            this.cachedState = cachedState;
        }

        public boolean getListenerApplied() {
            return listenerApplied;
        }

        public void setListenerApplied(boolean listenerApplied) {
            this.listenerApplied = listenerApplied;
        }

        public boolean isPrepared() {
            return isPrepared;
        }

        public void setPrepared(boolean prepared) {
            isPrepared = prepared;
        }
    }

    /** Hands each player event on to every listener of the session. */
    public static class EventListeners implements PlayerListener {
        private final List<PlayerListener> items = new ArrayList<>();

        public List<PlayerListener> getItems() {
            return items;
        }

        /**
         * Each callback iterates over a copy, so a listener that adds or removes listeners during
         * a callback does not disturb the loop; the change applies from the next event.
         */
        private List<PlayerListener> snapshot() {
            return new ArrayList<>(items);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            for (PlayerListener l : snapshot()) l.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            for (PlayerListener l : snapshot()) l.onPlayerError(error);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            for (PlayerListener l : snapshot()) l.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            for (PlayerListener l : snapshot()) l.onLoadingChanged(isLoading);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            for (PlayerListener l : snapshot()) l.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            for (PlayerListener l : snapshot()) l.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            for (PlayerListener l : snapshot()) l.onTimelineChanged(timeline, manifest, reason);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            for (PlayerListener l : snapshot()) l.onPositionDiscontinuity(reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            for (PlayerListener l : snapshot()) l.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onSeekProcessed() {
            for (PlayerListener l : snapshot()) l.onSeekProcessed();
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            for (PlayerListener l : snapshot()) l.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void onRenderedFirstFrame() {
            for (PlayerListener l : snapshot()) l.onRenderedFirstFrame();
        }

        @Override
        public void onCues(List<Cue> cues) {
            for (PlayerListener l : snapshot()) l.onCues(cues);
        }

        @Override
        public void onMetadata(Metadata metadata) {
            for (PlayerListener l : snapshot()) l.onMetadata(metadata);
        }
    }

    /** Keeps the position when the video ends or fails, so a new player resumes there. */
    private final class SessionListener implements PlayerListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == Player.STATE_ENDED) {
                // An ended video resets the stored state, so a later player starts the video again
                // rather than at its end.
                playable.cachedState = new PlaybackInfo();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // getPlaybackInfo stores the position at the failure while isPrepared is still true.
            // Clearing the flag afterwards makes the next play() prepare and load again at that
            // position.
            playable.getPlaybackInfo();
            playable.isPrepared = false;
        }

        @Override
        public void onCues(List<Cue> cues) {
        }

        @Override
        public void onMetadata(Metadata metadata) {
        }
    }

    /** Pauses the session when another app takes the audio. */
    public static final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
        public final AudioManager audioManager;
        private final PlaybackSession session;

        AudioFocusHelper(AudioManager audioManager, PlaybackSession session) {
            this.audioManager = audioManager;
            this.session = session;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only lasting and transient losses pause playback. A loss that allows ducking, and
            // any gain, leave playback as it is, and nothing here resumes it.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                session.pause();
            }
        }
    }
}
