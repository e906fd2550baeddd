/*
 * Abstract binding base for the page header layout, holding its icon, title and subtitle views
 * together with a PageHeaderViewModel; concrete subclasses implement setHeaderData. The static
 * bind and bindView return the binding for a view that is already inflated, and setViewModel
 * forwards to setHeaderData.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.atom.ZTextView;
import ui.pageheader.PageHeaderViewModel;

public abstract class PageHeaderBinding extends ViewDataBinding {
    public PageHeaderViewModel mData;
    public final ImageView icon;
    public final ZTextView titleView;
    public final ZTextView subtitleView;

    public PageHeaderBinding(Object obj, View view, int i, ImageView imageView, ZTextView aTextView, ZTextView aTextView2) {
        super(obj, view, i);
        this.icon = imageView;
        this.titleView = aTextView;
        this.subtitleView = aTextView2;
    }

    public static PageHeaderBinding bindView(View v) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null component and the page_header_layout id, then casts the returned binding
        // to this type.
        return (PageHeaderBinding) ViewDataBinding.bind(null, v, R.layout.page_header_layout);
    }

    public abstract void setHeaderData(PageHeaderViewModel data);

    /** {@link #bindView} under the name the generated bindings give it. */
    public static PageHeaderBinding bind(View v) {
        return bindView(v);
    }

    /** The header's view model, as setHeaderData takes it. */
    public void setViewModel(PageHeaderViewModel viewModel) {
        setHeaderData(viewModel);
    }
}
