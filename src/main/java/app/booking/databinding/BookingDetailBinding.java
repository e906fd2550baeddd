/*
 * Binds a booking summary screen to a BookingSummaryViewModel set through setViewModel or
 * setVariable. The model's fields drive the date, party size, diner name, occasion, phone,
 * preferences and notes rows, a share button, a restaurant message, a provider image, two timeline
 * items, four included sub-bindings, and the no-content, progress and bottom container views.
 * Property changes arrive through onFieldChange, which turns each one into bits in the shared
 * dirtyFlags field under the object's lock. executeBindings takes and clears those bits, reads
 * only the model fields whose bits are set, pushes the results into views, and then runs the
 * included bindings.
 */
package app.booking.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.booking.status.BookingStatusPresenter;
import app.ui.binding2.BaseActionBinding;
import app.ui.binding2.DetailRowBinding;
import app.ui.binding2.ItemHeaderLayoutBinding;
import app.ui.binding2.PageHeaderLayoutBinding;
import app.ui.itemclick.ItemBindingModel;
import ui.pageheader.PageHeaderViewModel;
import app.ui.timeline.item.TimelineItemViewModel;
import app.ui.view2.ViewBindings;
import booking.summary.viewmodel.BookingSummaryViewModel;
import booking.summary.viewmodel.MapViewData;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.utils.ViewUtils;

/**
 * The text views, timelines, no-content and progress views and four included bindings used below
 * are handed to the NitroPageBinding constructor from the bindings array; this class adds eight
 * views of its own.
 */
public class BookingDetailBinding extends NitroPageBinding  {

    /**
     * Describes the four layouts included inside this one; it is filled in the static block and
     * used by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to its slot in the bindings array; the static block adds one entry, for slot
     * 26.
     */
    public static final SparseIntArray viewIdIndexMap;
    public final LinearLayout itemHeaderContainer;
    public final FrameLayout frameLayout;
    public final ZTextButton actionButton;
    public final NitroTextView titleTextView;
    public final NitroTextView subtitleTextView;
    public final LinearLayout footerContainer;
    public final RoundedImageView roundedImageView;
    public final FrameLayout bottomContainer;
    /**
     * One bit per pending change. Bits 0 to 38 are set outside executeBindings and are read and
     * written under this object's lock; executeBindings sets higher bits on its local copy only.
     */
    public long dirtyFlags;

