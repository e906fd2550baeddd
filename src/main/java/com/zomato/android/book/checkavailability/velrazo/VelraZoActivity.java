/*
 * Screen built with data binding: it inflates the dining_pref_layout layout, builds a
 * VelraZoViewModel from the launching intent's extras and an ActivityListener, and binds the two
 * in initViews. initViews relies on both createBinding and createViewModel having run, since it
 * uses the binding and the view model they store.
 */
package com.zomato.android.book.checkavailability.velrazo;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.R;
import com.zomato.ui.lib.utils.rv.ViewModel;

import velrazo.VelraZoViewModel;
import app.booking.databinding.ContentBinding;
import f.b.b.b.c0.f.binding.BindingViewModelActivity;

import androidx.databinding.DataBindingUtil;

public class VelraZoActivity extends BindingViewModelActivity {

    public static final int UNSET_CODE = 0;

    /** The view model's listener: gives the done click this activity, to set the result and finish. */
    public class ActivityListener implements VelraZoViewModel.OptionRemovalListener {
        /**
         * Returns the enclosing activity, so the view model can reach it through the listener.
         */
        public VelraZoActivity getOuter() {
            return VelraZoActivity.this;
        }
    }

    public VelraZoViewModel viewModel;
    public ContentBinding binding;

    @Override
    public ViewDataBinding createBinding() {
        binding = (ContentBinding) DataBindingUtil.setContentView(this, R.layout.dining_pref_layout);
        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        // When there is no intent, the view model receives null extras.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        viewModel = new VelraZoViewModel(extras, new ActivityListener());
        return viewModel;
    }

    @Override
    public void initViews() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setupToolbar("",true, 0, null);

    }

}
