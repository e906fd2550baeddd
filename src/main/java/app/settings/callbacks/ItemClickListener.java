/*
 * Receives the data item of a clicked list, button or text-button row.
 */
package app.settings.callbacks;

import com.application.zomato.settings.generic.data.NitroListItemData;

public interface ItemClickListener extends SettingsCallback {

	void onItemClicked(NitroListItemData item);
}
