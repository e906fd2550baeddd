/*
 * Builds view holders for the menu header by inflating its binding and attaching a new
 * MenuHeaderViewModel, which the holder pairs with MenuHeaderData.
 */
package app.menu.delegate.menuheader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.MenuHeaderBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.menu.rv.menuheader.MenuHeaderData

class MenuHeaderDelegate : DataBindingRenderer<MenuHeaderData>(MenuHeaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MenuHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        val viewModel = MenuHeaderViewModel()
        // The view model is handed to the binding before the holder exists, so one instance backs
        // both the layout and the holder.
        binding.setItemData(viewModel)
        return BaseViewHolder<MenuHeaderData, MenuHeaderViewModel>(binding, viewModel)
    }
}
