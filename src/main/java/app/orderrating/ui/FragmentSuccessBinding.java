/*
 * Declares the data-binding class for a layout with an action button, a container, a list and an
 * included header binding. The constructor passes the root view and the local field count to
 * ViewDataBinding and stores the four child views. The header model and view model are plain
 * fields, and the two abstract setters that accept them are left to a subclass.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.refer.header.ReferHeaderModel;
import app.refer.viewmodel.ReferCompanyBenefitViewModel;

import com.zomato.ui.lib.atom.ZButton;

public abstract class FragmentSuccessBinding extends ViewDataBinding {
    public final ZButton actionButton;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ReferHeaderBinding headerBinding;
    public ReferHeaderModel headerModel;
    public ReferCompanyBenefitViewModel viewModel;

    public FragmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ZButton actionButton, ConstraintLayout container, RecyclerView recyclerView, ReferHeaderBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
    }

    public abstract void setItemData(ReferHeaderModel itemData);

    public abstract void setViewState(ReferCompanyBenefitViewModel viewState);
}
