/*
 * Binds a header item to a header layout made of a screen-wide root, a product image or tag label,
 * two rating rows, and a tappable avatar block with name and subtitle. setViewModel observes the
 * item in slot 0, so its property changes arrive through onFieldChange and onChangeItem, and each
 * one sets a single bit of dirtyFlags. A new item or invalidateAll sets the bits that refresh
 * everything. executeBindings swaps out the flags under the lock, recomputes each value only when
 * its mask matches, and writes it to its view, so one property change touches only its own views.
 * Taps on the avatar block reach _internalCallbackOnClick, which forwards them to the item's
 * interactor.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.bridge.AppUtils;
import app.restaurant.pager.EvdaVanHeaderItem;
import app.restaurant.pager.HeaderImageLoadListener;
import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;
import app.utils.ResourceHelper;
import app.widget.PositionClickListener;

import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanHeader;
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanHeaderRestaurant;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.snippets.RatingSnippetItem;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zimageloader.ZImageLoader;

import f.j.b.f.h.a.um;

import java.util.List;
import com.application.zomato.R;

public class EvdaVanHeaderBinding
  extends ViewDataBindingBase
  implements PositionClickListener.ClickCallback
{
  /**
   * Places the view with R.id.rating_container at index 9 of the bindings array; the public
   * constructor passes this map to mapBindings.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Bit 1 means a new item or property id 0, bits 2 through 4096 stand for one item property each
   * (see onChangeItem), and bit 8192 means invalidateAll. It starts at -1, but the constructor's
   * invalidateAll overwrites it with 8192 before any binding runs.
   */
  public long dirtyFlags = -1L;
  /**
   * Listener with source id 1; executeBindings attaches it to avatarContainer only when bit 8192
   * is set.
   */
  public final View.OnClickListener mCallback2;
  public final LinearLayout mboundView0;
  public final ZImageView mboundView1;
  public final ZTextView mboundView2;

  static
  {
    viewIdMap.put(R.id.rating_container, 9);
  }
  
  /**
   * Collects the layout's 10 views into an array, using viewIdMap for index 9, and hands that
   * array to the private constructor.
   */
  public EvdaVanHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private EvdaVanHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 1 matches the single observable slot that updateRegistration(0, …) uses in setViewModel;
    // bindings[9] is the view that viewIdMap resolves.
    super(bindingComponent, root, 1, (LinearLayout)bindings[9], (RatingSnippetItem)bindings[6], (RatingSnippetItem)bindings[7],
        (LinearLayout)bindings[3], (ZRoundedImageView)bindings[4], (ZTextView)bindings[8], (ZTextView)bindings[5]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((ZImageView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((ZTextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.firstRating.setTag(null);
    this.ratingItemSecond.setTag(null);
    this.avatarContainer.setTag(null);
    this.avatarImage.setTag(null);
    this.reviewText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // The source id 1 is never inspected, because _internalCallbackOnClick has only this one
    // listener to serve.
    this.mCallback2 = new PositionClickListener(this, 1);
    // Sets dirtyFlags to 8192, so the first executeBindings fills every view and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void setViewModel(EvdaVanHeaderItem item)
  {
    // Moves observable slot 0 onto the new item, so its later property changes come back through
    // onFieldChange with localFieldId 0.
    updateRegistration(0, item);
    this.viewModel = item;
    synchronized (this)
    {
      // Bit 1 is part of every mask in executeBindings except 0x2000, so a new item refreshes all
      // views but does not re-attach the click listener.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(822);
    super.requestRebind();
  }
  
  // Maps a changed property id of the item to its dirty flag bit.
  public final boolean onChangeItem(int fieldId)
  {
    // Each known id ORs in one bit and returns true; unknown ids return false and leave the flags
    // as they are. Example: id 505 sets 256 (0x100). executeBindings then matches only the 0x2101
    // mask and recomputes the first rating's visibility, while the first rating list under mask
    // 0x2201 stays untouched.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    if (fieldId == 272) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    if (fieldId == 764) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    if (fieldId == 736) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    if (fieldId == 772) {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
    if (fieldId == 528) {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    if (fieldId == 525) {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    if (fieldId == 527) {
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
        return true;
      }
    }
    if (fieldId == 505) {
      synchronized (this)
      {
        this.dirtyFlags |= 256L;
        return true;
      }
    }
    if (fieldId == 504) {
      synchronized (this)
      {
        this.dirtyFlags |= 512L;
        return true;
      }
    }
    if (fieldId == 507) {
      synchronized (this)
      {
        this.dirtyFlags |= 1024L;
        return true;
      }
    }
    if (fieldId == 506) {
      synchronized (this)
      {
        this.dirtyFlags |= 2048L;
        return true;
      }
    }
    if (fieldId == 526) {
      synchronized (this)
      {
        this.dirtyFlags |= 4096L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Ignores sourceId and view, and does nothing while no item is bound.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view)
  {
    EvdaVanHeaderItem item = this.viewModel;
    if (item != null) {
      item.getInteractor().onHeaderClicked();
    }
  }
  
  @Override
  public void executeBindings()
  {
    // Reads and clears the flags under the same lock the setters use, so a change that arrives
    // during this pass sets fresh bits for a later pass.
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    EvdaVanHeaderItem item = this.viewModel;
    String tagText;
    String productImageUrl;
    int primaryRatingVisibility;
    int tagVisibility;
    String imageUrl;
    int secondaryRatingVisibility;
    int imageLoadMode;
    String title;
    String subtitle;
    List<RatingSnippetItemData> primaryRatings;
    int rootWidth;
    HeaderImageLoadListener imageLoadListener;
    List<RatingSnippetItemData> secondaryRatings;
    int tagTextColor;
    int productImageVisibility;
    int restaurantVisibility;
    // 0x3FFF covers all 14 flag bits. When none is set, the defaults below are taken, and no
    // setter further down runs, because every one of their masks lies inside 0x3FFF.
    if ((flags & 0x3FFF) != 0L)
    {
      // Mask 0x2001 matches a new item or a full invalidate. The image load listener is built
      // around the current item.
      if (((flags & 0x2001) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        tagText = header != null ? header.getTagText() : null;
        if (header != null) {
          productImageUrl = header.getProductImageUrl();
        } else {
          productImageUrl = null;
        }
        imageLoadListener = new HeaderImageLoadListener(item);
      }
      else
      {
        tagText = null;
        productImageUrl = null;
        imageLoadListener = null;
      }
      if (((flags & 0x2101) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        EvdaVanHeaderRestaurant restaurant;
        List<RatingSnippetItemData> ratingData;
        RatingSnippetItemData rating;
        if (header != null && (restaurant = header.getRestaurant()) != null
            && (ratingData = restaurant.getRatingSnippetItemData()) != null) {
          // Index 0 of the restaurant's rating data is passed to um.J1. A null result, or any
          // missing step on the way to the data, hides the first rating row.
          rating = um.J1(ratingData, 0);
        } else {
          rating = null;
        }
        primaryRatingVisibility = rating == null ? View.GONE : View.VISIBLE;
      }
      else
      {
        // This is also the value applied when the mask matched but no item is bound.
        primaryRatingVisibility = View.VISIBLE;
      }
      // The tag label is hidden only when the item reports an image; with no item bound it stays
      // visible.
      tagVisibility = ((flags & 0x2011) != 0L) && (item != null) && item.getHasImage() ? View.GONE : View.VISIBLE;
      if (((flags & 0x2801) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        EvdaVanHeaderRestaurant restaurant;
        List<RatingSnippetItemData> ratingData;
        RatingSnippetItemData rating;
        if (header != null && (restaurant = header.getRestaurant()) != null
            && (ratingData = restaurant.getRatingSnippetItemData()) != null) {
          rating = um.J1(ratingData, 1);
        } else {
          rating = null;
        }
        // A one-argument listOf gives a one-element list that holds null when there is no second
        // rating; the row's visibility is handled separately under bit 1024.
        secondaryRatings = kotlin.collections.CollectionsKt.listOf(rating);
      }
      else
      {
        secondaryRatings = null;
      }
      if (((flags & 0x2041) != 0L) && (item != null))
      {
        // Any flags matching 0x2001 also match 0x2041, so the product image load further down
        // receives this 5 whenever it runs with an item bound.
        imageLoadMode = 5;
        EvdaVanHeader header = item.getData();
        if (header != null)
        {
          EvdaVanHeaderRestaurant restaurant = header.getRestaurant();
          if (restaurant != null)
          {
            ImageData image = restaurant.getImage();
            if (image != null) {
              imageUrl = image.getUrl();
            } else {
              imageUrl = null;
            }
          }
          else
          {
            imageUrl = null;
          }
        }
        else
        {
          imageUrl = null;
        }
      }
      else
      {
        imageUrl = null;
        imageLoadMode = 0;
      }
      if (((flags & 0x2201) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        EvdaVanHeaderRestaurant restaurant;
        List<RatingSnippetItemData> ratingData;
        RatingSnippetItemData rating;
        if (header != null && (restaurant = header.getRestaurant()) != null
            && (ratingData = restaurant.getRatingSnippetItemData()) != null) {
          rating = um.J1(ratingData, 0);
        } else {
          rating = null;
        }
        primaryRatings = kotlin.collections.CollectionsKt.listOf(rating);
      }
      else
      {
        primaryRatings = null;
      }
      if (((flags & 0x2003) != 0L) && (item != null)) {
        // Bit 2 (property id 272) only re-reads the screen width; the item's data plays no part in
        // it.
        rootWidth = ViewUtils.getScreenWidth();
      } else {
        rootWidth = 0;
      }
      EvdaVanHeader subtitleHeader;
      EvdaVanHeaderRestaurant subtitleRestaurant;
      TextData subtitleData;
      // The subtitle hangs on bit 4096 (property id 526), hence the 0x3001 mask.
      if (((flags & 0x3001) != 0L) && (item != null) && (subtitleHeader = item.getData()) != null
          && (subtitleRestaurant = subtitleHeader.getRestaurant()) != null
          && (subtitleData = subtitleRestaurant.getSubtitle()) != null) {
        subtitle = subtitleData.getText();
      } else {
        subtitle = null;
      }
      // This is the reverse of tagVisibility: with hasImage true the product image shows and the
      // tag hides, and with false it is the other way round. Both are recomputed on bit 1 but
      // react to different single bits (4 and 16).
      if (((flags & 0x2005) != 0L) && (item != null) && !item.getHasImage()) {
        productImageVisibility = View.GONE;
      } else {
        productImageVisibility = View.VISIBLE;
      }
      if (((flags & 0x2021) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        // Without a restaurant the avatar container is hidden; a missing header counts as no
        // restaurant.
        if ((header != null ? header.getRestaurant() : null) == null) {
          restaurantVisibility = View.GONE;
        } else {
          restaurantVisibility = View.VISIBLE;
        }
      }
      else
      {
        restaurantVisibility = View.VISIBLE;
      }
      if (((flags & 0x2401) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        EvdaVanHeaderRestaurant restaurant;
        List<RatingSnippetItemData> ratingData;
        RatingSnippetItemData rating;
        if (header != null && (restaurant = header.getRestaurant()) != null
            && (ratingData = restaurant.getRatingSnippetItemData()) != null) {
          rating = um.J1(ratingData, 1);
        } else {
          rating = null;
        }
        secondaryRatingVisibility = rating == null ? View.GONE : View.VISIBLE;
      }
      else
      {
        secondaryRatingVisibility = View.VISIBLE;
      }
      if (((flags & 0x2009) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        // The header's tag colour string, which is null when there is no header, is passed with
        // the white resource colour as the second argument.
        tagTextColor = AppUtils.parseColor(header != null ? header.getTagTextColor() : null, ResourceHelper.getColor3(R.color.color_white));
      }
      else
      {
        tagTextColor = 0;
      }
      if (((flags & 0x2081) != 0L) && (item != null))
      {
        EvdaVanHeader header = item.getData();
        EvdaVanHeaderRestaurant restaurant;
        TextData titleData;
        if (header != null && (restaurant = header.getRestaurant()) != null && (titleData = restaurant.getTitle()) != null) {
          title = titleData.getText();
        } else {
          title = null;
        }
      }
      else
      {
        title = null;
      }
    }
    else
    {
      // This branch is reached only when no flag bit is set, for example on a second pass with
      // nothing changed; none of these values is written, because every setter below needs a bit.
      primaryRatings = null;
      productImageVisibility = View.VISIBLE;
      imageLoadMode = 0;
      tagText = null;
      productImageUrl = null;
      rootWidth = 0;
      tagTextColor = 0;
      secondaryRatingVisibility = View.VISIBLE;
      restaurantVisibility = View.VISIBLE;
      secondaryRatings = null;
      imageLoadListener = null;
      primaryRatingVisibility = View.VISIBLE;
      tagVisibility = View.VISIBLE;
      title = null;
      subtitle = null;
      imageUrl = null;
    }
    if ((flags & 0x2003) != 0L) {
      // Each write is guarded by its own mask, so a single property change updates only its view.
      // For example, bit 8 (id 736) reaches only the tag text colour.
      uikit.core.view.binding.adapters.layout.CornerRadiusUtils.setWidth(this.mboundView0, rootWidth);
    }
    if ((flags & 0x2005) != 0L) {
      this.mboundView1.setVisibility(productImageVisibility);
    }
    if ((flags & 0x2001) != 0L)
    {
      // A null or empty URL skips the loader, so this pass leaves the image view unchanged; the
      // tag text is still set in the same block.
      if (!TextUtils.isEmpty(productImageUrl)) {
        ZImageLoader.loadImageWithCallback(this.mboundView1, null, productImageUrl, imageLoadMode, imageLoadListener);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tagText);
    }
    if ((flags & 0x2009) != 0L) {
      this.mboundView2.setTextColor(tagTextColor);
    }
    if ((flags & 0x2011) != 0L) {
      this.mboundView2.setVisibility(tagVisibility);
    }
    if ((flags & 0x2101) != 0L) {
      this.firstRating.setVisibility(primaryRatingVisibility);
    }
    if ((flags & 0x2201) != 0L) {
      ViewBindings.setRatings(this.firstRating, primaryRatings);
    }
    if ((flags & 0x2401) != 0L) {
      this.ratingItemSecond.setVisibility(secondaryRatingVisibility);
    }
    if ((flags & 0x2801) != 0L) {
      ViewBindings.setRatings(this.ratingItemSecond, secondaryRatings);
    }
    if ((flags & 0x2000) != 0L) {
      // Only bit 8192 attaches the listener, so the constructor's invalidateAll and any later
      // invalidateAll do it, but setViewModel does not.
      this.avatarContainer.setOnClickListener(this.mCallback2);
    }
    if ((flags & 0x2021) != 0L) {
      this.avatarContainer.setVisibility(restaurantVisibility);
    }
    if ((flags & 0x2041) != 0L) {
      ImageBindingAdapter.setImage(this.avatarImage, imageUrl, imageLoadMode);
    }
    if ((flags & 0x3001) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewText, subtitle);
    }
    if ((flags & 0x2081) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Any remaining bit, including the 8192 left by the constructor, means executeBindings still
    // has work to do.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites the flags instead of OR-ing into them; bit 8192 lies in every mask, so on its
      // own it refreshes every view.
      this.dirtyFlags = 8192L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only slot 0, the item registered in setViewModel, is observed.
    if (localFieldId != 0) {
      return false;
    }
    EvdaVanHeaderItem changedItem = (EvdaVanHeaderItem)object;
    return onChangeItem(fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // 822 is the only variable id accepted, and it is the same id setViewModel notifies; any other
    // id returns false.
    if (822 == variableId)
    {
      setViewModel((EvdaVanHeaderItem)value);
      return true;
    }
    return false;
  }
}
