/*
 * Reads a nested bundle of buffet options and restaurant text into public fields, then turns each
 * buffet item into a row view model whose title is a price string. Each string field starts as an
 * empty string and keeps that value when its key is absent. menuItems is built only when
 * buffetItems is non-empty, and otherwise stays null. All of the work happens once, in the
 * constructor.
 */
package f.c.a.g.buffet;

import android.os.Bundle;

import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import restaurant.reviews.DailyMenuSectionViewModel;
import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.models.BuffetMenuItem;
import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;
import com.zomato.ui.lib.utils.rv.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class BuffetMenuViewModel extends ViewModel {
    public ArrayList<BuffetMenuItem> buffetItems;
    public ArrayList<DailyMenuSectionViewModel> menuItems;
    public String currency = "";
    public String restaurantName = "";
    public String restaurantAddress = "";
    public String sectionTitle = "";
    public String sectionDescription = "";
    public String description = "";

    /**
     * The outer bundle must be non-null. Only the inner bundle under "BuffetBundle" may be
     * missing, and in that case every field keeps its default.
     */
    public BuffetMenuViewModel(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("BuffetBundle");
        if (bundle2 != null) {
            if (bundle2.containsKey("BuffetDetails")) {
                // This is an unchecked cast: whatever list was stored under "BuffetDetails" is
                // taken to hold buffet items.
                this.buffetItems = (ArrayList) bundle2.getSerializable("BuffetDetails");
            }
            if (bundle2.containsKey("Currency")) {
                this.currency = bundle2.getString("Currency");
            }
            if (bundle2.containsKey("ResName")) {
                this.restaurantName = bundle2.getString("ResName");
            }
            if (bundle2.containsKey("ResAddress")) {
                this.restaurantAddress = bundle2.getString("ResAddress");
            }
            if (bundle2.containsKey("SectionTitle")) {
                this.sectionTitle = bundle2.getString("SectionTitle");
            }
            if (bundle2.containsKey("SectionDescription")) {
                this.sectionDescription = bundle2.getString("SectionDescription");
            }
            if (bundle2.containsKey("Description")) {
                this.description = bundle2.getString("Description");
            }
        }
        if (!CollectionUtils.isNullOrEmpty(this.buffetItems)) {
            // The list is sized to the source list, but null entries are skipped below, so
            // menuItems can end up shorter than buffetItems.
            this.menuItems = new ArrayList<>(this.buffetItems.size());
            Iterator it = this.buffetItems.iterator();
            StringBuilder builder = new StringBuilder();
            while (it.hasNext()) {
                BuffetMenuItem buffetMenuItem = (BuffetMenuItem) it.next();
                if (buffetMenuItem != null) {
                    // One builder is reused for every item, and resetting its length here keeps
                    // the previous row's price out of the next one.
                    builder.setLength(0);
                    builder.append(this.currency);
                    builder.append(buffetMenuItem.getPrice());
                    // Example: currency "$", price 20 and tax extra give "$20", then a space, then
                    // the plus-tax string.
                    if (buffetMenuItem.isTaxExtra()) {
                        builder.append(" " + ResourceHelper.getString2(R.string.respage_plus_tax_order));
                    }
                    // The price text becomes the row's first field, an empty string the second,
                    // and the item details the third.
                    this.menuItems.add(new DailyMenuSectionViewModel(new DailyMenuSectionData(builder.toString(), "", buffetMenuItem.getDetails())));
                }
            }
        }
    }
}
