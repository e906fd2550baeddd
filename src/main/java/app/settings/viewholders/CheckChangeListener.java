/*
 * Forwards ZCheckLabel state events to the screen's CheckActionListener; the adapter makes one for
 * each check-label row on bind, and every call is skipped when the callback is null.
 */
package app.settings.viewholders;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import app.settings.callbacks.CheckActionListener;

public class CheckChangeListener implements ZCheckLabel.CheckChangeListener {

	public final CheckActionListener listener;

	public CheckChangeListener(CheckLabelViewHolder holder, CheckActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onUnchecked(ZCheckLabel zCheckLabel) {
		if(listener != null) {
			listener.onCheckSelected();
		}
	}

	@Override
	public void onChecked(ZCheckLabel zCheckLabel) {
		if(listener != null) {
			listener.onCheckDeselected();
		}
	}

	/**
	 * Returning true lets every check change go ahead, so none is vetoed.
	 */
	@Override
	public boolean onBeforeCheckChange(ZCheckLabel zCheckLabel) {
		return true;
	}

}
