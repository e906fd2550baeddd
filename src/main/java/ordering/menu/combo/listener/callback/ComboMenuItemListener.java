/*
 * Adds combo callbacks to the item row callbacks. Each passes the combo's ZMenuItem with the
 * ZMenuInfo it belongs to, except the image click, which passes the row data and the image
 * properties.
 */
package ordering.menu.combo.listener.callback;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;

public interface ComboMenuItemListener extends MenuItemListener{

    void onComboItemImageClick(ComboMenuItemVHData data, ImageProperties imageProperties);

    void onComboItemClick(ZMenuItem item, ZMenuInfo menuInfo);

    void onComboItemCustomise(ZMenuItem item, ZMenuInfo menuInfo);

    /** The combo row's stepper went up (only while the restaurant delivers). */
    void onComboItemAdded(ZMenuItem item, ZMenuInfo menuInfo);

    /**
     * Counterpart of onComboItemAdded, called with the same item and menu info pair.
     */
    void onComboItemRemoved(ZMenuItem item, ZMenuInfo menuInfo);

}
