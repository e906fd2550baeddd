/*
 * Reacts to String values for a confirmation bottom sheet. Both kinds dismiss the sheet first and
 * then forward the value to its listener: kind 0 through onActionClicked and kind 1 through
 * onDismissed.
 */
package unnamed;

import androidx.lifecycle.Observer;
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet;

public final class SyroRexSheetObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public SyroRexSheetObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        // Fallback so the listener always receives a non-null string: a null value is passed on as
        // the empty string.
        String str = "";
        if (i != 0) {
            if (i == 1) {
                String str2 = (String) t;
                ((SyroRexConfirmationBottomSheet) this.target).dismiss();
                SyroRexConfirmationBottomSheet.Listener listener = ((SyroRexConfirmationBottomSheet) this.target).listener;
                if (listener != null) {
                    if (str2 != null) {
                        str = str2;
                    }
                    listener.onDismissed(str);
                    return;
                }
                return;
            }
            // Unknown kinds throw NullPointerException.
            throw null;
        }
        String str3 = (String) t;
        ((SyroRexConfirmationBottomSheet) this.target).dismiss();
        SyroRexConfirmationBottomSheet.Listener listener2 = ((SyroRexConfirmationBottomSheet) this.target).listener;
        if (listener2 != null) {
            if (str3 != null) {
                str = str3;
            }
            listener2.onActionClicked(str);
        }
    }
}
