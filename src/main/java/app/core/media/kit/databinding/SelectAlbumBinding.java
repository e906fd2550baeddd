package app.core.media.kit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel;

import app.mediapicker.select.SelectAlbumViewModel;

/**
 * Base binding of the album picker's layout (activity_select_album): the album view model is
 * bound as the list's recycler view model (ActivitySelectAlbumBinding is the layout's binding).
 */
public abstract class SelectAlbumBinding extends ViewDataBinding {

    protected SelectAlbumBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTagsViewModel(RecyclerViewViewModel viewModel);

    public void setViewModel(SelectAlbumViewModel viewModel) {
        setTagsViewModel(viewModel);
    }
}
