/*
 * Keeps one process-wide provider that maps each buffer configuration to a single
 * ProviderExoCreator, which it makes on first request. ExoPlayerPools keys its pools by creator,
 * so configurations that compare equal share one creator and one pool of reused players. Config
 * equality needs equal buffer sizes and the very same meter object, so two meter holders with
 * identical settings still get separate creators.
 */
package app.ui.kit.core.organisms.snippets.video.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;

import app.ui.kit.base.lib.snippets.video.toro.exo.BaseMeterHolder;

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
        // Stores the application context when one exists, so the singleton holds no single
        // screen's context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ToroExoProvider from(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept; later calls return this instance whatever
            // context they pass.
            instance = new ToroExoProvider(context);
        }
        return instance;
    }

    public static ToroExoProvider getInstance(Context context) {
        return from(context);
    }

    /** The creator of the configuration, made on first use. */
    public ProviderExoCreator getCreator(Config config) {
        // Relies on Config's equals and hashCode: new Config(1000, 5000) made twice finds the same
        // creator.
        ProviderExoCreator creator = creators.get(config);
        if (creator == null) {
            creator = new ProviderExoCreator(this, config);
            creators.put(config, creator);
        }
        return creator;
    }

    public Config getDefaultConfig() {
        return defaultConfig;
    }

    /** The creators made so far, by their configuration. */
    public Map<Config, ProviderExoCreator> getCreators() {
        // Returns the map itself, so changes made through it affect later getCreator lookups.
        return creators;
    }

    /** How much media a player buffers ahead, in milliseconds. */
    public static final class Config {
        public final int minBufferMs;
        public final int maxBufferMs;
        /** The bandwidth meter that the players of this configuration use; null for the default. */
        public final BaseMeterHolder meter;

        public Config(int minBufferMs, int maxBufferMs) {
            this(minBufferMs, maxBufferMs, null);
        }

        public Config(int minBufferMs, int maxBufferMs, BaseMeterHolder meter) {
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.meter = meter;
        }

        /** A builder that starts from this configuration. */
        public Builder newBuilder() {
            return new Builder(this);
        }

        public static final class Builder {
            private final int minBufferMs;
            private final int maxBufferMs;
            private BaseMeterHolder meter;

            /**
             * Only the meter can change after this; the buffer sizes stay those of the source
             * configuration.
             */
            Builder(Config config) {
                minBufferMs = config.minBufferMs;
                maxBufferMs = config.maxBufferMs;
                meter = config.meter;
            }

            public Builder setMeter(BaseMeterHolder meter) {
                this.meter = meter;
                return this;
            }

            public Config build() {
                return new Config(minBufferMs, maxBufferMs, meter);
            }
        }

        @Override
        public boolean equals(Object o) {
            // The meter is compared by reference, which matches the identity hash below.
            return o instanceof Config && ((Config) o).minBufferMs == minBufferMs && ((Config) o).maxBufferMs == maxBufferMs
                    && ((Config) o).meter == meter;
        }

        @Override
        public int hashCode() {
            // A null meter hashes to 0, so Config(1000, 5000) gives 31 * (31000 + 5000) = 1116000.
            return 31 * (31 * minBufferMs + maxBufferMs) + System.identityHashCode(meter);
        }
    }
}
