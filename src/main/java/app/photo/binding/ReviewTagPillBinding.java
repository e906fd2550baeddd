/*
 * Binds a tag pill to a TagPillViewModel. setVariable registers the model, onViewModelChange turns
 * its field ids into dirty bits, and executeBindings derives the pill's background, elevation,
 * text and text color from the selected state and the is_orp_enabled preference. The preference is
 * read only while binding, so a change to it shows after the next pass that covers those bits.
 * Taps on the container come back through _internalCallbackOnClick, which hands the tag to the
 * model's listener.
 */
package app.photo.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.spans.RichTextFormatter;
import app.ui.DrawableBuilder;
import app.ui.listeners.IndexedClickListener;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import com.zomato.library.mediakit.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;

import review.viewmodels.TagPillViewModel;

public class ReviewTagPillBinding extends FrameTextBinding implements IndexedClickListener.ClickCallback {

    /**
     * Bits: 0x1 for a new model or a whole change; 0x2, 0x4, 0x8 and 0x10 for field ids 30, 185,
     * 740 and 736; 0x20 for full invalidation. Guarded by synchronized(this).
     */
    public long dirtyFlags = -1;

    public final View.OnClickListener clickListener;

    public ReviewTagPillBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the FrameLayout container and 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ReviewTagPillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[0], (ZTextView) bindings[1]);
        container.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Built with this binding as callback and source id 1. It is set on the container only
        // when bit 0x20 is pending.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets one bit and returns true for the five handled ids. For example, id 185 sets 0x4, which
     * besides 0x1 and 0x20 only the elevation mask 0x25 checks. Other ids return false.
     */
    public final boolean onViewModelChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 185) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 740) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 736) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (151 == variableId) {
            TagPillViewModel viewModel = (TagPillViewModel) variable;
            // Registers the model as local field 0 so its changes reach onFieldChange. Bit 0x1
            // then refreshes every model-driven value.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TagPillViewModel changed = (TagPillViewModel) object;
        return onViewModelChange(fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagPillViewModel viewModel = this.viewModel;
        Drawable background = null;
        CharSequence viewModelTagText;
        int viewModelTextColor;
        int elevation;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Elevation is 1dp, converted to pixels, only for a selected pill while the preference
            // is off; otherwise it is 0.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null && !Prefs.getBoolean("is_orp_enabled", false)
                    && viewModel.isSelected()) {
                elevation = (int) ViewUtils.dpToPx(1.0F);
            } else {
                elevation = 0;
            }
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                String text = viewModel.getTag().getText();
                // A null tag text is replaced by an empty string before formatting; getTag()
                // itself has to be non-null.
                viewModelTagText = RichTextFormatter.format(text == null ? "" : text, false);
            } else {
                viewModelTagText = null;
            }
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                // Three backgrounds. A selected pill with the preference on gets a blue fill and
                // stroke; with it off, a white fill, a grey stroke and the sushi_spacing_extra
                // radius; an unselected pill gets a plain grey rounded rectangle. In the selected
                // cases the stroke color doubles as the ripple color.
                if (viewModel.isSelected()) {
                    if (Prefs.getBoolean("is_orp_enabled", false)) {
                        DrawableBuilder builder = new DrawableBuilder();
                        builder.setFillColor(ResourceHelper.getColor(R.color.sushi_blue_050));
                        builder.setCornerRadius(ResourceHelper.getDimension(R.dimen.sushi_action_item_drawable_size));
                        int strokeColorRes = R.color.sushi_blue_200;
                        builder.setStrokeColor(ResourceHelper.getColor(strokeColorRes));
                        builder.setStrokeWidth((int) ResourceHelper.getDimension(R.dimen.half_dp));
                        builder.setRippleColor(ResourceHelper.getColor(strokeColorRes));
                        background = builder.build();
                    } else {
                        DrawableBuilder builder = new DrawableBuilder();
                        builder.setFillColor(ResourceHelper.getColor(R.color.color_white));
                        builder.setCornerRadius(ResourceHelper.getDimension(R.dimen.sushi_spacing_extra));
                        int strokeColorRes = R.color.sushi_grey_200;
                        builder.setStrokeColor(ResourceHelper.getColor(strokeColorRes));
                        builder.setStrokeWidth((int) ResourceHelper.getDimension(R.dimen.half_dp));
                        builder.setRippleColor(ResourceHelper.getColor(strokeColorRes));
                        background = builder.build();
                    }
                } else {
                    background = ViewUtils.getRoundedRectDrawable(ResourceHelper.getColor(R.color.sushi_grey_100),
                            ResourceHelper.getDimension(R.dimen.sushi_action_item_drawable_size));
                }
            }
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                viewModelTextColor = ResourceHelper.getColor(viewModel.isSelected() ? R.color.sushi_black : R.color.sushi_grey_500);
            } else {
                viewModelTextColor = 0;
            }
        } else {
            // With no bit of 0x3f pending, nothing below is applied, since each setter needs one
            // of these bits.
            background = null;
            viewModelTagText = null;
            viewModelTextColor = 0;
            elevation = 0;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.container.setBackground(background);
        }
        // setElevation is available only from API 21, so older devices skip it.
        if ((dirtyFlags & 0x25L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.container.setElevation(elevation);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Bound once per full invalidation; the callback reads the view model at tap time, so
            // a new model needs no new listener.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTagText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.textView.setTextColor(viewModelTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TagPillViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            TagPillViewModel.TagClickListener listener = viewModel.getListener();
            // Nothing happens when the view model or its listener is null.
            if (listener != null) {
                listener.onTagClick(viewModel.getTag());
            }
        }
    }
}
