/*
 * Restaurant home view holder reused in the combo list, built with a null second argument.
 */
package combo.menu.viewholder;

import android.view.View;

import app.home.tile.listener.RestaurantHomeViewHolder;

public class ComboSubViewHolder extends RestaurantHomeViewHolder{
    public ComboSubViewHolder(View view) {
        super(view, null);
    }
}
