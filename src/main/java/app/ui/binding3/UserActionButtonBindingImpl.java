/*
 * Binds a restaurant-page action button, such as bookmark, review, photo, share, direction or
 * report, to an ActionButtonViewModel. executeBindings turns the view model's UserActionButton
 * into an icon glyph, a label, two colors, the root visibility and a press animator, applying each
 * group only when its dirty bits are set. Clicks on the root go to a PositionClickListener built
 * with this object as its callback. _internalCallbackOnClick then branches on the button type and
 * calls the view model's UserActionListener. For a bookmark, a logged-in user's click first flips
 * the bookmarked state, count, badge and title in place. Dirty bits: 0 view model, 1 field 284, 2
 * field 742, 3 full refresh.
 */
package app.ui.binding3;

import android.animation.AnimatorInflater;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bridge.AppUtils;
import com.appsflyer.R;
import com.library.zomato.ordering.data.BaseUserActionButtonData;
import com.library.zomato.ordering.data.BookmarkUserActionButtonData;
import com.library.zomato.ordering.data.ReviewUserActionButtonData;
import com.library.zomato.ordering.data.UserActionButton;
import com.zomato.commons.helpers.NumberUtils;
import app.utils.ResourceHelper;
import com.zomato.restaurant.ui.callbacks.UserActionListener;
import app.animation.AnimationHelper;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.data.action.ActionItemData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.BottomSheetType;

import java.util.Objects;

public class UserActionButtonBindingImpl extends UserActionButtonBinding implements app.widget.PositionClickListener.ClickCallback {

