/*
 * Pairs the tab adapter with a bound holder so that TabClickListener can read the adapter's
 * callback and the holder's current position.
 */
package app.combo.customisation.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class TabClickTarget implements ComboTabViewHolder.ComboTabListener {
    public final ComboTabAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public TabClickTarget(ComboTabAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
