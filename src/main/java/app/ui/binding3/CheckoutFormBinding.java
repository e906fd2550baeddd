/*
 * Binds an EditProfileViewModel and an included page-header binding to a form of text fields,
 * image views, buttons and listeners. Observers registered under local ids 0–4 report changes
 * through onFieldChange, which routes each change to an onChange method that sets one bit in
 * mDirtyFlags. setViewModel and invalidateAll also set bits and request a rebind. executeBindings
 * later snapshots and clears the bits, recomputes only the values whose masks meet them, and calls
 * only the matching setters. The four nested click listeners are cached in fields and repointed at
 * the current view model on each full rebind.
 */
package app.ui.binding3;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding2.PageHeaderLayoutBinding;
import app.image.loader.ImageLoader;
import ui.pageheader.PageHeaderViewModel;
import app.utils.ResourceHelper;
import app.feed.post.EditProfileViewModel;
import app.feed.post.ProfileTextWatcher;
import app.feed.post.ProfileTouchListener;
import app.client.main.profile.UserUrlTextWatcher;
import app.client.main.profile.UsernameTextWatcher;
import app.util2.CommonHelpers;
import app.snippet.types.ImageBindingAdapter;

import com.zomato.ui.android.R;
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

public class CheckoutFormBinding extends CheckoutFormBindingBase {
    /**
     * Sized to 28 slots to match the mapBindings call below. Parent slot 1, the ConstraintLayout
     * later kept in mboundView1, receives the included header layout, and that layout's binding
     * lands in slot 19.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    /**
     * Maps view ids to slots 20–27 so mapBindings can place views that have ids but no binding
     * expressions. Several of these slots are handed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings and reused across rebinds. Only their value field is
     * repointed at the current view model.
     */
    public ToggleClickListener toggleClickListener;
    public ResetClickListener resetClickListener;
    public BackClickListener backClickListener;
    public SubmitClickListener submitClickListener;
    /**
     * Pending-work bits: 0x1 is the header view model (id 0), and 0x2 and 0x4 are ids 1 and 2. 0x8
     * is the savingState LiveData (id 3) or property 578, and 0x10 is the whole view model. 0x20
     * through 0x20000 each stand for one model property, and 0x40000 means rebind everything.
     * Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView1;
    public final NitroTextView mboundView17;
    public final ZButton mboundView3;
    public final View mboundView4;

    static {
        sIncludes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{19}, new int[]{R.layout.page_header_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cover_photo_label, 20);
        sparseIntArray.put(R.id.profile_photo_label, 21);
        sparseIntArray.put(R.id.separator, 22);
        sparseIntArray.put(R.id.phone_number_anchor, 23);
        sparseIntArray.put(R.id.phone_number_label, 24);
        sparseIntArray.put(R.id.edit_phone_action_layout, 25);
        sparseIntArray.put(R.id.blank_loading_overlay, 26);
        sparseIntArray.put(R.id.photo_upload_progress, 27);
    }

    public CheckoutFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private CheckoutFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 5 is the number of observable registration slots, ids 0–4, that onFieldChange
        // dispatches on. Each objArr index is a slot filled by mapBindings, including 19 for the
        // included header binding and 20–27 from sViewsWithIds.
        super(dataBindingComponent, view, 5, (FrameLayout) objArr[26], (View) objArr[12], (ZRoundedImageView) objArr[2], (ZTextView) objArr[20], (ZButton) objArr[14], (ZEditTextFinal) objArr[16], (ZEditTextFinal) objArr[15], (ZEditTextFinal) objArr[8], (View) objArr[25], (ZEditTextFinal) objArr[7], (NitroTextView) objArr[9], (PageHeaderLayoutBinding) objArr[19], (IsdEditText) objArr[11], (LinearLayout) objArr[10], (View) objArr[23], (ZTextView) objArr[24], (ZTextView) objArr[13], (ZTextView) objArr[21], (FrameLayout) objArr[27], (ZBottomSheetHouse) objArr[0], (ZUKButton) objArr[18], (NitroZSeparator) objArr[22], (ZButton) objArr[6], (ZCircularImageView) objArr[5]);
        // Starts with every bit set until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing tags removes the markers mapBindings used to find these views.
        this.phoneDivider.setTag(null);
        this.photoImage.setTag(null);
        this.phoneActionBtn.setTag(null);
        this.bioField.setTag(null);
        this.cityField.setTag(null);
        this.inputFieldUserURL.setTag(null);
        this.inputFieldUsername.setTag(null);
        this.userUrlHint.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        NitroTextView nitroTextView = (NitroTextView) objArr[17];
        this.mboundView17 = nitroTextView;
        nitroTextView.setTag(null);
        ZButton zButton = (ZButton) objArr[3];
        this.mboundView3 = zButton;
        zButton.setTag(null);
        View view2 = (View) objArr[4];
        this.mboundView4 = view2;
        view2.setTag(null);
        // Links the included header binding to this one as its container.
        setContainedBinding(this.pageHeader);
        this.phoneField.setTag(null);
        this.phoneLayout.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout.setTag(null);
        this.resetBtn.setTag(null);
        this.toggleBtn.setTag(null);
        this.authorImage.setTag(null);
        setRootTag(view);
        // Queues the first full bind. No view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clean, but the included header may still hold work of its own, so it is
        // asked too.
        return this.pageHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // bit 0x40000 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 262144L;
        }
        // The included header is invalidated as well, so both rebind fully in the same pass.
        this.pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local id given to updateRegistration or updateLiveDataRegistration, and i2 is
        // the changed property id. Returning true makes the base class schedule a rebind. Any id
        // outside 0–4 returns false, so nothing is rescheduled.
        if (i == 0) {
            PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) obj;
            return onChangeImage(i2);
        }
        if (i == 1) {
            PageHeaderLayoutBinding pageHeaderLayoutBinding = (PageHeaderLayoutBinding) obj;
            return onChangeHeader(i2);
        }
        if (i == 2) {
            PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) obj;
            return onChangeSummary(i2);
        }
        if (i == 3) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            return onChangeLiveData(i2);
        }
        if (i != 4) {
            return false;
        }
        EditProfileViewModel editProfileViewModel = (EditProfileViewModel) obj;
        return onChangeViewModel(i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header observes LiveData with the same owner.
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable ids 253 and 822 are accepted. Any other id returns false and changes no
        // state.
        if (253 == i) {
            // accepted for this layout but not bound to any view
            PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) obj;
        } else {
            if (822 != i) {
                return false;
            }
            setViewModel((EditProfileViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(EditProfileViewModel editProfileViewModel) {
        // Moves observation to the new model under id 4, so its property changes reach
        // onChangeViewModel. Bit 0x10 is part of every model-derived mask, so every model-backed
        // view is refreshed.
        updateRegistration(4, editProfileViewModel);
        this.mViewModel = editProfileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Only an all-properties change (id 0) counts. It sets bit 0x1, which rebuilds and
     * re-registers the header model in executeBindings.
     */
    public final boolean onChangeImage(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x2 and 0x4 fall outside the 0x7fff9 mask, so they recompute no value here. Only the
     * header's own executeBindingsOn call at the end acts on them.
     */
    public final boolean onChangeHeader(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSummary(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-registers savingState and re-reads it for resetBtn's enabled state.
     */
    public final boolean onChangeLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Property id 0 means every property changed, so it dirties the whole model through 0x10. Each
     * other listed id dirties one bit tied to one view; for example, id 808 sets 0x100, which only
     * refreshes inputFieldUsername. Unlisted ids return false and cause no rebind.
     */
    public final boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        if (i == 142) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        if (i == 754) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        if (i == 485) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        if (i == 808) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        if (i == 251) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        if (i == 186) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        if (i == 252) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        if (i == 141) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        if (i == 457) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        if (i == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        if (i == 160) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        if (i == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        if (i == 637) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        // Property 578 shares bit 0x8 with the savingState LiveData, so it re-registers that
        // LiveData and re-reads its value.
        if (i != 578) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EditProfileViewModel viewModel = this.mViewModel;
        ProfileTextWatcher bioTextWatcher;
        boolean urlEditable;
        PageHeaderViewModel pageHeaderViewModel;
        int phoneVisibility;
        UserUrlTextWatcher userUrlTextWatcher;
        ProfileTouchListener cityTouchListener;
        String phoneActionText;
        String profileImageUrl;
        String submitText;
        String photoButtonText;
        String userUrl;
        String city;
        String bio;
        ToggleClickListener toggleListener;
        SubmitClickListener submitListener;
        String bioCounterText;
        int bioCounterVisibility;
        boolean saveEnabled;
        String username;
        String userUrlHintText;
        BackClickListener backListener;
        String statusText;
        String photoUrl;
        ResetClickListener resetListener;
        UsernameTextWatcher usernameTextWatcher;
        Pair isdCode;
        // 0x7fff9 covers every bit except 0x2 and 0x4. When only those are set, every value takes
        // its default in the else branch, and no setter below runs because every setter mask
        // includes 0x10.
        if ((0x7fff9L & dirtyFlags) != 0L) {
            // The hint follows vanityUrlEmpty, the same field that sets urlEditable further down,
            // so on a full rebind the hint and the field's editability come from one read.
            userUrlHintText = (dirtyFlags & 0x40810L) != 0L && viewModel != null ? viewModel.vanityUrlEmpty ? ResourceHelper.getString(R.string.handle_cannot_be_changed_once_set) : ResourceHelper.getString(R.string.handle_cannot_be_changed) : null;
            bio = (dirtyFlags & 0x48010L) != 0L && viewModel != null ? viewModel.bio : null;
            // Runs only on a full model change or invalidation. Text watchers and the touch
            // listener are new instances each time, while the four click listeners are reused and
            // repointed at the current model.
            if ((dirtyFlags & 0x40010L) != 0L && viewModel != null) {
                bioTextWatcher = new ProfileTextWatcher(viewModel);
                toggleListener = this.toggleClickListener;
                if (toggleListener == null) {
                    toggleListener = new ToggleClickListener();
                    this.toggleClickListener = toggleListener;
                }
                toggleListener.value = viewModel;
                usernameTextWatcher = new UsernameTextWatcher(viewModel);
                phoneVisibility = viewModel.getPhoneLayoutVisibility();
                phoneActionText = viewModel.getPhoneActionText();
                userUrlTextWatcher = new UserUrlTextWatcher(viewModel);
                resetListener = this.resetClickListener;
                if (resetListener == null) {
                    resetListener = new ResetClickListener();
                    this.resetClickListener = resetListener;
                }
                resetListener.value = viewModel;
                submitText = ResourceHelper.getString(R.string.edit_text);
                backListener = this.backClickListener;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    this.backClickListener = backListener;
                }
                backListener.value = viewModel;
                submitListener = this.submitClickListener;
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                    this.submitClickListener = submitListener;
                }
                submitListener.value = viewModel;
                cityTouchListener = new ProfileTouchListener(viewModel);
            } else {
                toggleListener = null;
                usernameTextWatcher = null;
                userUrlTextWatcher = null;
                resetListener = null;
                cityTouchListener = null;
                bioTextWatcher = null;
                backListener = null;
                submitListener = null;
                phoneVisibility = View.VISIBLE;
                phoneActionText = null;
                submitText = null;
            }
            // Each such pass builds a new header model from subtitle and two empty strings and
            // registers it under id 0, which replaces the earlier registration. With no model,
            // null is registered instead.
            if ((dirtyFlags & 0x40011L) != 0L) {
                if (viewModel != null) {
                    pageHeaderViewModel = new PageHeaderViewModel(viewModel.subtitle, "", "");
                } else {
                    pageHeaderViewModel = null;
                }
                updateRegistration(0, pageHeaderViewModel);
            } else {
                pageHeaderViewModel = null;
            }
            // Visibility follows hasText: true shows the counter with VISIBLE, while false or a
            // missing model hides it with GONE.
            long counterFlags = dirtyFlags & 0x60010L;
            if (counterFlags != 0L) {
                boolean showBioCounter;
                if (viewModel != null) {
                    showBioCounter = viewModel.hasText;
                } else {
                    showBioCounter = false;
                }
                if (counterFlags != 0L) {
                    dirtyFlags |= showBioCounter ? 1048576L : 524288L;
                }
                if (!showBioCounter) {
                    bioCounterVisibility = View.GONE;
                } else {
                    bioCounterVisibility = View.VISIBLE;
                }
            } else {
                bioCounterVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x40410L) != 0L && viewModel != null) {
                urlEditable = viewModel.vanityUrlEmpty;
            } else {
                urlEditable = false;
            }
            if ((dirtyFlags & 0x50010L) != 0L) {
                int bioLength;
                if (viewModel != null) {
                    bioLength = viewModel.textLength;
                } else {
                    bioLength = 0;
                }
                // The counter text is built from textLength (0 when there is no model) and the
                // fixed "/150" suffix.
                bioCounterText = CommonHelpers.appendAndBuild(CommonHelpers.newBuilder("", bioLength), "/150");
            } else {
                bioCounterText = null;
            }
            if ((dirtyFlags & 0x40030L) != 0L && viewModel != null) {
                // This chain dereferences profileUpdater and its profile with no null check, so
                // both must be set whenever a model is bound.
                photoUrl = viewModel.profileUpdater.profile.coverPhoto;
            } else {
                photoUrl = null;
            }
            if ((dirtyFlags & 0x41010L) != 0L && viewModel != null) {
                isdCode = viewModel.isdCodePair;
            } else {
                isdCode = null;
            }
            // Re-registering under id 3 on each pass moves observation to the current model's
            // savingState. safeUnbox turns a null LiveData or null value into false, so resetBtn
            // stays disabled until the value is true.
            if ((dirtyFlags & 0x40018L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.savingState;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                saveEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                saveEnabled = false;
            }
            userUrl = (dirtyFlags & 0x40210L) != 0L && viewModel != null ? viewModel.vanityUrl : null;
            if ((dirtyFlags & 0x40090L) != 0L && viewModel != null) {
                photoButtonText = viewModel.profileUpdater.getPhotoActionText();
            } else {
                photoButtonText = null;
            }
            if ((dirtyFlags & 0x42010L) != 0L && viewModel != null) {
                statusText = viewModel.phone;
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x40110L) != 0L && viewModel != null) {
                username = viewModel.username;
            } else {
                username = null;
            }
            if ((dirtyFlags & 0x44010L) != 0L && viewModel != null) {
                city = viewModel.city;
            } else {
                city = null;
            }
            profileImageUrl = (dirtyFlags & 0x40050L) != 0L && viewModel != null ? viewModel.thumbUrl : null;
        } else {
            bioTextWatcher = null;
            userUrlTextWatcher = null;
            cityTouchListener = null;
            phoneActionText = null;
            statusText = null;
            isdCode = null;
            pageHeaderViewModel = null;
            bioCounterText = null;
            userUrlHintText = null;
            username = null;
            userUrl = null;
            city = null;
            bioCounterVisibility = View.VISIBLE;
            photoUrl = null;
            profileImageUrl = null;
            bio = null;
            toggleListener = null;
            submitListener = null;
            backListener = null;
            submitText = null;
            saveEnabled = false;
            urlEditable = false;
            photoButtonText = null;
            phoneVisibility = View.VISIBLE;
            resetListener = null;
            usernameTextWatcher = null;
        }
        // phoneActionBtn and phoneLayout share the listener that calls openPhoneVerification, and
        // mboundView4 and toggleBtn share the one that calls onPhotoClicked. mboundView3 calls
        // openCoverPhoto and resetBtn calls saveProfile.
        if ((dirtyFlags & 0x40010L) != 0L) {
            this.phoneDivider.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(this.phoneActionBtn, phoneActionText);
            this.phoneActionBtn.setOnClickListener(backListener);
            this.bioField.setTextWatcher(bioTextWatcher);
            this.cityField.setOnTouchListener(cityTouchListener);
            this.inputFieldUserURL.setTextWatcher(userUrlTextWatcher);
            this.inputFieldUsername.setTextWatcher(usernameTextWatcher);
            this.mboundView3.setOnClickListener(submitListener);
            TextViewBindingAdapter.setText(this.mboundView3, submitText);
            this.mboundView4.setOnClickListener(toggleListener);
            this.phoneField.setVisibility(phoneVisibility);
            this.phoneLayout.setOnClickListener(backListener);
            this.resetBtn.setOnClickListener(resetListener);
            this.toggleBtn.setOnClickListener(toggleListener);
        }
        // Reloads photoImage only for bit 0x20, a whole-model change or an invalidation.
        if ((dirtyFlags & 0x40030L) != 0L) {
            ImageLoader.loadImage(this.photoImage, null, photoUrl);
        }
        if ((dirtyFlags & 0x48010L) != 0L) {
            this.bioField.setText(bio);
        }
        if ((0x44010L & dirtyFlags) != 0L) {
            this.cityField.setText(city);
        }
        if ((0x40210L & dirtyFlags) != 0L) {
            this.inputFieldUserURL.setText(userUrl);
        }
        // An editable URL field becomes focusable and enabled with normal text colour. Otherwise
        // it loses focusability, is disabled through the wrapper's disable() and turns grey. For
        // example, a model with vanityUrlEmpty true gets an editable field and the once-set hint.
        if ((0x40410L & dirtyFlags) != 0L) {
            ZEditTextFinal urlField = this.inputFieldUserURL;
            if (urlEditable) {
                urlField.getzEditTextFinalViewHolder().editText.setFocusable(true);
                urlField.getzEditTextFinalViewHolder().editText.setEnabled(true);
                urlField.getzEditTextFinalViewHolder().editText.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
            } else {
                urlField.getzEditTextFinalViewHolder().editText.setFocusable(false);
                urlField.disable();
                urlField.getzEditTextFinalViewHolder().editText.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
            }
        }
        if ((0x40110L & dirtyFlags) != 0L) {
            this.inputFieldUsername.setText(username);
        }
        if ((dirtyFlags & 0x40810L) != 0L) {
            TextViewBindingAdapter.setText(this.userUrlHint, userUrlHintText);
        }
        // The counter's text (bit 0x10000) and its visibility (bit 0x20000) use separate bits, so
        // each can refresh without the other.
        if ((0x50010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView17, bioCounterText);
        }
        if ((0x60010L & dirtyFlags) != 0L) {
            this.mboundView17.setVisibility(bioCounterVisibility);
        }
        // Hands the header model built above to the included binding, or null when there is no
        // model.
        if ((0x40011L & dirtyFlags) != 0L) {
            this.pageHeader.setViewModel(pageHeaderViewModel);
        }
        // The pair's first element is read as an Integer country value and its second as a String.
        // The final false is passed through to setCountry unchanged.
        if ((0x41010L & dirtyFlags) != 0L) {
            this.phoneField.setCountry((Integer) isdCode.first, (String) isdCode.second, false);
        }
        if ((dirtyFlags & 0x42010L) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0x40018L) != 0L) {
            this.resetBtn.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x40090L) != 0L) {
            TextViewBindingAdapter.setText(this.toggleBtn, photoButtonText);
        }
        if ((dirtyFlags & 0x40050L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.authorImage, profileImageUrl);
        }
        // Runs the included header's pending bindings in this same pass, including passes where
        // only bits 0x2 or 0x4 were set here.
        ViewDataBinding.executeBindingsOn(this.pageHeader);
    }

    /**
     * Set on mboundView3 and forwards each click to openCoverPhoto on the model assigned in
     * executeBindings.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openCoverPhoto();
        }
    }

    /**
     * Shared by phoneActionBtn and phoneLayout.
     */
    public static class BackClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openPhoneVerification();
        }
    }

    /**
     * Set on resetBtn, whose enabled state follows savingState.
     */
    public static class ResetClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public void onClick(View view) {
            this.value.saveProfile();
        }
    }

    /**
     * Shared by mboundView4 and toggleBtn.
     */
    public static class ToggleClickListener implements View.OnClickListener {
        public EditProfileViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onPhotoClicked();
        }
    }
}