    /**
     * Only the guideline and the badge are found by id, in slots 3 and 4; the root, the icon view
     * and the label view occupy slots 0 to 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button_guideline, 3);
        sViewsWithIds.put(R.id.action_button_badge, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with this binding as its callback and source id 1, and
     * attached to the root only in a pass that has bit 3 set.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public UserActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private UserActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is observed under local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[1]
            , (com.zomato.ui.lib.atom.ZTag) bindings[4]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
            );
        this.iconText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll requests the first full pass, which is the pass that attaches
        // it to the root.
        this.clickListener = new app.widget.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet every apply mask below (0x9, 0xb, 0xd and 0x8) includes
                // it, so a full refresh recomputes and reapplies every value and reattaches the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 825 is handled, cast to ActionButtonViewModel; other ids return false.
        if (825 == variableId) {
            setViewModel((app.restaurant.detail.ActionButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.restaurant.detail.ActionButtonViewModel ViewModel) {
        // Registration under local field 0 routes change notifications of this object to
        // onFieldChange; bit 0 then makes the next pass recompute all groups.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                app.restaurant.detail.ActionButtonViewModel ViewModel = (app.restaurant.detail.ActionButtonViewModel) object;
                return onViewModelFieldChanged(fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChanged(int fieldId) {
        // Each reported field maps to its own bit. Id 0, a change of the whole object, sets bit 0
        // and refreshes everything; 284 sets bit 1, which only the icon-color group (mask 0xb)
        // reads; 742 sets bit 2, which only the label-color group (mask 0xd) reads. Other ids
        // return false and trigger no pass.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 742: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Nothing happens when the view model or its button is null, or when the button data reports
     * enabled as 0; missing data or a null enabled value still lets the click through.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.restaurant.detail.ActionButtonViewModel ViewModel = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            UserActionButton button = ViewModel.getButton();
            if (button == null) {
                return;
            }
            BaseUserActionButtonData buttonData = button.getData();
            Integer enabled = buttonData != null ? buttonData.isEnabled() : null;
            // a button whose data is explicitly disabled ignores clicks
            if (enabled != null && enabled.intValue() == 0) {
                return;
            }
            // The icon is looked up inside the view passed to the callback. Only bookmark buttons
            // get the short scale animation on it, and a missing icon view only skips the
            // animation.
            ZIconFontTextView iconView = (ZIconFontTextView) callbackArg_0.findViewById(R.id.icon);
            if (iconView != null) {
                String iconType = ViewModel.getButton().getType();
                if (iconType != null && Objects.equals(iconType, UserActionButton.Companion.getTYPE_BOOKMARK())) {
                    AnimationHelper.getInstance(null).scaleAnimate(iconView, 100L, 0.7F, 0.2F, 0.1F);
                }
            }
            // The type is compared with each known type string in turn; the first match decides
            // which listener method runs, and an unmatched type calls no listener.
            String type = ViewModel.getButton().getType();
            UserActionButton.Companion companion = UserActionButton.Companion;
            if (Objects.equals(type, companion.getTYPE_BOOKMARK())) {
                UserActionButton bookmarkButton = ViewModel.getButton();
                BaseUserActionButtonData bookmarkButtonData = bookmarkButton != null ? bookmarkButton.getData() : null;
                // Bookmark handling needs data of type BookmarkUserActionButtonData; with any
                // other data, or none, the click ends here without a listener call or change
                // notification.
                BookmarkUserActionButtonData bookmarkData = bookmarkButtonData instanceof BookmarkUserActionButtonData
                        ? (BookmarkUserActionButtonData) bookmarkButtonData : null;
                if (bookmarkData != null) {
                    ActionItemData actionItemData = null;
                    // toggle the bookmark locally before the listener is told
                    if (AppUtils.isLoggedIn()) {
                        UserActionButton currentButton = ViewModel.getButton();
                        BaseUserActionButtonData currentButtonData = currentButton != null ? currentButton.getData() : null;
                        BookmarkUserActionButtonData currentData = currentButtonData instanceof BookmarkUserActionButtonData
                                ? (BookmarkUserActionButtonData) currentButtonData : null;
                        // addBookmark is true only when bookmarked is a non-null false; a null
                        // bookmarked value falls into the removal branch, which, when the count is
                        // non-null, sets it to false and lowers the count.
                        boolean addBookmark = false;
                        if ((currentData != null ? currentData.getBookmarked() : null) != null) {
                            Boolean bookmarked = currentData.getBookmarked();
                            addBookmark = !Objects.requireNonNull(bookmarked);
                        }
                        if (addBookmark) {
                            Number count = bookmarkData.getCount();
                            if (count != null) {
                                int intValue = count.intValue();
                                // actionItemData is filled only on this adding path with a known
                                // count; every other path passes null to the listener.
                                actionItemData = bookmarkData.getActionItemData();
                                // The badge shows the count plus one, for example 41 becomes
                                // formatCount(42), and the count field is updated to match.
                                bookmarkData.setBadge(NumberUtils.formatCount(intValue + 1));
                                bookmarkData.setCount(intValue + 1);
                                String titleText = ResourceHelper.getString(R.string.bookmarked_restaurant_page);
                                TextData oldTitle;
                                TextData oldTitle1;
                                // The new title keeps the old color and font.
                                TextData newTitle = new TextData(titleText,
                                        (oldTitle = bookmarkData.getTitle()) != null ? oldTitle.getColor() : null,
                                        (oldTitle1 = bookmarkData.getTitle()) != null ? oldTitle1.getFont() : null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null);
                                bookmarkData.setTitle(newTitle);
                                bookmarkData.setBookmarked(Boolean.TRUE);
                            }
                        } else {
                            // Removal mirrors adding: a count of 41 becomes 40 in both the badge
                            // text and the count field, and the title switches to the
                            // bookmark_restaurant_page string with the old color and font.
                            Number count = bookmarkData.getCount();
                            if (count != null) {
                                int intValue = count.intValue();
                                String titleText = ResourceHelper.getString(R.string.bookmark_restaurant_page);
                                bookmarkData.setBadge(NumberUtils.formatCount(intValue - 1));
                                bookmarkData.setCount(intValue - 1);
                                TextData oldTitle;
                                TextData oldTitle1;
                                TextData newTitle = new TextData(titleText,
                                        (oldTitle = bookmarkData.getTitle()) != null ? oldTitle.getColor() : null,
                                        (oldTitle1 = bookmarkData.getTitle()) != null ? oldTitle1.getFont() : null, null,
                                        null, null, null, null, null, null, null, null, null, null, null, null, null);
                                bookmarkData.setTitle(newTitle);
                                bookmarkData.setBookmarked(Boolean.FALSE);
                            }
                        }
                        // Reports the local toggle right away; when the count is null nothing was
                        // changed above, yet the notification still goes out.
                        ViewModel.notifyChange();
                    }
                    // The listener receives the bookmarked value as it stands after the toggle, so
                    // it sees the new state.
                    UserActionListener listener = ViewModel.getActionListener();
                    if (listener != null) {
                        Boolean bookmarked = bookmarkData.getBookmarked();
                        // A bookmarked value that is still null here, which can happen when the
                        // user is logged out or the count is null, is reported as false.
                        listener.onBookmarkClicked(1, Boolean.TRUE.equals(bookmarked), "source_user_action_bar", actionItemData);
                    }
                    // This notification runs on every bookmark click that reaches here, logged in
                    // or not, after the listener has been called.
                    ViewModel.notifyChange();
                }
            } else if (Objects.equals(type, companion.getTYPE_REVIEW())) {
                UserActionListener listener = ViewModel.getActionListener();
                if (listener != null) {
                    listener.onReviewClicked("res_page_star", Integer.MIN_VALUE);
                }
            } else if (Objects.equals(type, companion.getTYPE_PHOTO())) {
                UserActionListener listener = ViewModel.getActionListener();
                if (listener != null) {
                    listener.onAddPhotoClicked(2, true, "source_user_action_bar");
                }
            } else if (Objects.equals(type, companion.getTYPE_SHARE())) {
                UserActionListener listener = ViewModel.getActionListener();
                if (listener != null) {
                    listener.onShareClicked("source_user_action_bar");
                }
            } else if (Objects.equals(type, companion.getTYPE_DIRECTION())) {
                UserActionListener listener = ViewModel.getActionListener();
                if (listener != null) {
                    listener.onDirectionClicked(ResourceHelper.getString(R.string.map), BottomSheetType.MAP);
                }
            } else if (Objects.equals(type, companion.getTYPE_REPORT())) {
                UserActionListener listener = ViewModel.getActionListener();
                if (listener != null) {
                    listener.onReportClicked("source_user_action_bar");
                }
            } else {
                ResourceHelper.getString(R.string.iconfont_phone_call);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes during this pass set new bits for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.restaurant.detail.ActionButtonViewModel viewModel = this.viewModel;
        // title text color before unboxing
        java.lang.Integer viewModelTitleColorBoxed = null;
        // icon text color
        int viewModelIconColor;
        // viewModel.getButton().data.title.text
        java.lang.String viewModelButtonDataTitleText;
        // icon glyph for viewModel.getButton().type
        java.lang.String viewModelIconText;
        // state list animator resource, Integer.MIN_VALUE for none
        int viewModelStateListAnimator;
        // title text color
        int viewModelTitleColor;
        // viewModel.getButton() != null ? 0 : 8
        int viewModelButtonVisibility;

        // Three groups are recomputed on separate masks: the icon color on 0xb (bits 0, 1 and 3);
        // the title text, visibility, glyph and animator on 0x9 (bits 0 and 3); and the label
        // color on 0xd (bits 0, 2 and 3).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                java.lang.Integer viewModelIconColorBoxed;
                if (viewModel != null) {
                    UserActionButton viewModelButton = viewModel.getButton();
                    if (viewModelButton != null) {
                        BaseUserActionButtonData viewModelButtonData = viewModelButton.getData();
                        java.lang.Integer viewModelButtonDataEnabled = viewModelButtonData != null ? viewModelButtonData.isEnabled() : null;
                        // Only an enabled value of exactly 1 uses the data's own color, or black
                        // when that color is null; 0, any other number or null gives grey 400. A
                        // null view model or button leaves the boxed color null, which safeUnbox
                        // turns into 0.
                        if (viewModelButtonDataEnabled == null || viewModelButtonDataEnabled.intValue() != 1) {
                            viewModelIconColorBoxed = ResourceHelper.getColor(R.color.sushi_grey_400);
                        } else {
                            BaseUserActionButtonData viewModelButtonData1 = viewModel.getButton().getData();
                            java.lang.Integer viewModelButtonDataColor;
                            if (viewModelButtonData1 != null && (viewModelButtonDataColor = viewModelButtonData1.getColor()) != null) {
                                viewModelIconColorBoxed = viewModelButtonDataColor;
                            } else {
                                viewModelIconColorBoxed = ResourceHelper.getColor(R.color.sushi_black);
                            }
                        }
                    } else {
                        viewModelIconColorBoxed = null;
                    }
                } else {
                    viewModelIconColorBoxed = null;
                }
                viewModelIconColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconColorBoxed);
            } else {
                viewModelIconColor = 0;
            }
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                UserActionButton viewModelButton = viewModel.getButton();
                BaseUserActionButtonData viewModelButtonData;
                TextData viewModelButtonDataTitle;
                // The label is the data title's text; a null button, data or title yields null
                // text.
                if (viewModelButton != null && (viewModelButtonData = viewModelButton.getData()) != null
                        && (viewModelButtonDataTitle = viewModelButtonData.getTitle()) != null) {
                    viewModelButtonDataTitleText = viewModelButtonDataTitle.getText();
                } else {
                    viewModelButtonDataTitleText = null;
                }
                UserActionButton viewModelButton1 = viewModel.getButton();
                // A null button hides the whole root with View.GONE; a present button is shown.
                viewModelButtonVisibility = viewModelButton1 != null ? View.VISIBLE : View.GONE;
                if ((viewModelButton1 != null ? viewModelButton1.getType() : null) != null) {
                    java.lang.String viewModelButtonType = viewModel.getButton().getType();
                    UserActionButton.Companion companion = UserActionButton.Companion;
                    // Bookmark and review glyphs depend on state: a bookmarked or reviewed value
                    // of exactly Boolean.TRUE picks the filled icon, while false or null picks the
                    // outline or add icon. Photo, share, direction and report map to their own
                    // glyphs, and any other non-null type falls back to the phone-call glyph.
                    if (Objects.equals(viewModelButtonType, companion.getTYPE_BOOKMARK())) {
                        BookmarkUserActionButtonData bookmarkData = (BookmarkUserActionButtonData) viewModel.getButton().getData();
                        viewModelIconText = Objects.equals(bookmarkData != null ? bookmarkData.getBookmarked() : null, Boolean.TRUE)
                                ? ResourceHelper.getString(R.string.icon_font_bookmark_fill) : ResourceHelper.getString(R.string.icon_font_bookmark_line);
                    } else if (Objects.equals(viewModelButtonType, companion.getTYPE_REVIEW())) {
                        ReviewUserActionButtonData reviewData = (ReviewUserActionButtonData) viewModel.getButton().getData();
                        viewModelIconText = Objects.equals(reviewData != null ? reviewData.getReviewed() : null, Boolean.TRUE)
                                ? ResourceHelper.getString(R.string.icon_font_star_fill) : ResourceHelper.getString(R.string.icon_font_star_add);
                    } else {
                        viewModelIconText = Objects.equals(viewModelButtonType, companion.getTYPE_PHOTO()) ? ResourceHelper.getString(R.string.icon_font_camera_add)
                                : Objects.equals(viewModelButtonType, companion.getTYPE_SHARE()) ? ResourceHelper.getString(R.string.icon_font_share)
                                : Objects.equals(viewModelButtonType, companion.getTYPE_DIRECTION()) ? ResourceHelper.getString(R.string.icon_font_direction_line)
                                : Objects.equals(viewModelButtonType, companion.getTYPE_REPORT()) ? ResourceHelper.getString(R.string.icon_font_report_flag)
                                : ResourceHelper.getString(R.string.iconfont_phone_call);
                    }
                } else {
                    viewModelIconText = null;
                }
                UserActionButton viewModelButton2 = viewModel.getButton();
                // The press animator is scale_animator unless the type is null, the button is
                // disabled (enabled exactly 0) or it is a bookmark, whose icon is scaled in the
                // click handler instead; Integer.MIN_VALUE marks no animator.
                if ((viewModelButton2 != null ? viewModelButton2.getType() : null) != null) {
                    BaseUserActionButtonData viewModelButtonData1 = viewModel.getButton().getData();
                    java.lang.Integer viewModelButtonDataEnabled = viewModelButtonData1 != null ? viewModelButtonData1.isEnabled() : null;
                    if ((viewModelButtonDataEnabled == null || viewModelButtonDataEnabled.intValue() != 0)
                            && !Objects.equals(viewModel.getButton().getType(), UserActionButton.Companion.getTYPE_BOOKMARK())) {
                        viewModelStateListAnimator = com.application.zomato.R.animator.scale_animator;
                    } else {
                        viewModelStateListAnimator = Integer.MIN_VALUE;
                    }
                } else {
                    viewModelStateListAnimator = Integer.MIN_VALUE;
                }
            } else {
                // Reached when the view model is null or the pass carries only bit 1 or 2. These
                // values are applied only when bit 0 or 3 is set, so for a null view model the
                // root stays visible with empty icon and label text.
                viewModelButtonDataTitleText = null;
                viewModelIconText = null;
                viewModelStateListAnimator = Integer.MIN_VALUE;
                viewModelButtonVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    UserActionButton viewModelButton = viewModel.getButton();
                    if (viewModelButton != null) {
                        BaseUserActionButtonData viewModelButtonData = viewModelButton.getData();
                        java.lang.Integer viewModelButtonDataEnabled = null;
                        if (viewModelButtonData != null) {
                            viewModelButtonDataEnabled = viewModelButtonData.isEnabled();
                        }
                        // Label color follows the same enabled rule as the icon: exactly 1 gives
                        // grey 600 and anything else grey 400; with a null view model or button
                        // the boxed value stays null and unboxes to 0.
                        viewModelTitleColorBoxed = viewModelButtonDataEnabled == null || viewModelButtonDataEnabled.intValue() != 1
                                ? Integer.valueOf(ResourceHelper.getColor(R.color.sushi_grey_400))
                                : Integer.valueOf(ResourceHelper.getColor(R.color.sushi_grey_600));
                    }
                }
                viewModelTitleColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleColorBoxed);
            } else {
                viewModelTitleColor = 0;
            }
        } else {
            // With no bit set these are placeholders only; every apply block below needs at least
            // one bit, so nothing is written to the views.
            viewModelButtonDataTitleText = null;
            viewModelIconText = null;
            viewModelTitleColor = 0;
            viewModelIconColor = 0;
            viewModelStateListAnimator = 0;
            viewModelButtonVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.iconText, viewModelIconText);
            this.rootLayout.setVisibility(viewModelButtonVisibility);
            View root = this.rootLayout;
            // A MIN_VALUE animator skips the call, so an animator set on the root by an earlier
            // pass stays in place.
            if (root != null && viewModelStateListAnimator != Integer.MIN_VALUE) {
                root.setStateListAnimator(AnimatorInflater.loadStateListAnimator(root.getContext(), viewModelStateListAnimator));
            }
            TextViewBindingAdapter.setText(this.labelText, viewModelButtonDataTitleText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.iconText.setTextColor(viewModelIconColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full refresh, since it never changes after
            // construction.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.labelText.setTextColor(viewModelTitleColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel field 284
        flag 2 (0x4L): viewModel field 742
        flag 3 (0x8L): null
    flag mapping end*/
}
