/*
 * Forwards a click on either cart action to the NutritionCartInteractionImpl's view model, type 0
 * for the primary action and type 1 for the secondary one, and then hides a stored view.
 */
package unnamed;

import android.view.View;

import com.zomato.library.nutrition.pages.cart.view.NutritionCartInteractionImpl;

public final class NutritionCartClickListener implements View.OnClickListener {
    public final int type;
    public final Object cartInteraction;
    public final Object payload;
    /**
     * onClick's own view parameter shadows this field; the code hides this.view, not the clicked
     * view.
     */
    public final Object view;

    public NutritionCartClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.type = i;
        this.cartInteraction = obj;
        this.payload = obj2;
        this.view = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // setVisibility(8) is View.GONE, applied after the action is forwarded; any other type
            // throws a NullPointerException.
            case 0:
                ((NutritionCartInteractionImpl) this.cartInteraction).viewModel.onPrimaryActionClicked();
                ((View) this.view).setVisibility(8);
                return;
            case 1:
                ((NutritionCartInteractionImpl) this.cartInteraction).viewModel.onSecondaryActionClicked();
                ((View) this.view).setVisibility(8);
                return;
            default:
                throw null;
        }
    }
}
