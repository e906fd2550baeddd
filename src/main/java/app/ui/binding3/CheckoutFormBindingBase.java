/*
 * Exposes every view of the edit-profile layout that carries an id or a binding as a public final
 * field, so screens reach them without lookups, and keeps the EditProfileViewModel the layout
 * binds to. The generated subclass maps the inflated layout, passes the views in the order of the
 * constructor's parameters and implements setViewModel; getViewModel reads back what that setter
 * stored. The included page header arrives as its own binding rather than as a view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.post.EditProfileViewModel;
import app.ui.binding2.PageHeaderLayoutBinding;

import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZCircularImageView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;

/**
 * The generated base of {@link CheckoutFormBinding} (layout activity_edit_profile): the layout's views
 * with ids or bindings, in the order its constructor takes them, and its variable viewModel.
 */
public abstract class CheckoutFormBindingBase extends ViewDataBinding {
    public final FrameLayout loadingView;
    public final View phoneDivider;
    public final ZRoundedImageView photoImage;
    public final ZTextView vegSwitchContainer;
    public final ZButton phoneActionBtn;
    public final ZEditTextFinal bioField;
    public final ZEditTextFinal cityField;
    public final ZEditTextFinal inputFieldUserURL;
    public final View phoneActionLayout;
    public final ZEditTextFinal inputFieldUsername;
    public final NitroTextView userUrlHint;
    /**
     * A nested binding of the included header layout, not a view; its own views are reached
     * through it.
     */
    public final PageHeaderLayoutBinding pageHeader;
    public final IsdEditText phoneField;
    public final LinearLayout phoneLayout;
    public final View tourAnchorView;
    public final ZTextView text24;
    public final ZTextView statusView;
    public final ZTextView text21;
    public final FrameLayout uploadProgress;
    public final ZBottomSheetHouse rootLayout;
    public final ZUKButton resetBtn;
    public final NitroZSeparator separator;
    public final ZButton toggleBtn;
    public final ZCircularImageView authorImage;

    /**
     * Null until the subclass's setViewModel stores a model.
     */
    protected EditProfileViewModel mViewModel;

    /**
     * Parameter order must match what the subclass passes; neighbours of the same type, such as
     * bioField and cityField or text24 and text21, would swap silently if reordered, since the
     * compiler cannot tell them apart.
     */
    protected CheckoutFormBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout loadingView, View phoneDivider, ZRoundedImageView photoImage, ZTextView vegSwitchContainer,
            ZButton phoneActionBtn, ZEditTextFinal bioField, ZEditTextFinal cityField, ZEditTextFinal inputFieldUserURL,
            View phoneActionLayout, ZEditTextFinal inputFieldUsername, NitroTextView userUrlHint, PageHeaderLayoutBinding pageHeader,
            IsdEditText phoneField, LinearLayout phoneLayout, View tourAnchorView, ZTextView text24, ZTextView statusView,
            ZTextView text21, FrameLayout uploadProgress, ZBottomSheetHouse rootLayout, ZUKButton resetBtn,
            NitroZSeparator separator, ZButton toggleBtn, ZCircularImageView authorImage) {
        // localFieldCount sets how many observable slots ViewDataBinding keeps for the subclass to
        // register.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.phoneDivider = phoneDivider;
        this.photoImage = photoImage;
        this.vegSwitchContainer = vegSwitchContainer;
        this.phoneActionBtn = phoneActionBtn;
        this.bioField = bioField;
        this.cityField = cityField;
        this.inputFieldUserURL = inputFieldUserURL;
        this.phoneActionLayout = phoneActionLayout;
        this.inputFieldUsername = inputFieldUsername;
        this.userUrlHint = userUrlHint;
        this.pageHeader = pageHeader;
        this.phoneField = phoneField;
        this.phoneLayout = phoneLayout;
        this.tourAnchorView = tourAnchorView;
        this.text24 = text24;
        this.statusView = statusView;
        this.text21 = text21;
        this.uploadProgress = uploadProgress;
        this.rootLayout = rootLayout;
        this.resetBtn = resetBtn;
        this.separator = separator;
        this.toggleBtn = toggleBtn;
        this.authorImage = authorImage;
    }

    /**
     * Returns the stored model as is, null when none was set.
     */
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass; the field is protected, so code outside this package and its
     * subclasses sets the model only through this method.
     */
    public abstract void setViewModel(EditProfileViewModel viewModel);
}
