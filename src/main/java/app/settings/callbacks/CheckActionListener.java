/*
 * Callback that CheckChangeListener calls when a check-label row changes state.
 */
package app.settings.callbacks;

public interface CheckActionListener extends SettingsCallback {

	void onCheckSelected();
	void onCheckDeselected();
}
