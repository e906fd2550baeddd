/*
 * Binds a CaptionImageViewModel to an image container and a caption text view, and forwards taps
 * on the image to the view model's interaction. Changes set bits in dirtyFlags: 0x1 for the model
 * itself, 0x2 to 0x10 for four of its properties, and 0x20 for a full rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views whose masks match. The
 * single click listener is attached on a full rebind and reads the view model at tap time.
 */
package app.ui.binding2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.click.BindingClickListener;
import app.ui.caption.CaptionImageInteraction;
import app.caption.image.CaptionImageViewModel;
import app.ui.image.ImageBindings;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;

public class ImageCaptionBinding extends BaseImageCaptionBinding implements BindingClickListener.BindingClickHandler {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slot 3 is found by id because that view carries no bound expression. Slots 0 to 2 come
        // from binding tags.
        viewIndexes.put(R.id.container, 3);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x20.
     */
    public long dirtyFlags = -1;
    public final NitroTextView mboundView2;
    public final View.OnClickListener mCallback2;

    public ImageCaptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private ImageCaptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (RelativeLayout) bindings[3]
        , (FrameLayout) bindings[0]
        , (ImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 822 is the only variable id accepted; any other id returns false.
            if (822 == variableId) {
                setViewModel((CaptionImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CaptionImageViewModel ViewModel) {
        // Moves the property listener to the new view model, so its changes reach onFieldChange
        // through slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        CaptionImageViewModel ViewModel = (CaptionImageViewModel) object;
        return onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Id 0 sets 0x1, which every mask contains. 297 sets 0x2 and reloads the image, 291 sets
        // 0x4 and resets the caption text, 104 sets 0x8 and recolors the caption text, and 103
        // sets 0x10 and recomputes the caption background. Caption visibility has no property bit
        // of its own and updates only with 0x1 or 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 291) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because only one listener, id 1, exists. The tap reports
        // data.image when both the view model and its interaction are present.
        CaptionImageViewModel ViewModel = mViewModel;
        if (ViewModel != null) {
            CaptionImageInteraction interaction = ViewModel.interaction;
            if (interaction != null) {
                interaction.onImageClicked(ViewModel.data.image);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            // Zeroing under the lock means a change arriving mid-pass sets a new bit for the next
            // pass.
            dirtyFlags = 0;
        }
        CaptionImageViewModel viewModel = mViewModel;
        int defaultTextColor = 0;
        int placeHolderId;
        int backgroundColor;
        int captionVisibility;
        String viewModelCaption;
        String viewModelImageUrl;
        int textColor;

        if ((dirtyFlagsLocal & 0x3fL) != 0) {
                // The placeholder id is set together with the URL, so a pass with no view model
                // loads a null URL with placeholder 0.
                if ((dirtyFlagsLocal & 0x23L) != 0 && viewModel != null) {
                        viewModelImageUrl = viewModel.data.image.getThumbUrl();
                        placeHolderId = R.drawable.ic_bg;
                }
                else {
                        viewModelImageUrl = null;
                        placeHolderId = 0;
                }
                if ((dirtyFlagsLocal & 0x31L) != 0 && viewModel != null) {
                        // The second argument is the white resource color passed as the
                        // alternative. Worked example: an opaque color has alpha 255, and 255 ×
                        // 0.9 = 229.5 rounds to 230, so the caption background becomes slightly
                        // translucent.
                        int parsedColor = SpanTextUtils.parseColorOr(viewModel.data.backgroundColor, ResourceHelper.getColor(R.color.color_white));
                        // same color at 90% of its alpha
                        backgroundColor = Color.argb(Math.round(Color.alpha(parsedColor) * 0.9F), Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor));
                }
                else {
                        backgroundColor = 0;
                }
                // The caption is GONE only when a view model is present and its caption is null or
                // empty; with no view model it stays VISIBLE. Example: caption "" gives GONE.
                captionVisibility = (dirtyFlagsLocal & 0x21L) != 0 && viewModel != null && TextUtils.isEmpty(viewModel.data.image.getCaption()) ? View.GONE : View.VISIBLE;
                // With no view model the text color is 0, which is a fully transparent color int.
                textColor = (dirtyFlagsLocal & 0x29L) != 0 && viewModel != null ? SpanTextUtils.parseColorSafe(viewModel.data.textColor) : defaultTextColor;
                viewModelCaption = (dirtyFlagsLocal & 0x25L) != 0 && viewModel != null ? viewModel.data.image.getCaption() : null;
        }
        else {
            viewModelCaption = null;
            textColor = 0;
            placeHolderId = 0;
            backgroundColor = 0;
            captionVisibility = View.VISIBLE;
            viewModelImageUrl = null;
        }
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            // Attached only on a full rebind; the listener looks up mViewModel when tapped.
            this.imageContainer.setOnClickListener(mCallback2);
        }
        if ((dirtyFlagsLocal & 0x23L) != 0) {
            ImageBindings.loadImageWithPlaceholder(this.imageContainer, viewModelImageUrl, placeHolderId);
        }
        if ((dirtyFlagsLocal & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCaption);
        }
        if ((dirtyFlagsLocal & 0x29L) != 0) {
            this.mboundView2.setTextColor(textColor);
        }
        if ((dirtyFlagsLocal & 0x21L) != 0) {
            this.mboundView2.setVisibility(captionVisibility);
        }
        if ((dirtyFlagsLocal & 0x31L) != 0) {
            this.mboundView2.setBackgroundColor(backgroundColor);
        }
    }

}
