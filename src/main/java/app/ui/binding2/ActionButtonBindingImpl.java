/*
 * Binds an ActionButtonViewModel's ActionButtonData to a title, a subtitle, an image loaded from a
 * URL and an icon-font view, and routes clicks on the container to the view model's listener.
 * setItem, onFieldChange and invalidateAll only record changed inputs as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * writes only the views whose mask matches. The view model is registered as local field 0, so its
 * property changes come back through onFieldChange.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.cart.viewmodel.ActionButtonViewModel;
import app.click.BindingClickListener;
import app.ui.image.ImageBindings;
import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData;
import f.j.b.f.h.a.um;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionButtonBindingImpl extends ActionButtonBindingBase implements BindingClickListener.BindingClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits: 0x1 marks a new or wholly changed model, 0x2 to 0x10 mark single
     * properties from onChangeViewModel, and 0x20 marks a full refresh. The initial -1 is replaced
     * by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textContainer, 5);
    }

    public ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[3]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.arrowIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // fills all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setItem(ActionButtonViewModel viewModel) {
        // Swaps the observed object in slot 0 for the new model, so the new model's property
        // callbacks reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 822 belongs here; the cast throws ClassCastException for a value of
        // another type, and any other id returns false.
        if (822 == variableId) {
            setItem((ActionButtonViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; replacing pending bits loses nothing, because 0x20 alone
            // satisfies every mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ActionButtonViewModel changedViewModel = (ActionButtonViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    /**
     * Each property id sets the bit of one view update: 258 sets 0x2 (image load), 768 sets 0x4
     * (title), 143 sets 0x8 (icon text), 144 sets 0x10 (icon colour), and 0 sets 0x1, which redoes
     * them all. Unknown ids return false, so no rebind is scheduled.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 258) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 768) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives while views are being written
        // sets fresh bits for the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionButtonViewModel viewModel = this.viewModel;
        int colorSushi_grey_400 = 0;
        int imageVisibility;
        int ctaIconVisibility;
        String subtitleText;
        String titleText;
        String imageUrl;
        String stringsFontLeftTriangleSmall;
        int subtitleVisibility;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Needs bit 0x1 or 0x20. A null or blank image hides arrowIcon and a null or blank
            // subtitle hides subtitleView, so an image of "  " gives GONE and "a.png" gives
            // VISIBLE. With no model all of them stay VISIBLE and the subtitle is cleared.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                String image = viewModel.getData().getImage();
                boolean imageBlank = image == null || kotlin.text.StringsKt.isBlank(image);
                imageVisibility = imageBlank ? View.GONE : View.VISIBLE;
                ctaIconVisibility = viewModel.getData().getShouldShowCtaIcon() ? View.VISIBLE : View.GONE;
                subtitleText = um.I2(viewModel.getData().getSubtitle());
                String subtitle = viewModel.getData().getSubtitle();
                subtitleVisibility = subtitle == null || kotlin.text.StringsKt.isBlank(subtitle) ? View.GONE : View.VISIBLE;
            } else {
                subtitleText = null;
                imageVisibility = View.VISIBLE;
                ctaIconVisibility = View.VISIBLE;
                subtitleVisibility = View.VISIBLE;
            }
            titleText = (dirtyFlags & 0x25L) != 0 && viewModel != null ? um.I2(viewModel.getData().getTitle()) : null;
            imageUrl = (dirtyFlags & 0x23L) != 0 && viewModel != null ? um.I2(viewModel.getData().getImage()) : null;
            // Without a model the colour stays 0, and that 0 is what setTextColor receives below.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                colorSushi_grey_400 = ResourceHelper.getColor(R.color.sushi_grey_400);
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                stringsFontLeftTriangleSmall = ResourceHelper.getString(R.string.icon_font_left_triangle_small);
            } else {
                stringsFontLeftTriangleSmall = null;
            }
        } else {
            stringsFontLeftTriangleSmall = null;
            imageUrl = null;
            subtitleText = null;
            titleText = null;
            imageVisibility = View.VISIBLE;
            ctaIconVisibility = View.VISIBLE;
            colorSushi_grey_400 = 0;
            subtitleVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            this.iconView.setVisibility(ctaIconVisibility);
            this.arrowIcon.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.iconView, stringsFontLeftTriangleSmall);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.iconView.setTextColor(colorSushi_grey_400);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh, since the click handler reads the current view
            // model when clicked rather than when bound.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // A change to field 258 alone sets only 0x2, so this image load is the only block that
            // runs.
            ImageBindings.loadImage(this.arrowIcon, imageUrl);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    /**
     * Nothing happens without a view model or a listener. Otherwise the listener gets the data's
     * deeplink, its tracking data passed through um.I2, its title and its click action, all read
     * at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ActionButtonViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ActionButtonData actionButtonData = viewModel.getData();
            ActionButtonViewModel.ActionButtonCallback clickListener = viewModel.getListener();
            if (clickListener != null) {
                clickListener.onActionButtonClicked(
                        actionButtonData.getDeeplink(), um.I2(actionButtonData.getTrackingData()), actionButtonData.getTitle(),
                        actionButtonData.getClickAction());
            }
        }
    }
}
