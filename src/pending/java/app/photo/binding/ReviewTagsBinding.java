package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.media.kit.photos.preview.viewmodel.RecyclerViewViewModelHolder;

/**
 * Base binding for one RecyclerView driven by a RecyclerViewViewModelHolder.
 */
public abstract class ReviewTagsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public RecyclerViewViewModelHolder viewModel;

    public abstract void setTagsViewModel(RecyclerViewViewModelHolder f);

    public ReviewTagsBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }
}
