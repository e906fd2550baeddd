/*
 * Hosts the buffet page. It sets the buffet layout as its content view, builds a
 * BuffetMenuViewModel from the launching intent's extras and binds that view model into the
 * layout. initViews reads both fields, so it works only after createBinding and createViewModel
 * have run.
 */
package com.application.zomato.activities.brunchPage;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.utils.rv.ViewModel;

import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import app.main.features.databinding.ActivityBuffetPageBinding;
import f.c.a.g.buffet.BuffetMenuViewModel;

import androidx.databinding.DataBindingUtil;

public class BrunchAndBuffetDetailsActivity extends BindingViewModelFragment {
    public ActivityBuffetPageBinding binding;
    public BuffetMenuViewModel viewModel;

    @Override
    public ViewDataBinding createBinding() {
        ActivityBuffetPageBinding pageBinding = (ActivityBuffetPageBinding) DataBindingUtil.setContentView(this, R.layout.activity_buffet_page);
        this.binding = pageBinding;
        return pageBinding;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        // getExtras() returns null when the intent carries no extras, and that null is passed to
        // the view model unchanged.
        return this.viewModel = new BuffetMenuViewModel(getIntent().getExtras());
    }

    @Override
    public void initViews() {
        this.binding.setViewModel(this.viewModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar("", true, 0, null);
    }
}
