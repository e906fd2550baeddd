/*
 * Binds a WalletViewData to the wallet header views using dirty bits. setVariable and
 * onFieldChange record what changed as bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, derives each view's text, visibility and image URL from
 * viewModel.details, and writes only to views whose mask meets the snapshot. invalidateAll sets a
 * bit that is present in every mask, so the constructor's call forces a full first pass.
 */
package app.ui.binding4;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import androidx.databinding.DataBindingComponent;

import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator;

import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;

import app.ui.sections.wallet.header.data.WalletDetails;
import app.ui.sections.wallet.header.viewmodel.WalletViewData;

public class WalletBindingImpl extends app.ui.binding4.WalletBindingBase {
    
    /**
     * Bits 0x1 to 0x80 each record one change: 0x1 means the viewModel was replaced or changed as
     * a whole, and the rest map to properties as in onChangeViewModel. 0x100 is set only by
     * invalidateAll. Starting at -1 leaves every bit set until the constructor's invalidateAll
     * replaces it with 0x100.
     */
    public long dirtyFlags = -1;
    
    public WalletBindingImpl ( DataBindingComponent bindingComponent_, View root_ ) {
        // mapBindings scans root for the five bound views and returns them in an array, indexed
        // the way the constructor below reads it.
        this( bindingComponent_, root_, ViewDataBinding.mapBindings( bindingComponent_, root_, 5, null, null ) );
    }
    
