package dialog.listeners

import com.zomato.ui.android.dialogs.ZBlurDialogFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

/**
 * Hands the blur dialog's grid the item at each position, so each item takes the span its layout
 * config asks for.
 */
class SpanSizeLookup(val fragment: ZBlurDialogFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = fragment.adapter.getItemOrNull(position)
}
