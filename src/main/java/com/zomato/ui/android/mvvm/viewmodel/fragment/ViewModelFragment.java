/*
 * Base fragment that creates a view model in onCreate and forwards start, stop and destroy to it,
 * each after the fragment's own super call. A subclass may return null from createViewModel, and
 * then every forward is skipped.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment;

import android.os.Bundle;

import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.lib.utils.rv.ViewModel;

public abstract class ViewModelFragment<T extends ViewModel> extends BaseFragment {

    public T viewModel;

    /**
     * Creates the view model used by this fragment.
     *
     * @return the view model; may be {@code null}.
     */
    public abstract T createViewModel(ViewModel.State viewModelState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes a null state, so a recreated fragment starts its view model fresh;
        // savedInstanceState is not handed to it here.
        viewModel = createViewModel(null);
        if (viewModel != null) {
            viewModel.setup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }
}
