/*
 * Contract for a list section that binds items and supplies its adapter, its item animator, and
 * its saved state.
 */
package app.list.data

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import ui.rv.snap.ItemBinder

interface RecyclerSection<S : RecyclerView.Adapter<*>, T>: ItemBinder<T> {

    fun getItemDecoration(): RecyclerView.ItemAnimator?

    fun saveState(): Parcelable?

    fun restoreState(parcelable: Parcelable)

    fun getAdapter(): S
}
