/*
 * Binds a cart total card to a CartTotalModel, writing the grand total, subtotal, refund amount
 * and taxes from its SnippetCartTotalData into text views. The refund and tax rows are hidden when
 * their text is empty. setViewModel or a property-0 notice from the model sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the flags under the lock and rewrites every view
 * when either bit was set. VIEW_IDS tells mapBindings which slots the listed layout ids take.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cart.rv.carttotal.CartTotalModel;
import app.ui.listing.BaseItemViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData;
import com.zomato.ui.lib.atom.ZTextView;

public class SnippetCartTotalBinding extends StatusBinding {

    /**
     * Maps four layout ids to slots 7 to 10 of the eleven-slot bindings array, so mapBindings can
     * place those views.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public SnippetCartTotalBinding(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: 0 is the root layout, 1 to 6 are views found by mapBindings, and
        // 7 to 10 are the ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private SnippetCartTotalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[10], (ZTextView) bindings[9], (ZTextView) bindings[6], (ZTextView) bindings[7], (ZTextView) bindings[1], (ZTextView) bindings[4], (ZTextView) bindings[5], (View) bindings[8], (ZTextView) bindings[2], (ZTextView) bindings[3]);
        this.dirtyFlags = -1;
        titleView.setTag(null);
        subtitleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        firstView.setTag(null);
        secondView.setTag(null);
        statusView.setTag(null);
        actionView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The item is cast to SnippetCartTotalData on every read, so an item of any other type
        // throws ClassCastException here.
        final BaseItemViewModel viewModel = this.mViewModel;
        // The refund rows stay VISIBLE unless an empty or missing refund amount is found below.
        int visibility = View.VISIBLE;
        String grandTotal = null;
        final long changed = dirtyFlags & 0x3L;
        int visibility2;
        String taxes;
        String subTotal;
        String refundAmount;
        if (changed != 0x0L && viewModel != null) {
            final SnippetCartTotalData item = (SnippetCartTotalData) viewModel.item;
            String taxesText = null;
            if (item != null) {
                taxesText = item.getTaxes();
            }
            // Taxes row is hidden when there is no tax text.
            if (taxesText == null || taxesText.length() == 0) {
                // 8 is View.GONE. For example, taxes of "" or null hide statusView and actionView,
                // while "12.50" shows them.
                visibility2 = 8;
            } else {
                visibility2 = 0;
            }
            final SnippetCartTotalData item2 = (SnippetCartTotalData) viewModel.item;
            if (item2 == null || (taxes = item2.getTaxes()) == null) {
                // Null taxes become an empty string for the text, whereas the subtotal, grand
                // total and refund stay null.
                taxes = "";
            }
            final SnippetCartTotalData item3 = (SnippetCartTotalData) viewModel.item;
            subTotal = item3 != null ? item3.getSubTotal() : null;
            final SnippetCartTotalData item4 = (SnippetCartTotalData) viewModel.item;
            String refundText = null;
            if (item4 != null) {
                refundText = item4.getRefundAmount();
            }
            // Refund row is hidden when there is no refund amount.
            if (refundText == null || refundText.length() == 0) {
                visibility = View.GONE;
            }
            final SnippetCartTotalData item5 = (SnippetCartTotalData) viewModel.item;
            grandTotal = item5 != null ? item5.getGrandTotal() : null;
            final SnippetCartTotalData item6 = (SnippetCartTotalData) viewModel.item;
            if (item6 != null) {
                refundAmount = item6.getRefundAmount();
            } else {
                refundAmount = null;
            }
        } else {
            // With no model, all texts are null and both rows stay visible.
            refundAmount = null;
            taxes = null;
            subTotal = null;
            visibility2 = 0;
        }
        // All eight view updates share the one mask because every value comes from the same model
        // object.
        if (changed != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, grandTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subTotal);
            firstView.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondView, refundAmount);
            secondView.setVisibility(visibility);
            statusView.setVisibility(visibility2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionView, taxes);
            actionView.setVisibility(visibility2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the pass after construction binds all views even
            // before a model is set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(final CartTotalModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 822 is the same id that setVariable accepts for this model.
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only observable index 0, registered in setViewModel, is handled here.
        if (n != 0) {
            return false;
        }
        final CartTotalModel cartTotalModel = (CartTotalModel) o;
        return this.onChangeViewModel(n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (822 == n) {
            this.setViewModel((CartTotalModel) o);
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(final int n) {
        // Only property id 0 marks the model dirty; other ids return false and cause no rebind.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        SnippetCartTotalBinding.VIEW_IDS.put(R.id.item_total, 7);
        SnippetCartTotalBinding.VIEW_IDS.put(R.id.separator, 8);
        SnippetCartTotalBinding.VIEW_IDS.put(R.id.grand_total, 9);
        SnippetCartTotalBinding.VIEW_IDS.put(R.id.bottom_separator, 10);
    }

}
