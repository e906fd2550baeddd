/*
 * Binds a StatusCardSuggestionViewModel to a card for a restaurant suggestion. The card shows
 * cuisines, locality and name texts, a thumbnail icon sized from the screen width, and a rating
 * view that is hidden when there is no rating. Every value is read through the model's data and
 * its restaurant, each with its own null fallback. Each property the model reports sets one bit in
 * mDirtyFlags, so executeBindings recomputes and applies only the matching views. A full rebind
 * also sets the icon's corner radius and attaches a click listener to the root layout. A click
 * logs an event with place details, then opens the suggestion's deeplink through the model's
 * interaction object when that object is a RestaurantDetailView.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.newRestaurant.models.StatusCardResSuggestions;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserRating;

import app.location.core.LocationController;
import app.restaurant.detail.StatusCardSuggestionViewModel;
import app.analytics6.RestaurantEvents;
import app.host.calls.RestaurantDetailView;
import app.image.loader.ImageLoader;
import app.snippet.types.ImageBindingAdapter;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import app.widget.PositionClickListener;
import com.application.zomato.R;

public class StatusCardBinding
        extends NitroTextImageBinding
        implements PositionClickListener.ClickCallback {
    public final ConstraintLayout rootLayout;
    public final ZRatingView ratingView;
    /**
     * Built in the constructor with this binding as its callback and 1 as the source id. It is
     * attached to the root layout only during a full rebind.
     */
    public final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 means the model was replaced or reported field id 0. Bits 0x2 through 0x100 are
     * field ids 320, 326, 297, 514, 499, 760, 705 and 159, in that order. 0x200 is a full rebind
     * from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public StatusCardBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots, all taken from the root's views: slot 0 is the root layout and slot 2 the
        // rating view, and the rest go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NitroTextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (NitroTextView) bindings[4]
            , (NitroTextView) bindings[3]
            );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (ZRatingView) bindings[2];
        this.ratingView.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the first rebind, and that rebind's 0x200 pass
        // attaches it to the root layout.
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every view mask, and the corner radius and click listener are
                // applied only when this bit is set.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 825 is accepted; any other id returns false.
        if (825 == variableId) {
            setModel((StatusCardSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(StatusCardSuggestionViewModel model) {
        // Local field id 0 routes the model's property callbacks through onFieldChange to
        // onChangeModel.
        updateRegistration(0, model);
        this.mModel = model;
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
                return onChangeModel(fieldId);
        }
        return false;
    }

    /**
     * Sets one bit per tracked field id and returns true, so a rebind is scheduled. Any other id
     * returns false.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 320) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 514) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 760) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusCardSuggestionViewModel model = this.mModel;
        int ratingVisibility = View.VISIBLE;
        int iconWidth;
        String localityVerbose;
        int iconHeight;
        String name;
        String thumbimage;
        UserRating userRating;
        String cuisines;

        // 0x3ff is the union of all ten bits. With none set, every value takes the default from
        // the else branch and none of the view calls runs.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x203 (0x200|0x2|0x1) covers field 320. The width is a quarter of the screen width,
            // e.g. a 1000 px screen gives 250. A null model gives 0.
            iconWidth = (dirtyFlags & 0x203L) != 0 && model != null ? ViewUtils.getScreenWidth() / 4 : 0;
            // 0x281 covers field 705. A null data, restaurant or locality each gives "", while a
            // null model gives null.
            if ((dirtyFlags & 0x281L) != 0 && model != null) {
                StatusCardResSuggestions localityData = model.getData();
                if (localityData != null) {
                    RestaurantCompact restaurant = localityData.getRestaurant();
                    if (restaurant != null) {
                        localityVerbose = restaurant.getLocalityVerbose();
                        if (localityVerbose == null) {
                            localityVerbose = "";
                        }
                    } else {
                        localityVerbose = "";
                    }
                } else {
                    localityVerbose = "";
                }
            } else {
                localityVerbose = null;
            }
            // 0x205 covers field 326. The height is the screen width divided by 2.7 and truncated
            // to int, e.g. 1000 px gives 370.
            iconHeight = (dirtyFlags & 0x205L) != 0 && model != null ? (int) (ViewUtils.getScreenWidth() / 2.7) : 0;
            // 0x241 covers field 760, and the restaurant name uses the same fallbacks as the
            // locality.
            if ((dirtyFlags & 0x241L) != 0 && model != null) {
                StatusCardResSuggestions nameData = model.getData();
                if (nameData != null) {
                    RestaurantCompact restaurant = nameData.getRestaurant();
                    if (restaurant != null) {
                        name = restaurant.getName();
                        if (name == null) {
                            name = "";
                        }
                    } else {
                        name = "";
                    }
                } else {
                    name = "";
                }
            } else {
                name = null;
            }
            // 0x211 covers field 514. ratingVisibility starts VISIBLE and changes only in the case
            // below, so a null model leaves the rating view visible.
            if ((dirtyFlags & 0x211L) != 0 && model != null) {
                StatusCardResSuggestions ratingData = model.getData();
                RestaurantCompact restaurant;
                UserRating currentRating;
                if (ratingData != null && (restaurant = ratingData.getRestaurant()) != null) {
                    currentRating = restaurant.getUserRating();
                } else {
                    currentRating = null;
                }
                // the rating view is hidden (GONE) when the restaurant has no rating
                if (currentRating == null) {
                    ratingVisibility = View.GONE;
                }
            }
            // 0x209 covers field 297 for the thumbnail url, with "" for a missing data object,
            // restaurant or image.
            if ((dirtyFlags & 0x209L) != 0 && model != null) {
                StatusCardResSuggestions imageData = model.getData();
                if (imageData != null) {
                    RestaurantCompact restaurant = imageData.getRestaurant();
                    if (restaurant != null) {
                        thumbimage = restaurant.getThumbimage();
                        if (thumbimage == null) {
                            thumbimage = "";
                        }
                    } else {
                        thumbimage = "";
                    }
                } else {
                    thumbimage = "";
                }
            } else {
                thumbimage = null;
            }
            // 0x221 covers field 499. Unlike the strings, a missing rating stays null rather than
            // falling back to a default.
            StatusCardResSuggestions userRatingData;
            RestaurantCompact userRatingRestaurant;
            if ((dirtyFlags & 0x221L) != 0 && model != null && (userRatingData = model.getData()) != null
                    && (userRatingRestaurant = userRatingData.getRestaurant()) != null) {
                userRating = userRatingRestaurant.getUserRating();
            } else {
                userRating = null;
            }
            // 0x301 covers field 159. Cuisines fall back to "" when the data, the restaurant or
            // the cuisines value is null.
            if ((dirtyFlags & 0x301L) != 0 && model != null) {
                StatusCardResSuggestions cuisinesData = model.getData();
                RestaurantCompact cuisinesRestaurant;
                if (cuisinesData == null || (cuisinesRestaurant = cuisinesData.getRestaurant()) == null
                        || (cuisines = cuisinesRestaurant.getCuisines()) == null) {
                    cuisines = "";
                }
            } else {
                cuisines = null;
            }
        } else {
            cuisines = null;
            iconWidth = 0;
            localityVerbose = null;
            userRating = null;
            iconHeight = 0;
            name = null;
            thumbimage = null;
            ratingVisibility = View.VISIBLE;
        }

        // Each block below applies its value only when a bit in its mask is set. Example: a change
        // to field 514 alone (0x10) updates just the rating view's visibility.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.title, cuisines);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            CornerRadiusUtils.setWidth(this.icon, iconWidth);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            CornerRadiusUtils.setLayoutHeight(this.icon, iconHeight);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The corner radius is read from a dimension resource through the icon's own
            // resources.
            ImageBindingAdapter.setCornerRadius(this.icon, this.icon.getResources().getDimension(R.dimen.corner_radius_small));
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The url may be "" when the restaurant has no thumbnail; the second argument is
            // passed as null.
            ImageLoader.loadImage(this.icon, null, thumbimage);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.ratingView.setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.ratingView.setRating(userRating);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, localityVerbose);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.footer, name);
        }
    }

    /**
     * Click handler for the root layout's listener. It does nothing unless the model is non-null,
     * its interaction object is a RestaurantDetailView, and its data is non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        StatusCardSuggestionViewModel model = this.mModel;
        if (model != null && model.getResInteraction() instanceof RestaurantDetailView) {
            StatusCardResSuggestions data = model.getData();
            if (data != null) {
                                int resId = data.getRestaurant().getId();
                // The data index is zero-based and the logged position is one-based, e.g. index 0
                // is logged as "1".
                int position = data.getIndex() + 1;
                String resIdText = String.valueOf(resId);
                LocationController.LocationHelper locationController = LocationController.COMPANION;
                Place place = locationController.getCurrentPlace();
                // Place id and place type each default to "" when there is no current place or the
                // field is null. The current place is queried once for each field.
                String placeType = "";
                String placeId;
                if (place == null || (placeId = place.getPlaceId()) == null) {
                    placeId = "";
                }
                Place currentPlace = locationController.getCurrentPlace();
                if (currentPlace != null) {
                    String currentPlaceType = currentPlace.getPlaceType();
                    if (currentPlaceType != null) {
                        placeType = currentPlaceType;
                    }
                }
                // The event is logged before the deeplink fires. Its arguments are the restaurant
                // id, place id, place type, position and two empty strings.
                RestaurantEvents.Companion.logEvent("O2SuggestedResClickFromConsumer", resIdText, placeId,
                        placeType, String.valueOf(position), "", "");
                ((RestaurantDetailView) model.getResInteraction()).fireDeeplink(data.getDeeplink());
            }
        }
    }
}
