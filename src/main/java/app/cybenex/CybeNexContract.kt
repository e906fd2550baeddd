/*
 * Declares what a presenter supplies for its list: rows, a corner radius, the row renderers, and a
 * hook that closes the dialog.
 */
package app.cybenex

import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CybeNexContract {
    fun setCloseDialogCallback(closeDialogLambda: () -> Unit)
    fun getRvItems(): List<UniversalRvData>
    fun getCornerRadius(): Float
    fun getRenderers(): MutableList<in BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
}
