package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.NewCartButton;

import app.gold.cart.payment.CyraTixViewModel;

/**
 * Binding of the gold cart sheet (fragment_gold_cart): its views, and the cart view model that the
 * fragment sets. The layout binds no expressions; the fragment fills the views itself.
 */
public class FragmentGoldCartBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /** The error state, with its title, subtitle and two payment buttons. */
    public final ViewBinding errorLayout;
    public final View noContentView;
    public final View progressBar;
    public final FrameLayout bottomLayout;
    public final NewCartButton cartButton;

    public CyraTixViewModel cartModel;

    public FragmentGoldCartBinding(View root) {
        super(null, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        View errorView = root.findViewById(R.id.error_layout);
        errorLayout = () -> errorView;
        noContentView = root.findViewById(R.id.no_content_view);
        progressBar = root.findViewById(R.id.progress_bar);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        cartButton = root.findViewById(R.id.cart_button);
    }

    public static FragmentGoldCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentGoldCartBinding(inflater.inflate(R.layout.fragment_gold_cart, parent, attachToParent));
    }

    public CyraTixViewModel getCartModel() {
        return cartModel;
    }

    public void setCartModel(CyraTixViewModel cartModel) {
        this.cartModel = cartModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions: the fragment sets the views' contents itself.
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
