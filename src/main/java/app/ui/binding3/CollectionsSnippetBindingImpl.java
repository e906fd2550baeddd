/*
 * Wires a collection card's model to its views through one dirty bit: setViewModel and any change
 * the model notifies set the bit and ask for a rebind, and executeBindings clears it and copies
 * style, title and click listener onto the card. Only observable slot 0 is used, holding the
 * current model.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import app.home.card.HomeSmallCardViewModel;

/**
 * Looks up the card root, cover container and title by id, and on each rebind gives the card the
 * view model's style, title and click listener (none for a disabled card).
 */
public class CollectionsSnippetBindingImpl extends CollectionsSnippetBinding {

    /**
     * Starts as -1, every bit set, so hasPendingBindings reports work before the first pass.
     */
    public long dirtyFlags = -1L;
    public final android.widget.TextView titleText;

    public CollectionsSnippetBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills four slots; ids() puts the three views with ids in slots 1 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, ids()));
    }

    private CollectionsSnippetBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (View) bindings[1], (View) bindings[2]);
        titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray ids() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.card_root, 1);
        ids.put(R.id.cover_container, 2);
        ids.put(R.id.title, 3);
        return ids;
    }

    @Override
    public void setViewModel(HomeSmallCardViewModel viewModel) {
        // Moves the change listener from the previous model to this one, so only the current
        // model's notifications mark the card dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The id is not checked; null is not an instance, so a null value returns false and leaves
        // the old model in place.
        if (value instanceof HomeSmallCardViewModel) {
            setViewModel((HomeSmallCardViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change the card's view model notifies redraws the card.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change notified during the pass sets the bit
            // again and earns another pass.
            dirtyFlags = 0L;
        }
        HomeSmallCardViewModel model = viewModel;
        // With no model or no card data the views keep what the previous pass set.
        if (model == null || model.cardData == null) {
            return;
        }
        HomeSmallCardViewModel.applyCardStyle(cardRoot, model);
        titleText.setText(model.getTitle());
        cardRoot.setOnClickListener(model.getClickListener());
    }
}
