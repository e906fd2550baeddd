package app.rv.holders

import android.view.View
import app.ui.animation.DataReceiver
import app.ui.rv.listener.ViewHolderMarker

/**
 * A [DelegatingViewHolder] which also implements [ViewHolderMarker].
 * @param v the view.
 */
public class DataViewHolder<D>(v: View, receiver: DataReceiver<D>) : DelegatingViewHolder<D>(v, receiver), ViewHolderMarker
