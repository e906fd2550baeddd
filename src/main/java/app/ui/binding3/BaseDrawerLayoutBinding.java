/*
 * Gives the side menu binding its shape: seven view and included-binding fields set once by a
 * subclass constructor, two protected model fields for the header and footer, and abstract setters
 * for them. The static inflate builds a DrawerLayoutBinding over a freshly inflated layout_drawer
 * using the default binding component.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

import app.drawer.handlers.DrawerViewModelContract;
import app.drawer.handlers.DrawerViewModelInterface;

/**
 * Binding of layout_drawer, the side menu: a toolbar, the header and footer included bindings over
 * the list, and the progress and no-content states. {@link DrawerLayoutBinding} binds it.
 */
public abstract class BaseDrawerLayoutBinding extends ViewDataBinding {
    /**
     * The footer and header are included bindings of their own rather than plain views.
     */
    public final ModelBinding footerBinding;
    public final DrawerHeaderBinding headerBinding;
    public final LinearLayout drawerContent;
    public final NoContentView noContent;
    public final ZProgressView progressView;
    public final ZTouchInterceptRecyclerView rv;
    public final ZToolBar toolbar;

    /**
     * The header and footer models use different types: a DrawerViewModelContract for the header
     * and a DrawerViewModelInterface for the footer.
     */
    protected DrawerViewModelContract mHeaderData;
    protected DrawerViewModelInterface mFooterData;

    protected BaseDrawerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                      ModelBinding footerBinding, DrawerHeaderBinding headerBinding,
                                      LinearLayout drawerContent, NoContentView noContent,
                                      ZProgressView progressView, ZTouchInterceptRecyclerView rv,
                                      ZToolBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.drawerContent = drawerContent;
        this.noContent = noContent;
        this.progressView = progressView;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    public abstract void setHeaderData(DrawerViewModelContract headerData);

    public abstract void setFooterData(DrawerViewModelInterface footerData);

    public static BaseDrawerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // When root is null or attachToRoot is false, LayoutInflater returns the inflated drawer
        // view; otherwise it returns root itself. Whichever view it returns is the one the binding
        // is built on.
        return new DrawerLayoutBinding(component, inflater.inflate(R.layout.layout_drawer, root, attachToRoot));
    }
}
