/*
 * Callback interface whose one method receives a bottom sheet layout.
 */
package app.peek.contract;

import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;

public interface SheetPeekListener {
    void onPeek(BottomSheetLayout peekSheetLayout);
}
