/*
 * Delivery address holder variant for the combo list: it pads the root equally on all sides with
 * the side-padding dimension, uses the filled map pin glyph for both the tick and cross icons, and
 * paints a white background after each base bind.
 */
package combo.menu.viewholder;

import android.graphics.Color;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;

import app.cart.gold.DeliveryAddressViewHolder;
import app.utils.ResourceHelper;

public class PaddedComboViewHolder extends DeliveryAddressViewHolder {
    public PaddedComboViewHolder(View view, View.OnClickListener cartClickListener, View.OnClickListener addressClickListener, boolean removeLeadingSpace) {
        super(view, cartClickListener, addressClickListener, removeLeadingSpace);
        // getDimension returns a float, which each cast truncates to whole pixels.
        root.setPadding((int) ResourceHelper.getDimension(R.dimen.nitro_side_padding), (int) ResourceHelper.getDimension(R.dimen.nitro_side_padding), (int) ResourceHelper.getDimension(R.dimen.nitro_side_padding), (int) ResourceHelper.getDimension(R.dimen.nitro_side_padding));
        tickIcon = ResourceHelper.getString(R.string.iconfont_map_pin_filled);
        crossIcon =ResourceHelper.getString( R.string.iconfont_map_pin_filled);
    }

    @Override
    public void bindDeliveryDetails(DeliveryDetailsRvData data) {
        super.bindDeliveryDetails(data);
        // Set after the base bind so it overrides any background the base applies.
        root.setBackgroundColor(Color.WHITE);
    }
}
