/*
 * Adds a single RecyclerView and its RecyclerViewViewModel on top of SelectAlbumBinding.
 * Subclasses supply setTagsViewModel, which the shown subclass uses to register and store the view
 * model before rebinding.
 */
package app.photo.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

import app.core.media.kit.databinding.SelectAlbumBinding;

/**
 * Base binding for one RecyclerView driven by a RecyclerViewViewModel.
 */
public abstract class ReviewTagsBinding extends SelectAlbumBinding {
    public final RecyclerView recyclerView;
    public RecyclerViewViewModel viewModel;

    public abstract void setTagsViewModel(RecyclerViewViewModel f);

    /**
     * i is the observed-slot count passed to SelectAlbumBinding.
     */
    public ReviewTagsBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }
}
