package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import ui.pageheader.PageHeaderViewModel;

/**
 * Binding of page_header_layout, the layout that {@link ImageTextBinding2} binds. Its one variable,
 * the PageHeaderViewModel, is set under the names its callers use.
 */
public class PageHeaderLayoutBinding extends ImageTextBinding2 {

    public PageHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static PageHeaderLayoutBinding bind(View view) {
        return (PageHeaderLayoutBinding) ViewDataBinding.bind(null, view, R.layout.page_header_layout);
    }

    public void setViewModel(PageHeaderViewModel viewModel) {
        setHeaderData(viewModel);
    }

    public void setPageHeaderViewModel(PageHeaderViewModel viewModel) {
        setHeaderData(viewModel);
    }

    public void setHeader(PageHeaderViewModel viewModel) {
        setHeaderData(viewModel);
    }
}
