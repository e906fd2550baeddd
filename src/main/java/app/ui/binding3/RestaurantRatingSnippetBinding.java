/*
 * Binds one saved draft review row from a DraftItemViewModel: a restaurant snippet, an optional
 * rating tag, the review text and three click targets. setViewModel registers the model in
 * observable slot 0, so its property changes come back through onFieldChange and
 * onFieldFlagChanged as dirty bits. executeBindings snapshots and clears those bits, then
 * recomputes only the outputs whose masks they hit. Clicks from the three PositionClickListener
 * instances arrive in _internalCallbackOnClick, which forwards them to the model's
 * DraftItemListener; container, titleText and viewModel come from the LinearTextBinding parent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.drafts.model.DraftItem;
import app.drafts.page.DraftItemViewModel;
import app.toast.RatingSizeConfig;
import app.ui.SpanTextUtils;
import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.ui.view2.ViewBindings;
import app.widget.PositionClickListener;
import app.widget.PositionClickListener.ClickCallback;
import com.zomato.library.garsario.model.Draft;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.ui.lib.snippets.V2TagRatingData;

import java.util.ArrayList;

public class RestaurantRatingSnippetBinding extends LinearTextBinding implements ClickCallback {
  
  /**
   * Bits: 0x1 model replaced or property id 0 reported, 0x2, 0x4, 0x8 and 0x10 the four observed
   * property ids, 0x20 full invalidation.
   */
  public long dirtyFlags = -1L;
  
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RatingSnippetItem ratingSnippet;
  @NonNull
  public final NitroRestaurantSnippet restaurantSnippet;
  @NonNull
  public final ZTextView titleView;
  @NonNull
  public final ZTextView subtitleView;
  
  // listeners
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener secondClickListener;
  public final View.OnClickListener thirdClickListener;
  
  public RestaurantRatingSnippetBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // Seven slots and no id map: the views are found by their binding tags, which the private
    // constructor clears with setTag(null) once each view is captured.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }
  
  private RestaurantRatingSnippetBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
    // Slot 2 becomes the parent's container and slot 4 its titleText; the 1 reserves one
    // observable slot for the view model.
    super(bindingComponent, root, 1, (LinearLayout) bindings[2], (ZTextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.restaurantSnippet = (NitroRestaurantSnippet) bindings[1];
    this.restaurantSnippet.setTag((Object) null);
    this.ratingSnippet = (RatingSnippetItem) bindings[3];
    this.ratingSnippet.setTag((Object) null);
    this.titleView = (ZTextView) bindings[5];
    this.titleView.setTag((Object) null);
    this.subtitleView = (ZTextView) bindings[6];
    this.subtitleView.setTag((Object) null);
    this.container.setTag((Object) null);
    this.titleText.setTag((Object) null);
    setRootTag(root);
    
    // listeners
    this.firstClickListener = new PositionClickListener(this, 1);
    // Together with the listener above, each number matches a case in _internalCallbackOnClick: 1
    // goes on the root, 2 on titleView and 3 on subtitleView.
    this.secondClickListener = new PositionClickListener(this, 3);
    this.thirdClickListener = new PositionClickListener(this, 2);
    
    // Assigns 0x20 over the initial -1; every mask in executeBindings includes 0x20, so the first
    // pass attaches the listeners and recomputes all outputs.
    invalidateAll();
  }
  
  @Override
  public void setViewModel(@Nullable DraftItemViewModel viewModel) {
    // Slot 0 is the only registration, so onFieldChange with localFieldId 0 is how this model's
    // property changes reach the dirty bits.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Announces the change under 822, the same id setVariable routes here.
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  // fieldId is the id of the changed view model property
  public final boolean onFieldFlagChanged(final int localFieldId) {
    // Property id 0 sets the same bit as setViewModel, marking every output that depends on the
    // model.
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (localFieldId == 540) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    if (localFieldId == 514) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    if (localFieldId == 508) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    if (localFieldId == 563) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    // Any other property id leaves the flags untouched, and false means no rebind is requested for
    // it.
    return false;
  }
  
  @Override
  public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    final DraftItemViewModel changedViewModel = (DraftItemViewModel) object;
    // The property id, not the slot number, picks the dirty bit.
    return onFieldFlagChanged(fieldId);
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means changes arriving during this pass set fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final DraftItemViewModel viewModel = this.viewModel;
    // Stays VISIBLE whenever mask 0x25 is not hit or there is no model.
    int ratingVisibility = View.VISIBLE;
    String reviewText = null;
    RestaurantSnippetData restaurantSnippetData = null;
    ArrayList<RatingSnippetItemData> ratingList;
    
    if ((dirtyFlags & 0x3fL) != 0) {
      // the rating row is only shown for a rated draft
      if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
        final DraftItem visibilityItem = viewModel.item;
        if (visibilityItem != null) {
          final Draft visibilityDraft = visibilityItem.draft;
          // The rating is truncated to int before the test, so a value that truncates to 0 counts
          // as unrated; a missing item or draft also hides the container.
          if (visibilityDraft != null && (int) visibilityDraft.getRating() != 0) {
            ratingVisibility = View.VISIBLE;
          } else {
            ratingVisibility = View.GONE;
          }
        } else {
          ratingVisibility = View.GONE;
        }
      } else {
        ratingVisibility = View.VISIBLE;
      }
      
      DraftItem ratedItem;
      Draft ratedDraft;
      // Mask 0x29 is the model bit, property bit 0x8 and invalidation; the chained assignments
      // null-check item and draft in one condition, and an unrated draft falls through to a null
      // list.
      if ((dirtyFlags & 0x29L) != 0 && viewModel != null && (ratedItem = viewModel.item) != null
          && (ratedDraft = ratedItem.draft) != null && (int) ratedDraft.getRating() != 0) {
        final RatingSnippetItemData ratingData = new RatingSnippetItemData();
        ratingData.setRatingType(RATING_SNIPPET_ITEM_TYPE.tag_v2.name());
        final V2TagRatingData tagRatingData = new V2TagRatingData();
        // Example: a rating of 4 gives the title text "4" and passes 4 to colorForIndex for both
        // the background and the border colour.
        final TextData ratingTitle = new TextData(Integer.toString((int) viewModel.item.draft.getRating()));
        ratingTitle.setColor(new ColorData("white", "500", null, null, null, null));
        tagRatingData.setBgColor(viewModel.colorForIndex((int) viewModel.item.draft.getRating()));
        tagRatingData.setBorderColor(viewModel.colorForIndex((int) viewModel.item.draft.getRating()));
        final IconData ratingIcon = new IconData();
        ratingIcon.set_code("e905");
        tagRatingData.setTitleData(ratingTitle);
        tagRatingData.setIconData(ratingIcon);
        tagRatingData.setTagSize(RatingSizeConfig.TAG_SIZE);
        tagRatingData.setSubtitleData(new TextData(viewModel.item.draft.getExperience()));
        ratingData.setRatingData(tagRatingData);
        final ArrayList<RatingSnippetItemData> ratingItems = new ArrayList<>();
        ratingItems.add(ratingData);
        // The single item is copied into the list given to setRatings; when no list is built,
        // setRatings receives null.
        ratingList = new ArrayList<>(ratingItems);
      } else {
        ratingList = null;
      }
      
      DraftItem restaurantItem;
      Draft restaurantDraft;
      // Mask 0x23; any null link from model to draft leaves the snippet data null, and that null
      // is still passed to the snippet view.
      if ((dirtyFlags & 0x23L) != 0 && viewModel != null && (restaurantItem = viewModel.item) != null
          && (restaurantDraft = restaurantItem.draft) != null) {
        restaurantSnippetData = new RestaurantSnippetData();
        restaurantSnippetData.setRestaurantLogoUrl(restaurantDraft.getResThumbUrl());
        restaurantSnippetData.setRestaurantName(restaurantDraft.getName());
        restaurantSnippetData.setResId((int) restaurantDraft.getResid());
        restaurantSnippetData.setShowWishlistIcon(false);
        restaurantSnippetData.setRestaurantSnippetType(4);
        restaurantSnippetData.setRestaurantAddress(restaurantDraft.getLocality());
      } else {
        restaurantSnippetData = null;
      }
      
      // A null model leaves reviewText null here, while a null item or draft gives an empty
      // string.
      if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
        final DraftItem textItem = viewModel.item;
        if (textItem != null) {
          final Draft textDraft = textItem.draft;
          if (textDraft != null) {
            // Each run of carriage returns and line feeds collapses to one space before user tags
            // are formatted, so "Great\r\n\r\nfood" becomes "Great food".
            reviewText = SpanTextUtils.formatUserTags(textDraft.getText().replaceAll("[\r\n]+", " "), textDraft.getTagReviewMap(), false, null).toString();
          } else {
            reviewText = "";
          }
        } else {
          reviewText = "";
        }
      }
    } else {
      // With no dirty bits nothing below is applied, since every view update is gated by its own
      // mask.
      reviewText = null;
      ratingList = null;
    }
    // The listeners read the model only at click time, so they are attached once, on full
    // invalidation.
    if ((dirtyFlags & 0x20L) != 0) {
      this.rootLayout.setOnClickListener(this.firstClickListener);
      this.titleView.setOnClickListener(this.thirdClickListener);
      this.subtitleView.setOnClickListener(this.secondClickListener);
    }
    // Each update reuses the mask of its computation above, so a view is touched only when its
    // inputs may have changed.
    if ((dirtyFlags & 0x23L) != 0) {
      this.restaurantSnippet.setRestaurantSnippetData(restaurantSnippetData);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      ViewBindings.setRatings(this.ratingSnippet, ratingList);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      this.container.setVisibility(ratingVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reviewText);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
    // Each case copies the model into a local before its null checks, so a concurrent setViewModel
    // cannot swap it mid-check; a missing model, item or listener drops the click.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        final DraftItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          final DraftItem item = viewModel.item;
          if (item != null) {
            final DraftItemViewModel.DraftItemListener listener = viewModel.listener;
            if (listener != null) {
              listener.onDraftClicked(item.draft);
            }
          }
        }
        break;
      }
      // Source 3, from subtitleView, requests deletion, while sources 1 and 2 both open the draft.
      case 3: {
        // localize variables for thread safety
        final DraftItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          final DraftItem item = viewModel.item;
          if (item != null) {
            final DraftItemViewModel.DraftItemListener listener = viewModel.listener;
            if (listener != null) {
              listener.onDraftDeleteRequested(item.draft);
            }
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        final DraftItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          final DraftItem item = viewModel.item;
          if (item != null) {
            final DraftItemViewModel.DraftItemListener listener = viewModel.listener;
            if (listener != null) {
              listener.onDraftClicked(item.draft);
            }
          }
        }
        break;
      }
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) 
      {
        return true;
      }
      else {
        return false;
      }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so pending property bits are dropped; every mask includes 0x20,
      // so all outputs are still recomputed.
      dirtyFlags = 0x20L;
    }
    super.requestRebind();
  }
  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    switch (variableId) {
      // Any other id returns false, reporting the variable as not part of this layout.
      case 822:
        setViewModel((DraftItemViewModel) variable);
        return true;
      default:
        return false;
    }
  }
}
