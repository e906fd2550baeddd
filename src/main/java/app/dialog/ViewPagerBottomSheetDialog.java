/*
 * Hosts caller content in a full-window dialog whose sheet is driven by a
 * ViewPagerBottomSheetBehavior. Each setContentView overload passes its layout id or view to
 * createDialogView. That method inflates the wrapper, puts the content in the sheet, and wires the
 * behavior callback, outside-tap cancellation and accessibility dismiss, and the result goes to
 * the AppCompat delegate. The cancelable, canceledOnTouchOutside and cancelOnTouchOutsideLoaded
 * fields are shared by the setters and those listeners, and are read when events fire rather than
 * when listeners are built. bottomSheetBehavior stays null until content is set, so onStart and
 * setCancelable only touch the sheet after that.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.library.zomato.ordering.R;
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class ViewPagerBottomSheetDialog extends AppCompatDialog {
    /**
     * Reassigned on every createDialogView call, so it always refers to the sheet of the most
     * recent setContentView.
     */
    public ViewPagerBottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Drives three things: whether the sheet may be hidden, whether outside taps cancel, and
     * whether the accessibility dismiss action is offered and honoured.
     */
    public boolean cancelable = true;
    /**
     * Starts true, but unless setCanceledOnTouchOutside ran first it is replaced on the first
     * outside tap by the theme attribute the click listener reads.
     */
    public boolean canceledOnTouchOutside = true;
    /**
     * Set once the outside-tap preference is fixed, either explicitly by setCanceledOnTouchOutside
     * or by the lazy theme lookup, so the theme is read at most once and never overrides an
     * explicit setting.
     */
    public boolean cancelOnTouchOutsideLoaded;
    /**
     * Links sheet states back to the dialog: reaching state 5 cancels the dialog, running the
     * normal cancel path.
     */
    public ViewPagerBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == 5) {
                ViewPagerBottomSheetDialog.this.cancel();
            }

            if (newState == 1) {
                // State 1 is never left in place; the sheet is sent straight to state 3, so every
                // report of state 1 ends in state 3.
                ViewPagerBottomSheetDialog.this.bottomSheetBehavior.setState(3);
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * A non-zero layoutResId is inflated only when no view was passed, using the coordinator for
     * layout params without attaching. For example, setContentView(id) arrives as (id, null, null)
     * and is inflated, while setContentView(v) arrives as (0, v, null) and v is used as given.
     */
    public final View createDialogView(int layoutResId, View view, ViewGroup.LayoutParams params) {
        FrameLayout container = (FrameLayout) View.inflate(this.getContext(), R.layout.design_view_pager_bottom_sheet_dialog, (ViewGroup) null);
        CoordinatorLayout coordinator = (CoordinatorLayout) container.findViewById(R.id.coordinator);
        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        FrameLayout bottomSheet = (FrameLayout) coordinator.findViewById(R.id.design_bottom_sheet);
        this.bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        ViewPagerBottomSheetBehavior behavior = this.bottomSheetBehavior;
        ViewPagerBottomSheetBehavior.BottomSheetCallback bottomSheetCallback = this.bottomSheetCallback;
        behavior.setBottomSheetCallback(bottomSheetCallback);
        // The sheet may be hidden only while the dialog is cancelable; setCancelable keeps this in
        // step afterwards.
        behavior.setHideable(this.cancelable);
        // Without params the sheet's default layout params for the child are used.
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }

        // An outside tap does nothing unless the dialog is both cancelable and currently showing.
        coordinator.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewPagerBottomSheetDialog.this.cancelable && ViewPagerBottomSheetDialog.this.isShowing()) {
                    if (!ViewPagerBottomSheetDialog.this.cancelOnTouchOutsideLoaded) {
                        // Reads the platform attribute 16843611 from the dialog's theme, falling
                        // back to true when it is absent, and recycles the array right after.
                        TypedArray a = ViewPagerBottomSheetDialog.this.getContext().obtainStyledAttributes(new int[]{16843611});
                        ViewPagerBottomSheetDialog.this.canceledOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        // Caches the result so later taps skip the theme lookup.
                        ViewPagerBottomSheetDialog.this.cancelOnTouchOutsideLoaded = true;
                    }

                    if (ViewPagerBottomSheetDialog.this.canceledOnTouchOutside) {
                        ViewPagerBottomSheetDialog.this.cancel();
                    }
                }

            }
        });
        // While cancelable, the node advertises action 1048576 and is marked dismissable, and
        // performing that action cancels the dialog; any other action, or any action while not
        // cancelable, goes to the default handler.
        ViewCompat.setAccessibilityDelegate(bottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (ViewPagerBottomSheetDialog.this.cancelable) {
                    info.unwrap().addAction(1048576);
                    info.unwrap().setDismissable(true);
                } else {
                    info.unwrap().setDismissable(false);
                }

            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == 1048576 && ViewPagerBottomSheetDialog.this.cancelable) {
                    ViewPagerBottomSheetDialog.this.cancel();
                    return true;
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
            }
        });
        // Consuming every touch on the sheet stops taps on the content from passing to views
        // beneath it such as touch_outside, which would otherwise cancel the dialog.
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        // The whole wrapper, not the bare content view, is what the delegate installs in the
        // window.
        return container;
    }

    public ViewPagerBottomSheetDialog(@NonNull Context context) {
        // Theme 0 makes getThemeResId pick the theme.
        this(context, 0);
    }

    public ViewPagerBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, getThemeResId(context, theme));
        // Window features must be requested before any content is set, which is why this runs in
        // the constructor.
        this.supportRequestWindowFeature(1);
    }

    /**
     * A non-zero themeId is returned unchanged. For 0, the context theme's bottomSheetDialogTheme
     * attribute is used if it resolves, otherwise the Theme_Design_Light_BottomSheetDialog style.
     */
    private static int getThemeResId(@NonNull Context context, int themeId) {
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        return themeId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // All window changes are skipped when getWindow returns null.
        if (window != null) {
            window.clearFlags(67108864);
            window.addFlags(-2147483648);
            window.setLayout(-1, -1);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.bottomSheetBehavior != null) {
            // Every start resets the sheet to state 4, so showing the dialog again does not resume
            // whatever state it was left in.
            this.bottomSheetBehavior.setState(4);
        }

    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Acts only on a real change, and pushes the new value to the behavior only once a sheet
        // exists; before that, createDialogView reads the field when building the sheet.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (this.bottomSheetBehavior != null) {
                this.bottomSheetBehavior.setHideable(cancelable);
            }
        }

    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Turning outside cancellation on also sets cancelable, because the click listener checks
        // cancelable before the outside-tap preference.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
        }

        this.canceledOnTouchOutside = cancel;
        // Marks the value as explicit so the click listener never replaces it with the theme
        // attribute.
        this.cancelOnTouchOutsideLoaded = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Each overload wraps its content through createDialogView and gives the wrapper to the
        // AppCompat delegate instead of the base dialog.
        View view = this.createDialogView(layoutResId, (View) null, (ViewGroup.LayoutParams) null);
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        View dialogView = this.createDialogView(0, view, (ViewGroup.LayoutParams) null);
        this.getDelegate().setContentView(dialogView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View dialogView = this.createDialogView(0, view, params);
        this.getDelegate().setContentView(dialogView);
    }
}
