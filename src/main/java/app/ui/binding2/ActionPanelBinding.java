/*
 * Binds an ActionViewModel to a panel of text views, buttons, images and containers, and sends
 * taps on nine of those views back to the view model. The constructor maps the inflated views,
 * clears their tags, builds one BindingClickListener per tappable view and then marks everything
 * dirty. setViewModel and observed property changes (onFieldChange, then onChangeViewModel) set
 * bits in dirtyFlags. executeBindings takes and clears those bits under the object lock and
 * re-reads only the getters whose bits are set. Taps arrive in _internalCallbackOnClick with the
 * source id given to their listener and call the current view model, if there is one.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import app.click.BindingClickListener;
import app.identifier.ActionViewModel;
import com.zomato.ui.lib.data.action.ActionItemData;
import app.ui.image.ImageBindings;
import app.snippet.types.ImageBindingAdapter;

public class ActionPanelBinding extends BaseActionBinding implements BindingClickListener.BindingClickHandler {

    // layout view ids mapped to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slots 19 to 26 hold views that have ids but no bound expressions, so mapBindings finds
        // them by id and the constructor can pass them to the base class. The lower slots come
        // from the views' binding tags, which the constructor later clears with setTag(null).
        viewIndexes.put(R.id.vGuideline, 19);
        viewIndexes.put(R.id.topSeparator, 20);
        viewIndexes.put(R.id.bottomSeparator, 21);
        viewIndexes.put(R.id.dummySpaceView, 22);
        viewIndexes.put(R.id.actionButtonsContainer, 23);
        viewIndexes.put(R.id.copyLocationLayout, 24);
        viewIndexes.put(R.id.chainArrowIcon, 25);
        viewIndexes.put(R.id.groupArrowIcon, 26);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10000
     * alone. Bits 0x1 to 0x8000 mark the view model or one of its properties as changed, 0x10000
     * marks a full rebind, and executeBindings resets the field to 0.
     */
    public long dirtyFlags = -1L;
    /**
     * These bound views are reachable only through their binding slot. 7 shows the first title, 18
     * the second title, 14 and 16 are the primary and secondary buttons, and 9, 10 and 12 only
     * receive click listeners.
     */
    public final NitroTextView mboundView10;
    public final NitroTextView mboundView12;
    public final ZTextButton mboundView14;
    public final ZTextButton mboundView16;
    public final NitroTextView mboundView18;
    public final NitroTextView mboundView7;
    public final NitroTextView mboundView9;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on, and that id
     * differs from the field's number. For example mCallback24 carries 6, which calls
     * onChainClicked.
     */
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback32;
    /**
     * Read both during binding and at tap time. When it is null, bound values fall back to false,
     * null or 0 and taps do nothing.
     */
    public ActionViewModel mViewModel;

    public ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the binding array: slots 0 to 18 come from tagged views and slots 19
        // to 26 come from viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIndexes));
    }

    private ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves a single observable slot, index 0. setViewModel
        // registers that slot and onFieldChange checks for it.
        super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[23]
        , (NitroTextView) bindings[4]
        , (RoundedImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (NitroZSeparator) bindings[21]
        , (LinearLayout) bindings[11]
        , (IconFont) bindings[25]
        , (ConstraintLayout) bindings[13]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[8]
        , (Space) bindings[22]
        , (IconFont) bindings[26]
        , (ConstraintLayout) bindings[15]
        , (LinearLayout) bindings[17]
        , (RoundedImageView) bindings[6]
        , (LinearLayout) bindings[5]
        , (NitroTextView) bindings[3]
        , (NitroTextView) bindings[1]
        , (NitroZSeparator) bindings[20]
        , (Guideline) bindings[19]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.actionView.setTag(null);
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.topTextActionViewContainer.setTag(null);
        this.actionLayout.setTag(null);
        this.actionViewContainer.setTag(null);
        this.rootView.setTag(null);
        this.bottomView.setTag(null);
        // The cast must match the view type in the layout at that slot, or construction fails with
        // ClassCastException.
        this.mboundView10 = (NitroTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (NitroTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ZTextButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (ZTextButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (NitroTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView7 = (NitroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (NitroTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rightIconView.setTag(null);
        this.subtitleView.setTag(null);
        this.topTextView.setTag(null);
        this.topTextActionView.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback28 = new BindingClickListener(this, 3);
        mCallback24 = new BindingClickListener(this, 6);
        mCallback29 = new BindingClickListener(this, 4);
        mCallback25 = new BindingClickListener(this, 8);
        mCallback30 = new BindingClickListener(this, 7);
        mCallback26 = new BindingClickListener(this, 1);
        mCallback31 = new BindingClickListener(this, 9);
        mCallback27 = new BindingClickListener(this, 5);
        mCallback32 = new BindingClickListener(this, 2);
        // Must run last. It sets the full-rebind bit 0x10000, which is the only bit that makes
        // executeBindings attach the listeners, so the listeners have to exist first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough: every mask tested in executeBindings includes 0x10000, so
        // earlier bits would add nothing.
        synchronized(this) {
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public void setActionItemData(ActionItemData actionItemData) {
        // The panel's views read the view model; the action item is kept for the base's readers.
        this.mActionItemData = actionItemData;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setViewModel, tracked property change or invalidateAll until
        // executeBindings takes the flags and zeroes them.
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
            // 825 is the only variable id this binding accepts. Returning false for any other id
            // tells the caller that the variable was not applied.
            if (825 == variableId) {
                setViewModel((ActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ActionViewModel ViewModel) {
        // Re-registering slot 0 moves the property-change listener to the new view model. Its
        // later changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask of executeBindings, so a new view model refreshes
            // every bound value. The click listeners are not reattached, because only 0x10000 does
            // that, and they read mViewModel at tap time anyway.
            dirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other slot returns false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        ActionViewModel ViewModel = (ActionViewModel) object;
        return onChangeViewModel(fieldId);
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Each tracked property id sets one bit, and a true return makes the caller request a
        // rebind. Unknown ids return false and change nothing. Id 0 stands for a change to all
        // properties and sets 0x1, which every value mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 782) {
            synchronized(this) {
                    // Example: id 782 sets 0x2, and only the mask 0x10003 tests that bit. The next
                    // pass therefore re-reads getTopPadding and resets just the content view's top
                    // padding.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    // 15 sets 0x10, which drives the topTextView text through mask 0x10011. 16
                    // sets 0x20, which drives the actionView copy-location text through 0x10021.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 632) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 451) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 458) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    // Ids 110 to 113 map to bits as follows: 110 sets 0x800 for the remove layout,
                    // 113 sets 0x1000 for the primary button, 111 sets 0x2000 for the dismiss
                    // view, and 112 sets 0x4000 for the secondary button.
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 328) {
            synchronized(this) {
                    // 328 sets 0x8000, tested with mask 0x18001 for the second title and the
                    // bottomView container.
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1 to 4 (topTextActionView, avatarView, topTextView and actionView) all call
        // onContentClicked. 5 is mboundView9 for info, 6 is mboundView10 for chain, 7 is
        // mboundView12 for group, 8 is actionLayout for remove and 9 is rootView for dismiss. Any
        // other id does nothing. Each case copies mViewModel to a local, so the null check and the
        // call use the same reference.
        switch(sourceId) {
            case 1: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onContentClicked();
                }
                break;
            }
            case 2: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onContentClicked();
                }
                break;
            }
            case 3: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onContentClicked();
                }
                break;
            }
            case 4: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onContentClicked();
                }
                break;
            }
            case 5: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onInfoClicked();
                }
                break;
            }
            case 6: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onChainClicked();
                }
                break;
            }
            case 7: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onGroupClicked();
                }
                break;
            }
            case 8: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onRemoveClicked();
                }
                break;
            }
            case 9: {
                ActionViewModel ViewModel = mViewModel;
                if(ViewModel != null){
                ViewModel.onDismissClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that lands during this pass sets a
        // fresh bit and is picked up by the next pass rather than being cleared unseen.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ActionViewModel viewModel = mViewModel;
        String copyLocationText = null;
        // Starts VISIBLE and is only ever lowered to GONE further down.
        int copyViewVisibility = View.VISIBLE;
        int removeViewVisibility;
        int optionsContainerVisibility;
        String retryImage;
        String secondaryBtnText;
        int topPadding;
        int retryVisibility;
        String btnText;
        int groupViewVisibility;
        int dismissViewVisibility;
        String title2Text;
        int containerVisibility;
        String primaryBtnText;
        String imageUrl;
        String title1Text;
        int premiumView2Visibility;

        // Each value below is read under the same mask that guards its view write further down, so
        // a view is touched only when one of its bits is set. A null view model yields false, null
        // or 0, and a false flag hides its view. When no bit is set at all, the else branch only
        // gives every local a definite value.
        if ((dirtyFlagsLocal & 0x1ffffL) != 0) {
                // 0x10801 combines the full-rebind bit, the view-model bit and property bit 0x800.
                // For example, a pass with only 0x800 set re-reads isPrimaryRemove, while the
                // options mask 0x10201 ANDs to 0 and is skipped.
                long primaryRemoveFlags = dirtyFlagsLocal & 0x10801L;
                if (primaryRemoveFlags != 0) {
                        boolean primaryRemove;
                        if(viewModel != null) {
                            primaryRemove = viewModel.isPrimaryRemove();
                        }
                        else {
                            primaryRemove = false;
                        }
                    if(primaryRemoveFlags != 0) {
                        dirtyFlagsLocal |= primaryRemove ? 0x40000000L : 0x20000000L;
                    }
                        if(!primaryRemove) {
                            removeViewVisibility = View.GONE;
                        }
                        else {
                            removeViewVisibility = View.VISIBLE;
                        }
                }
                else {
                    removeViewVisibility = View.VISIBLE;
                }
                // isShowOptions drives actionViewContainer; false removes it from the layout with
                // GONE.
                long showOptionsFlags = dirtyFlagsLocal & 0x10201L;
                if (showOptionsFlags != 0) {
                        boolean showOptions;
                        if(viewModel != null) {
                            showOptions = viewModel.isShowOptions();
                        }
                        else {
                            showOptions = false;
                        }
                    if(showOptionsFlags != 0) {
                        dirtyFlagsLocal |= showOptions ? 0x4000000L : 0x2000000L;
                    }
                        if(!showOptions) {
                            optionsContainerVisibility = View.GONE;
                        }
                        else {
                            optionsContainerVisibility = View.VISIBLE;
                        }
                }
                else {
                    optionsContainerVisibility = View.VISIBLE;
                }
                // If the mask matched but the view model is null, the write below receives null or
                // 0, which clears that view's value.
                secondaryBtnText = (dirtyFlagsLocal & 0x14001L) != 0 && viewModel != null ? viewModel.getSecondaryBtnText() : null;
                topPadding = (dirtyFlagsLocal & 0x10003L) != 0 && viewModel != null ? viewModel.getTopPadding() : 0;
                long retryRequiredFlags = dirtyFlagsLocal & 0x10005L;
                if (retryRequiredFlags != 0) {
                        boolean retryRequired;
                        if(viewModel != null) {
                            retryRequired = viewModel.isRetryRequired();
                        }
                        else {
                            retryRequired = false;
                        }
                    if(retryRequiredFlags != 0) {
                        dirtyFlagsLocal |= retryRequired ? 0x10000000L : 0x8000000L;
                    }
                        // hidden but still taking up space
                        if(!retryRequired) {
                            retryVisibility = View.INVISIBLE;
                        }
                        else {
                            retryVisibility = View.VISIBLE;
                        }
                }
                else {
                    retryVisibility = View.VISIBLE;
                }
                btnText = (dirtyFlagsLocal & 0x10011L) != 0 && viewModel != null ? viewModel.getBtnText() : null;
                long groupLayoutFlags = dirtyFlagsLocal & 0x10401L;
                // isGroupLayoutRequired controls topTextActionViewContainer; its property bit is
                // 0x400, from id 458.
                if (groupLayoutFlags != 0) {
                        boolean groupLayoutRequired;
                        if(viewModel != null) {
                            groupLayoutRequired = viewModel.isGroupLayoutRequired();
                        }
                        else {
                            groupLayoutRequired = false;
                        }
                    if(groupLayoutFlags != 0) {
                        dirtyFlagsLocal |= groupLayoutRequired ? 0x100000L : 0x80000L;
                    }
                        if(!groupLayoutRequired) {
                            groupViewVisibility = View.GONE;
                        }
                        else {
                            groupViewVisibility = View.VISIBLE;
                        }
                }
                else {
                    groupViewVisibility = View.VISIBLE;
                }
                long dismissButtonFlags = dirtyFlagsLocal & 0x12001L;
                // isDismissButtonRequired controls rootView, which is also the dismiss tap target.
                if (dismissButtonFlags != 0) {
                        boolean dismissButtonRequired;
                        if(viewModel != null) {
                            dismissButtonRequired = viewModel.isDismissButtonRequired();
                        }
                        else {
                            dismissButtonRequired = false;
                        }
                    if(dismissButtonFlags != 0) {
                        dirtyFlagsLocal |= dismissButtonRequired ? 0x40000L : 0x20000L;
                    }
                        if(!dismissButtonRequired) {
                            dismissViewVisibility = View.GONE;
                        }
                        else {
                            dismissViewVisibility = View.VISIBLE;
                        }
                }
                else {
                    dismissViewVisibility = View.VISIBLE;
                }
                long title2Flags = dirtyFlagsLocal & 0x18001L;
                // TextUtils.isEmpty treats both null and an empty string as no second title, and
                // bottomView becomes GONE. For example, "" from getTitle2Text hides the container
                // and still passes the empty text to mboundView18.
                if (title2Flags != 0) {
                        if(viewModel != null) {
                            title2Text = viewModel.getTitle2Text();
                        }
                        else {
                            title2Text = null;
                        }
                        boolean hasTitle2Text = !TextUtils.isEmpty(title2Text);
                    if(title2Flags != 0) {
                        dirtyFlagsLocal |= hasTitle2Text ? 0x400000L : 0x200000L;
                    }
                        if(!hasTitle2Text) {
                            containerVisibility = View.GONE;
                        }
                        else {
                            containerVisibility = View.VISIBLE;
                        }
                }
                else {
                    title2Text = null;
                    containerVisibility = View.VISIBLE;
                }
                primaryBtnText = (dirtyFlagsLocal & 0x11001L) != 0 && viewModel != null ? viewModel.getPrimaryBtnText() : null;
                imageUrl = (dirtyFlagsLocal & 0x10101L) != 0 && viewModel != null ? viewModel.getImageUrl() : null;
                long title1Flags = dirtyFlagsLocal & 0x10081L;
                // The first title follows the same rule: a null or empty getTitle1Text hides
                // subtitleView, while the text itself goes to mboundView7.
                if (title1Flags != 0) {
                        if(viewModel != null) {
                            title1Text = viewModel.getTitle1Text();
                        }
                        else {
                            title1Text = null;
                        }
                        boolean hasTitle1Text = !TextUtils.isEmpty(title1Text);
                    if(title1Flags != 0) {
                        dirtyFlagsLocal |= hasTitle1Text ? 0x100000000L : 0x80000000L;
                    }
                        if(!hasTitle1Text) {
                            premiumView2Visibility = View.GONE;
                        }
                        else {
                            premiumView2Visibility = View.VISIBLE;
                        }
                }
                else {
                    title1Text = null;
                    premiumView2Visibility = View.VISIBLE;
                }
                long copyLocationFlags = dirtyFlagsLocal & 0x10041L;
                // Only the hidden case assigns here; a visible result keeps the VISIBLE set at the
                // declaration.
                if (copyLocationFlags != 0) {
                        boolean copyLocationVisible;
                        if(viewModel != null) {
                            copyLocationVisible = viewModel.isCopyLocationVisible();
                        }
                        else {
                            copyLocationVisible = false;
                        }
                    if(copyLocationFlags != 0) {
                        dirtyFlagsLocal |= copyLocationVisible ? 0x1000000L : 0x800000L;
                    }
                        if(!copyLocationVisible) {
                            copyViewVisibility = View.GONE;
                        }
                }
                retryImage = (dirtyFlagsLocal & 0x10009L) != 0 && viewModel != null ? viewModel.getRetryImage() : null;
                // copyLocationText keeps its null start value when the mask misses or the view
                // model is null.
                if ((dirtyFlagsLocal & 0x10021L) != 0 && viewModel != null) {
                    copyLocationText = viewModel.getCopyLocationText();
                }
        }
        else {
            retryImage = null;
            title2Text = null;
            primaryBtnText = null;
            secondaryBtnText = null;
            title1Text = null;
            imageUrl = null;
            btnText = null;
            copyViewVisibility = View.VISIBLE;
            retryVisibility = View.VISIBLE;
            topPadding = 0;
            groupViewVisibility = View.VISIBLE;
            removeViewVisibility = View.VISIBLE;
            optionsContainerVisibility = View.VISIBLE;
            dismissViewVisibility = View.VISIBLE;
            containerVisibility = View.VISIBLE;
            premiumView2Visibility = View.VISIBLE;
        }
        // Listeners are attached only on a full rebind, which here comes from invalidateAll. They
        // are final and look up mViewModel at tap time, so a new view model needs no reattachment.
        if ((dirtyFlagsLocal & 0x10000L) != 0) {
            this.actionView.setOnClickListener(mCallback29);
            this.avatarView.setOnClickListener(mCallback32);
            this.actionLayout.setOnClickListener(mCallback25);
            this.rootView.setOnClickListener(mCallback31);
            this.mboundView10.setOnClickListener(mCallback24);
            this.mboundView12.setOnClickListener(mCallback30);
            this.mboundView9.setOnClickListener(mCallback27);
            this.topTextView.setOnClickListener(mCallback28);
            this.topTextActionView.setOnClickListener(mCallback26);
        }
        if ((dirtyFlagsLocal & 0x10021L) != 0) {
            // actionView receives the copy-location text here and the copy-location visibility
            // just below. A tap on it still calls onContentClicked.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, copyLocationText);
        }
        if ((dirtyFlagsLocal & 0x10041L) != 0) {
            this.actionView.setVisibility(copyViewVisibility);
        }
        if ((dirtyFlagsLocal & 0x10005L) != 0) {
            this.avatarView.setVisibility(retryVisibility);
        }
        if ((dirtyFlagsLocal & 0x10009L) != 0) {
            // The retry image goes into avatarView, with R.drawable.icon_ads_place_holder passed
            // as the placeholder. A null view model passes null as the URL.
            ImageBindingAdapter.loadImage(this.avatarView, retryImage, R.drawable.icon_ads_place_holder);
        }
        if ((dirtyFlagsLocal & 0x10003L) != 0) {
            // topPadding is 0 when the view model is null, so contentView's top padding is then
            // set to 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.contentView, topPadding);
        }
        if ((dirtyFlagsLocal & 0x10401L) != 0) {
            this.topTextActionViewContainer.setVisibility(groupViewVisibility);
        }
        if ((dirtyFlagsLocal & 0x10801L) != 0) {
            // actionLayout is both the remove tap target and the view that isPrimaryRemove hides.
            this.actionLayout.setVisibility(removeViewVisibility);
        }
        if ((dirtyFlagsLocal & 0x10201L) != 0) {
            this.actionViewContainer.setVisibility(optionsContainerVisibility);
        }
        if ((dirtyFlagsLocal & 0x12001L) != 0) {
            this.rootView.setVisibility(dismissViewVisibility);
        }
        if ((dirtyFlagsLocal & 0x18001L) != 0) {
            this.bottomView.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, title2Text);
        }
        if ((dirtyFlagsLocal & 0x11001L) != 0) {
            this.mboundView14.setButtonText(primaryBtnText);
        }
        if ((dirtyFlagsLocal & 0x14001L) != 0) {
            this.mboundView16.setButtonText(secondaryBtnText);
        }
        if ((dirtyFlagsLocal & 0x10081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, title1Text);
            this.subtitleView.setVisibility(premiumView2Visibility);
        }
        if ((dirtyFlagsLocal & 0x10101L) != 0) {
            // rightIconView is the one view whose visibility is left to the image helper rather
            // than set in this method.
            ImageBindings.loadImageAndToggleVisibility(this.rightIconView, imageUrl, true);
        }
        if ((dirtyFlagsLocal & 0x10011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTextView, btnText);
        }
    }
}
