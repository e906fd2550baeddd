/*
 * Binds a SeatedFlowViewModel to a page with a header, an image, three step-dependent items, an
 * action button and a bottom area holding an empty state and a progress view. Setters and observer
 * callbacks only OR bits into mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later swaps the flags to zero, reads the model once per group of dirty bits, and
 * pushes values into the views and the four included bindings. Each observed object has a fixed
 * slot (0 footer item, 1 reason, 2 header layout, 3 prompt, 4 header, 5 model), and onFieldChange
 * routes by slot.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.progressView.ZProgressView;

import app.book.seated.ui.SeatedFlowViewModel;
import app.caption.text.TextActionViewModel;
import app.ui.binding2.ActionItemBinding;
import app.ui.binding2.ItemBinding2;
import app.ui.binding2.ItemQaBinaryBinding;
import app.ui.binding2.PageHeaderLayoutBinding;
import app.ui.image.ImageBindings;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import ui.actionbuttons.ActionButtonsViewModel;
import ui.pageheader.PageHeaderViewModel;
import ui.titledlist.TitledListViewModel;

public class DetailPageBinding extends SecondaryContentBinding {

    /**
     * Describes the four includes that sit under the view at index 2 and are placed by mapBindings
     * into binding slots 7 to 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // 11 matches the slot count passed to mapBindings: indices 0 to 6 hold plain views and 7
        // to 10 hold the included bindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(2, new String[] {"page_header_layout", "item_qa_binary", "item_reason", "item_confirmation"}, new int[] {7, 8, 9, 10}, new int[] {R.layout.page_header_layout, R.layout.item_qa_binary, R.layout.item_reason, R.layout.item_confirmation});
    }

    /**
     * Pending-change bits, where -1 marks everything dirty until the constructor's invalidateAll
     * replaces it. Bit 0x20 means the model itself changed and 0x20000 means a full refresh; every
     * mask that guards a view update in executeBindings contains both of them.
     */
    public long mDirtyFlags = -1L;

    /**
     * Included item that is visible only on step 0 and takes the prompt as its view model.
     */
    public final ItemQaBinaryBinding qaBinaryBinding;

    /**
     * Included item that is visible only on step 1 and is filled from the model's reasonPopup.
     */
    public final ActionItemBinding reasonBinding;

    /**
     * Included item that is visible only on step 2 and is filled from the footer item.
     */
    public final ItemBinding2 confirmationBinding;

    /**
     * Its click listener comes from viewDetailsListener and its text from title.
     */
    public final ZTextButton actionButton;

    /**
     * Visible while the model reports an error or loading, and GONE otherwise.
     */
    public final FrameLayout bottomFrame;

    public final FrameLayout headerFrame;

    /**
     * Visible only on steps 0 and 1.
     */
    public final ZImageView imageView;

    public final LinearLayout contentLayout;

    /**
     * Inflation entry point: mapBindings walks root and fills an 11-slot array, which the private
     * constructor then casts by index.
     */
    public DetailPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, null));
    }

    private DetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header binding in slot 7, the empty state in slot 5 and the progress view in slot 6
        // go to the superclass constructor. 6 is the number of observation slots and matches ids 0
        // to 5 used with updateRegistration.
        super(bindingComponent, root, 6, (PageHeaderLayoutBinding) bindings[7], (NoContentView) bindings[5], (ZProgressView) bindings[6]);
        // Registers each included binding as a child of this one.
        setContainedBinding(headerLayout);
        this.headerFrame = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each plain view below.
        this.headerFrame.setTag(null);
        this.imageView = (ZImageView) bindings[1];
        this.imageView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        qaBinaryBinding = (ItemQaBinaryBinding) bindings[8];
        setContainedBinding(qaBinaryBinding);
        reasonBinding = (ActionItemBinding) bindings[9];
        setContainedBinding(reasonBinding);
        confirmationBinding = (ItemBinding2) bindings[10];
        setContainedBinding(confirmationBinding);
        this.actionButton = (ZTextButton) bindings[3];
        this.actionButton.setTag(null);
        this.bottomFrame = (FrameLayout) bindings[4];
        this.bottomFrame.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        headerLayout.invalidateAll();
        qaBinaryBinding.invalidateAll();
        reasonBinding.invalidateAll();
        confirmationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (qaBinaryBinding.hasPendingBindings()) {
            return true;
        }
        if (reasonBinding.hasPendingBindings()) {
            return true;
        }
        if (confirmationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (825 == variableId) {
                setViewModel((SeatedFlowViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(SeatedFlowViewModel ViewModel) {
        // Slot 5 routes the new model's notifications to onChangeViewModel. Bit 0x20 then makes
        // the next pass reread every field, because every view-update mask contains it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Announces the change under the same id 825 that setVariable accepts.
        notifyPropertyChanged(825);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        qaBinaryBinding.setLifecycleOwner(lifecycleOwner);
        reasonBinding.setLifecycleOwner(lifecycleOwner);
        confirmationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooterItem(fieldId);
            case 1 :
                return onChangeViewModelReason(fieldId);
            case 2 :
                return onChangeHeaderLayout(fieldId);
            case 3 :
                return onChangeViewModelPrompt(fieldId);
            case 4 :
                return onChangeViewModelHeader(fieldId);
            case 5 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderLayout(int fieldId) {
        // Only field id 0 marks bit 0x4; any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Footer item changes mark 0x1, which makes the next pass give the footer item to the
     * confirmation item again.
     */
    public final boolean onChangeViewModelFooterItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Header changes mark 0x10, so viewModel.header is reread and passed to the included header
     * layout.
     */
    public final boolean onChangeViewModelHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Prompt changes mark 0x8, which rebinds the qa item's view model.
     */
    public final boolean onChangeViewModelPrompt(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reason changes mark 0x2, which rebinds the reason item.
     */
    public final boolean onChangeViewModelReason(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id of the view model maps to the dirty bit of the views that read it. For
     * example 824 sets 0x10e00, which covers the qa, reason, confirmation and image visibilities,
     * since all four read the step. Ids 446, 493, 517 and 132 reuse the bits of the header, prompt, reason
     * and footer items.
     */
    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 marks 0x20, the same bit setViewModel sets, so a whole-model change refreshes
        // every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 789) {
            synchronized(this) {
                    // Bit 0x40 is tested only by the image load mask 0x20060.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 446) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    // Bit 0x80 refreshes the action button's click listener.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // Bit 0x100 refreshes the action button's text from title.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 824) {
            synchronized(this) {
                    mDirtyFlags |= 0x10e00L;
            }
            return true;
        }
        else if (fieldId == 493) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 518) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 517) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    // Bit 0x1000 rereads error, which drives both the empty state and the bottom
                    // frame.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    // Bit 0x2000 rereads loading, which drives both the progress view and the
                    // bottom frame.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                    // Bit 0x4000 only repeats the constant setNoContentViewType call.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    // Bit 0x8000 refreshes the empty state's retry listener.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Any other property id is ignored and requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Notifications that arrive while the views
        // are being updated then set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at VISIBLE, null or false. With a null model the step checks are skipped,
        // so the qa, reason, confirmation and image views stay visible, while loading and error
        // stay false and hide the progress view and the bottom frame.
        SeatedFlowViewModel viewModel = this.mViewModel;
        View.OnClickListener viewModelViewDetailsListener = null;
        int viewModelQaVisibility = View.VISIBLE;
        int viewModelReasonVisibility = View.VISIBLE;
        View.OnClickListener viewModelRetryListener = null;
        TextActionViewModel viewModelFooterItem = null;
        boolean viewModelLoading = false;
        int viewModelProgressVisibility = View.VISIBLE;
        int viewModelImageVisibility = View.VISIBLE;
        TitledListViewModel viewModelReason = null;
        boolean viewModelError = false;
        ActionButtonsViewModel viewModelPrompt = null;
        int viewModelConfirmationVisibility = View.VISIBLE;
        String viewModelTitle = null;
        PageHeaderViewModel viewModelHeader = null;
        boolean viewModelErrorOrLoading = false;
        int viewModelBottomVisibility = View.VISIBLE;

        // 0x3fffb covers every bit from 0x1 to 0x20000 except 0x4, so a change reported only on
        // the included header layout reads nothing from the model.
        if ((dirtyFlags & 0x3fffbL) != 0) {
            if ((dirtyFlags & 0x200a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewDetailsListener
                    viewModelViewDetailsListener = viewModel.viewDetailsListener;
                }
            }
            // Example: with step 1 the qa and confirmation items become GONE while the reason item
            // and the image stay VISIBLE. With step 2 only the confirmation item shows and the
            // image is hidden.
            if ((dirtyFlags & 0x20220L) != 0) {

                // the qa item is only shown on step 0
                if (viewModel != null && viewModel.step != 0) {
                    viewModelQaVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x20420L) != 0) {

                // the reason item is only shown on step 1
                if (viewModel != null && viewModel.step != 1) {
                    viewModelReasonVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x28020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryListener
                    viewModelRetryListener = viewModel.retryListener;
                }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.footerItem
                    viewModelFooterItem = viewModel.footerItem;
                }
                // Points observation slot 0 at the footer item the model now holds, so later
                // changes to it arrive as localFieldId 0.
                updateRegistration(0, viewModelFooterItem);
            }
            if ((dirtyFlags & 0x22020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Records which loading branch was taken in the local copy of the flags only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x22020L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.loading ? View.VISIBLE : View.GONE
                viewModelProgressVisibility = (viewModelLoading) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                if (viewModel != null) {
                    int viewModelStep = viewModel.step;
                    // the image is only shown on steps 0 and 1
                    if (viewModelStep != 0 && viewModelStep != 1) {
                        viewModelImageVisibility = View.GONE;
                    }
                }
            }
            if ((dirtyFlags & 0x20022L) != 0) {

                if (viewModel != null) {
                    // read viewModel.reason
                    viewModelReason = viewModel.reasonPopup;
                }
                // Slot 1 now follows the object read from reasonPopup.
                updateRegistration(1, viewModelReason);
            }
            if ((dirtyFlags & 0x23020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                // When error is false, 0x100000 is set on the local copy, which makes the next
                // block read loading so the bottom frame can still depend on it.
                if((dirtyFlags & 0x23020L) != 0) {
                    if(viewModelError) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20028L) != 0) {

                if (viewModel != null) {
                    // read viewModel.prompt
                    viewModelPrompt = viewModel.prompt;
                }
                // Slot 3 now follows the current prompt.
                updateRegistration(3, viewModelPrompt);
            }
            if ((dirtyFlags & 0x20820L) != 0) {

                // the confirmation item is only shown on step 2
                if (viewModel != null && viewModel.step != 2) {
                    viewModelConfirmationVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x20120L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            }
            if ((dirtyFlags & 0x20030L) != 0) {

                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeader = viewModel.header;
                }
                // Slot 4 now follows the current header.
                updateRegistration(4, viewModelHeader);
            }
        }
        // Runs only when error was false in this pass; it reads loading again and records its
        // branch the same way.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
            if((dirtyFlags & 0x22020L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Examples: error false with loading true gives a VISIBLE bottom frame, error false with
        // loading false gives GONE, and error true gives VISIBLE whatever loading is.
        if ((dirtyFlags & 0x23020L) != 0) {

                // read viewModel.error ? true : viewModel.loading
                viewModelErrorOrLoading = (viewModelError) ? (true) : (viewModelLoading);
            if((dirtyFlags & 0x23020L) != 0) {
                if(viewModelErrorOrLoading) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read (viewModel.error ? true : viewModel.loading) ? View.VISIBLE : View.GONE
                viewModelBottomVisibility = (viewModelErrorOrLoading) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x20030L) != 0) {

            this.headerLayout.setHeader(viewModelHeader);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.imageView.setVisibility(viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x20060L) != 0) {

            // Called with the same constant arguments every time, so bits 0x20, 0x40 and 0x20000
            // only decide when the call repeats.
            ImageBindings.loadImageAndToggleVisibility(this.imageView, null, true);
        }
        if ((dirtyFlags & 0x20220L) != 0) {

            this.qaBinaryBinding.getRoot().setVisibility(viewModelQaVisibility);
        }
        if ((dirtyFlags & 0x20028L) != 0) {

            // The qa item gets the prompt as its view model; its visibility was set just before
            // from the step.
            this.qaBinaryBinding.setViewModel(viewModelPrompt);
        }
        if ((dirtyFlags & 0x20420L) != 0) {

            this.reasonBinding.getRoot().setVisibility(viewModelReasonVisibility);
        }
        if ((dirtyFlags & 0x20022L) != 0) {

            this.reasonBinding.setItem(viewModelReason);
        }
        if ((dirtyFlags & 0x20820L) != 0) {

            this.confirmationBinding.getRoot().setVisibility(viewModelConfirmationVisibility);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.confirmationBinding.setItemData(viewModelFooterItem);
        }
        if ((dirtyFlags & 0x200a0L) != 0) {

            this.actionButton.setOnClickListener(viewModelViewDetailsListener);
        }
        if ((dirtyFlags & 0x20120L) != 0) {

            this.actionButton.setButtonText(viewModelTitle);
        }
        if ((dirtyFlags & 0x23020L) != 0) {

            this.bottomFrame.setVisibility(viewModelBottomVisibility);
        }
        if ((dirtyFlags & 0x21020L) != 0) {

            // Shows or hides the empty state from error through the static helper.
            com.zomato.ui.android.emptyStates.NoContentView.setViewVisible(this.noContentView, viewModelError);
        }
        if ((dirtyFlags & 0x24020L) != 0) {

            this.noContentView.setNoContentViewType(0);
        }
        if ((dirtyFlags & 0x28020L) != 0) {

            this.noContentView.setOnRefreshListener(viewModelRetryListener);
        }
        if ((dirtyFlags & 0x22020L) != 0) {

            this.progressView.setVisibility(viewModelProgressVisibility);
        }

        // Each included binding then runs its own pending updates in this same pass, so the values
        // just pushed into them reach their views now.
        executeBindingsOn(headerLayout);
        executeBindingsOn(qaBinaryBinding);
        executeBindingsOn(reasonBinding);
        executeBindingsOn(confirmationBinding);
    }
}
