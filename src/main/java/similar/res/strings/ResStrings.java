/*
 * Exposes one localized label, read once when the interface is first initialized.
 */
package similar.res.strings;

import app.utils.ResourceHelper;
import com.application.zomato.R;

public interface ResStrings {
	String label = ResourceHelper.getString(R.string.res_similar_way_to_discover_new_restaurants);
}
