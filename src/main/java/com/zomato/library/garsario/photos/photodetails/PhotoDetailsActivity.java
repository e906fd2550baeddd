/*
 * Runs a full-screen photo viewer: a swipeable pager of photo URLs with a header that shows the
 * uploader's avatar and a caption built from the photo's details. A presenter is created in
 * onCreate and initialised from the saved bundle, and its paginator holds the photo list,
 * restaurant fields and current position that setupPager, setCaption, bindPhoto and
 * onSaveInstanceState all read. bindPhoto picks an avatar and caption layout by upload source
 * (Instagram, platform photo, owner upload, or user) and a relative "time ago" label. Single taps
 * on the pager toggle the header through a shared bottomVisible flag, which bindPhoto reapplies on
 * each bind.
 */
package com.zomato.library.garsario.photos.photodetails;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.library.garsario.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import app.photodetails.PageChangeListener;
import app.photodetails.PagerSyncRunnable;
import app.photodetails.BackClickListener;
import app.photodetails.PhotoCallbackAdapter;
import app.photodetails.PrimaryActionSpan;
import app.photodetails.SecondaryActionSpan;
import app.photodetails.StyledTextSpan;
import app.photodetails.PhotoPaginator;
import app.photodetails.PhotoPagerAdapter;
import app.photodetails.PhotoDetailsPresenterImpl;
import app.photodetails.PhotoDetailsPresenter;
import app.photodetails.PhotoDetailsViews;
import app.photodetails.PhotoDetailsScreen;
import app.transition.PageTransformer;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;
import app.di.ProviderRegistry;
import app.bridge.ReviewRouter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class PhotoDetailsActivity extends BaseActivity implements PhotoDetailsScreen, NoSwipeViewPager.ItemTouchedListener {

    /**
     * Always holds a PhotoDetailsPresenterImpl; most methods cast it back to reach the paginator
     * and the active flag.
     */
    public PhotoDetailsPresenter presenter;
    public PhotoDetailsViews views;
    /**
     * Built in setupPager from the paginator's URL list; it stays null until then.
     */
    public PhotoPagerAdapter adapter;
    /**
     * Header visibility state flipped by single taps and reapplied at the end of bindPhoto, so a
     * hidden header stays hidden while the user swipes between photos.
     */
    public boolean bottomVisible;

    /**
     * Fed raw touch events from the pager through onItemTouched; created in onCreate with a
     * SingleTapListener.
     */
    public GestureDetector gestureDetector;

    /**
     * The pager reports every touch here, and the GestureDetector needs the whole down/up stream
     * to recognise a confirmed single tap.
     */
    @Override
    public void onItemTouched(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
    }

    /**
     * Toggles the header on a confirmed single tap, which fires only once the double-tap timeout
     * has passed.
     */
    public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // The assignment inside the condition flips bottomVisible first and then tests the new
            // value, so a tap from visible (true) makes it false and hides the header.
            if (bottomVisible = !bottomVisible) {
                views.header.setVisibility(View.VISIBLE);
            } else {
                views.header.setVisibility(View.INVISIBLE);
            }
            // Returning false leaves the tap unconsumed.
            return false;
        }

    }

    /**
     * Resets the header's avatar, caption text and verified badge for the given activity.
     */
    public static void clearHeader(PhotoDetailsActivity activity) {
        activity.views.uploaderImage.setImageDrawable(null);
        activity.views.imageInfo.setText("");
        activity.views.verifiedUserIcon.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout, wraps the root in the view holder, then initialises the presenter from
     * savedInstanceState, so the same bundle written by onSaveInstanceState is read back on
     * re-creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_details);

        // views is assigned before the presenter is created and initialised, so the view holder
        // already exists while initialisation runs.
        views = new PhotoDetailsViews(findViewById(R.id.photo_details_root));
        presenter = new PhotoDetailsPresenterImpl(this);
        ((PhotoDetailsPresenterImpl) presenter).initFromArguments(savedInstanceState);

        // The header starts visible, matching setupPager, which also makes it visible.
        bottomVisible = true;

        gestureDetector = new GestureDetector(this, new SingleTapListener());
    }

    /**
     * Clears the static state kept on PhotoPaginator so the paginator instance and its data-ready
     * flag do not carry over past this screen.
     */
    @Override
    public void onDestroy() {
        PhotoPaginator.instance = null;
        PhotoPaginator.dataReady = false;
        super.onDestroy();
    }

    /**
     * Switches from the no-data view to the pager and wires it to the paginator's current URL
     * list. hasMorePhotos receives the list size so the adapter can be told whether more pages
     * exist.
     */
    public void setupPager() {
        views.noDataContainer.setVisibility(View.GONE);
        views.viewPager.setVisibility(View.VISIBLE);
        views.header.setVisibility(View.VISIBLE);
        PhotoDetailsPresenterImpl presenterImpl = (PhotoDetailsPresenterImpl) presenter;
        ArrayList<String> photoUrls = presenterImpl.paginator.photoUrls;
        adapter = new PhotoPagerAdapter(photoUrls, presenterImpl.hasMorePhotos(photoUrls.size()), this);
        views.viewPager.setAdapter(adapter);
        views.viewPager.setItemTouchedListener(this);
        // Keeps two pages on each side of the current one alive, so nearby photos are already laid
        // out when swiped to.
        views.viewPager.setOffscreenPageLimit(2);
        // Passing true draws pages in reverse order; the transformer is given two factors of .5
        // and the id of the image view inside each page.
        views.viewPager.setPageTransformer(true, new PageTransformer(.5f, .5f, R.id.photo_details_image_view));
        views.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        views.viewPager.setSwipeable(true);

        // Posting defers the runnable until after the pager has been laid out with its new
        // adapter.
        views.viewPager.post(new PagerSyncRunnable(this));

        views.leftIcon.setOnClickListener(new BackClickListener(this));

        // The retry icon is a square one seventh of the display width, e.g. 1080 px wide gives
        // 1080 / 7 = 154 px per side.
        int iconSize = getWindowManager().getDefaultDisplay().getWidth() / 7;
        views.noInternetRetry.getLayoutParams().height = iconSize;
        views.noInternetRetry.getLayoutParams().width = iconSize;
    }

    /**
     * ClickableSpans in a TextView only receive taps when a LinkMovementMethod is installed, so
     * this sets one unless it is already present. Nothing is changed when the view's links are not
     * clickable.
     */
    public final void enableLinkMovement(ZTextView tv) {

        MovementMethod m = tv.getMovementMethod();
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            if (tv.getLinksClickable()) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Shows a circular avatar for an ordinary user and hides the verified badge left over from an
     * earlier photo.
     */
    public void showUserAvatar(String url) {
        views.verifiedUserIcon.setVisibility(View.GONE);
        views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
        ZImageLoader.loadImageWithPlaceholder(views.uploaderImage, null, url, 5);
    }

    /**
     * Shows a circular avatar plus the verified badge, sized to a square of display width / 25,
     * e.g. 1080 / 25 = 43 px.
     */
    public void showVerifiedAvatar(String url) {

        views.verifiedUserIcon.getLayoutParams().width = getWindowManager().getDefaultDisplay().getWidth() / 25;
        views.verifiedUserIcon.getLayoutParams().height = getWindowManager().getDefaultDisplay().getWidth() / 25;

        views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
        ZImageLoader.loadImageWithPlaceholder(views.uploaderImage, null, url, 5);
        views.verifiedUserIcon.setVisibility(View.VISIBLE);
    }

    /**
     * With b true the no-data container is shown and the pager and header are hidden; with false
     * the reverse. The full-screen progress bar is hidden either way.
     */
    public void setLoading(boolean b, final Bundle args) {
        views.noDataContainer.setVisibility(b ? View.VISIBLE : View.GONE);
        views.viewPager.setVisibility(b ? View.GONE : View.VISIBLE);
        views.header.setVisibility(b ? View.GONE : View.VISIBLE);
        views.fullProgressBarContainer.setVisibility(View.GONE);
        // The retry icon reruns presenter initialisation with the same arguments this call
        // received.
        views.noInternetRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PhotoDetailsPresenterImpl) presenter).initFromArguments(args);
            }
        });
    }

    /**
     * Replaces the caption argument with the formatted location-and-time string and shows only
     * that, with no user or restaurant name.
     */
    public void setLocationTime(String caption, String locationTime) {
        caption = ResourceHelper.getStringWithArgs(R.string.order_photo_details_location_time_only, caption, locationTime);
        views.imageInfo.setText(caption);
    }

    /**
     * Builds the caption for a user-uploaded photo in one of four layouts chosen by type: 0 = name
     * plus tagged users, 1 = name plus "at" restaurant text, 2 = name plus tagged users and
     * restaurant, 3 = name only. The caption argument carries the location text from bindPhoto; id
     * is not read here.
     */
    public void setCaption(String name, int id, int type, int position, String caption, String locationTime) {
        SpannableString spannableString = null;
        ClickableSpan span = null;
        spannableString = new SpannableString(name);
        // When ordering is not enabled, the user name gets a span that only restyles it: bold
        // white text with no underline, and an empty click handler.
        if (!((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
            span = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    getApplicationContext();
                    ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                    ds.setColor(ResourceHelper.getColor(R.color.color_white));
                }
            };
            // The span covers the whole name, from 0 to its length.
            spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        PhotoDetailsPresenterImpl presenterImpl = (PhotoDetailsPresenterImpl) presenter;
        // Without an active presenter the restaurant fields, photo id and tags fall back to null
        // or 0 instead of reading the paginator.
        boolean dataLoaded = presenterImpl.active;
        String resName = dataLoaded ? presenterImpl.paginator.sourceTag : null;
        int resID = dataLoaded ? presenterImpl.paginator.restaurantId : 0;
        String photoID = dataLoaded ? presenterImpl.paginator.photos.get(position).getPhotoDetails().getId() : null;
        Map<Integer, String> tags = presenterImpl.active ? presenterImpl.paginator.photos.get(position).getPhotoDetails().getTagWithMap() : null;
        // Formats only the tagged user names (empty base text), later used by type 0 and as the
        // first argument of the full caption.
        SpannableStringBuilder spannableStringBuilder = SpanTextUtils.formatUserNames(tags, this, "", photoID, new PhotoCallbackAdapter(this), 1401);
        String fullCaption = ResourceHelper.getStringWithArgs(R.string.order_photo_details_caption_with_at, spannableStringBuilder, resName, caption, locationTime);
        // Runs the same tag formatting over the full caption, so the builder's indices match
        // fullCaption; type 2 relies on this when it finds resName in fullCaption.
        SpannableStringBuilder captionBuilder = SpanTextUtils.formatUserNames(tags, this, fullCaption, photoID, new PhotoCallbackAdapter(this), 1401);

        switch (type) {
            case 0:
                // Type 0: name, a space, then the tagged-user text.
                views.imageInfo.setText((TextUtils.concat(spannableString, " ", spannableStringBuilder)), TextView.BufferType.SPANNABLE);
                break;
            case 1:
                // Type 1: no tags, so the caption is the "at restaurant" string, and the
                // restaurant name inside it is styled like the user name.
                String atCaption = ResourceHelper.getStringWithArgs(R.string.order_photo_details_caption_at, resName, caption, locationTime);
                SpannableString atCaptionString = new SpannableString(atCaption);
                if (!((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
                    span = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            getApplicationContext();
                            ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                            ds.setColor(ResourceHelper.getColor(R.color.color_white));
                        }
                    };
                    // The span range is found with indexOf, so resName has to occur in the
                    // formatted string for the start and end to be valid.
                    atCaptionString.setSpan(span, atCaption.indexOf(resName), atCaption.indexOf(resName) + resName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                views.imageInfo.setText(TextUtils.concat(spannableString, " ", atCaptionString), TextView.BufferType.SPANNABLE);
                break;
            case 2:
                if (!((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
                    span = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            getApplicationContext();
                            ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
                            ds.setColor(ResourceHelper.getColor(R.color.color_white));
                        }
                    };
                    // Offsets come from fullCaption but are applied to captionBuilder, which has
                    // the same text because it was built from fullCaption.
                    captionBuilder.setSpan(span, fullCaption.indexOf(resName), fullCaption.indexOf(resName) + resName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                views.imageInfo.setText((TextUtils.concat(spannableString, " ", captionBuilder)), TextView.BufferType.SPANNABLE);
                break;
            case 3:
                // Type 3: neither tags nor a restaurant, so only the user name is shown.
                views.imageInfo.setText(spannableString, TextView.BufferType.SPANNABLE);
                break;
        }
        // Installs link handling after every layout so the spans react to taps.
        enableLinkMovement(views.imageInfo);
    }

    /**
     * Saves the paginator's position and restaurant fields under keys read back through
     * initFromArguments in onCreate; the keys are the presenter's bundle keys and differ from the
     * field names, e.g. restaurantName is stored under "res_thumb_image".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString("source", ((PhotoDetailsPresenterImpl) presenter).paginator.albumId);
        outState.putInt("res_id", ((PhotoDetailsPresenterImpl) presenter).paginator.restaurantId);
        outState.putString("res_name", ((PhotoDetailsPresenterImpl) presenter).paginator.sourceTag);
        outState.putString("category_id", ((PhotoDetailsPresenterImpl) presenter).paginator.filterKey);
        outState.putInt("position", ((PhotoDetailsPresenterImpl) presenter).paginator.currentPosition);
        outState.putString("res_thumb_image", ((PhotoDetailsPresenterImpl) presenter).paginator.restaurantName);
        outState.putString("res_locality_verbose", ((PhotoDetailsPresenterImpl) presenter).paginator.pageTag);
        super.onSaveInstanceState(outState);
    }

    /**
     * Fills the header for the photo at position. It does nothing to the header contents when the
     * presenter is inactive, the position is past the loaded photos, or the photo has no details,
     * but always reapplies the header visibility at the end.
     */
    public final void bindPhoto(int position) {

        PhotoDetailsPresenterImpl presenterImpl = (PhotoDetailsPresenterImpl) presenter;
        if (presenterImpl.active && position < presenterImpl.paginator.photos.size()) {
            ZPhotoDetails photoDetails = presenterImpl.paginator.photos.get(position).getPhotoDetails();
            if (photoDetails != null) {
                PhotoPaginator paginator = presenterImpl.paginator;
                int resId = paginator.restaurantId;
                String resName = paginator.sourceTag;
                String locationVerbose = paginator.pageTag;
                // relative label for the time elapsed since upload
                String locationTime;
                // A timestamp of 0 is treated as unknown and gives an empty time label; any other
                // value is read as epoch seconds and compared with the current time in seconds.
                if (photoDetails.getTimestamp() != 0L) {
                    long timestamp = photoDetails.getTimestamp();
                    long secondsAgo = System.currentTimeMillis() / 1000L - timestamp;
                    // Anything under a minute, including a future timestamp that makes the
                    // difference negative, is shown as "now".
                    if (secondsAgo < 60L) {
                        if (secondsAgo < 60L) {
                            locationTime = ResourceHelper.getString(R.string.order_now);
                        } else {
                            locationTime = ResourceHelper.getStringWithArgs(R.string.order_x_seconds, secondsAgo);
                        }
                    } else if (secondsAgo < 120L) {
                        locationTime = ResourceHelper.getString(R.string.order_one_minute);
                    } else if (secondsAgo < 3600L) {
                        // Minutes use integer division, e.g. 150 s gives 150 / 60 = 2 minutes.
                        locationTime = ResourceHelper.getStringWithArg(R.string.order_x_minutes, (int) Math.floor(secondsAgo / 60L));
                    } else if (secondsAgo < 7200L) {
                        locationTime = ResourceHelper.getString(R.string.order_one_hour);
                    } else if (secondsAgo < 86400L) {
                        // e.g. 7500 s is past the two-hour mark and gives 7500 / 3600 = 2 hours.
                        locationTime = ResourceHelper.getStringWithArg(R.string.order_x_hours, (int) Math.floor(secondsAgo / 3600L));
                    } else if (secondsAgo < 172800L) {
                        locationTime = ResourceHelper.getString(R.string.order_one_day);
                    } else if (secondsAgo < 604800L) {
                        locationTime = ResourceHelper.getStringWithArg(R.string.order_x_days, (int) Math.floor(secondsAgo / 86400L));
                    } else if (secondsAgo < 2592000L) {
                        // From 7 up to 14 days (604800 to 1209600 s) shows "one week"; beyond
                        // that, weeks are whole days / 7, e.g. 20 days = 1728000 s gives 20 / 7 =
                        // 2 weeks.
                        if (secondsAgo < 1209600L) {
                            locationTime = ResourceHelper.getString(R.string.order_one_week);
                        } else {
                            locationTime = ResourceHelper.getStringWithArg(R.string.order_x_weeks, (int) Math.floor(secondsAgo / 86400L / 7L));
                        }
                    } else if (secondsAgo < 31104000L) {
                        // Months count 30-day blocks below 360 days (31104000 s), e.g. 40 days
                        // gives 1, shown as "one month"; 90 days gives 3.
                        int months = (int) Math.floor(secondsAgo / 86400L / 30L);
                        if (months <= 1) {
                            locationTime = ResourceHelper.getString(R.string.order_one_month);
                        } else {
                            locationTime = ResourceHelper.getStringWithArg(R.string.order_x_months, months);
                        }
                    } else {
                        // Years count 360-day blocks, e.g. 400 days gives 400 / 30 = 13, then 13 /
                        // 12 = 1, shown as "one year".
                        int years = (int) Math.floor(secondsAgo / 86400L / 30L / 12L);
                        if (years <= 1) {
                            locationTime = ResourceHelper.getString(R.string.order_one_year);
                        } else {
                            locationTime = ResourceHelper.getStringWithArg(R.string.order_x_years, years);
                        }
                    }
                } else {
                    locationTime = "";
                }
                // Instagram uploads show the user's thumbnail when there is one, otherwise a
                // bundled Instagram drawable.
                if (photoDetails.isInstagramUpload()) {
                    if (photoDetails.getUser() != null && !TextUtils.isEmpty(photoDetails.getUser().get_thumb_image())) {
                        if (photoDetails.getUser().isVerifiedUser()) {
                            ((PhotoDetailsActivity) presenterImpl.activity).showVerifiedAvatar(photoDetails.getUser().get_thumb_image());
                        } else {
                            ((PhotoDetailsActivity) presenterImpl.activity).showUserAvatar(photoDetails.getUser().get_thumb_image());
                        }
                    } else {
                        PhotoDetailsActivity activity = (PhotoDetailsActivity) presenterImpl.activity;
                        activity.views.verifiedUserIcon.setVisibility(View.GONE);
                        activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.USER_CIRCULAR);
                        activity.views.uploaderImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.insta));
                    }
                    // Without a restaurant name or user name, only the location and time are
                    // shown.
                    if (TextUtils.isEmpty(resName) ||
                            paginator.sourceTag.trim().length() == 0 ||
                            TextUtils.isEmpty(photoDetails.getUserName())) {
                        ((PhotoDetailsActivity) presenterImpl.activity).setLocationTime(locationVerbose, locationTime);
                    } else {
                        String userName = photoDetails.getUserName();
                        PhotoDetailsActivity activity = (PhotoDetailsActivity) presenterImpl.activity;
                        // Formats the user name, restaurant, location and time into one string;
                        // when ordering is disabled, the restaurant name inside it gets a
                        // PrimaryActionSpan.
                        String captionText = ResourceHelper.getStringWithArgs(R.string.order_photo_details_caption_with_at, userName, resName, locationVerbose, locationTime);
                        SpannableStringBuilder builder = new SpannableStringBuilder(captionText);
                        if (!((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
                            builder.setSpan(new PrimaryActionSpan(activity), captionText.indexOf(resName), captionText.indexOf(resName) + resName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        activity.views.imageInfo.setText(builder, TextView.BufferType.SPANNABLE);
                    }
                } else if (photoDetails.isZomatoPhoto()) {
                    // Platform photos show the SDK's icon as a non-circular image in place of a
                    // user avatar.
                    PhotoDetailsActivity activity = (PhotoDetailsActivity) presenterImpl.activity;
                    activity.views.verifiedUserIcon.setVisibility(View.GONE);
                    activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.RESTAURANT_NORMAL);
                    Objects.requireNonNull((ReviewRouter) ProviderRegistry.provider);
                    activity.views.uploaderImage.setImageDrawable(ResourceHelper.getDrawable(OrderSDK.getInstance().iconId));
                    // The restaurant-credit caption needs a positive restaurant id and a name;
                    // otherwise only the location and time are shown.
                    if (resId > 0 && !TextUtils.isEmpty(resName)) {
                        PhotoDetailsActivity captionActivity = (PhotoDetailsActivity) presenterImpl.activity;
                        String captionText;
                        if (!TextUtils.isEmpty(resName)) {
                            captionText = ResourceHelper.getStringWithArgs(R.string.order_photo_details_by_zomato_for_small, resName, locationVerbose, locationTime);
                        } else {
                            captionText = "";
                        }
                        if (!TextUtils.isEmpty(captionText)) {
                            SpannableString captionString = new SpannableString(captionText);
                            if (!((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
                                // With ordering disabled, the restaurant name in the credit line
                                // gets a SecondaryActionSpan; its range is found with indexOf, so
                                // the name has to appear in the formatted text.
                                captionString.setSpan(new SecondaryActionSpan(captionActivity), captionText.indexOf(resName), captionText.indexOf(resName) + resName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            captionActivity.views.imageInfo.setText(captionString, TextView.BufferType.SPANNABLE);
                            captionActivity.enableLinkMovement(captionActivity.views.imageInfo);
                        } else {
                            captionActivity.views.imageInfo.setText("");
                        }
                    } else {
                        ((PhotoDetailsActivity) presenterImpl.activity).setLocationTime(locationVerbose, locationTime);
                    }

                } else if (photoDetails.isOwnerUpload()) {
                    // For owner uploads, paginator.restaurantName is loaded as the image URL of a
                    // non-circular avatar; when it is empty, the avatar from the previous photo is
                    // left in place.
                    if (!TextUtils.isEmpty(paginator.restaurantName)) {
                        String restaurantImage = paginator.restaurantName;
                        PhotoDetailsActivity activity = (PhotoDetailsActivity) presenterImpl.activity;
                        activity.views.verifiedUserIcon.setVisibility(View.GONE);
                        activity.views.uploaderImage.setImageViewType(ZImageView.ZImageViewType.RESTAURANT_NORMAL);
                        ZImageLoader.loadImageWithPlaceholder(activity.views.uploaderImage, null, restaurantImage, 5);
                    }
                    if (resId > 0 && !TextUtils.isEmpty(resName)) {
                        PhotoDetailsActivity captionActivity = (PhotoDetailsActivity) presenterImpl.activity;
                        String captionText;
                        if (!TextUtils.isEmpty(resName)) {
                            // Same credit-line pattern as the platform branch, using the by-user
                            // string and a StyledTextSpan on the restaurant name.
                            captionText = ResourceHelper.getStringWithArgs(R.string.order_photo_details_by_user, resName, locationVerbose, locationTime);
                        } else {
                            captionText = "";
                        }
                        if (!TextUtils.isEmpty(captionText)) {
                            SpannableString captionString = new SpannableString(captionText);
                            if (!((ReviewRouter) ProviderRegistry.provider).isOrderEnabled()) {
                                captionString.setSpan(new StyledTextSpan(captionActivity), captionText.indexOf(resName), captionText.indexOf(resName) + resName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            captionActivity.views.imageInfo.setText(captionString, TextView.BufferType.SPANNABLE);
                            captionActivity.enableLinkMovement(captionActivity.views.imageInfo);
                        } else {
                            captionActivity.views.imageInfo.setText("");
                        }
                    } else {
                        ((PhotoDetailsActivity) presenterImpl.activity).setLocationTime(locationVerbose, locationTime);
                    }
                } else {
                    // Any other photo is a user upload; with no user object, nothing in the header
                    // is changed.
                    if (photoDetails.getUser() != null) {
                        if (!TextUtils.isEmpty(photoDetails.getUser().get_thumb_image())) {
                            if (photoDetails.getUser().isVerifiedUser()) {
                                ((PhotoDetailsActivity) presenterImpl.activity).showVerifiedAvatar(photoDetails.getUser().get_thumb_image());
                            } else {
                                ((PhotoDetailsActivity) presenterImpl.activity).showUserAvatar(photoDetails.getUser().get_thumb_image());
                            }

                        }

                        // Picks the setCaption layout: tags plus a restaurant (positive id and
                        // non-blank name) gives 2, tags alone gives 0, a restaurant alone gives 1,
                        // and neither gives 3.
                        if (photoDetails.getTagWithMap() != null && !photoDetails.getTagWithMap().isEmpty() &&
                                resId > 0 &&
                                !TextUtils.isEmpty(resName) &&
                                paginator.sourceTag.trim().length() > 0) {
                            ((PhotoDetailsActivity) presenterImpl.activity).setCaption(photoDetails.getUser().get_name(), photoDetails.getUser().getId(), 2, position, locationVerbose, locationTime);
                        } else if (photoDetails.getTagWithMap() != null && !photoDetails.getTagWithMap().isEmpty()) {
                            ((PhotoDetailsActivity) presenterImpl.activity).setCaption(photoDetails.getUser().get_name(), photoDetails.getUser().getId(), 0, position, locationVerbose, locationTime);
                        } else if (resId > 0 &&
                                !TextUtils.isEmpty(resName) &&
                                resName.trim().length() > 0) {
                            ((PhotoDetailsActivity) presenterImpl.activity).setCaption(photoDetails.getUser().get_name(), photoDetails.getUser().getId(), 1, position, locationVerbose, locationTime);
                        } else {
                            ((PhotoDetailsActivity) presenterImpl.activity).setCaption(photoDetails.getUser().get_name(), photoDetails.getUser().getId(), 3, position, locationVerbose, locationTime);
                        }
                    }
                }
            }
        }
        // Reapplies the tap-toggled header state, because the branches above may have made header
        // views visible.
        if (bottomVisible) {
            views.header.setVisibility(View.VISIBLE);
        } else {
            views.header.setVisibility(View.INVISIBLE);
        }
    }

}
