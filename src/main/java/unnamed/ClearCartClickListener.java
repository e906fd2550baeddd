/*
 * Handles taps on the clear-cart bottom sheet held as target, with id choosing the button: 0 only
 * dismisses, 1 serves the top button and 2 the bottom button. For ids 1 and 2 the tap is tracked
 * first. If a listener is set, it then receives that button's click action. Finally the sheet is
 * dismissed with dismiss notification turned off.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.views.ClearCartBottomSheet;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.button.ButtonData;

public final class ClearCartClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public ClearCartClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            // Stays null unless the sheet data and the chosen button both exist, so the listener
            // can be called with a null action.
            ActionItemData actionItemData = null;
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ClearCartBottomSheet clearCartBottomSheet = (ClearCartBottomSheet) this.target;
                ClearCartBottomSheet.Companion companion = ClearCartBottomSheet.Companion;
                // The string passed to trackAbandonTapped differs per button: "0" for the bottom
                // button here and "1" for the top button below.
                clearCartBottomSheet.trackAbandonTapped("0");
                ClearCartBottomSheet clearCartBottomSheet2 = (ClearCartBottomSheet) this.target;
                ClearCartBottomSheet.Listener listener = clearCartBottomSheet2.getListener();
                if (listener != null) {
                    ClearCartBottomSheet.ClearCartBottomsheetData clearCartBottomsheetData = clearCartBottomSheet2.getSheetData();
                    if (clearCartBottomsheetData != null) {
                        ButtonData bottomButton = clearCartBottomsheetData.getBottomButton();
                        if (bottomButton != null) {
                            actionItemData = bottomButton.getClickAction();
                        }
                    }
                    // The listener is called before dismissal, while the sheet is still showing.
                    listener.onButtonClicked(actionItemData);
                }
                ClearCartBottomSheet clearCartBottomSheet3 = (ClearCartBottomSheet) this.target;
                // Notification is switched off before dismiss(), so the dismissal that follows
                // runs with notification disabled.
                clearCartBottomSheet3.setNotifyOnDismiss(false);
                clearCartBottomSheet3.dismiss();
                return;
            }
            ClearCartBottomSheet clearCartBottomSheet4 = (ClearCartBottomSheet) this.target;
            ClearCartBottomSheet.Companion companion2 = ClearCartBottomSheet.Companion;
            clearCartBottomSheet4.trackAbandonTapped("1");
            ClearCartBottomSheet clearCartBottomSheet5 = (ClearCartBottomSheet) this.target;
            ClearCartBottomSheet.Listener listener2 = clearCartBottomSheet5.getListener();
            if (listener2 != null) {
                ClearCartBottomSheet.ClearCartBottomsheetData clearCartBottomsheetData2 = clearCartBottomSheet5.getSheetData();
                if (clearCartBottomsheetData2 != null) {
                    ButtonData topButton = clearCartBottomsheetData2.getTopButton();
                    if (topButton != null) {
                        actionItemData = topButton.getClickAction();
                    }
                }
                listener2.onButtonClicked(actionItemData);
            }
            ClearCartBottomSheet clearCartBottomSheet6 = (ClearCartBottomSheet) this.target;
            clearCartBottomSheet6.setNotifyOnDismiss(false);
            clearCartBottomSheet6.dismiss();
            return;
        }
        ((ClearCartBottomSheet) this.target).dismiss();
    }
}
