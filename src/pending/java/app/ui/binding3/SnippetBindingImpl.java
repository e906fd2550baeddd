/*
 * Binds an action card to a DrawerViewModelInterface that exposes eleven LiveData values covering
 * image, text, button, radius, visibility and background state. Each LiveData is registered in its
 * own slot k (0 to 10) and owns dirty bit 1<<k. setViewModel sets 0x800 and invalidateAll sets
 * 0x1000. executeBindings reads and clears the flags, then re-reads and re-registers only the
 * LiveData whose own bit, the model bit or the full bit is set. It then applies each value to its
 * view under that same mask. Clicks on the action container call the model's onContainerClicked,
 * and clicks on the action button call onActionButtonClicked.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.R;
import app.drawer.handlers.DrawerViewModelInterface;
import app.ui.binding.callback.BindingClickListener;
import app.ui.view2.ViewBindings;
import app.ui2.common.view.binding.layout.CornerRadiusUtils;

import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.config.LayoutConfigData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

public class SnippetBindingImpl extends ActionCardBinding2 implements BindingClickListener.ClickCallback {

    /**
     * Views 7 and 8 get ids but no binding expressions; they are only handed to the superclass
     * constructor as the LinearLayout and the ImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_spacer, 7);
        sViewsWithIds.put(R.id.iv_checkmark, 8);
    }

    public final LinearLayout actionContainer;
    public final FrameLayout iconContainer;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final LinearLayout headerContainer;
    /**
     * The all-ones start value is replaced by 0x1000 as soon as the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SnippetBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SnippetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // The mapped array holds the button at 4, the circular image at 6, the two text views at 2
        // and 3, and views 7 and 8; this class keeps slots 0, 1 and 5 itself.
        super(bindingComponent, view, 11, (ZButton) objectArray[4], (LinearLayout) objectArray[7], (ImageView) objectArray[8], (ZCircularImageView) objectArray[6], (ZTextView) objectArray[3], (ZTextView) objectArray[2]);
        this.actionButton.setTag(null);
        this.avatarView.setTag(null);
        this.headerContainer = (LinearLayout)objectArray[0];
        this.headerContainer.setTag(null);
        this.actionContainer = (LinearLayout)objectArray[1];
        this.actionContainer.setTag(null);
        this.iconContainer = (FrameLayout)objectArray[5];
        this.iconContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        // Callback id 2 handles the action button click and id 1 the actionContainer click; both
        // are resolved in _internalCallbackOnClick.
        this.secondaryClickListener = new BindingClickListener(this, 2);
        this.primaryClickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        // Pending work here is simply any set dirty bit, since this binding has no included
        // bindings to ask.
        synchronized (object) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // 0x1000 is part of every mask tested in executeBindings, so a full invalidate
            // refreshes every view and reattaches the listeners.
            this.mDirtyFlags = 4096L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean bl;
        block2: {
            block3: {
                block0: {
                    block1: {
                        // Only variable id 822 is accepted and is cast unchecked to the model
                        // type; any other id returns false.
                        if (822 == n) break block0;
                        break block1;
                    }
                    bl = false;
                    break block2;
                }
                this.setViewModel((DrawerViewModelInterface)object);
                break block3;
            }
            bl = true;
        }
        return bl;
    }

    @Override
    public void setViewModel(DrawerViewModelInterface drawerViewModelInterface) {
        // The model object itself is not registered for observation, only its LiveData are (inside
        // executeBindings). Replacing the model is therefore signalled through the 0x800 bit set
        // here.
        this.viewModel = drawerViewModelInterface;
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags = 2048L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Each onChange method follows the same rule: only property id 0 sets its bit, and returning
     * true asks for a rebind. This one sets 0x8, the bit for the button data in slot 3.
     */
    public final boolean onChangeButtonData(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 8L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which executeBindings tests with mask 0x1802 for the button layout config in slot
     * 1.
     */
    public final boolean onChangeLayoutConfig(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 2L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBackgroundValue(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 64L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeImageData(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 1L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFrameVisibility(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 32L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100, which executeBindings tests with mask 0x1900 for the slot-8 LiveData returned by
     * getTitleText.
     */
    public final boolean onChangeSubtitleText(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 256L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, which executeBindings tests with mask 0x1810 for the slot-4 LiveData returned by
     * getSubtitleText.
     */
    public final boolean onChangeTitleText(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 16L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContainerVisibility(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 512L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x400, which executeBindings tests with mask 0x1c00 for the avatar corner radius in
     * slot 10.
     */
    public final boolean onChangeTintColor(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 1024L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFrameState(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 4L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFullWidth(int n) {
        if (n == 0) {
            Object object = this;
            synchronized (object) {
                this.mDirtyFlags = 128L | this.mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // Registration slot k is routed to the method that sets bit 1<<k. For example, a change in
        // slot 6 sets 64 (0x40), which executeBindings checks with mask 0x1840 before re-reading
        // the background value.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeImageData(n2);
            }
            case 1: {
                return this.onChangeLayoutConfig(n2);
            }
            case 2: {
                return this.onChangeFrameState(n2);
            }
            case 3: {
                return this.onChangeButtonData(n2);
            }
            case 4: {
                return this.onChangeTitleText(n2);
            }
            case 5: {
                return this.onChangeFrameVisibility(n2);
            }
            case 6: {
                return this.onChangeBackgroundValue(n2);
            }
            case 7: {
                return this.onChangeFullWidth(n2);
            }
            case 8: {
                return this.onChangeSubtitleText(n2);
            }
            case 9: {
                return this.onChangeContainerVisibility(n2);
            }
            case 10: 
        }
        return this.onChangeTintColor(n2);
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        if (n != 1) {
            if (n == 2) {
                DrawerViewModelInterface drawerViewModelInterface = this.viewModel;
                boolean bl = drawerViewModelInterface != null;
                if (bl) {
                    drawerViewModelInterface.onActionButtonClicked();
                }
            }
        } else {
            DrawerViewModelInterface drawerViewModelInterface = this.viewModel;
            boolean bl = drawerViewModelInterface != null;
            if (bl) {
                drawerViewModelInterface.onContainerClicked();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a LiveData change that arrives mid-bind
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DrawerViewModelInterface drawerViewModelInterface = this.viewModel;
        ImageData imageData;
        LayoutConfigData layoutConfigData;
        ButtonData buttonData;
        TextData subtitleText;
        int frameVisibility;
        TypedValue backgroundValue;
        TextData titleText;
        int containerVisibility;
        int avatarRadius;
        int frameRadius;
        boolean fullWidth;
        // Each LiveData owns one low dirty bit; 0x800 marks a new view model, 0x1000 a full rebind
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Mask 0x1801 combines the full bit, the model bit and the slot-0 bit. For example, a
            // new image value sets only 0x1, so flags equal to 0x1 pass this test and skip every
            // other slot.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData<ImageData> data = drawerViewModelInterface != null ? drawerViewModelInterface.getImageData() : null;
                // Registering in the same slot moves the observer to the current model's LiveData;
                // with no model, null is passed for the slot.
                updateLiveDataRegistration(0, data);
                // Slots that are not refreshed are left null or 0 here, but they are never
                // applied, because each view update below tests the same mask.
                imageData = data != null ? data.getValue() : null;
            } else {
                imageData = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<LayoutConfigData> data = drawerViewModelInterface != null ? drawerViewModelInterface.getButtonLayoutConfig() : null;
                updateLiveDataRegistration(1, data);
                layoutConfigData = data != null ? data.getValue() : null;
            } else {
                layoutConfigData = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<Integer> data = drawerViewModelInterface != null ? drawerViewModelInterface.getFrameCornerRadius() : null;
                updateLiveDataRegistration(2, data);
                // safeUnbox turns a missing Integer into 0, so a missing model or an unset value
                // gives radius 0.
                frameRadius = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                frameRadius = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<ButtonData> data = drawerViewModelInterface != null ? drawerViewModelInterface.getButtonData() : null;
                updateLiveDataRegistration(3, data);
                buttonData = data != null ? data.getValue() : null;
            } else {
                buttonData = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<TextData> data = drawerViewModelInterface != null ? drawerViewModelInterface.getSubtitleText() : null;
                updateLiveDataRegistration(4, data);
                subtitleText = data != null ? data.getValue() : null;
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<Integer> data = drawerViewModelInterface != null ? drawerViewModelInterface.getFrameVisibility() : null;
                updateLiveDataRegistration(5, data);
                frameVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                frameVisibility = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<TypedValue> data = drawerViewModelInterface != null ? drawerViewModelInterface.getContainerBackground() : null;
                updateLiveDataRegistration(6, data);
                backgroundValue = data != null ? data.getValue() : null;
            } else {
                backgroundValue = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<Boolean> data = drawerViewModelInterface != null ? drawerViewModelInterface.getButtonFullWidth() : null;
                updateLiveDataRegistration(7, data);
                // A missing or unset Boolean unboxes to false, which makes the button wrap its
                // content.
                fullWidth = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                fullWidth = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<TextData> data = drawerViewModelInterface != null ? drawerViewModelInterface.getTitleText() : null;
                updateLiveDataRegistration(8, data);
                titleText = data != null ? data.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<Integer> data = drawerViewModelInterface != null ? drawerViewModelInterface.getContainerVisibility() : null;
                updateLiveDataRegistration(9, data);
                containerVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData<Integer> data = drawerViewModelInterface != null ? drawerViewModelInterface.getAvatarCornerRadius() : null;
                updateLiveDataRegistration(10, data);
                avatarRadius = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                avatarRadius = 0;
            }
        } else {
            // With no bit in 0x1fff set, none of the view updates below run, so these defaults are
            // never applied.
            avatarRadius = 0;
            containerVisibility = 0;
            frameRadius = 0;
            imageData = null;
            layoutConfigData = null;
            subtitleText = null;
            frameVisibility = 0;
            fullWidth = false;
            backgroundValue = null;
            titleText = null;
            buttonData = null;
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            View button = this.actionButton;
            if (button != null) {
                // The existing layout params are read without a null check, so the button is
                // expected to already have params from its parent.
                ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
                // For example, a true value sets the width to MATCH_PARENT (-1) and a false value
                // sets it to WRAP_CONTENT (-2).
                layoutParams.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                button.setLayoutParams(layoutParams);
            }
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindings.setLayoutConfig(this.actionButton, layoutConfigData);
        }
        // Listeners are attached only on a full rebind; they are final fields and do not depend on
        // the model.
        if ((0x1000L & dirtyFlags) != 0L) {
            this.actionButton.setOnClickListener(this.secondaryClickListener);
            this.actionContainer.setOnClickListener(this.primaryClickListener);
        }
        if ((0x1808L & dirtyFlags) != 0L) {
            ViewBindings.setButtonData(this.actionButton, buttonData);
        }
        if ((0x1c00L & dirtyFlags) != 0L) {
            // The same radius is applied both as the corner radius and as the outline radius of
            // the avatar.
            CornerRadiusUtils.setCornerRadius(this.avatarView, avatarRadius);
            CornerRadiusUtils.setOutlineRadius(this.avatarView, avatarRadius);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            ZCircularImageView zCircularImageView = this.avatarView;
            // A null image leaves whatever the avatar was already showing, instead of clearing it.
            if (imageData != null && zCircularImageView != null) {
                ViewUtilsKt.setImageData(zCircularImageView, imageData, null, null);
            }
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            View view = this.actionContainer;
            if (view != null) {
                // Type 0 is TypedValue.TYPE_NULL, so the background is removed. Otherwise a
                // non-zero resource id wins, and the raw data is used as a color only when that id
                // is 0.
                if (backgroundValue != null && backgroundValue.type != 0) {
                    int resourceId = backgroundValue.resourceId;
                    if (resourceId != 0) {
                        view.setBackgroundResource(resourceId);
                    } else {
                        view.setBackgroundColor(backgroundValue.data);
                    }
                } else {
                    view.setBackground(null);
                }
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // The value is passed straight to setVisibility, so an unset value unboxes to 0
            // (View.VISIBLE) and the container shows.
            this.actionContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            // As with the container, a missing frame visibility value becomes 0 and leaves the
            // icon frame visible.
            this.iconContainer.setVisibility(frameVisibility);
        }
        if ((0x1804L & dirtyFlags) != 0L) {
            // The frame radius is applied both as the corner radius and as the outline radius of
            // iconContainer.
            CornerRadiusUtils.setCornerRadius(this.iconContainer, frameRadius);
            CornerRadiusUtils.setOutlineRadius(this.iconContainer, frameRadius);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            ZTextView zTextView = this.titleView;
            if (zTextView != null && titleText != null) {
                // A null TextData leaves the previous text in place;
                // android.R.attr.textColorPrimary is passed as the color attribute argument.
                ViewUtilsKt.setTextData(zTextView, titleText, android.R.attr.textColorPrimary, null);
            }
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            ZTextView zTextView = this.subtitleView;
            if (zTextView != null && subtitleText != null) {
                // The subtitle follows the same rule: null text data is skipped, and the same
                // theme attribute is passed.
                ViewUtilsKt.setTextData(zTextView, subtitleText, android.R.attr.textColorPrimary, null);
            }
        }
    }
}
