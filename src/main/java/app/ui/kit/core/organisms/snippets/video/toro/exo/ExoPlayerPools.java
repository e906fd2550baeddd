package app.ui.kit.core.organisms.snippets.video.toro.exo;

import android.content.Context;

import androidx.core.util.Pools;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.Map;

import app.ui.kit.core.organisms.snippets.video.player.ProviderExoCreator;

/**
 * Players that finished a video wait here, one pool per creator, so that the next video of the same
 * kind reuses one instead of building a new player.
 */
public final class ExoPlayerPools {
    /** Players kept per creator; one more released player is released for good. */
    public static final int POOL_SIZE = 2;

    private static ExoPlayerPools instance;

    private final Map<ProviderExoCreator, PlayerPool> pools = new HashMap<>();

    private ExoPlayerPools() {
    }

    public static synchronized ExoPlayerPools from(Context context) {
        if (instance == null) {
            instance = new ExoPlayerPools();
        }
        return instance;
    }

    /**
     * Releases every player waiting in the pools and forgets the pools, as a screen that played
     * videos does when it closes; nothing happens before the first pool is made.
     */
    public static synchronized void releaseAll() {
        if (instance == null) {
            return;
        }
        for (PlayerPool pool : instance.pools.values()) {
            SimpleExoPlayer player;
            while ((player = pool.acquire()) != null) {
                player.release();
            }
        }
        instance.pools.clear();
    }

    public synchronized PlayerPool poolFor(ProviderExoCreator creator) {
        PlayerPool pool = pools.get(creator);
        if (pool == null) {
            pool = new PlayerPool(POOL_SIZE);
            pools.put(creator, pool);
        }
        return pool;
    }

    /** A pool of stopped players; a player that finds the pool full is released. */
    public static final class PlayerPool extends Pools.SimplePool<SimpleExoPlayer> {
        public PlayerPool(int size) {
            super(size);
        }

        @Override
        public boolean release(SimpleExoPlayer player) {
            boolean kept = super.release(player);
            if (!kept) {
                player.release();
            }
            return kept;
        }
    }
}
