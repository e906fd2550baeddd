/*
 * Selects the tapped session: stores its position, rebinds the tiles and reports the session to
 * the adapter's listener, even when it was already selected.
 */
package app.book.slots;

import android.view.View;

public class SlotSessionClickListener implements View.OnClickListener {
    public final int position;
    public final SlotSessionAdapter adapter;

    public SlotSessionClickListener(final SlotSessionAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onResult(adapter.sessions.get(position));

    }
}
