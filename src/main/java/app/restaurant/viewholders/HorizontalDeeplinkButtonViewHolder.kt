/*
 * Binds one horizontal deep-link button list item. The view, binding and view model go straight to
 * BaseViewModelViewHolder, and bindData runs the base binding before writing the data's title into
 * the DeepLinkListBinding's text view.
 */
package app.restaurant.viewholders

import android.view.View

import androidx.databinding.ViewDataBinding

import com.application.zomato.R
import app.ui.binding3.DeepLinkListBinding
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

import app.rv.BaseViewModelViewHolder

/**
 * Nothing is stored here; the binding is typed only as ViewDataBinding and is narrowed in
 * bindData.
 */
class HorizontalDeeplinkButtonViewHolder constructor(view: View, binding: ViewDataBinding, viewModel: HorizontalDeepLinkListButtonListVM) :
    BaseViewModelViewHolder<HorizontalDeeplinkButtonListData, HorizontalDeepLinkListButtonListVM, ViewDataBinding>(view, binding, viewModel) {
    /**
     * The binding must be a DeepLinkListBinding or the cast throws; a null
     * data gives an empty title in white at type 22.
     */
    override fun bindData(data: HorizontalDeeplinkButtonListData?) {
        super.bindData(data)
        (binding as DeepLinkListBinding).textView.setZTextDataDefault(
                ZTextData.create(22, data?.title, color = R.color.sushi_white))
    }

}
