/*
 * Binds a confirmation card layout to a ConfirmationDialogContract. setContract stores the
 * contract and sets dirty bit 1, and executeBindings then copies the contract's image, texts and
 * button data into the views. The contract is not observed, because onFieldChange always returns
 * false, so changes inside it appear only after setContract is called again. A primary-button tap
 * calls onNoClicked and a secondary-button tap calls onYesClicked, each only when a contract is
 * set.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.ui.image.ImageBindings;
import app.ui.view2.ViewBindings;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.text.ZTextData;
import user.profile.view.ConfirmationDialogContract;

public class RoundedCardBinding extends CardBindingBase implements ClickListener.ClickCallback {
    /**
     * Bit 1 marks a new contract; bit 2 marks a full rebind set by invalidateAll.
     */
    public long dirtyFlags;
    public final LinearLayout container;
    public final ZRoundedImageView image;
    public final ZTextView title;
    public final ZTextView subtitle;
    public final ZTextView description;
    /**
     * Created with id 2, it reaches onYesClicked and is attached to secondaryButton.
     */
    public final View.OnClickListener primaryClickListener;
    public final ZButton primaryButton;
    public final View divider;
    /**
     * Created with id 1, it reaches onNoClicked and is attached to primaryButton.
     */
    public final View.OnClickListener secondaryCrossListener;
    public final ZButton secondaryButton;

    public RoundedCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 8 slots in layout order, with no include layouts and no id-only views; slot 0 is
        // the root container.
        Object[] arr_object = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null);
        // Overwritten at the end of the constructor by invalidateAll, which leaves only bit 2.
        this.dirtyFlags = -1;
        this.container = (LinearLayout)arr_object[0];
        this.container.setTag(null);
        this.image = (ZRoundedImageView)arr_object[1];
        this.image.setTag(null);
        this.title = (ZTextView)arr_object[2];
        this.title.setTag(null);
        this.subtitle = (ZTextView)arr_object[3];
        this.subtitle.setTag(null);
        this.description = (ZTextView)arr_object[4];
        this.description.setTag(null);
        this.primaryButton = (ZButton)arr_object[5];
        this.primaryButton.setTag(null);
        this.divider = (View)arr_object[6];
        this.divider.setTag(null);
        this.secondaryButton = (ZButton)arr_object[7];
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        this.primaryClickListener = new ClickListener(this, 2);
        this.secondaryCrossListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Id 1 calls onNoClicked and id 2 calls onYesClicked. With no contract, or with any other id,
     * the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int variableId, View view) {
        if(variableId != 1) {
            if(variableId == 2) {
                ConfirmationDialogContract confirmationDialogContract0 = this.contract;
                if((confirmationDialogContract0 == null ? false : true)) {
                    confirmationDialogContract0.onYesClicked();
                }
            }
        }
        else {
            ConfirmationDialogContract confirmationDialogContract1 = this.contract;
            if((confirmationDialogContract1 == null ? false : true)) {
                confirmationDialogContract1.onNoClicked();
            }
        }
    }

    /**
     * Reads the contract once. When neither bit is set or the contract is null, every value stays
     * null or 0 and is still applied if mask 3 matches.
     */
    @Override
    public void executeBindings() {
        String s;
        ZTextData zTextData0;
        ButtonData buttonData0;
        int v;
        ButtonData buttonData1;
        ZTextData zTextData1;
        ZTextData zTextData2;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmationDialogContract confirmationDialogContract0 = this.contract;
        if((dirtyFlags & 3) == 0L) {
            s = null;
            zTextData0 = null;
            zTextData1 = null;
            zTextData2 = null;
            buttonData0 = null;
            buttonData1 = null;
            v = 0;
        }
        else {
            if(confirmationDialogContract0 == null) {
                s = null;
                zTextData0 = null;
                zTextData1 = null;
                zTextData2 = null;
                buttonData0 = null;
                buttonData1 = null;
                v = 0;
            }
            else {
                String s1 = confirmationDialogContract0.getImage();
                ZTextData zTextData3 = confirmationDialogContract0.getTitle();
                ButtonData buttonData2 = confirmationDialogContract0.getNoButton();
                ButtonData buttonData3 = confirmationDialogContract0.getYesButton();
                ZTextData zTextData4 = confirmationDialogContract0.getSubDescription();
                int v1 = confirmationDialogContract0.getLayoutResId();
                buttonData1 = buttonData3;
                zTextData0 = zTextData4;
                s = s1;
                zTextData1 = zTextData3;
                v = v1;
                buttonData0 = buttonData2;
                zTextData2 = confirmationDialogContract0.getDescription();
            }
        }
        if((dirtyFlags & 3) != 0L) {
            ImageBindings.loadImage(this.image, s);
            // The subtitle view shows getDescription and the description view shows
            // getSubDescription.
            RatingBindingAdapters.setTextData(this.title, zTextData1);
            RatingBindingAdapters.setTextData(this.subtitle, zTextData2);
            RatingBindingAdapters.setTextData(this.description, zTextData0);
            ViewBindings.setButton(this.primaryButton, buttonData0);
            // The same int from getLayoutResId is passed as the visibility of both the divider and
            // the secondary button.
            this.divider.setVisibility(v);
            this.secondaryButton.setVisibility(v);
            ViewBindings.setButton(this.secondaryButton, buttonData1);
        }
        // Listeners are final and do not depend on the contract, so they are attached only on a
        // full rebind.
        if((dirtyFlags & 2) != 0L) {
            this.primaryButton.setOnClickListener(this.secondaryCrossListener);
            this.secondaryButton.setOnClickListener(this.primaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces all bits with 2. Mask 3 includes that bit, so contract data and listeners are both
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Returns false for every change because no observable is registered, so nothing here triggers
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    /**
     * The contract is not registered as an observable. Setting bit 1 refreshes the contract data
     * on the next pass but does not reattach the listeners.
     */
    @Override
    public void setContract(ConfirmationDialogContract contract) {
        this.contract = contract;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(0x97);
        super.requestRebind();
    }

    /**
     * Accepts only the id that setContract announces; any other id returns false.
     */
    @Override
    public boolean setVariable(int n, Object object0) {
        if(0x97 == n) {
            this.setContract(((ConfirmationDialogContract)object0));
            return true;
        }
        return false;
    }
}
