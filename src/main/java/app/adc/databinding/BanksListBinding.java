/*
 * Abstract data-binding holder for a bank list screen: it keeps final references to the root
 * constraint layout, a search view, the bank RecyclerView and an empty-state view, plus the bound
 * view model. A subclass implements setViewModel and does the actual view updates.
 */
package app.adc.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;

import paysdk.app.core.banks.BankOptionsViewModel;

public abstract class BanksListBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final RecyclerView banksView;

    @NonNull
    public final PaymentsNoContentView noContentView;

    /**
     * Public and mutable, but writing it directly does not refresh any view; the implementing
     * setter assigns it and then schedules a rebind.
     */
    @Bindable
    public BankOptionsViewModel viewModel;

    @NonNull
    public final SearchView searchView;

    /**
     * The subclass passes the views already looked up, with the search view before the list, which
     * is not the field order.
     */
    public BanksListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout constraintRoot,
            SearchView searchView,
            RecyclerView banksView,
            PaymentsNoContentView noContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.searchView = searchView;
        this.banksView = banksView;
        this.noContentView = noContentView;
    }

    public abstract void setViewModel(@Nullable BankOptionsViewModel viewModel);
}
