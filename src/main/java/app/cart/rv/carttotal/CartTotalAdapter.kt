/*
 * Renders SnippetCartTotalData items in a RecyclerView by inflating the cart total layout through
 * data binding and pairing it with a fresh CartTotalModel.
 */
package app.cart.rv.carttotal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData
import app.orderrating.ui.SnippetCartTotalBinding
import ui.rv.snap.BaseViewHolder

class CartTotalAdapter : DataBindingRenderer<SnippetCartTotalData>(SnippetCartTotalData::class.java) {
    /**
     * Each call creates a new binding and a new view model. attachToParent is false because the
     * RecyclerView adds holder views itself, and the BaseViewHolder keeps the binding and the
     * model together.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        //Inflate the correct layout and create the viewmodel instance.
        val binding: SnippetCartTotalBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.snippet_cart_total,
                parent,
                false
        )
        //Create a viewmodel instance
        val viewModel = CartTotalModel()
        //Provide the viewmodel to layout
        binding.setViewModel(viewModel)
        return BaseViewHolder<SnippetCartTotalData, CartTotalModel>(binding, viewModel)
    }
}
