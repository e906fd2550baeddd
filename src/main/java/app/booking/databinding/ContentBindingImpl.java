/*
 * Binds a RateBookingViewModel to a layout made of a root frame, an image, a button, a separator,
 * an action button, a response container, an empty-state view, a progress view and four included
 * layouts. Setting the view model, or any observed object reporting a change, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, reads only the view-model fields whose bits are set, and calls each view setter only when
 * its own mask matches. ratingMode picks which sections show, while showLoader and showError drive
 * the progress view, empty state, response container and action button. Nested models read from
 * the view model are registered again on each pass, so their changes come back through
 * onFieldChange.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;

import app.book.rating.listeners.RateBookingViewModel;
import app.ui.image.ImageBindings;
import app.ui.binding2.ItemQaBinaryBinding;
import app.ui.binding2.ItemRatingBinding;
import app.ui.binding2.PageHeaderLayoutBinding;
import app.ui.binding2.SelectionFieldBindingBase;
import ui.actionbuttons.ActionButtonsViewModel;
import ui.checkboxgroup.CheckboxGroupViewModel;
import ui.pageheader.PageHeaderViewModel;
import ui.rating.RatingInputViewModel;

public class ContentBindingImpl extends BaseContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 13 matches the slot count passed to mapBindings: indices 0 to 8 are plain views and 9 to
        // 12 are the included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // All four includes are children of binding index 2, the container LinearLayout, and their
        // bindings land in slots 9, 10, 11 and 12 in the listed order.
        sIncludes.setIncludes(2,
                new String[]{"page_header_layout", "item_qa_binary", "item_rating", "item_response"},
                new int[]{9, 10, 11, 12},
                new int[]{R.layout.page_header_layout
                        , R.layout.item_qa_binary
                        , R.layout.item_rating
                        , R.layout.item_response});
    }

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout responseContainer;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ZTextButton button;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final ZUKButton actionButton;
    @NonNull
    public final ZImageView imageView;
    @Nullable
    public final ItemQaBinaryBinding qaBinaryBinding;
    @Nullable
    public final ItemRatingBinding ratingBinding;
    @Nullable
    public final SelectionFieldBindingBase responseBinding;
    /**
     * Bit set of pending changes. It starts as all ones, but the constructor's invalidateAll
     * replaces it with 0x200000. 0x20 means the view model itself changed, 0x1 to 0x10 mean the
     * nested objects changed (some view-model properties reuse these), 0x40 to 0x80000 mean single
     * view-model properties, and 0x200000 means a full refresh, which every setter mask includes.
     * Bits above 0x200000 are only ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public ContentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the inflated view tree and returns the 13 views and included bindings
        // by binding index; the private constructor then casts them.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, ContentBindingImpl.sIncludes, null));
    }

    private ContentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // 6 observable slots match local field ids 0 to 5 in onFieldChange; slots 9, 7 and 8 are
        // handed to the base class as the header, empty state and progress view.
        super(_bindingComponent, _root, 6
                , (PageHeaderLayoutBinding) bindings[9]
                , (NoContentView) bindings[7]
                , (ZProgressView) bindings[8]
        );
        // Registers the included header binding as a child of this one; the other three includes
        // get the same call below.
        this.setContainedBinding(this.headerLayout);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker the layout used to find this view; each view
        // below is handled the same way.
        this.rootFrame.setTag(null);
        this.imageView = (ZImageView) bindings[1];
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.qaBinaryBinding = (ItemQaBinaryBinding) bindings[10];
        this.setContainedBinding(this.qaBinaryBinding);
        this.ratingBinding = (ItemRatingBinding) bindings[11];
        this.setContainedBinding(this.ratingBinding);
        this.responseBinding = (SelectionFieldBindingBase) bindings[12];
        this.setContainedBinding(this.responseBinding);
        this.button = (ZTextButton) bindings[3];
        this.button.setTag(null);
        this.separator = (NitroZSeparator) bindings[4];
        this.separator.setTag(null);
        this.actionButton = (ZUKButton) bindings[5];
        this.actionButton.setTag(null);
        this.responseContainer = (FrameLayout) bindings[6];
        this.responseContainer.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        this.setRootTag(_root);
        // Sets the full-refresh bit so the first executeBindings applies every value.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable RateBookingViewModel viewModel) {
        // Moves observation at local field 5 to the new model, so its property changes reach
        // onChangeViewModel.
        this.updateRegistration(5, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every view-model mask in executeBindings, so a new model recomputes
            // every derived value.
            this.dirtyFlags |= 0x20L;
        }
        // 825 is the same variable id that setVariable routes to this method.
        this.notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the registration slots: 0 is the header layout, 1 the rating
        // model, 2 the feedback button model, 3 the selection model, 4 the page header model and 5
        // the view model. The return value tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0: {
                PageHeaderLayoutBinding headerLayout = (PageHeaderLayoutBinding) object;
                return this.onChangeHeaderLayout(fieldId);
            }
            case 1: {
                RatingInputViewModel ratingInputViewModel = (RatingInputViewModel) object;
                return this.onChangeRatingModel(fieldId);
            }
            case 2: {
                ActionButtonsViewModel actionButtonsViewModel = (ActionButtonsViewModel) object;
                return this.onChangeDealModel(fieldId);
            }
            case 3: {
                CheckboxGroupViewModel checkboxGroupViewModel = (CheckboxGroupViewModel) object;
                return this.onChangeResponseModel(fieldId);
            }
            case 4: {
                PageHeaderViewModel pageHeaderViewModel = (PageHeaderViewModel) object;
                // Despite the called method's name, this slot holds the page header model, and the
                // 0x10 bit it sets is the one that passes that model to the header layout again.
                return this.onChangeQaBinary(fieldId);
            }
            case 5: {
                RateBookingViewModel rateBookingViewModel = (RateBookingViewModel) object;
                return this.onChangeViewModel(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Field id 0 means every property of the observed object changed. Only that case marks 0x1,
     * which no setter mask in executeBindings tests, so such a pass only re-executes the child
     * bindings.
     */
    public final boolean onChangeHeaderLayout(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each view-model property id to the dirty bit of the bindings that read it. Id 0 (all
     * properties) sets 0x20, the bit every view-model mask contains. Ids not listed return false
     * and cause no rebind.
     */
    public final boolean onChangeViewModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 789) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 783) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        // 824 sets five bits at once (0x80, 0x400, 0x800, 0x1000 and 0x4000). These are exactly
        // the masks of the visibilities executeBindings derives from ratingMode, so all section
        // visibilities are recomputed together.
        if (n == 824) {
            synchronized (this) {
                this.dirtyFlags |= 0x5c80L;
                return true;
            }
        }
        // 446 here, and 493, 503 and 536 below, reuse the bits of the nested-object slots. Each
        // one makes executeBindings read that nested model from the view model again and register
        // it again.
        if (n == 446) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 2) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 317) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 493) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 498) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 503) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 415) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (n == 536) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 717) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
                return true;
            }
        }
        // 649 marks the error bit 0x10000 plus 0x4000, because the action button also hides on
        // error; 217 below does the same with the loader bit 0x20000.
        if (n == 649) {
            synchronized (this) {
                this.dirtyFlags |= 0x14000L;
                return true;
            }
        }
        if (n == 217) {
            synchronized (this) {
                this.dirtyFlags |= 0x24000L;
                return true;
            }
        }
        if (n == 720) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 718) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (n == 411) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
                return true;
            }
        }
        if (n == 401) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 makes executeBindings read the feedback button again and pass it to the
     * binary-question include.
     */
    public final boolean onChangeDealModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeQaBinary(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 reloads the experience model into the rating include.
     */
    public final boolean onChangeRatingModel(final int n){
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 reloads the selection model into the response include.
     */
    public final boolean onChangeResponseModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another rebind instead of being lost. The rest of the pass
        // works only on the local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RateBookingViewModel mViewModel = super.mViewModel;
        int actionButtonVisibility;
        int progressVisibility;
        int imageVisibility;
        int headerVisibility;
        int responseVisibility;
        CheckboxGroupViewModel responseModel;
        ActionButtonsViewModel qaBinaryModel;
        View.OnClickListener retryClickListener;
        int ratingVisibility;
        int qaBinaryVisibility;
        PageHeaderViewModel pageHeaderModel;
        boolean showSubmit;
        String title;
        View.OnClickListener submitClickListener;
        RatingInputViewModel ratingModel;
        View.OnClickListener primaryClickListener;
        boolean showLoader;
        boolean showError;
        // 0x3FFFFE covers every bit except 0x1, so a change reported only by the header include
        // skips all view-model reads and uses the defaults below, which no setter then applies.
        if ((dirtyFlags & 0x3FFFFEL) != 0x0L) {
            // Each value is read only when its mask matches and the model is non-null. Otherwise
            // it takes a placeholder (null, false or VISIBLE), which never reaches a view unless
            // the matching setter's mask is set. With a null model, the listeners and nested
            // models are cleared and the section visibilities fall back to VISIBLE.
            if ((dirtyFlags & 0x200120L) != 0x0L && mViewModel != null) {
                primaryClickListener = mViewModel.primaryClickListener;
            } else {
                primaryClickListener = null;
            }
            showSubmit = (dirtyFlags & 0x208020L) != 0x0L && mViewModel != null ? mViewModel.showSubmit : false;
            retryClickListener = (dirtyFlags & 0x280020L) != 0x0L && mViewModel != null ? mViewModel.retryClickListener : null;
            long loaderFlags = dirtyFlags & 0x220020L;
            if (loaderFlags != 0x0L) {
                if (mViewModel != null) {
                    showLoader = mViewModel.showLoader;
                } else {
                    showLoader = false;
                }
                if (loaderFlags != 0x0L) {
                    if (showLoader) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (!showLoader) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                showLoader = false;
                progressVisibility = View.VISIBLE;
            }
            // ratingMode selects the layout: mode 0 shows the image and binary-question block,
            // mode 1 shows the rating block and hides the header, button and separator, and mode 2
            // shows the response block. For example, mode 1 gives image GONE, header GONE, rating
            // VISIBLE and response GONE.
            imageVisibility = (dirtyFlags & 0x200420L) != 0x0L && mViewModel != null && mViewModel.ratingMode != 0 ? View.GONE : View.VISIBLE;
            headerVisibility = (dirtyFlags & 0x2000A0L) != 0x0L && mViewModel != null && mViewModel.ratingMode == 1 ? View.GONE : View.VISIBLE;
            submitClickListener = (dirtyFlags & 0x202020L) != 0x0L && mViewModel != null ? mViewModel.submitClickListener : null;
            responseVisibility = (dirtyFlags & 0x201020L) != 0x0L && mViewModel != null && mViewModel.ratingMode != 2 ? View.GONE : View.VISIBLE;
            long errorFlags = dirtyFlags & 0x230020L;
            if (errorFlags != 0x0L) {
                if (mViewModel != null) {
                    showError = mViewModel.showError;
                } else {
                    showError = false;
                }
                if (errorFlags != 0x0L) {
                    if (showError) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                showError = false;
            }
            if ((dirtyFlags & 0x200022L) != 0x0L) {
                if (mViewModel != null) {
                    ratingModel = mViewModel.experienceModel;
                } else {
                    ratingModel = null;
                }
                // Registers slot 1 with the rating model each time it is read, so replacing the
                // nested model moves observation to the new object.
                this.updateRegistration(1, ratingModel);
            } else {
                ratingModel = null;
            }
            if ((dirtyFlags & 0x200024L) != 0x0L) {
                if (mViewModel != null) {
                    qaBinaryModel = mViewModel.feedbackButton;
                } else {
                    qaBinaryModel = null;
                }
                this.updateRegistration(2, qaBinaryModel);
            } else {
                qaBinaryModel = null;
            }
            if ((dirtyFlags & 0x204020L) != 0x0L && mViewModel != null) {
                final int ratingMode = mViewModel.ratingMode;
                // The button shows only in modes 1 and 2 while neither loading nor error is set;
                // for example, mode 2 with showLoader true gives GONE. It reads both flags
                // straight from the model, so it does not depend on whether their own bits were
                // set.
                if (ratingMode != 1 && ratingMode != 2 || mViewModel.showLoader || mViewModel.showError) {
                    actionButtonVisibility = View.GONE;
                } else {
                    actionButtonVisibility = View.VISIBLE;
                }
            } else {
                actionButtonVisibility = View.VISIBLE;
            }
            ratingVisibility = (dirtyFlags & 0x200820L) != 0x0L && mViewModel != null && mViewModel.ratingMode != 1 ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x200028L) != 0x0L) {
                if (mViewModel != null) {
                    responseModel = mViewModel.feedbackSelectionModel;
                } else {
                    responseModel = null;
                }
                this.updateRegistration(3, responseModel);
            } else {
                responseModel = null;
            }
            if ((dirtyFlags & 0x200220L) != 0x0L && mViewModel != null) {
                title = mViewModel.title;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x200420L) != 0x0L && mViewModel != null && mViewModel.ratingMode != 0) {
                qaBinaryVisibility = View.GONE;
            } else {
                qaBinaryVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x200030L) != 0x0L) {
                if (mViewModel != null) {
                    pageHeaderModel = mViewModel.pageHeaderModel;
                } else {
                    pageHeaderModel = null;
                }
                this.updateRegistration(4, pageHeaderModel);
            } else {
                pageHeaderModel = null;
            }
        }
        else {
            pageHeaderModel = null;
            qaBinaryVisibility = View.VISIBLE;
            qaBinaryModel = null;
            title = null;
            imageVisibility = View.VISIBLE;
            ratingVisibility = View.VISIBLE;
            responseModel = null;
            primaryClickListener = null;
            showError = false;
            ratingModel = null;
            headerVisibility = View.VISIBLE;
            responseVisibility = View.VISIBLE;
            showLoader = false;
            retryClickListener = null;
            showSubmit = false;
            actionButtonVisibility = View.VISIBLE;
            submitClickListener = null;
            progressVisibility = View.VISIBLE;
        }
        // Bit 0x1000000 is set above only when the error bits matched and showError was false.
        // showLoader is then read again, because when only the error bit is dirty (for example, id
        // 649 sets 0x14000) the loader block was skipped and left showLoader false, while the
        // response container needs the real loader state.
        if ((dirtyFlags & 0x1000000L) != 0x0L) {
            if (mViewModel != null) {
                showLoader = mViewModel.showLoader;
            }
            if ((dirtyFlags & 0x220020L) != 0x0L) {
                dirtyFlags |= showLoader ? 8388608L : 4194304L;
            }
        }
        long containerFlags = dirtyFlags & 0x230020L;
        int responseContainerVisibility;
        if (containerFlags != 0x0L) {
            // the response container is shown while loading or on error
            if (showError) {
                // Folding showError into showLoader makes the local mean loading or error;
                // progressVisibility was already computed, so it is unaffected.
                showLoader = true;
            }
            if (containerFlags != 0x0L) {
                dirtyFlags |= showLoader ? 134217728L : 67108864L;
            }
            responseContainerVisibility = showLoader ? View.VISIBLE : View.GONE;
        } else {
            responseContainerVisibility = View.VISIBLE;
        }
        // From here on, each setter runs only when its mask matches, which is the same mask that
        // produced its value above.
        if ((dirtyFlags & 0x2000A0L) != 0x0L) {
            this.headerLayout.getRoot().setVisibility(headerVisibility);
            this.button.setVisibility(headerVisibility);
            this.separator.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x200030L) != 0x0L) {
            this.headerLayout.setPageHeaderViewModel(pageHeaderModel);
        }
        if ((dirtyFlags & 0x200420L) != 0x0L) {
            this.imageView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x200060L) != 0x0L) {
            ImageBindings.loadImageAndToggleVisibility(this.imageView, null, true);
        }
        if ((dirtyFlags & 0x200420L) != 0x0L) {
            this.qaBinaryBinding.getRoot().setVisibility(qaBinaryVisibility);
        }
        if ((dirtyFlags & 0x200024L) != 0x0L) {
            this.qaBinaryBinding.setViewModel(qaBinaryModel);
        }
        if ((dirtyFlags & 0x200820L) != 0x0L) {
            this.ratingBinding.getRoot().setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 0x200022L) != 0x0L) {
            this.ratingBinding.setViewModel(ratingModel);
        }
        if ((dirtyFlags & 0x201020L) != 0x0L) {
            this.responseBinding.getRoot().setVisibility(responseVisibility);
        }
        if ((dirtyFlags & 0x200028L) != 0x0L) {
            this.responseBinding.setItem(responseModel);
        }
        if ((dirtyFlags & 0x200120L) != 0x0L) {
            this.button.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x200220L) != 0x0L) {
            this.button.setButtonText(title);
        }
        if ((dirtyFlags & 0x202020L) != 0x0L) {
            this.actionButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x204020L) != 0x0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x208020L) != 0x0L) {
            this.actionButton.setEnabled(showSubmit);
        }
        if ((dirtyFlags & 0x230020L) != 0x0L) {
            this.responseContainer.setVisibility(responseContainerVisibility);
        }
        if ((0x210020L & dirtyFlags) != 0x0L) {
            // 0x210020 lies inside the wider 0x230020 mask under which showError was read, so the
            // value passed here is always freshly computed in this pass.
            NoContentView.setViewVisible(this.noContentView, showError);
        }
        if ((0x240020L & dirtyFlags) != 0x0L) {
            final NoContentView noContentView = this.noContentView;
            noContentView.setNoContentViewType(0);
        }
        if ((dirtyFlags & 0x280020L) != 0x0L) {
            this.noContentView.setOnRefreshListener(retryClickListener);
        }
        if ((dirtyFlags & 0x220020L) != 0x0L) {
            this.progressView.setVisibility(progressVisibility);
        }
        // The includes run their own pending bindings after this pass has pushed the new nested
        // models into them, so they apply those values in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.qaBinaryBinding);
        ViewDataBinding.executeBindingsOn(this.ratingBinding);
        ViewDataBinding.executeBindingsOn(this.responseBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four includes has unapplied changes.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.qaBinaryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.ratingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.responseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200000 alone is enough because every setter mask includes
            // it. The children are invalidated too, so their bindings rerun as well.
            this.dirtyFlags = 0x200000L;
        }
        this.headerLayout.invalidateAll();
        this.qaBinaryBinding.invalidateAll();
        this.ratingBinding.invalidateAll();
        this.responseBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the four includes so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.qaBinaryBinding.setLifecycleOwner(lifecycleOwner);
        this.ratingBinding.setLifecycleOwner(lifecycleOwner);
        this.responseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 825 is accepted; any other id returns false so the caller knows the
        // variable does not belong here.
        if (825 == n) {
            this.setViewModel((RateBookingViewModel)o);
            return true;
        }
        return false;
    }
}
