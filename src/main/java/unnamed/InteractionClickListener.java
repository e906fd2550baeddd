/*
 * Click listener for a cart item's bottom section that forwards the view's cart data to its
 * interaction callback: kind 0 reports a right-button click, and kind 1 reports a click on the
 * whole section.
 */
package unnamed;

import android.view.View;

import app.cart.billing.holders.CartItemBottomSectionView;

public final class InteractionClickListener implements View.OnClickListener {
    // Selects which interaction callback this listener forwards to.
    public final int kind;
    public final Object owner;

    public InteractionClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                CartItemBottomSectionView.Interaction interaction = ((CartItemBottomSectionView) this.owner).getInteraction();
                // With no interaction set, the click is dropped, and the cart data is read only
                // when a callback exists.
                if (interaction != null) {
                    interaction.onSectionClicked(((CartItemBottomSectionView) this.owner).getCartData());
                }
                return;
            }
            throw null;
        }
        CartItemBottomSectionView.Interaction interaction2 = ((CartItemBottomSectionView) this.owner).getInteraction();
        if (interaction2 != null) {
            interaction2.onRightButtonClicked(((CartItemBottomSectionView) this.owner).getCartData());
        }
    }
}
