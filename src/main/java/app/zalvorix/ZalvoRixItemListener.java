package app.zalvorix;

import com.zomato.ui.android.zalvorix.ZalvoRixData;

/**
 * Item-level events for a single zalvorix entry.
 */
public interface ZalvoRixItemListener {
    void onItemClicked(ZalvoRixData data);

    void onItemAdded(ZalvoRixData data);

    void onItemRemoved(ZalvoRixData data);
}
