/*
 * Menu page adapter subclass for the combo cart; the constructor takes the cart activity but keeps
 * no reference to it.
 */
package app.combo.customisation.ui;

import com.library.zomato.ordering.nitro.menu.customisation.ComboCartActivity;

import ordering.menu.combo.listener.MenuPageAdapter;

public class ComboCartItemHandler extends MenuPageAdapter {
    public ComboCartItemHandler(ComboCartActivity activity) {
    }
}