    /**
     * mapBindings walks the root's view tree into a 31-slot array using the two static tables,
     * then the private constructor unpacks it.
     */
    public BookingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includedLayouts, viewIdIndexMap));
    }

    /**
     * Slots 0 to 26 hold views and slots 27 to 30 hold the included bindings. The 11 passed to
     * super is the number of observable slots, which matches onFieldChange cases 0 to 10.
     */
    private BookingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (NitroTextView) bindings[4], (NitroTextView) bindings[6], (NitroTextView) bindings[8], (NitroTextView) bindings[16], (NitroTextView) bindings[10], (NitroTextView) bindings[12], (NitroTextView) bindings[14], (NoContentView) bindings[24], (ZProgressView) bindings[25], (View) bindings[26], (DetailRowBinding) bindings[28], (PageHeaderLayoutBinding) bindings[27], (DetailRowBinding) bindings[29], (BaseActionBinding) bindings[30], (BaseTimeLineItem) bindings[2], (BaseTimeLineItem) bindings[3], (NitroTextView) bindings[5], (NitroTextView) bindings[7], (NitroTextView) bindings[9], (NitroTextView) bindings[17], (NitroTextView) bindings[11], (NitroTextView) bindings[13], (NitroTextView) bindings[15]);
        // -1 marks everything dirty until invalidateAll at the end replaces it with the single
        // full-pass bit.
        this.dirtyFlags = -1L;
        // Clears the tag each view carried so that mapBindings could find it.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.captionText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.itemHeaderContainer = (LinearLayout) bindings[1];
        this.itemHeaderContainer.setTag(null);
        this.actionButton = (ZTextButton) bindings[18];
        this.actionButton.setTag(null);
        this.titleTextView = (NitroTextView) bindings[19];
        this.titleTextView.setTag(null);
        this.subtitleTextView = (NitroTextView) bindings[20];
        this.subtitleTextView.setTag(null);
        this.footerContainer = (LinearLayout) bindings[21];
        this.footerContainer.setTag(null);
        this.roundedImageView = (RoundedImageView) bindings[22];
        this.roundedImageView.setTag(null);
        this.bottomContainer = (FrameLayout) bindings[23];
        this.bottomContainer.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        // Makes each included binding a child of this one, so that rebind requests from it go
        // through this binding.
        setContainedBinding(this.topAction);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.bottomAction);
        setContainedBinding(this.baseActionBinding);
        this.firstTimeLine.setTag(null);
        this.secondTimeLine.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.footerText.setTag(null);
        this.cancelText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass; the included bindings are invalidated as well.
        invalidateAll();
    }

    @Override
    public void setViewModel(BookingSummaryViewModel viewModel) {
        // Slot 10 now observes the new model and drops any earlier one, so the model's property
        // changes reach onChangeViewModel through onFieldChange.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 10 is in every mask that guards a view update in executeBindings, so a new model
            // refreshes everything. With null, texts become null, the labels and the button turn
            // VISIBLE, and the progress, no-content and bottom views turn GONE.
            this.dirtyFlags |= 1024;
        }
        // 825 is the same id that setVariable accepts, so observers of this binding see the
        // variable change.
        this.notifyPropertyChanged(825);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    /**
     * Each onChange method serves one observable slot. It returns true only for a field id it
     * knows, after setting that id's dirty bits; false means no rebind. Field id 0 stands for a
     * change of the whole object. This one sets bit 0 for slot 0.
     */
    public final boolean onChangeTitleModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: a whole-object change sets bit 2.
     */
    public final boolean onChangeFooterModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9: a whole-object change sets bit 9.
     */
    public final boolean onChangeHeaderModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3: a whole-object change sets bit 3.
     */
    public final boolean onChangeDetailsModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, the view model. Each field id sets the bits of the outputs that read that field.
     * Many ids come in pairs: one sets a text bit plus a visibility bit, and the other sets only
     * the visibility bit.
     */
    public final boolean onChangeViewModel(int fieldId) {
        // A whole-model change sets bit 10, which every view-update mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        else if (fieldId == 447) {
            // Bit 4 re-reads pageHeader, re-registers it in slot 4 and passes it to headerBinding.
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 310) {
            // Bit 7 re-reads requestTimelineItem and rebinds firstTimeLine.
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 756) {
            // Bit 8 re-reads statusTimelineItem and rebinds secondTimeLine.
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Bit 5 re-reads bookingDetailsHeader for topAction.
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        else if (fieldId == 47) {
            // 24576 is bits 13 and 14. Field 47 refreshes both the bookingDate text in dateText
            // and the visibility of titleText and dateText; field 48 below sets only bit 13, the
            // visibility.
            synchronized (this) {
                this.dirtyFlags |= 24576;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        else if (fieldId == 250) {
            // Bit 15 sets the partySize visibility; field 249 below adds bit 16 for the partySize
            // text in timeText.
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized (this) {
                this.dirtyFlags |= 98304;
            }
            return true;
        }
        else if (fieldId == 246) {
            // Bit 17 sets the dinerName visibility; field 245 below adds bit 18 for the text in
            // amountText.
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized (this) {
                this.dirtyFlags |= 393216;
            }
            return true;
        }
        else if (fieldId == 247) {
            // Bits 19 and 20 set the dinerPhone visibility and the noteText text; field 248 below
            // sets only bit 19.
            synchronized (this) {
                this.dirtyFlags |= 1572864;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        }
        else if (fieldId == 586) {
            // Bits 21 and 22 set the bookingPreferences visibility and the footerText text; field
            // 587 sets only bit 21.
            synchronized (this) {
                this.dirtyFlags |= 6291456;
            }
            return true;
        }
        else if (fieldId == 587) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        }
        else if (fieldId == 686) {
            // Bit 23 sets the notes visibility; field 685 below adds bit 24 for the cancelText
            // text.
            synchronized (this) {
                this.dirtyFlags |= 8388608;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized (this) {
                this.dirtyFlags |= 25165824;
            }
            return true;
        }
        else if (fieldId == 418) {
            // Bits 25 and 26 set the occasionText visibility and the statusText text; field 419
            // sets only bit 25.
            synchronized (this) {
                this.dirtyFlags |= 100663296;
            }
            return true;
        }
        else if (fieldId == 419) {
            synchronized (this) {
                this.dirtyFlags |= 33554432;
            }
            return true;
        }
        else if (fieldId == 612) {
            // Bit 27 replaces only the share click listener, without touching the button's text or
            // visibility.
            synchronized (this) {
                this.dirtyFlags |= 134217728;
            }
            return true;
        }
        else if (fieldId == 614) {
            // Bits 28 and 29 set the button's visibility and its text; field 613 sets only bit 28,
            // the visibility.
            synchronized (this) {
                this.dirtyFlags |= 805306368;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized (this) {
                this.dirtyFlags |= 268435456;
            }
            return true;
        }
        else if (fieldId == 17) {
            // Bit 1 is also the bit that slot 1's own change sets, so both paths re-read
            // summaryHeader.
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == 524) {
            // Bit 6 re-reads mapViewData for baseActionBinding.
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        else if (fieldId == 377) {
            // Bit 30 sets the restaurantMessage visibility; field 378 below adds bit 31 for the
            // text.
            synchronized (this) {
                this.dirtyFlags |= 1073741824;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized (this) {
                this.dirtyFlags |= 0xc0000000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // Bit 32 sets footerContainer's visibility from providerImage; field 492 adds bit 33
            // to reload the image.
            synchronized (this) {
                this.dirtyFlags |= 4294967296L;
            }
            return true;
        }
        else if (fieldId == 492) {
            synchronized (this) {
                this.dirtyFlags |= 12884901888L;
            }
            return true;
        }
        else if (fieldId == 649) {
            // Bit 34 re-reads failed, which feeds the no-content and bottom container visibility.
            synchronized (this) {
                this.dirtyFlags |= 17179869184L;
            }
            return true;
        }
        else if (fieldId == 217) {
            // Bit 35 re-reads progressVisible, which feeds the progress and bottom container
            // visibility.
            synchronized (this) {
                this.dirtyFlags |= 34359738368L;
            }
            return true;
        }
        else if (fieldId == 411) {
            // Bit 36 re-applies the no-content view type.
            synchronized (this) {
                this.dirtyFlags |= 68719476736L;
            }
            return true;
        }
        else if (fieldId == 401) {
            // Bit 37 re-reads retryClickListener for the no-content view.
            synchronized (this) {
                this.dirtyFlags |= 137438953472L;
            }
            return true;
        }
        // Unknown ids leave the flags alone and ask for no rebind.
        return false;
    }

    /**
     * Slot 1 holds summaryHeader, registered in executeBindings. It sets bit 1, the same bit as
     * view-model field 17.
     */
    public final boolean onChangeBookingModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds bookingDetailsHeader; it sets bit 5, the same bit as view-model field 49.
     */
    public final boolean onChangeIconModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds requestTimelineItem. A whole-object change sets bit 7, which reruns both
     * bindData and setTimeLineVM. Field 151 sets bit 11, which is in the bindData mask 0xc80 but
     * not in the setTimeLineVM mask 0x480, so only the data is rebound.
     */
    public final boolean onChangeTimelineModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds pageHeader; it sets bit 4, the same bit as view-model field 447.
     */
    public final boolean onChangeImageModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds mapViewData; it sets bit 6, the same bit as view-model field 524.
     */
    public final boolean onChangeActionModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds statusTimelineItem. Field 151 sets bit 12, which is in the bindData mask 0x1500
     * but not in the setTimeLineVM mask 0x500.
     */
    public final boolean onChangeSecondTimelineModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them in one locked step. Changes that arrive during the pass
        // set fresh bits in the field and stay pending for the next pass instead of being wiped by
        // this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works against the same model.
        BookingSummaryViewModel viewModel = this.viewModel;
        // Starts null because the only assignment comes in the last step of the first branch.
        String colorLabelText = null;
        String imageUrl;
        ItemBindingModel secondItemHeaderModel;
        String pageTitleLabelText;
        PageHeaderViewModel pageHeaderModel;
        BaseTimeLineData topTimelineData;
        ItemBindingModel itemHeaderModel;
        String bodyLabelText;
        String footerLabelText;
        String subtitleLabelText;
        String buttonText;
        String subtitle;
        MapViewData mapData;
        TimelineItemViewModel topTimelineModel;
        String headerLabelText;
        String imageUrlLabelText;
        int noContentVisibility;
        boolean displayNoContent;
        TimelineItemViewModel bottomTimelineModel;
        View.OnClickListener refreshListener;
        BaseTimeLineData bottomTimelineData;
        int progressVisibility;
        int footerLabelVisibility;
        int headerLabelVisibility;
        int footerContainerVisibility;
        boolean displayProgress;
        int buttonVisibility;
        int subtitleVisibility;
        int subtitleLabelVisibility;
        int imageUrlLabelVisibility;
        int pageTitleLabelVisibility;
        int colorLabelVisibility;
        View.OnClickListener buttonClickListener;
        int bodyLabelVisibility;

        // Union of every bit read below: bits 1, 4 to 8, and 10 to 38. When none is set, the else
        // branch fills defaults, and no view setter runs, because each setter mask lies inside
        // this one.
        if ((dirtyFlags & 0x7ffffffdf2L) != 0L) {
            // The retry listener follows bits 37, 38 and 10.
            if ((dirtyFlags & 0x6000000400L) != 0L && viewModel != null) {
                refreshListener = viewModel.retryClickListener;
            } else {
                refreshListener = null;
            }
            // Bits 35, 38 and 10; the same mask guards the progress view setter.
            long progressFlags = dirtyFlags & 0x4800000400L;
            if (progressFlags != 0L) {
                if (viewModel != null) {
                    displayProgress = viewModel.progressVisible;
                } else {
                    displayProgress = false;
                }
                if (progressFlags != 0L) {
                    if (displayProgress) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Example: progressVisible true gives VISIBLE; false, or a null model, gives GONE.
                progressVisibility = displayProgress ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
                displayProgress = false;
            }
            // Re-reading summaryHeader also re-registers it in slot 1, so its own changes come
            // through onChangeBookingModel; a null model drops that registration.
            if ((dirtyFlags & 0x4000000402L) != 0L) {
                if (viewModel != null) {
                    secondItemHeaderModel = viewModel.summaryHeader;
                } else {
                    secondItemHeaderModel = null;
                }
                updateRegistration(1, secondItemHeaderModel);
            } else {
                secondItemHeaderModel = null;
            }
            // Despite the variable's name, this carries dinerPhone into noteText.
            pageTitleLabelText = (dirtyFlags & 0x4000100400L) != 0L && viewModel != null ? viewModel.dinerPhone : null;
            // GONE only when the bit is set, a model is present and notes is empty. Every other
            // path gives VISIBLE for errorText and cancelText.
            footerLabelVisibility = (dirtyFlags & 0x4000800400L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.notes) ? View.GONE : View.VISIBLE;
            // The literal 0 is the value of View.VISIBLE, so this default matches the others.
            headerLabelVisibility = (dirtyFlags & 0x4000200400L) != 0L && viewModel != null ? (TextUtils.isEmpty(viewModel.bookingPreferences) ? View.GONE : View.VISIBLE) : 0;
            // Hides footerContainer when providerImage is empty.
            footerContainerVisibility = (dirtyFlags & 0x4100000400L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.providerImage) ? View.GONE : View.VISIBLE;
            pageTitleLabelVisibility = (dirtyFlags & 0x4000080400L) != 0L && viewModel != null ? (TextUtils.isEmpty(viewModel.dinerPhone) ? View.GONE : View.VISIBLE) : 0;
            // pageHeader is re-registered in slot 4, so its changes reach onChangeImageModel.
            if ((dirtyFlags & 0x4000000410L) != 0L) {
                if (viewModel != null) {
                    pageHeaderModel = viewModel.pageHeader;
                } else {
                    pageHeaderModel = null;
                }
                updateRegistration(4, pageHeaderModel);
            } else {
                pageHeaderModel = null;
            }
            // bookingDetailsHeader is re-registered in slot 5, so its changes reach
            // onChangeIconModel.
            if ((dirtyFlags & 0x4000000420L) != 0L) {
                if (viewModel != null) {
                    itemHeaderModel = viewModel.bookingDetailsHeader;
                } else {
                    itemHeaderModel = null;
                }
                updateRegistration(5, itemHeaderModel);
            } else {
                itemHeaderModel = null;
            }
            // mapViewData is re-registered in slot 6, so its changes reach onChangeActionModel.
            if ((dirtyFlags & 0x4000000440L) != 0L) {
                if (viewModel != null) {
                    mapData = viewModel.mapViewData;
                } else {
                    mapData = null;
                }
                updateRegistration(6, mapData);
            } else {
                mapData = null;
            }
            if ((dirtyFlags & 0x4004000400L) != 0L && viewModel != null) {
                bodyLabelText = viewModel.occasionText;
            } else {
                bodyLabelText = null;
            }
            // One restaurantMessage check drives the visibility of both titleTextView and
            // subtitleTextView.
            if ((dirtyFlags & 0x4040000400L) != 0L && viewModel != null && TextUtils.isEmpty(viewModel.restaurantMessage)) {
                subtitleVisibility = View.GONE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x4001000400L) != 0L && viewModel != null) {
                footerLabelText = viewModel.notes;
            } else {
                footerLabelText = null;
            }
            if ((dirtyFlags & 0x4000020400L) != 0L && viewModel != null) {
                colorLabelVisibility = (TextUtils.isEmpty(viewModel.dinerName) ? View.GONE : View.VISIBLE);
            } else {
                colorLabelVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x4000004400L) != 0L && viewModel != null) {
                subtitleLabelText = viewModel.bookingDate;
            } else {
                subtitleLabelText = null;
            }
            if ((dirtyFlags & 0x4020000400L) != 0L && viewModel != null) {
                buttonText = viewModel.shareButtonText;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x4080000400L) != 0L && viewModel != null) {
                subtitle = viewModel.restaurantMessage;
            } else {
                subtitle = null;
            }
            // Bits 7, 10, 11 and 38. The item is re-registered in slot 7, and its data field is
            // pulled out for bindData; a null item gives null data.
            if ((dirtyFlags & 0x4000000c80L) != 0L) {
                if (viewModel != null) {
                    topTimelineModel = viewModel.requestTimelineItem;
                } else {
                    topTimelineModel = null;
                }
                updateRegistration(7, topTimelineModel);
                if (topTimelineModel != null) {
                    topTimelineData = topTimelineModel.data;
                } else {
                    topTimelineData = null;
                }
            } else {
                topTimelineModel = null;
                topTimelineData = null;
            }
            if ((dirtyFlags & 0x4000400400L) != 0L && viewModel != null) {
                headerLabelText = viewModel.bookingPreferences;
            } else {
                headerLabelText = null;
            }
            if ((dirtyFlags & 0x4000002400L) != 0L && viewModel != null) {
                subtitleLabelVisibility = (TextUtils.isEmpty(viewModel.bookingDate) ? View.GONE : View.VISIBLE);
            } else {
                subtitleLabelVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x4000010400L) != 0L && viewModel != null) {
                imageUrlLabelText = viewModel.partySize;
            } else {
                imageUrlLabelText = null;
            }
            // Bits 34, 35, 38 and 10. Bit 35 is included because the bottom container needs failed
            // even when only the progress flag changed.
            if ((dirtyFlags & 0x4c00000400L) != 0L) {
                if (viewModel != null) {
                    displayNoContent = viewModel.failed;
                } else {
                    displayNoContent = false;
                }
                if ((dirtyFlags & 0x4400000400L) != 0L) {
                    dirtyFlags |= displayNoContent ? 17592186044416L : 8796093022208L;
                }
                // This branch runs only when the mask matches, so bit 45 is set exactly when
                // failed is false. The check after the else reads that bit to re-read
                // progressVisible, which covers a pass where only bit 34 changed and progress was
                // not read above.
                if ((dirtyFlags & 0x4c00000400L) != 0L) {
                    if (displayNoContent) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // The no-content view is shown only while failed is true.
                if ((dirtyFlags & 0x4400000400L) != 0L && !displayNoContent) {
                    noContentVisibility = View.GONE;
                } else {
                    noContentVisibility = View.VISIBLE;
                }
            } else {
                displayNoContent = false;
                noContentVisibility = View.VISIBLE;
            }
            // Bits 8, 10, 12 and 38. statusTimelineItem is re-registered in slot 8 and its data
            // field is pulled out.
            if ((dirtyFlags & 0x4000001500L) != 0L) {
                if (viewModel != null) {
                    bottomTimelineModel = viewModel.statusTimelineItem;
                } else {
                    bottomTimelineModel = null;
                }
                updateRegistration(8, bottomTimelineModel);
                if (bottomTimelineModel != null) {
                    bottomTimelineData = bottomTimelineModel.data;
                } else {
                    bottomTimelineData = null;
                }
            } else {
                bottomTimelineModel = null;
                bottomTimelineData = null;
            }
            // Example: with a model present, a non-empty shareButtonText, status 0 and a
            // past-booking flag of 0, the button is VISIBLE; a past flag of 1 turns it GONE. With
            // the bit set but no model, the else below leaves it VISIBLE.
            if ((dirtyFlags & 0x4010000400L) != 0L && viewModel != null) {
                if (!TextUtils.isEmpty(viewModel.shareButtonText)) {
                    BookingStatusPresenter bookingStatusPresenter = viewModel.bookingData;
                    int status = bookingStatusPresenter.getModifiedFlagValue();
                    BookingDetails bookingDetails = bookingStatusPresenter.bookingDetails;
                    // The button needs booking details, state 0 and a booking that is not flagged as past
                    boolean showButton = bookingDetails != null && status == 0
                            && (bookingDetails.getPastBookingFlag() != 1 && bookingStatusPresenter.getModifiedFlagValue() != 2);
                    if (showButton) {
                        buttonVisibility = View.VISIBLE;
                    } else {
                        buttonVisibility = View.GONE;
                    }
                } else {
                    buttonVisibility = View.GONE;
                }
            } else {
                buttonVisibility = View.VISIBLE;
            }
            // Hides subtitleText and timeText when partySize is empty; the literal 0 is VISIBLE.
            imageUrlLabelVisibility = (dirtyFlags & 0x4000008400L) != 0L && viewModel != null ? (TextUtils.isEmpty(viewModel.partySize) ? View.GONE : View.VISIBLE) : 0;
            // The share listener follows bits 27, 38 and 10.
            buttonClickListener = (dirtyFlags & 0x4008000400L) != 0L && viewModel != null ? viewModel.shareClickListener : null;
            // Hides captionText and statusText when occasionText is empty.
            if ((dirtyFlags & 0x4002000400L) != 0L && viewModel != null) {
                bodyLabelVisibility = (TextUtils.isEmpty(viewModel.occasionText) ? View.GONE : View.VISIBLE);
            } else {
                bodyLabelVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x4200000400L) != 0L && viewModel != null) {
                imageUrl = viewModel.providerImage;
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x4000040400L) != 0L && viewModel != null) {
                colorLabelText = viewModel.dinerName;
            }
        }
        else {
            // Defaults for a pass with none of the outer bits set; no setter below uses them,
            // because every setter mask needs one of those bits.
            buttonClickListener = null;
            buttonText = null;
            subtitle = null;
            imageUrl = null;
            refreshListener = null;
            itemHeaderModel = null;
            pageHeaderModel = null;
            secondItemHeaderModel = null;
            mapData = null;
            topTimelineData = null;
            topTimelineModel = null;
            bottomTimelineData = null;
            bottomTimelineModel = null;
            subtitleLabelText = null;
            imageUrlLabelText = null;
            colorLabelText = null;
            bodyLabelText = null;
            pageTitleLabelText = null;
            headerLabelText = null;
            footerLabelText = null;
            displayNoContent = false;
            colorLabelVisibility = View.VISIBLE;
            bodyLabelVisibility = View.VISIBLE;
            subtitleLabelVisibility = View.VISIBLE;
            buttonVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
            imageUrlLabelVisibility = View.VISIBLE;
            footerLabelVisibility = View.VISIBLE;
            headerLabelVisibility = View.VISIBLE;
            pageTitleLabelVisibility = View.VISIBLE;
            displayProgress = false;
            progressVisibility = View.VISIBLE;
            footerContainerVisibility = View.VISIBLE;
            noContentVisibility = View.VISIBLE;
        }
        // Bit 45 means failed was read as false. Progress is then read here so the bottom
        // container decision below sees its current value.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (viewModel != null) {
                displayProgress = viewModel.progressVisible;
            }
            if ((dirtyFlags & 0x4800000400L) != 0L) {
                dirtyFlags |= displayProgress ? 1099511627776L : 549755813888L;
            }
        }
        // Bits 34, 35, 38 and 10, the same bits as the failed read.
        long bottomFlags = dirtyFlags & 0x4c00000400L;
        int bottomContainerVisibility;
        if (bottomFlags != 0L) {
            // The bottom container is shown while either the empty state or the progress is visible
            boolean displayBottom = displayNoContent ? true : displayProgress;
            if (bottomFlags != 0L) {
                dirtyFlags |= displayBottom ? 4398046511104L : 2199023255552L;
            }
            // Example: failed false and progressVisible true gives VISIBLE; both false gives GONE.
            bottomContainerVisibility = displayBottom ? View.VISIBLE : View.GONE;
        } else {
            bottomContainerVisibility = View.VISIBLE;
        }
        // titleText and dateText share the bookingDate visibility; only dateText gets the text,
        // further down.
        if ((dirtyFlags & 0x4000002400L) != 0L) {
            this.titleText.setVisibility(subtitleLabelVisibility);
            this.dateText.setVisibility(subtitleLabelVisibility);
        }
        // subtitleText and timeText share the partySize visibility.
        if ((dirtyFlags & 0x4000008400L) != 0L) {
            this.subtitleText.setVisibility(imageUrlLabelVisibility);
            this.timeText.setVisibility(imageUrlLabelVisibility);
        }
        // descriptionText and amountText share the dinerName visibility.
        if ((dirtyFlags & 0x4000020400L) != 0L) {
            this.descriptionText.setVisibility(colorLabelVisibility);
            this.amountText.setVisibility(colorLabelVisibility);
        }
        // captionText and statusText share the occasionText visibility.
        if ((dirtyFlags & 0x4002000400L) != 0L) {
            this.captionText.setVisibility(bodyLabelVisibility);
            this.statusText.setVisibility(bodyLabelVisibility);
        }
        // labelText and noteText share the dinerPhone visibility.
        if ((dirtyFlags & 0x4000080400L) != 0L) {
            this.labelText.setVisibility(pageTitleLabelVisibility);
            this.noteText.setVisibility(pageTitleLabelVisibility);
        }
        // hintText and footerText share the bookingPreferences visibility.
        if ((dirtyFlags & 0x4000200400L) != 0L) {
            this.hintText.setVisibility(headerLabelVisibility);
            this.footerText.setVisibility(headerLabelVisibility);
        }
        // errorText and cancelText share the notes visibility.
        if ((dirtyFlags & 0x4000800400L) != 0L) {
            this.errorText.setVisibility(footerLabelVisibility);
            this.cancelText.setVisibility(footerLabelVisibility);
        }
        // The listener, the visibility and the text of the button each have their own bit, so one
        // can change without resetting the others.
        if ((dirtyFlags & 0x4008000400L) != 0L) {
            this.actionButton.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x4010000400L) != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x4020000400L) != 0L) {
            this.actionButton.setButtonText(buttonText);
        }
        // Both views share the restaurantMessage visibility; only subtitleTextView receives the
        // text.
        if ((dirtyFlags & 0x4040000400L) != 0L) {
            this.titleTextView.setVisibility(subtitleVisibility);
            this.subtitleTextView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x4080000400L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
        }
        if ((dirtyFlags & 0x4100000400L) != 0L) {
            this.footerContainer.setVisibility(footerContainerVisibility);
        }
        // Passes the providerImage URL, possibly null, together with a placeholder drawable.
        if ((dirtyFlags & 0x4200000400L) != 0L) {
            app.ui.image.ImageBindings.loadImageWithPlaceholder(this.roundedImageView, imageUrl, com.zomato.ui.android.R.drawable.icon_ads_place_holder);
        }
        if ((dirtyFlags & 0x4c00000400L) != 0L) {
            this.bottomContainer.setVisibility(bottomContainerVisibility);
        }
        if ((dirtyFlags & 0x4400000400L) != 0L) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        // The type is set to the constant 0 on bits 36, 38 or 10.
        if ((dirtyFlags & 0x5000000400L) != 0L) {
            this.noContentView.setNoContentViewType(0);
        }
        // Installs the retry listener read from retryClickListener, or null when the model is
        // null.
        if ((dirtyFlags & 0x6000000400L) != 0L) {
            this.noContentView.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x4800000400L) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
        // Setting the included bindings' models here only marks them; their views change when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x4000000420L) != 0L) {
            this.topAction.setItem(itemHeaderModel);
        }
        if ((dirtyFlags & 0x4000000410L) != 0L) {
            this.headerBinding.setViewModel(pageHeaderModel);
        }
        if ((dirtyFlags & 0x4000000402L) != 0L) {
            this.bottomAction.setItem(secondItemHeaderModel);
        }
        if ((dirtyFlags & 0x4000000440L) != 0L) {
            this.baseActionBinding.setViewModel(mapData);
        }
        // bindData follows bits 7, 10, 11 and 38, while setTimeLineVM follows only 7, 10 and 38.
        if ((dirtyFlags & 0x4000000c80L) != 0L) {
            this.firstTimeLine.bindData(topTimelineData);
        }
        if ((dirtyFlags & 0x4000000480L) != 0L) {
            this.firstTimeLine.setTimeLineVM(topTimelineModel);
        }
        if ((dirtyFlags & 0x4000001500L) != 0L) {
            this.secondTimeLine.bindData(bottomTimelineData);
        }
        if ((dirtyFlags & 0x4000000500L) != 0L) {
            this.secondTimeLine.setTimeLineVM(bottomTimelineModel);
        }
        if ((dirtyFlags & 0x4000004400L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, subtitleLabelText);
        }
        if ((dirtyFlags & 0x4000010400L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, imageUrlLabelText);
        }
        if ((dirtyFlags & 0x4000040400L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, colorLabelText);
        }
        if ((dirtyFlags & 0x4004000400L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, bodyLabelText);
        }
        if ((dirtyFlags & 0x4000100400L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, pageTitleLabelText);
        }
        if ((dirtyFlags & 0x4000400400L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, headerLabelText);
        }
        if ((dirtyFlags & 0x4001000400L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelText, footerLabelText);
        }
        // Runs the four included bindings after their models were set above, so their views update
        // in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(topAction);
        executeBindingsOn(bottomAction);
        executeBindingsOn(baseActionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (topAction.hasPendingBindings()) {
            return true;
        }
        if (bottomAction.hasPendingBindings()) {
            return true;
        }
        if (baseActionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 274877906944L;
        }
        headerBinding.invalidateAll();
        topAction.invalidateAll();
        bottomAction.invalidateAll();
        baseActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                    return onChangeTitleModel(fieldId);
            case 1 :
                    return onChangeBookingModel(fieldId);
            case 2 :
                    return onChangeFooterModel(fieldId);
            case 3 :
                    return onChangeDetailsModel(fieldId);
            case 4 :
                    return onChangeImageModel(fieldId);
            case 5 :
                    return onChangeIconModel(fieldId);
            case 6 :
                    return onChangeActionModel(fieldId);
            case 7 :
                    return onChangeTimelineModel(fieldId);
            case 8 :
                    return onChangeSecondTimelineModel(fieldId);
            case 9 :
                    return onChangeHeaderModel(fieldId);
            case 10 :
                    return onChangeViewModel(fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        topAction.setLifecycleOwner(lifecycleOwner);
        bottomAction.setLifecycleOwner(lifecycleOwner);
        baseActionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setViewModel((BookingSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    static {
        // 31 slots, matching the count given to mapBindings. setIncludes(1, ...) places the four
        // layouts inside the view at slot 1, bound in order to slots 27 to 30; the same item
        // header layout fills both 28 and 29.
        includedLayouts = new ViewDataBinding.IncludedLayouts(31);
        includedLayouts.setIncludes(1,
                new String[] {"page_header_layout", "item_header_layout", "item_header_layout", "item_new_res_address"},
                new int[] {27, 28, 29, 30},
                new int[] {com.zomato.ui.android.R.layout.page_header_layout, com.zomato.ui.android.R.layout.item_header_layout, com.zomato.ui.android.R.layout.item_header_layout, com.zomato.ui.android.R.layout.item_new_res_address});
        // Lets mapBindings put the view with this id into slot 26, the plain View handed to super.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(com.zomato.android.book.R.id.snippet_type_13_0, 26);
    }
}
