/*
 * Binds an upcoming-booking card: the day, month, time, status text, status colour and party-size
 * text are read from item's data and booking details and written into the card's text views. A tap
 * on the root opens the booking details. Changes arrive three ways: setVariable replaces item,
 * onFieldChange and onChangeItem report changed observable fields, and invalidateAll forces
 * everything. Each of these sets bits in mDirtyFlags, and requestRebind later runs
 * executeBindings. executeBindings takes and clears the bits, recomputes only the values whose
 * mask overlaps them and writes only those views. After construction, mDirtyFlags is read and
 * written only inside synchronized (this) blocks.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bridge.AppUtils;
import app.host.calls.RestaurantDetailView;
import app.restaurant.detail.UpcomingBookingViewModel;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;
import com.application.zomato.newRestaurant.models.UpcomingBookingData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingTime;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.application.zomato.R;

public class BookingBinding extends NitroTextBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the ids of the three views that take no binding expression to slots 6, 7 and 8, so
     * mapBindings can place them in the bindings array by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit layout: 0x1 means item was replaced or changed as a whole. 0x2, 0x4, 0x8, 0x10, 0x20 and
     * 0x40 stand for field ids 155, 382, 755, 421, 690 and 692 in that order. 0x80 means a full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final NitroTextView mboundView1;
    public final NitroTextView mboundView2;
    /**
     * A single listener built once in the constructor with source id 1 and this binding as its
     * callback. The click handler reads item when the tap happens, so the listener never needs
     * rebuilding when item changes.
     */
    public final View.OnClickListener mCallback35;

    static {
        sViewsWithIds.put(R.id.date_container, 6);
        sViewsWithIds.put(R.id.statusText, 7);
        sViewsWithIds.put(R.id.proceed_arrow, 8);
    }

    public BookingBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, slots 0 to 8, which the private constructor casts
        // into the typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings holds the layout's bound views, indexed by their binding position
    private BookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6], (NitroTextView) bindings[4], (IconFont) bindings[8], (NitroTextView) bindings[7], (NitroTextView) bindings[5], (NitroTextView) bindings[3]);
        // Clears the tag that mapBindings used to find this view, so the layout's bookkeeping tags
        // do not stay on the live views.
        this.firstText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new PositionClickListener(this, 1);
        // Runs last so the first rebind sees every view field and mCallback35 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough here. Every write mask in executeBindings
            // contains 0x80, so this one bit refreshes every view and attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 825 is accepted. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (825 == variableId) {
            UpcomingBookingViewModel Item = (UpcomingBookingViewModel) variable;
            // Registers item under local field id 0, so that its property changes come back
            // through onFieldChange with localFieldId 0.
            updateRegistration(0, Item);
            this.item = Item;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(825);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                UpcomingBookingViewModel item = (UpcomingBookingViewModel) object;
                return onChangeItem(fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // Field id 0 sets 0x1, the same bit as replacing item, and every value is then recomputed.
        // Each other known id sets its own single bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 421) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 690) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 692) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown field ids return false and mark nothing dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // written then sets fresh bits and leads to another pass, instead of being wiped by a
            // later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDataInt1 = 0;
        UpcomingBookingViewModel viewModel = this.item;
        String viewModelDataBookingDetailsTime = null;
        String viewModelDataBookingDetailsStatus;
        String viewModelDataBookingDetailsMonth;
        String viewModelDataBookingDetailsDay;
        String partySizeText;

        // 0xff is the union of all eight bits. When none is set, the else branch nulls the strings
        // and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {
            // Status is recomputed for bit 0x20, 0x1 or 0x80. For example, a change to field 690
            // gives dirtyFlags 0x20: 0x20 & 0xa1 is non-zero, so the status text is rebuilt, while
            // 0x20 & 0xc1 is zero, so the colour is left alone.
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                UpcomingBookingData viewModelData = viewModel.getData();
                if (viewModelData != null) {
                    BookingDetails viewModelDataBookingDetails = viewModelData.getBookingDetails();
                    if (viewModelDataBookingDetails != null) {
                        viewModelDataBookingDetailsStatus = viewModelDataBookingDetails.getStatus();
                        if (viewModelDataBookingDetailsStatus == null) {
                            viewModelDataBookingDetailsStatus = "";
                        }
                    } else {
                        viewModelDataBookingDetailsStatus = "";
                    }
                } else {
                    viewModelDataBookingDetailsStatus = "";
                }
            } else {
                // A null item yields null, while a missing link further down the chain yields "".
                // Both ends of the chain are handled without a NullPointerException.
                viewModelDataBookingDetailsStatus = null;
            }
            // Colour mask 0xc1 covers field 692. When item is null, viewModelDataInt1 keeps its
            // initial 0.
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                UpcomingBookingData viewModelData = viewModel.getData();
                BookingDetails viewModelDataBookingDetails;
                String viewModelDataBookingDetailsStatusColor;
                if (viewModelData != null && (viewModelDataBookingDetails = viewModelData.getBookingDetails()) != null) {
                    viewModelDataBookingDetailsStatusColor = viewModelDataBookingDetails.getStatusColor();
                } else {
                    viewModelDataBookingDetailsStatusColor = null;
                }
                // The colour string may be null here when data or booking details are missing, and
                // it is still passed to parseColor.
                viewModelDataInt1 = AppUtils.parseColor(viewModelDataBookingDetailsStatusColor);
            }
            // Month is recomputed for field 382 (bit 0x4), for a new item or for a full rebind.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                UpcomingBookingData viewModelData = viewModel.getData();
                if (viewModelData != null) {
                    BookingDetails viewModelDataBookingDetails = viewModelData.getBookingDetails();
                    if (viewModelDataBookingDetails != null) {
                        BookingTime viewModelDataBookingDetailsBookingTime = viewModelDataBookingDetails.getBookingTime();
                        if (viewModelDataBookingDetailsBookingTime != null) {
                            viewModelDataBookingDetailsMonth = viewModelDataBookingDetailsBookingTime.getMonth();
                            if (viewModelDataBookingDetailsMonth == null) {
                                viewModelDataBookingDetailsMonth = "";
                            }
                        } else {
                            viewModelDataBookingDetailsMonth = "";
                        }
                    } else {
                        viewModelDataBookingDetailsMonth = "";
                    }
                } else {
                    viewModelDataBookingDetailsMonth = "";
                }
            } else {
                viewModelDataBookingDetailsMonth = null;
            }
            // Day is recomputed for field 155 (bit 0x2), for a new item or for a full rebind.
            if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
                UpcomingBookingData viewModelData = viewModel.getData();
                if (viewModelData != null) {
                    BookingDetails viewModelDataBookingDetails = viewModelData.getBookingDetails();
                    if (viewModelDataBookingDetails != null) {
                        BookingTime viewModelDataBookingDetailsBookingTime = viewModelDataBookingDetails.getBookingTime();
                        if (viewModelDataBookingDetailsBookingTime != null) {
                            viewModelDataBookingDetailsDay = viewModelDataBookingDetailsBookingTime.getDay();
                            if (viewModelDataBookingDetailsDay == null) {
                                viewModelDataBookingDetailsDay = "";
                            }
                        } else {
                            viewModelDataBookingDetailsDay = "";
                        }
                    } else {
                        viewModelDataBookingDetailsDay = "";
                    }
                } else {
                    viewModelDataBookingDetailsDay = "";
                }
            } else {
                viewModelDataBookingDetailsDay = null;
            }
            // Party-size text depends on field 421 (bit 0x10).
            if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                UpcomingBookingData viewModelData = viewModel.getData();
                if (viewModelData != null) {
                    BookingDetails viewModelDataBookingDetails = viewModelData.getBookingDetails();
                    if (viewModelDataBookingDetails != null) {
                        // Any size other than 1 takes the plural resource. A size of 3 gives
                        // R.string.guests with argument 3, and a size of 0 also takes the plural.
                        int viewModelDataBookingDetailsPartySize = viewModelDataBookingDetails.getPartySize();
                        // singular string for a party of one, plural otherwise
                        partySizeText = ResourceHelper.getStringWithArg(viewModelDataBookingDetailsPartySize == 1 ? R.string.guest : R.string.guests, viewModelDataBookingDetailsPartySize);
                        if (partySizeText == null) {
                            partySizeText = "";
                        }
                    } else {
                        partySizeText = "";
                    }
                } else {
                    partySizeText = "";
                }
            } else {
                partySizeText = null;
            }
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                UpcomingBookingData viewModelData = viewModel.getData();
                BookingDetails viewModelDataBookingDetails;
                BookingTime viewModelDataBookingDetailsBookingTime;
                // The condition assigns while it tests. The time string keeps the fetched value
                // only when data, booking details, booking time and the time itself are all
                // non-null; otherwise it becomes "". With a null item this block is skipped, and
                // the time keeps its initial null.
                if (viewModelData == null || (viewModelDataBookingDetails = viewModelData.getBookingDetails()) == null
                        || (viewModelDataBookingDetailsBookingTime = viewModelDataBookingDetails.getBookingTime()) == null
                        || (viewModelDataBookingDetailsTime = viewModelDataBookingDetailsBookingTime.getTime()) == null) {
                    viewModelDataBookingDetailsTime = "";
                }
            }
        } else {
            viewModelDataBookingDetailsTime = null;
            viewModelDataBookingDetailsStatus = null;
            viewModelDataBookingDetailsMonth = null;
            partySizeText = null;
            viewModelDataBookingDetailsDay = null;
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // firstText takes the party-size text, not a date part.
            TextViewBindingAdapter.setText(this.firstText, partySizeText);
        }
        // The listener is attached only on a full rebind, because the listener object never
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDataBookingDetailsDay);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDataBookingDetailsMonth);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelDataBookingDetailsStatus);
        }
        // The colour is written separately from the status text. A colour-only change (bit 0x40)
        // then leaves the text untouched, and a text-only change (bit 0x20) leaves the colour
        // untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.secondText.setTextColor(viewModelDataInt1);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelDataBookingDetailsTime);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UpcomingBookingViewModel viewModel = this.item;
        if (viewModel != null) {
            UpcomingBookingData viewModelData = viewModel.getData();
            if (viewModelData != null) {
                BookingDetails viewModelDataBookingDetails = viewModelData.getBookingDetails();
                if (viewModelDataBookingDetails != null) {
                    RestaurantDetailView viewModelInteraction = viewModel.getInteraction();
                    if (viewModelInteraction != null) {
                        viewModelInteraction.showBookingDetails(viewModelDataBookingDetails);
                    }
                }
            }
        }
    }
}
