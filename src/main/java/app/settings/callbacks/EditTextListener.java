/*
 * Receives each edit made in an edit-text row, with its item.
 */
package app.settings.callbacks;

import com.application.zomato.settings.generic.data.EditTextItem;

public interface EditTextListener extends SettingsCallback {

	void onEditTextChanged(EditTextItem item, String newText);
}
