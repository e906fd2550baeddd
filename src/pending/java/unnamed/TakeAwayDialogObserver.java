/*
 * Observes menu events for a MenuFragment. Mode 0 passes an event type string to the menu FAB's
 * highlight. Mode 1 takes an order type string and finds that type's switch in the current menu
 * info. From the switch's tooltip data it builds a take-away confirmation dialog that cannot be
 * cancelled. Both dialog buttons get a DialogClickListener2 holding the checkbox, dialog,
 * fragment, tooltip and order type.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;

import app.common.ui.utils.ActivityUtils;
import app.cart.menu.MenuCartView;
import menucart.customisation.MenuViewModel;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderTypeSwitch;
import com.library.zomato.ordering.data.TooltipData;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.menucart.views.MenuFragment;
import com.zomato.ui.lib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZCheckBox;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.checkbox.CheckBoxData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.text.ZTextData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class TakeAwayDialogObserver<T> implements Observer {
    public final int mode;
    public final Object fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                String orderType = (String) obj;
                MenuFragment menuFragment = (MenuFragment) this.fragment;
                MenuViewModel menuViewModel = menuFragment.menuViewModel;
                // tooltipData stays null when the view model, cart view, menu info or switch list
                // is missing; the dialog is still built, and null data is passed to each view.
                TooltipData tooltipData = null;
                MenuCartView menuCartView;
                ZMenuInfo menuInfo;
                Iterable orderTypeSwitches;
                if (menuViewModel != null && (menuCartView = menuViewModel.getMenuCartView()) != null
                        && (menuInfo = menuCartView.getMenuInfo()) != null
                        && (orderTypeSwitches = menuInfo.getOrderTypeSwitches()) != null) {
                    Iterator it = orderTypeSwitches.iterator();
                    OrderTypeSwitch orderTypeSwitch;
                    // Same as Kotlin's first { it.type == orderType }: no match throws
                    do {
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        orderTypeSwitch = (OrderTypeSwitch) it.next();
                    } while (!Intrinsics.areEqual(orderTypeSwitch.getType(), orderType));
                    // Only the first switch whose type equals orderType supplies the tooltip.
                    tooltipData = orderTypeSwitch.getTooltipPopupData();
                }
                Context context = menuFragment.getContext();
                // With no context, for example once the fragment is detached, no dialog is
                // created.
                if (context != null) {
                    Dialog dialog = new Dialog(context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, so the layout supplies the whole
                    // dialog with no system title bar.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_take_away_confirmation);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full
                        // screen width, and its height fits the content.
                        window.setLayout(-1, -2);
                    }
                    // Back presses and outside touches cannot dismiss the dialog.
                    dialog.setCancelable(false);
                    View titleView = dialog.findViewById(R.id.title);
                    ZTextView zTextView = (ZTextView) titleView;
                    ZTextData.Companion textCompanion = ZTextData.Companion;
                    // The tooltip title is rendered as markdown in the sushi_grey_900 colour.
                    ViewUtilsKt.setMarkdownTextData(zTextView, ZTextData.Companion.createWithDefaults(textCompanion, 14, tooltipData != null ? tooltipData.getTitleData() : null, null, null, null, null, null, 0, com.zomato.ui.lib.R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194044), 0, false, null, null, 30);
                    View imageView = dialog.findViewById(R.id.image);
                    ViewUtilsKt.setImageDataOrHide((ZRoundedImageView) imageView, tooltipData != null ? tooltipData.getImageData() : null, 3.0f);
                    if (tooltipData != null) {
                        ImageData imageData = tooltipData.getImageData();
                        // The Lottie view is shown only when the tooltip image carries an
                        // animation URL; otherwise it keeps its layout visibility.
                        String url = (imageData == null || imageData.getAnimationData() == null) ? null : imageData.getAnimationData().getUrl();
                        if (url != null) {
                            View animatedView = dialog.findViewById(R.id.animatedImage);
                            ZLottieAnimationView zLottieAnimationView = (ZLottieAnimationView) animatedView;
                            zLottieAnimationView.setAnimationFromUrl(url);
                            zLottieAnimationView.setRepeatCount(1);
                            // 0 is View.VISIBLE.
                            zLottieAnimationView.setVisibility(0);
                        }
                    }
                    View subtitleView = dialog.findViewById(R.id.subtitle);
                    ViewUtilsKt.setZTextDataDefault((ZTextView) subtitleView, ZTextData.Companion.createWithDefaults(textCompanion, 22, tooltipData != null ? tooltipData.getSubtitleData() : null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, 4194300), 0, 2);
                    View checkboxView = dialog.findViewById(R.id.checkbox);
                    CheckBox checkBox = (ZCheckBox) checkboxView;
                    Boolean isChecked = (tooltipData == null || tooltipData.getCheckBoxData() == null) ? null : tooltipData.getCheckBoxData().isChecked();
                    // A missing tooltip, checkbox data or checked flag leaves the box unchecked.
                    checkBox.setChecked(isChecked != null ? isChecked.booleanValue() : false);
                    CheckBox checkBox2 = checkBox;
                    CheckBoxData checkBoxData;
                    TextData textData;
                    checkBox2.setText((tooltipData == null || (checkBoxData = tooltipData.getCheckBoxData()) == null || (textData = checkBoxData.getText()) == null) ? null : textData.getText());
                    View positiveView = dialog.findViewById(R.id.positive_action);
                    ZButton positiveButton = (ZButton) positiveView;
                    ZButton.setDataWithDefaults$default(positiveButton, tooltipData != null ? tooltipData.getPositiveActionBtnData() : null, 0, false, 6);
                    // Mode 0 marks the positive button and mode 1 the negative one; both listeners
                    // get the same checkbox, dialog, fragment, tooltip and order type.
                    positiveButton.setOnClickListener(new DialogClickListener2(0, checkBox2, dialog, menuFragment, tooltipData, orderType));
                    View negativeView = dialog.findViewById(R.id.negative_action);
                    ZButton negativeButton = (ZButton) negativeView;
                    ZButton.setDataWithDefaults$default(negativeButton, tooltipData != null ? tooltipData.getNegativeActionBtnData() : null, 0, false, 6);
                    negativeButton.setOnClickListener(new DialogClickListener2(1, checkBox2, dialog, menuFragment, tooltipData, orderType));
                    // The dialog is shown only when ActivityUtils does not report the fragment's
                    // activity as invalid.
                    if (!ActivityUtils.isActivityInvalid(menuFragment.getActivity())) {
                        dialog.show();
                    }
                }
            } else {
                // Other modes throw a NullPointerException.
                throw null;
            }
        } else {
            String eventType = (String) obj;
            ((MenuFragment) this.fragment).getMenuFab().highlight(eventType);
        }
    }

    public TakeAwayDialogObserver(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
