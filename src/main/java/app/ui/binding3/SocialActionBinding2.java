/*
 * Binds a FeedListView model onto a single SocialActionSnippet that is also the layout root: the
 * liked state, four click listeners, and the user id, total count and subtitle. setVariable
 * registers the model under local id 0, so its property changes reach onFieldChange and
 * onFieldChangeFlag, which turn each known field id into one dirty bit. executeBindings takes a
 * snapshot of the bits, clears them, re-reads only the model properties whose mask overlaps the
 * snapshot and calls only the matching snippet setters. invalidateAll sets a bit that every mask
 * contains.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.interaction.ClickListener;
import app.user.profile.feed.listener.FeedListView;

import com.zomato.ui.android.snippets.SocialActionSnippet;

public class SocialActionBinding2 extends SocialActionBinding {

    /**
     * Bit layout: 0x1 for a replaced model or field 0, 0x2 for field 126, 0x4 for field 131, 0x8
     * for field 301, 0x10 for field 335, 0x20 for field 336, 0x40 for field 340, 0x80 for field
     * 615 and 0x100 for invalidateAll.
     */
    public long dirtyFlags;

    public SocialActionBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The layout maps to a single view in slot 0, which is the root and is stored as snippet.
        super( dataBindingComponent,view, 1,   (SocialActionSnippet) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0] );

        dirtyFlags = -1;
        snippet.setTag(null);
        this.setRootTag(view);
        // Overwrites the -1 starting value with the invalidate bit and schedules the first full
        // bind.
        invalidateAll();
    }
    /**
     * Returns false for any id not listed, so unrelated property changes cause no rebind.
     */
    public final boolean onFieldChangeFlag(int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true ;
                }
            case 126 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true ;
                }
            case 131 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true ;
                }
            case 301 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true ;
                }
            case 335 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true ;
                }
            case 336 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true ;
                }
            case 340 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true ;
                }
            case 615 :
                {
                    synchronized(this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true ;
                }
        }
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Performs the steps of a view model setter: it moves observation to the new model under
        // local id 0, stores it, sets 0x1 and requests a rebind. Any other variable id returns
        // false.
        if (822 == variableId) {
            FeedListView viewModel = (FeedListView) variable;
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(822);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }


                ClickListener viewModelLoadingViewData = null;
                FeedListView viewModel = this.viewModel;
                java.lang.String viewModelSubtitle = null;
                int viewModelTotalCount = 0;
                ClickListener viewModelCommentsFooterViewData = null;
                int viewModelUserId = 0;
                boolean viewModelIsLoggedIn = false;
                ClickListener viewModelEmptyViewData = null;
                ClickListener viewModelLikeHeaderViewData = null;

                // 0x1ff is the union of all nine bits. Every mask below contains 0x101, so
                // replacing the model or invalidating refreshes every value.
                if ((dirtyFlagsLocal & 0x1ff) != 0) {



                        if ((dirtyFlagsLocal & 0x101) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.loggedIn
                                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                                }

                        }
                        if ((dirtyFlagsLocal & 0x181) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.loadingViewData
                                    viewModelLoadingViewData = viewModel.getLoadingViewData();
                                }

                        }
                        // Mask 0x14d adds fields 131, 301 and 340 to replacement and invalidation.
                        // All three count values are re-read together because bindCounts takes
                        // them in one call. For example, a field 301 change sets 0x8, which only
                        // this mask and its setter test, so the listeners and liked state are left
                        // alone.
                        if ((dirtyFlagsLocal & 0x14d) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.userId
                                    viewModelUserId = viewModel.getUserId();
                                    // read viewModel.subtitle
                                    viewModelSubtitle = viewModel.getSubtitle();
                                    // read viewModel.totalCount
                                    viewModelTotalCount = viewModel.getTotalCount();
                                }

                        }
                        if ((dirtyFlagsLocal & 0x111) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.emptyViewData
                                    viewModelEmptyViewData = viewModel.getEmptyViewData();
                                }

                        }
                        // 0x103 ties field 126 to the footer data used as the comment button
                        // listener; the 0x111 and 0x121 masks do the same for fields 335 and 336.
                        if ((dirtyFlagsLocal & 0x103) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.footerViewData
                                    viewModelCommentsFooterViewData = viewModel.getFooterViewData();
                                }

                        }
                        if ((dirtyFlagsLocal & 0x121) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.headerViewData
                                    viewModelLikeHeaderViewData = viewModel.getHeaderViewData();
                                }

                        }

                }

                // With no model every value stays null, 0 or false and is still applied, which
                // clears the snippet's earlier listeners and counts.
                if ((dirtyFlagsLocal & 0x103) != 0) {

                    this.snippet.setOnCommentButtonClickListener(viewModelCommentsFooterViewData);
                }
                if ((dirtyFlagsLocal & 0x111) != 0) {

                    this.snippet.setOnLikeAndCommentViewClickListener(viewModelEmptyViewData);
                }
                if ((dirtyFlagsLocal & 0x121) != 0) {

                    this.snippet.setOnLikeButtonClickListener(viewModelLikeHeaderViewData);
                }

                // setLiked receives the isLoggedIn value. It is refreshed only on replacement, a
                // field 0 change or invalidation, because no other field id maps to it.
                if ((dirtyFlagsLocal & 0x101) != 0) {
                    this.snippet.setLiked(viewModelIsLoggedIn);
                }

                // 0x181 ties field 615 to the share listener.
                if ((dirtyFlagsLocal & 0x181) != 0) {

                    this.snippet.setOnShareButtonClickListener(viewModelLoadingViewData);
                }

        if ((dirtyFlagsLocal & 0x14d) != 0) {
            SocialActionSnippet.bindCounts(this.snippet, viewModelUserId, viewModelTotalCount, viewModelSubtitle);
        }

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
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, which every mask contains, so the next pass rebinds the whole
                // snippet.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model registered in setVariable, is observed.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeFlag(fieldId);
        }
        return false ;
    }
}
