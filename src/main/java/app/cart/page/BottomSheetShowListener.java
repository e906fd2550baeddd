/*
 * Show listener for a BottomSheetDialog that finds the Material bottom-sheet container once the
 * dialog appears and forces it fully open. A single stateless INSTANCE is shared.
 */
package app.cart.page;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

  public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    int defaultInt = SpecialInstructionsBottomSheet.DEFAULT_INT;
    // The cast requires the dialog to be a BottomSheetDialog; any other DialogInterface throws
    // ClassCastException.
    FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
    // Setting the library's expanded state opens the sheet at full height instead of its peek
    // height.
    BottomSheetBehavior.from(bottomSheet).setState(3);
  }
}
