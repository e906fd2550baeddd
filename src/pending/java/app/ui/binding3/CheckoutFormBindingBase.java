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
    public final FrameLayout audioSeekbar;
    public final View phoneDivider;
    public final ZRoundedImageView photoImage;
    public final ZTextView vegSwitchContainer;
    public final ZButton phoneActionBtn;
    public final ZEditTextFinal bioField;
    public final ZEditTextFinal cityField;
    public final ZEditTextFinal inputFieldUserURL;
    public final View hybrid;
    public final ZEditTextFinal inputFieldUsername;
    public final NitroTextView userUrlHint;
    public final PageHeaderLayoutBinding pageHeader;
    public final IsdEditText phoneField;
    public final LinearLayout phoneLayout;
    public final View view23;
    public final ZTextView text24;
    public final ZTextView statusView;
    public final ZTextView text21;
    public final FrameLayout frame27;
    public final ZBottomSheetHouse rootLayout;
    public final ZUKButton resetBtn;
    public final NitroZSeparator separator;
    public final ZButton toggleBtn;
    public final ZCircularImageView authorImage;

    protected EditProfileViewModel mViewModel;

    protected CheckoutFormBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout audioSeekbar, View phoneDivider, ZRoundedImageView photoImage, ZTextView vegSwitchContainer,
            ZButton phoneActionBtn, ZEditTextFinal bioField, ZEditTextFinal cityField, ZEditTextFinal inputFieldUserURL,
            View hybrid, ZEditTextFinal inputFieldUsername, NitroTextView userUrlHint, PageHeaderLayoutBinding pageHeader,
            IsdEditText phoneField, LinearLayout phoneLayout, View view23, ZTextView text24, ZTextView statusView,
            ZTextView text21, FrameLayout frame27, ZBottomSheetHouse rootLayout, ZUKButton resetBtn,
            NitroZSeparator separator, ZButton toggleBtn, ZCircularImageView authorImage) {
        super(bindingComponent, root, localFieldCount);
        this.audioSeekbar = audioSeekbar;
        this.phoneDivider = phoneDivider;
        this.photoImage = photoImage;
        this.vegSwitchContainer = vegSwitchContainer;
        this.phoneActionBtn = phoneActionBtn;
        this.bioField = bioField;
        this.cityField = cityField;
        this.inputFieldUserURL = inputFieldUserURL;
        this.hybrid = hybrid;
        this.inputFieldUsername = inputFieldUsername;
        this.userUrlHint = userUrlHint;
        this.pageHeader = pageHeader;
        this.phoneField = phoneField;
        this.phoneLayout = phoneLayout;
        this.view23 = view23;
        this.text24 = text24;
        this.statusView = statusView;
        this.text21 = text21;
        this.frame27 = frame27;
        this.rootLayout = rootLayout;
        this.resetBtn = resetBtn;
        this.separator = separator;
        this.toggleBtn = toggleBtn;
        this.authorImage = authorImage;
    }

    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(EditProfileViewModel viewModel);
}
