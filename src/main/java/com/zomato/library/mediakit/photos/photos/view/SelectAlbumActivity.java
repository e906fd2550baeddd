/*
 * Shows a data-bound album picker through a SelectAlbumViewModel, and the screen closes as soon as
 * the view model reports that an album was picked. The binding is created first, then the view
 * model, and initViews connects the two.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zomato.library.mediakit.R;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.core.media.kit.databinding.SelectAlbumBinding;
import app.mediapicker.select.SelectAlbumViewModel;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;

public class SelectAlbumActivity extends BindingViewModelFragment {

    public interface AlbumSelectionListener {
        /** An album was picked: the picker closes. */
        void onAlbumSelected();
    }

    public SelectAlbumBinding binding;
    public SelectAlbumViewModel viewModel;

    @Override
    public ViewDataBinding createBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_album);
        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        // The view model gets only this callback, so picking an album just finishes the activity
        // without setting a result here.
        AlbumSelectionListener host = new AlbumSelectionListener() {
            @Override
            public void onAlbumSelected() {
                finish();
            }
        };
        viewModel = new SelectAlbumViewModel(getApplicationContext(), host);
        return viewModel;
    }

    @Override
    public void initViews() {
        // Requires both createBinding and createViewModel to have run first, since it reads both
        // fields.
        binding.setViewModel(viewModel);
        setupToolbar("", true, 0, null);
    }
}
