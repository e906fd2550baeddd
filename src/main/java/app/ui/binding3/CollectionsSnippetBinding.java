package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.card.HomeSmallCardViewModel;

/**
 * Binding of a collection card (adapter_colections_snippet): the card root and the cover container
 * that CollectionsAdapter sizes, bound to the card's view model.
 */
public abstract class CollectionsSnippetBinding extends ViewDataBinding {

    public final View cardRoot;
    public final View coverContainer;
    public HomeSmallCardViewModel viewModel;

    public CollectionsSnippetBinding(Object bindingComponent, View root, int localFieldCount, View cardRoot, View coverContainer) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.coverContainer = coverContainer;
    }

    public abstract void setViewModel(HomeSmallCardViewModel viewModel);
}