    private WalletBindingImpl ( DataBindingComponent bindingComponent_, View root_, Object[] bindings_ ) {
        // Index order is 0 container, 1 image, 2 subtitle, 3 title, 4 separator; the literal 1 is
        // the number of observable fields, matching the single local field id 0 registered in
        // setVariable.
        super( bindingComponent_,
               root_,
               1,
               ( ImageView ) bindings_[1],
               ( LinearLayout ) bindings_[0],
               ( PaymentsTextView ) bindings_[3],
               ( RenamedNitroZSeparator ) bindings_[4],
               ( PaymentsTextView ) bindings_[2] );
        // Clears the tags mapBindings used to locate these views; setRootTag then links root to
        // this binding.
        this.imageView.setTag( null );
        this.container.setTag( null );
        this.titleText.setTag( null );
        this.separator.setTag( null );
        this.subtitleText.setTag( null );
        this.setRootTag( root_ );
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll () {
        synchronized( this ) {
            // This is an assignment, not an OR: 0x100 alone is inside every mask executeBindings
            // checks, so the next pass refreshes every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings () {
        synchronized( this ) {
            // Any bit counts as pending, including bits from a change that has not been bound yet.
            if ( dirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable ( int variableId, Object variable ) {
        boolean variableSet = true;
        // 825 is the only variable id accepted; any other id leaves all state untouched and
        // returns false.
        if ( 825 == variableId ) {
            WalletViewData viewModel = ( WalletViewData ) variable;
            // Registers the new object at local field id 0 so its property changes arrive in
            // onFieldChange case 0. Setting 0x1 then marks every derived value stale, since each
            // mask includes it.
            updateRegistration( 0, viewModel );
            this.viewModel = viewModel;
            synchronized( this ) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged( 825 );
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange ( int localFieldId, Object object, int fieldId ) {
        switch ( localFieldId ) {
            case 0 :
                WalletViewData viewModel = ( WalletViewData ) object;
                return onChangeViewModel( fieldId );
        }
        return false;
    }
    /**
     * Maps a property id to one dirty bit, and fieldId 0 (whole object changed) sets 0x1. Unknown
     * ids set nothing and return false. Example: fieldId 705 sets 0x20; of the per-view masks only
     * 0x121 contains it, so only the title text is rebound.
     */
    public final boolean onChangeViewModel ( int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if ( fieldId == 61 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if ( fieldId == 645 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if ( fieldId == 297 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if ( fieldId == 760 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if ( fieldId == 705 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if ( fieldId == 708 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if ( fieldId == 665 ) {
            synchronized( this ) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings () {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized( this ) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletViewData viewModel = this.viewModel;
        int imageVisibility;
        int titleVisibility;
        String subtitle;
        String imageUrl;
        String title;
        int separatorVisibility;
    
        // 0x1ff covers bits 0x1 through 0x100; when none of them is set, every value keeps its
        // default and no view is written below.
        if ( ( dirtyFlags & 0x1ffL ) != 0L ) {
            separatorVisibility = View.GONE;
            if ( ( dirtyFlags & 0x105L ) != 0L ) {
                boolean showImage;
                if ( viewModel != null && viewModel.details != null ) {
                    if ( !TextUtils.isEmpty( null ) ) {
                        showImage = true;
                    }
                    else {
                        Objects.requireNonNull( viewModel.details );
                        showImage = false;
                    }
                }
                else {
                    showImage = false;
                }
                if ( ( dirtyFlags & 0x105L ) != 0L ) {
                    dirtyFlags |= showImage ? 0x400L : 0x200L;
                }
                imageVisibility = showImage ? View.VISIBLE : View.GONE;
            }
            else {
                imageVisibility = View.VISIBLE;
            }
            // Title visibility is VISIBLE only when details exists and its title is non-empty; a
            // null viewModel or null details hides it.
            if ( ( dirtyFlags & 0x141L ) != 0L ) {
                boolean hasTitle;
                if ( viewModel != null && viewModel.details != null ) {
                    hasTitle = !TextUtils.isEmpty( viewModel.details.title );
                }
                else {
                    hasTitle = false;
                }
                if ( ( dirtyFlags & 0x141L ) != 0L ) {
                    dirtyFlags |= hasTitle ? 0x4000L : 0x2000L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            else {
                titleVisibility = View.VISIBLE;
            }
            // Subtitle text is details.subtitle, an empty string when viewModel exists but details
            // is null, and null when viewModel itself is null.
            if ( ( dirtyFlags & 0x111L ) != 0L && viewModel != null ) {
                WalletDetails details = viewModel.details;
                subtitle = details != null ? details.subtitle : "";
            }
            else {
                subtitle = null;
            }
            // The separator keeps the GONE default set above unless details exists and its
            // isFlattened is true.
            if ( ( dirtyFlags & 0x181L ) != 0L ) {
                WalletDetails details;
                boolean showSeparator;
                if ( viewModel != null && ( details = viewModel.details ) != null ) {
                    showSeparator = details.isFlattened;
                }
                else {
                    showSeparator = false;
                }
                if ( ( dirtyFlags & 0x181L ) != 0L ) {
                    dirtyFlags |= showSeparator ? 0x1000L : 0x800L;
                }
                if ( showSeparator ) {
                    separatorVisibility = View.VISIBLE;
                }
            }
            else {
                separatorVisibility = View.VISIBLE;
            }
            // The image URL is an empty string only when viewModel is non-null but details is
            // null; otherwise null is passed.
            imageUrl = ( dirtyFlags & 0x109L ) != 0L && viewModel != null && viewModel.details == null ? "" : null;
            // Title text follows the same rule as the subtitle, reading details.title instead.
            if ( ( dirtyFlags & 0x121L ) != 0L && viewModel != null ) {
                WalletDetails details = viewModel.details;
                title = details != null ? details.title : "";
            }
            else {
                title = null;
            }
            if ( ( dirtyFlags & 0x103L ) != 0L && viewModel != null ) {
                WalletDetails details = viewModel.details;
            }
        }
        else {
            separatorVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
            imageUrl = null;
            title = null;
            subtitle = null;
        }
        // Each view is written only when its mask meets the snapshot. Example: after fieldId 760
        // sets 0x10, only the 0x111 mask matches, so just the subtitle is rebound; after
        // invalidateAll's 0x100, all seven writes run.
        if ( ( dirtyFlags & 0x105L ) != 0L ) {
                this.imageView.setVisibility( imageVisibility );
        }
        if ( ( dirtyFlags & 0x109L ) != 0L ) {
                ImageBindingAdapter.setImageUrl( this.imageView, imageUrl );
        }
        if ( ( dirtyFlags & 0x103L ) != 0L ) {
                // The container's corner radius is set to the constant 0 whenever 0x1, 0x2 or
                // 0x100 is dirty.
                ImageBindingAdapter.setCornerRadius( this.container, 0 );
        }
        if ( ( dirtyFlags & 0x141L ) != 0L ) {
                this.titleText.setVisibility( titleVisibility );
        }
        if ( ( dirtyFlags & 0x121L ) != 0L ) {
                ViewBindings.setTextOrHide( this.titleText, title, null );
        }
        if ( ( dirtyFlags & 0x181L ) != 0L ) {
                this.separator.setVisibility( separatorVisibility );
        }
        if ( ( dirtyFlags & 0x111L ) != 0L ) {
                ViewBindings.setTextOrHide( this.subtitleText, subtitle, null );
        }
    }
}
