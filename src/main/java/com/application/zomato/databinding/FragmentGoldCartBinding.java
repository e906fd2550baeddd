package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.LayoutPgFailureBinding;

import app.ui.binding3.MenuCartBindingImpl;

/**
 * Binding of the gold cart sheet (fragment_gold_cart): the first commit's MenuCartBindingImpl, which shows
 * each panel from the cart model's error code, under the names that the cart fragment and its callbacks read.
 */
public class FragmentGoldCartBinding extends MenuCartBindingImpl {

    /** The payment failure panel, with its title, message and the retry and change-method buttons. */
    public final LayoutPgFailureBinding errorLayout;
    public final ProgressBar progressBar;
    /** The cart button and the spacer above it. */
    public final View bottomLayout;

    public FragmentGoldCartBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root);
        errorLayout = layoutPgFailure;
        progressBar = progressView;
        bottomLayout = contentLayout;
    }

    public static FragmentGoldCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentGoldCartBinding(inflater.inflate(R.layout.fragment_gold_cart, parent, attachToParent));
    }
}
