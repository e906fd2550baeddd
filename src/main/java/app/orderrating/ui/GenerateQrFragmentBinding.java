/*
 * Binds a ReferQrViewModel to a layout with a title, a subtitle, a share button and an overlay.
 * setImageData stores and observes the view model, and executeBindings reads five of its LiveData
 * values, registers each under a local field id and writes them to the views. Each change report
 * from an observed object sets one bit in dirtyFlags. executeBindings takes and clears those bits
 * under the lock and refreshes only the views whose mask holds a set bit. A click on the share
 * button copies the referral response's share text and app link into the view model's shareText.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.payments.listeners.ClickListener;
import app.referral.qr.ReferQrViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.qrcode.api.models.ReferFriendsResponse;
import com.library.tonguestun.faworderingsdk.qrcode.api.models.ReferFriendsResponseContainer;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class GenerateQrFragmentBinding extends AbstractImageBinding implements ClickListener.ClickCallback {

    /**
     * Only the image view is found through this table, at slot 5; mapBindings fills slots 0 to 4
     * without an entry here, and the private constructor reads them directly.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.image, 5);
    }

    public final FrameLayout container;
    public final View.OnClickListener shareClickListener;
    public final ZTextView titleText;
    public final ZTextView subtitleText;
    public final ZButton shareButton;
    public final NitroOverlay overlay;
    /**
     * -1 sets every bit only until the constructor's invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1;

    public GenerateQrFragmentBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView) {
        this(dataBinderComponent, rootView, ViewDataBinding.mapBindings(dataBinderComponent, rootView, 6, null, viewIndexById));
    }

    private GenerateQrFragmentBinding(androidx.databinding.DataBindingComponent dataBinderComponent, View rootView, Object[] bindings) {
        // 6 is the number of local field ids, 0 to 5, used by onFieldChange and by the
        // registrations in executeBindings.
        super(dataBinderComponent, rootView, 6, (AppCompatImageView) bindings[5]);
        this.container = ((FrameLayout) bindings[0]);
        this.container.setTag(null);
        this.titleText = ((ZTextView) bindings[1]);
        this.titleText.setTag(null);
        this.subtitleText = ((ZTextView) bindings[2]);
        this.subtitleText.setTag(null);
        this.shareButton = ((ZButton) bindings[3]);
        this.shareButton.setTag(null);
        this.overlay = ((NitroOverlay) bindings[4]);
        this.overlay.setTag(null);
        setRootTag(rootView);
        this.shareClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside every mask checked in executeBindings, so the next pass refreshes all
            // views and also attaches the click listener.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 151 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the variable was not applied.
        if (151 == variableId) {
            setImageData((ReferQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageData(ReferQrViewModel imageData) {
        // Registers the view model as local field 3, so its change reports with fieldId 0 arrive
        // in onViewModelChanged and set bit 0x8.
        updateRegistration(3, imageData);
        this.imageData = imageData;
        synchronized (this) {
            // Bit 0x8 is in all five value masks, so a new view model makes the next pass reread
            // every LiveData and move each registration to the new instance.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to LiveData and bits as registered in executeBindings: 0 is
        // cardVisibility (0x1), 1 is overlayData (0x2), 2 is cardDigits (0x4), 3 is the view model
        // (0x8), 4 is subtitle (0x10) and 5 is title (0x20).
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onDiscountChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onViewModelChanged((ReferQrViewModel) object, fieldId);
            case 4 :
                return onLinkChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(ReferQrViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the bit; any other field id returns
        // false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDiscountChanged(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLinkChanged(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the field once, so the null check and the later use see the same instance.
        ReferQrViewModel imageData = this.imageData;
        // imageData != null
        boolean imageDataJavaLangObjectNull = false;

        imageDataJavaLangObjectNull = (imageData) != (null);
        if (imageDataJavaLangObjectNull) {
            // publish the share text built from the loaded referral response
            Resource value = imageData.referRepository.referFriendsResource.getValue();
            // A null at any level (resource, response or container) ends the click without
            // touching shareText.
            if (value != null) {
                ReferFriendsResponse response = (ReferFriendsResponse) value.getData();
                if (response != null) {
                    ReferFriendsResponseContainer data = response.getData();
                    if (data != null) {
                        // Joins the parts with one space: share text "Join" and link L give "Join
                        // L". By Java string concatenation, a null part becomes the text null.
                        imageData.shareText.setValue(data.getShareText() + " " + data.getAppLink());
                    }
                }
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change reported while the views are
            // being written sets fresh bits for a later pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Integer> imageDataCardVisibility = null;
        String imageDataCount = null;
        int imageDataCardVisibilityInt0 = 0;
        LiveData<Integer> imageDataCardDigits = null;
        ReferQrViewModel imageData = this.imageData;
        int imageDataCardDigitsInt8 = 0;
        String imageDataSubtitle = null;
        LiveData<NitroOverlayData> imageDataOverlayData = null;
        NitroOverlayData imageDataOverlayDataGetValue = null;
        LiveData<String> imageDataTitle1 = null;
        LiveData<String> imageDataSubtitle1 = null;

        // 0x7f is the union of all seven bits; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0) {



            // Mask 0x49 is the cardVisibility bit 0x1 plus the view-model bit 0x8 and the
            // full-rebind bit 0x40. safeUnbox turns a missing LiveData or a null value into 0,
            // which setVisibility treats as View.VISIBLE.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (imageData != null) {
                        // read imageData.cardVisibility
                        imageDataCardVisibility = imageData.cardVisibility;
                    }
                    // Re-registers field 0 each time this block runs, so the observer moves to
                    // whichever LiveData the current view model holds; with a null view model,
                    // null is registered.
                    updateLiveDataRegistration(0, imageDataCardVisibility);


                    // read imageData.cardVisibility.getValue()
                    imageDataCardVisibilityInt0 = ViewDataBinding.safeUnbox(imageDataCardVisibility != null ? imageDataCardVisibility.getValue() : null);
            }
            // Mask 0x4a is the overlayData bit 0x2 plus 0x8 and 0x40; a null LiveData or value
            // leaves the overlay item null.
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (imageData != null) {
                        // read imageData.overlayData
                        imageDataOverlayData = imageData.getOverlayData();
                    }
                    updateLiveDataRegistration(1, imageDataOverlayData);


                    if (imageDataOverlayData != null) {
                        // read imageData.overlayData.getValue()
                        imageDataOverlayDataGetValue = imageDataOverlayData.getValue();
                    }
            }
            // Mask 0x4c is the cardDigits bit 0x4 plus 0x8 and 0x40. Its unboxed value becomes the
            // share button's visibility and is 0 when absent.
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (imageData != null) {
                        // read imageData.cardDigits
                        imageDataCardDigits = imageData.cardDigits;
                    }
                    updateLiveDataRegistration(2, imageDataCardDigits);


                    // read imageData.cardDigits.getValue()
                    imageDataCardDigitsInt8 = ViewDataBinding.safeUnbox(imageDataCardDigits != null ? imageDataCardDigits.getValue() : null);
            }
            // Mask 0x58 is the subtitle bit 0x10 plus 0x8 and 0x40; the value becomes
            // subtitleText's text.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (imageData != null) {
                        // read imageData.subtitle
                        imageDataSubtitle1 = imageData.subtitle;
                    }
                    updateLiveDataRegistration(4, imageDataSubtitle1);


                    if (imageDataSubtitle1 != null) {
                        // read imageData.subtitle.getValue()
                        imageDataSubtitle = imageDataSubtitle1.getValue();
                    }
            }
            // Mask 0x68 is the title bit 0x20 plus 0x8 and 0x40; the value is held in
            // imageDataCount and written to titleText.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (imageData != null) {
                        // read imageData.title
                        imageDataTitle1 = imageData.title;
                    }
                    updateLiveDataRegistration(5, imageDataTitle1);


                    if (imageDataTitle1 != null) {
                        // read imageData.title.getValue()
                        imageDataCount = imageDataTitle1.getValue();
                    }
            }
        }
        // Each write below uses the same mask as its read block, so a view is only set when its
        // value was read this pass and not left at the local's default.
        if ((dirtyFlags & 0x49L) != 0) {

            this.subtitleText.setVisibility(imageDataCardVisibilityInt0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, imageDataCount);
        }
        // Attached only on a full rebind, because shareClickListener is final and never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.shareButton.setOnClickListener(this.shareClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.overlay.setItem(imageDataOverlayDataGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.shareButton.setVisibility(imageDataCardDigitsInt8);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, imageDataSubtitle);
        }
    }
}
