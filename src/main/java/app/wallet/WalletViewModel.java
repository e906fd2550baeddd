package app.wallet;

import android.util.LruCache;

/**
 * A map bounded to a number of entries that drops the least recently used entry when full
 * (the network quality handler keeps its per-cell congestion samples in one).
 */
public class WalletViewModel<K, V> extends LruCache<K, V> {

    public WalletViewModel(int maxEntries) {
        super(maxEntries);
    }
}
