/*
 * Pairs the selected-media adapter with one caption row's holder, so a caption callback can tell
 * which row and list it acts on.
 */
package app.media.gallery.adapter;

import ui.rv.snap.BaseViewHolder;

public class SelectionCallbackImpl implements SelectedMediaAdapter.SelectionCallback {

    public final SelectedMediaAdapter adapter;
    public final BaseViewHolder holder;

    public SelectionCallbackImpl(SelectedMediaAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
