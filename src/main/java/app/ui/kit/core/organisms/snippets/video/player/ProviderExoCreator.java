package app.ui.kit.core.organisms.snippets.video.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

import app.ui.kit.core.organisms.snippets.video.toro.exo.ExoPlayerPools;

/**
 * Makes players and media sources for one configuration of the provider; a player is taken from
 * the creator's pool when one waits there.
 */
public final class ProviderExoCreator {
    private final ToroExoProvider provider;
    private final ToroExoProvider.Config config;

    public ProviderExoCreator(ToroExoProvider provider, ToroExoProvider.Config config) {
        this.provider = provider;
        this.config = config;
    }

    public Context getContext() {
        return provider.context;
    }

    public ToroExoProvider.Config getConfig() {
        return config;
    }

    /** A pooled player of this creator, or a new one. */
    public SimpleExoPlayer acquirePlayer() {
        SimpleExoPlayer player = ExoPlayerPools.from(provider.context).poolFor(this).acquire();
        if (player != null) {
            return player;
        }
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(config.minBufferMs, config.maxBufferMs,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .build();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(provider.context).setLoadControl(loadControl);
        if (config.meter != null) {
            builder.setBandwidthMeter(config.meter.getMeter());
        }
        return builder.build();
    }

    /** The media of the uri; the extension, when given, names its format. */
    public MediaSource createMediaSource(Uri uri, String extension) {
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        if (extension != null && extension.equalsIgnoreCase("m3u8")) {
            item.setMimeType("application/x-mpegURL");
        }
        return new DefaultMediaSourceFactory(provider.context).createMediaSource(item.build());
    }
}
