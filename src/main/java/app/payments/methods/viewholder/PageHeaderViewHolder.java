/*
 * Data-binding holder that pairs a PageHeaderItem with a PageHeaderViewModel, and exposes the
 * constant 0 for view type checks.
 */
package app.payments.methods.viewholder;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

import ui.pageheader.PageHeaderViewModel;
import app.uikit.recyclerview.DataBindingViewHolder;

public class PageHeaderViewHolder extends DataBindingViewHolder<PageHeaderItem, PageHeaderViewModel> {
    public static final int VIEW_TYPE = 0;

    public PageHeaderViewHolder(ViewDataBinding binding, PageHeaderViewModel viewModel) {
        super(binding, viewModel);
    }
}
