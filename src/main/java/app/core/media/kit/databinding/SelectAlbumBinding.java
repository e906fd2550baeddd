package app.core.media.kit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker.select.SelectAlbumViewModel;

/**
 * Base binding of the album picker's layout (activity_select_album): its list, bound to the
 * album view model.
 */
public abstract class SelectAlbumBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public SelectAlbumViewModel viewModel;

    protected SelectAlbumBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SelectAlbumViewModel viewModel);
}
