/*
 * Ties a toggle view model to the holder's vertical position on screen. The primary action reports
 * the inverse of isExpanded to the listener and adds scrollListener to the parent RecyclerView.
 * The secondary action reports onToggle(true) and removes that listener, so the listener stays
 * registered from one action until the other. While registered, each scroll compares the holder's
 * screen Y from getCount with the provider's sticky offset, then sets isExpanded and notifies the
 * listener. Without a container info provider the listener is never added.
 */
package app.list.item

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.listing.ItemCountProvider
import app.ui.listing.ToggleItemViewModel
import app.ui.rv.snippets.SnippetActionCallbacks
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import ui.rv.snap.BaseViewHolder

abstract class StickyItemViewHolder<DATA : Typed, VIEW_MODEL : ToggleItemViewModel<DATA>>(
    binding: ViewDataBinding,
    viewModel: VIEW_MODEL,
    containerInfoProvider: StickyContainerInfoProvider?
) : BaseViewHolder<DATA, VIEW_MODEL>(binding, viewModel), SnippetActionCallbacks,
    ItemCountProvider {

    /**
     * Set from the constructor argument in init; when it is null, the scroll listener is never
     * added, removed or acted on.
     */
    var containerInfoProvider: StickyContainerInfoProvider? = null

    /** The bound view model, toggled as the holder scrolls. */
    private val addBookingResult: VIEW_MODEL
        get() = viewModel!!

    init {
        this.containerInfoProvider = containerInfoProvider
    }

    /**
     * Reports the inverted expanded state to the listener but does not change isExpanded here.
     */
    override fun onPrimaryAction() {
        if (containerInfoProvider != null) {

            this.addBookingResult.also { vm ->
                vm.item?.let { item -> vm.listener?.onToggle(!vm.isExpanded, item) }
            }

            (itemView?.parent as? RecyclerView)?.addOnScrollListener(scrollListener)
        }
    }

    override fun onSecondaryAction() {
        this.addBookingResult.also { vm ->
            vm.item?.let { item -> vm.listener?.onToggle(true, item) }
        }
        if (containerInfoProvider != null) {
            (itemView?.parent as? RecyclerView)?.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Returns the view's on-screen Y, which is index 1 of the location array; for example, a view
     * 300px from the top returns 300.
     */
    override fun getCount(): Int = IntArray(2).let {
        itemView.getLocationOnScreen(it)
        it[1]
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The listener stays on the RecyclerView until the secondary action, so this guard
            // stops a detached holder from toggling state.
            if (itemView?.isAttachedToWindow != true)
                return
            // Ordinals other than 0 and 1 change nothing, and in both handled cases the listener
            // is notified on every scroll callback, not only when isExpanded changes.
            containerInfoProvider?.let { containerInfoProvider ->
                this@StickyItemViewHolder.addBookingResult.also { addBookingResultVM ->
                    // Branches on the ordinal of the container's position
                    when (containerInfoProvider.getContainerPosition().ordinal) {
                        // With an offset of 200, a view at Y 250 sets isExpanded true and reports
                        // onToggle(false), and a view at Y 150 sets it false and reports
                        // onToggle(true); at exactly 200 the first branch wins.
                        0 -> {
                            if (containerInfoProvider.getStickyOffset() <= getCount()) {
                                if (!addBookingResultVM.isExpanded)
                                    addBookingResultVM.isExpanded = true
                                addBookingResultVM.item?.let { addBookingResultVM.listener?.onToggle(false, it) }
                            } else if (containerInfoProvider.getStickyOffset() >= getCount()) {
                                if (addBookingResultVM.isExpanded)
                                    addBookingResultVM.isExpanded = false
                                addBookingResultVM.item?.let { addBookingResultVM.listener?.onToggle(true, it) }
                            }
                        }
                        // The comparison is mirrored: with an offset of 200, Y 150 expands and Y
                        // 250 collapses, and an equal value again takes the expanding branch.
                        1 -> {
                            if (containerInfoProvider.getStickyOffset() >= getCount()) {
                                if (!addBookingResultVM.isExpanded)
                                    addBookingResultVM.isExpanded = true
                                addBookingResultVM.item?.let { addBookingResultVM.listener?.onToggle(false, it) }
                            } else if (containerInfoProvider.getStickyOffset() <= getCount()) {
                                if (addBookingResultVM.isExpanded)
                                    addBookingResultVM.isExpanded = false
                                addBookingResultVM.item?.let { addBookingResultVM.listener?.onToggle(true, it) }
                            }
                        }
                    }
                }
            }
        }

        // Scroll state changes are left to the default handling; only scroll movement drives the
        // toggle.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }
}
