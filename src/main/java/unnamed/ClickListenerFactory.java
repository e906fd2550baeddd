/*
 * Runs one of five actions on a QR capture screen, chosen by the numeric code fixed at
 * construction, and casts the stored target to QrCaptureActivity on each click. The handler reads
 * and writes that activity's fields directly (camera source, bottom sheet state, input fields,
 * view model) and looks up views through its findViewCached. Manual submission passes the joined
 * field text to the view model only when its length equals the activity's sheetFlags value. Any
 * other length makes the input row bounce instead.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.qrScanner.view.QrCaptureActivity;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

import app.main.client.animation.BounceAnimator;
import app.qrscanner.listeners.FocusFirstFieldRunnable;
import app.qrscan.ui.QrScanContract;
import app.utils.ResourceHelper;
import app.ordering.qrcode.scanner.vision.camera.CameraSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Click handler for the views of {@link QrCaptureActivity}; {@code type} selects the action:
 * 0 and 1 close the screen, 2 expands the manual entry sheet, 3 toggles the torch,
 * 4 submits the manually entered code.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    /**
     * Action code. Any value other than 0 through 4 reaches throw null, which raises a
     * NullPointerException when the view is clicked.
     */
    public final int type;
    /**
     * Stored as Object and cast to QrCaptureActivity in every branch, so any other target type
     * fails with a ClassCastException on click.
     */
    public final Object target;

    public ClickListenerFactory(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The nested inequality checks work like a switch. Each branch returns after its own
        // action, so only one action runs per click.
        int type = this.type;
        if (type != 0) {
            // Codes 0 and 1 both end by calling finish on the activity.
            if (type != 1) {
                if (type != 2) {
                    String flashMode = null;
                    if (type != 3) {
                        if (type != 4) {
                            throw null;
                        }
                        // The sheet container's vertical offset is reset to zero before the input
                        // is checked, so this happens whether the code is accepted or rejected.
                        FrameLayout fl = (FrameLayout) ((QrCaptureActivity) target).findViewCached(R.id.bottomSheetContainer);
                        Intrinsics.checkNotNullExpressionValue(fl, "bottomSheetContainer");
                        fl.setTranslationY(0.0F);
                        String concat = ((QrCaptureActivity) target).concatInputFields();
                        // Example: with sheetFlags 6 and fields holding "12", "34" and "5", the
                        // joined text "12345" has length 5. The row then bounces instead of being
                        // submitted.
                        if (concat.length() == ((QrCaptureActivity) target).sheetFlags) {
                            // The progress state is shown before the null check. When viewModel is
                            // null, progress is still shown but no scan is sent.
                            QrCaptureActivity.showProgressState((QrCaptureActivity) target);
                            QrScanContract viewModel = ((QrCaptureActivity) target).viewModel;
                            if (viewModel != null) {
                                viewModel.onQrScanned(concat, false);
                            }
                        } else {
                            new BounceAnimator(null).animateTapTinted((LinearLayout) ((QrCaptureActivity) target).findViewCached(R.id.expandedSheetInputContainer), false);
                        }
                        return;
                    }
                    // flashMode stays null when there is no camera source, so neither comparison
                    // below matches and the click has no effect.
                    CameraSource cameraSource = ((QrCaptureActivity) target).cameraSource;
                    if (cameraSource != null) {
                        flashMode = cameraSource.flashMode;
                    }
                    // Only the exact modes "off" and "torch" toggle. Any other mode leaves both
                    // the flash and the button label unchanged.
                    if (Intrinsics.areEqual(flashMode, "off")) {
                        CameraSource cameraSource2 = ((QrCaptureActivity) target).cameraSource;
                        if (cameraSource2 != null) {
                            cameraSource2.setFlashMode("torch");
                        }
                        ZIconFontTextView iconFontTextView = (ZIconFontTextView) ((QrCaptureActivity) target).findViewCached(R.id.flashButton);
                        Intrinsics.checkNotNullExpressionValue(iconFontTextView, "flashButton");
                        // The label switches between two string resources so that it matches the
                        // mode just set.
                        iconFontTextView.setText(ResourceHelper.getString(2131821754));
                    } else if (Intrinsics.areEqual(flashMode, "torch")) {
                        CameraSource cameraSource3 = ((QrCaptureActivity) target).cameraSource;
                        if (cameraSource3 != null) {
                            cameraSource3.setFlashMode("off");
                        }
                        ZIconFontTextView iconFontTextView2 = (ZIconFontTextView) ((QrCaptureActivity) target).findViewCached(R.id.flashButton);
                        Intrinsics.checkNotNullExpressionValue(iconFontTextView2, "flashButton");
                        iconFontTextView2.setText(ResourceHelper.getString(2131821753));
                    }
                    return;
                }
                QrCaptureActivity activity = (QrCaptureActivity) target;
                // Clicking again while the sheet is already expanded does nothing, so the fields
                // are not cleared a second time.
                if (!Intrinsics.areEqual(activity.bottomSheetState, "expanded")) {
                    activity.bottomSheetState = "expanded";
                    // cameraStarted is true only while the fields are cleared and the button
                    // colour is reset, then set back to false below.
                    activity.cameraStarted = true;
                    Iterator<ZTextInputField> it = activity.inputFields.iterator();
                    while (it.hasNext()) {
                        it.next().getEditText().setText("");
                    }
                    ((ZButton) activity.findViewCached(R.id.expandedSheetButton)).setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400));
                    activity.cameraStarted = false;
                    LinearLayout collapsedViewGroup = (LinearLayout) activity.findViewCached(R.id.collapsedViewGroup);
                    Intrinsics.checkNotNullExpressionValue(collapsedViewGroup, "collapsedViewGroup");
                    collapsedViewGroup.setVisibility(View.GONE);
                    LinearLayout expandedViewGroup = (LinearLayout) activity.findViewCached(R.id.expandedViewGroup);
                    Intrinsics.checkNotNullExpressionValue(expandedViewGroup, "expandedViewGroup");
                    // Alpha is set to 0 before the group becomes visible, so the fade to full
                    // opacity starts from fully transparent.
                    expandedViewGroup.setAlpha(0.0F);
                    LinearLayout expandedViewGroup2 = (LinearLayout) activity.findViewCached(R.id.expandedViewGroup);
                    Intrinsics.checkNotNullExpressionValue(expandedViewGroup2, "expandedViewGroup");
                    // Once the 150 ms fade ends, a FocusFirstFieldRunnable built with this
                    // activity runs.
                    expandedViewGroup2.setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.findViewCached(R.id.expandedViewGroup)).animate().alpha(1.0F).setDuration(150L).withEndAction(new FocusFirstFieldRunnable(activity)).start();
                }
                return;
            }
            ((QrCaptureActivity) target).finish();
            return;
        }
        ((QrCaptureActivity) target).finish();
    }
}
