package app.ui.kit.core.organisms.snippets.video.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the player creators of the app, one per player configuration.
 */
public final class ToroExoProvider {
    private static ToroExoProvider instance;

    public final Context context;
    private final Config defaultConfig = new Config(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS);
    private final Map<Config, ProviderExoCreator> creators = new HashMap<>();

    private ToroExoProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ToroExoProvider from(Context context) {
        if (instance == null) {
            instance = new ToroExoProvider(context);
        }
        return instance;
    }

    public Config getDefaultConfig() {
        return defaultConfig;
    }

    /** The creators made so far, by their configuration. */
    public Map<Config, ProviderExoCreator> getCreators() {
        return creators;
    }

    /** How much media a player buffers ahead, in milliseconds. */
    public static final class Config {
        public final int minBufferMs;
        public final int maxBufferMs;

        public Config(int minBufferMs, int maxBufferMs) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Config && ((Config) o).minBufferMs == minBufferMs && ((Config) o).maxBufferMs == maxBufferMs;
        }

        @Override
        public int hashCode() {
            return 31 * minBufferMs + maxBufferMs;
        }
    }
}
