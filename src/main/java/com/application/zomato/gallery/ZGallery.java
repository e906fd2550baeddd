/*
 * Reads the intent extras in onCreate and fills one list of ZPhotoDetails, which PhotoPagerAdapter
 * shows one page each in a ViewPager. When the gallery was opened with ids, a page whose photo has
 * no URL starts a PhotoTask on the thread pool; the task fetches the details through fetchPhoto,
 * writes the result into photos at that position and then loads the image. The click listeners are
 * given the activity and work through its public fields and static helpers. updateOwner keeps
 * photoOwnerId in step with the current page, and onResume redraws every page when needsRefresh is
 * set.
 */
package com.application.zomato.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.imageViews.ZPhotoImageView;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

import app.analytics2.AnalyticsEvent;
import app.eventbus.UploadActionHelper;
import app.gallery.listeners.BackClickListener;
import app.gallery.listeners.GalleryActionClickListener;
import app.gallery.listeners.GalleryLoadClickListener;
import app.gallery.listeners.GalleryOptionsClickListener;
import app.gallery.listeners.GalleryUserClickListener;
import app.gallery.listeners.LikePhotoClickListener;
import app.gallery.listeners.NextPhotoClickListener;
import app.gallery.listeners.PhotoLoadClickListener;
import app.gallery.listeners.PhotoLoadListener;
import app.gallery.listeners.ShowOverlayClickListener;
import app.gallery.listeners.TagPhotoClickListener;
import app.restaurant.photos.PhotoDetailsApi;
import app.ui.base.BaseActivity;
import app.utils.Prefs;
import restaurant.photo.carousel.CarouselMediaItem;
import retrofit2.Response;

/**
 * Full-screen photo gallery. It is opened with a photo list ("photos", serializable), a list of
 * photo ids ("photo_id_array") or one id ("single_photo" = "true" with "photo_id"), plus the start
 * "position" and the "total_photo_count". Photos known only by id are fetched page by page.
 */
public class ZGallery extends BaseActivity {
    /** Screen size in pixels, read in onCreate; the option menu and comments overlay size from it. */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Set at the start of onCreate; context is the application context, not the activity.
     */
    public Activity activity;
    public Context context;
    public LayoutInflater inflater;
    /** The overflow menu dialog that GalleryOptionsClickListener fills and shows. */
    public Dialog mediaHelper;
    public ViewPager viewPager;
    public PhotoPagerAdapter adapter;
    /** The photos shown, one a page; a photo known only by id is a placeholder until fetched. */
    public ArrayList<ZPhotoDetails> photos = new ArrayList<>();
    /** The same list as photos: fetched details replace the placeholders in place. */
    public ArrayList<ZPhotoDetails> photoDetailsList = photos;
    /**
     * Ids the gallery was opened with; the adapter takes a page's fetch id from here by position,
     * except in single-photo mode, where photoId is used.
     */
    public ArrayList<String> photoIds = new ArrayList<>();
    public String photoId;
    /**
     * From the "source" extra, empty when absent; sent with each like and as variable2 of each
     * analytics event.
     */
    public String source = "";
    public String navigate;
    /**
     * True only when the "single_photo" extra is the string "true".
     */
    public boolean singlePhoto;
    /**
     * One-shot: the first PhotoTask that succeeds opens the comments screen with the keyboard and
     * then clears this flag.
     */
    public boolean showComments;
    /**
     * True when opened by ids; only then does the adapter fetch pages that have no URL.
     */
    public boolean hasPhotoIds;
    public boolean fromShowPhotos;
    public boolean isClickEnabled = true;
    /**
     * Checked and cleared in onResume, which then rereads the uid and rebuilds every page.
     */
    public boolean needsRefresh;
    public int navUserId;
    public int userId;
    /**
     * User id of the current page's photo, 0 when that photo or its user is unknown, e.g. a
     * placeholder not yet fetched.
     */
    public int photoOwnerId;
    /**
     * The "uid" preference, 0 when it is unset.
     */
    public int loggedInUserId;
    public int totalCount;
    /**
     * Clamped to the list's bounds before use.
     */
    public int startPosition;
    public NoContentView noContentView;
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zgallery);
        activity = this;
        context = getApplicationContext();
        inflater = getLayoutInflater();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // One dialog for the activity's life, without a title bar, reused for each opening of the
        // overflow menu.
        mediaHelper = new Dialog(this);
        mediaHelper.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loggedInUserId = Prefs.getInt("uid", 0);
        viewPager = findViewById(R.id.gallery_view_pager);
        noContentView = findViewById(R.id.no_content_view);
        progressView = findViewById(R.id.gallery_progress);
        findViewById(R.id.gallery_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.overflow_icon).setOnClickListener(new GalleryOptionsClickListener(this));
        findViewById(R.id.like_button).setOnClickListener(new LikePhotoClickListener(this));
        findViewById(R.id.share_button).setOnClickListener(new NextPhotoClickListener(this));
        findViewById(R.id.tag_button).setOnClickListener(new TagPhotoClickListener(this));
        findViewById(R.id.comments_button).setOnClickListener(new ShowOverlayClickListener(this));
        findViewById(R.id.gallery_user).setOnClickListener(new GalleryUserClickListener(this));

        // getExtras can return null; an empty bundle lets every lookup below fall back to its
        // default.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras == null) extras = new Bundle();
        source = extras.getString("source", "");
        navigate = extras.getString("navigate");
        navUserId = extras.getInt("navUserId", 0);
        userId = extras.getInt("USERID", 0);
        fromShowPhotos = extras.getBoolean("fromShowPhotos", false);
        startPosition = extras.getInt("position", 0);
        // Comparing from the literal side keeps a missing extra (null) as false.
        singlePhoto = "true".equals(extras.getString("single_photo"));
        showComments = extras.getBoolean("showComments", false);
        // The instanceof check keeps a missing extra, or one of another type, from throwing; the
        // element type is not checked.
        ArrayList<ZPhotoDetails> given = extras.getSerializable("photos") instanceof ArrayList
                ? (ArrayList<ZPhotoDetails>) extras.getSerializable("photos") : null;
        // The sources are tried in this order: single_photo, photo_id_array, photos, PhotosList.
        // If none is present, photos stays empty and the empty state is shown.
        if (singlePhoto) {
            photoId = extras.getString("photo_id");
            photoIds.add(photoId);
            hasPhotoIds = true;
            initPhotos(1, placeholders(photoIds));
        } else if (extras.getStringArrayList("photo_id_array") != null) {
            photoIds = extras.getStringArrayList("photo_id_array");
            hasPhotoIds = true;
            // The total defaults to the number of ids when total_photo_count is absent.
            initPhotos(extras.getInt("total_photo_count", photoIds.size()), placeholders(photoIds));
        } else if (given != null) {
            initPhotos(extras.getInt("total_photo_count", given.size()), given);
        } else if (extras.getSerializable("PhotosList") instanceof ArrayList) {
            // the restaurant header's media (PhotoHeaderViewModel): its photos, from the one tapped on
            int tapped = extras.getInt("Position", 0);
            ArrayList<?> media = (ArrayList<?>) extras.getSerializable("PhotosList");
            ArrayList<ZPhotoDetails> headerPhotos = new ArrayList<>();
            for (int i = 0; i < media.size(); i++) {
                Object item = media.get(i);
                if (item instanceof CarouselMediaItem && ((CarouselMediaItem) item).photoDetails != null) {
                    // Items without photo details are dropped, so the tapped index is remapped.
                    // For media [video, photo, photo] with tapped 2, headerPhotos has 2 entries
                    // and startPosition becomes 1. If the tapped item is dropped, the "position"
                    // extra stays.
                    if (i == tapped) startPosition = headerPhotos.size();
                    headerPhotos.add(((CarouselMediaItem) item).photoDetails);
                }
            }
            initPhotos(headerPhotos.size(), headerPhotos);
        }
        // The adapter is set only after photos is filled, so its first getCount sees the full
        // list.
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateOwner(position);
            }
        });
        if (photos.isEmpty()) {
            progressView.setVisibility(View.GONE);
            noContentView.setNoContentViewType(1);
            noContentView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
            // Clamps the start page, e.g. startPosition 7 with 5 photos gives page 4 and -1 gives
            // page 0. It jumps there without animation.
            viewPager.setCurrentItem(Math.min(Math.max(startPosition, 0), photos.size() - 1), false);
            // ViewPager does not call onPageSelected when the item is already current, e.g. page
            // 0, so the owner is set here directly.
            updateOwner(viewPager.getCurrentItem());
        }
    }

    /**
     * Each id becomes a ZPhotoDetails holding only that id; with no URL, its page is fetched when
     * first shown.
     */
    private static ArrayList<ZPhotoDetails> placeholders(ArrayList<String> ids) {
        ArrayList<ZPhotoDetails> list = new ArrayList<>();
        for (String id : ids) {
            ZPhotoDetails photo = new ZPhotoDetails();
            photo.setId(id);
            list.add(photo);
        }
        return list;
    }

    /** Replaces the shown photos; count is the total the caller knows of (shown in the counter). */
    public void initPhotos(int count, ArrayList<ZPhotoDetails> list) {
        totalCount = count;
        // The list is cleared and refilled in place, so photoDetailsList, which refers to the same
        // list, stays in step.
        photos.clear();
        // A null list leaves the gallery empty.
        if (list != null) photos.addAll(list);
    }

    private void updateOwner(int position) {
        // A position past the end, a null photo or a photo without a user gives owner 0.
        ZPhotoDetails photo = position < photos.size() ? photos.get(position) : null;
        photoOwnerId = photo != null && photo.getUser() != null ? photo.getUser().getId() : 0;
    }

    /** Likes the current photo, or unlikes it when already liked. */
    public void likePhoto(View view) {
        int position = viewPager.getCurrentItem();
        // Does nothing for an out-of-range page, a missing photo or a photo without an id.
        if (position >= photos.size() || photos.get(position) == null || photos.get(position).getId() == null) return;
        ZPhotoDetails photo = photos.get(position);
        // Flips the local liked state and the button's selected state first, then sends 203 for a
        // like or 204 for an unlike, with the gallery source.
        boolean like = !photo.isLikedByUser();
        photo.setLikedByUser(like);
        view.setSelected(like);
        UploadActionHelper.likePhoto(photo.getId(), like ? 203 : 204, source);
    }

    /** Shares the photo's image address through the system share sheet. */
    public void sharePhoto(int position) {
        ZPhotoDetails photo = photos.get(position);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the photo's URL; the analytics event records the photo id.
        share.putExtra(Intent.EXTRA_TEXT, photo.getUrl());
        startActivity(Intent.createChooser(share, getString(R.string.share_photo)));
        trackEvent("photo_shared", photo.getId());
    }

    public void trackEvent(String eventName, String value) {
        // Each event carries the given value as variable1 and the gallery source as variable2.
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = eventName;
        builder.variable1 = value;
        builder.variable2 = source;
        builder.send();
    }

    public static void openRestaurant(ZGallery gallery, Bundle bundle) {
        Intent intent = new Intent(gallery, TabbedRestaurantActivity.class);
        // The whole bundle is handed on under the single key "Init".
        intent.putExtra("Init", bundle);
        gallery.startActivity(intent);
    }

    public static void openUserProfile(ZGallery gallery, int userId) {
        Intent intent = new Intent(gallery, UserProfileActivity.class);
        intent.putExtra("source", "PhotoGalleryPage");
        intent.putExtra("USERID", userId);
        gallery.startActivity(intent);
        gallery.trackEvent("visited_user_profile", String.valueOf(userId));
    }

    /** Opens the comments and likes of the current photo over the gallery, from the tapped view. */
    public static void openPhotoComments(ZGallery gallery, View view, boolean showKeyboard) {
        int position = gallery.viewPager.getCurrentItem();
        if (position >= gallery.photos.size() || gallery.photos.get(position) == null) return;
        // The x sent is the centre of the tapped view on screen, e.g. a view at x 300 that is 80
        // wide gives 340.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Intent intent = new Intent(gallery, ZPhotoCommentsLikes.class);
        intent.putExtra("zphoto", gallery.photos.get(position));
        intent.putExtra("tagButtonLocationX", location[0] + view.getWidth() / 2);
        intent.putExtra("parentPagerPostion", position);
        intent.putExtra("showKeyboard", showKeyboard);
        gallery.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clicks are re-enabled each time the activity comes back to the front.
        isClickEnabled = true;
        if (needsRefresh) {
            needsRefresh = false;
            // Reread so that a login or logout made on another screen is seen before the pages are
            // rebuilt.
            loggedInUserId = Prefs.getInt("uid", 0);
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the
            // current photos.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /** Fetches the details of the photo at a position and fills its page. */
    private static ZPhotoDetails fetchPhoto(String id) {
        // Blocks on the network, so it is called only from doInBackground. It sends the "uid" and
        // "city_id" preferences with mode "both", and it returns null on an unsuccessful response
        // or any exception; callers read null as failure.
        try {
            Response<ZPhotoDetails> response = RetrofitHelper.createService(PhotoDetailsApi.class)
                    .getPhotoDetails(id, Prefs.getInt("uid", 0), "both", Prefs.getInt("city_id", 0)).execute();
            return response.isSuccessful() ? response.body() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void showPhoto(View page, ZPhotoDetails photo) {
        ZPhotoImageView imageView = page.findViewById(R.id.photo_image);
        page.findViewById(R.id.no_content_view).setVisibility(View.GONE);
        // The page is passed to PhotoLoadListener cast to LinearLayout, so the page layout's root
        // must be one.
        ZImageLoader.loadUrl(imageView.getContext(), photo.getUrl(), new PhotoLoadListener(this, (LinearLayout) page, imageView));
    }

    /** Params: position (Integer), photo id (String), page view (View). */
    public class PhotoTask extends AsyncTask<Object, Void, ZPhotoDetails> {
        public int position;
        public View view;

        public PhotoTask(Object unused) {
        }

        @Override
        public ZPhotoDetails doInBackground(Object... params) {
            // Params come in the order position, id, page; another order throws ClassCastException
            // on the worker thread.
            position = (Integer) params[0];
            view = (View) params[2];
            return fetchPhoto((String) params[1]);
        }

        @Override
        public void onPostExecute(ZPhotoDetails result) {
            // Skips all view work once the activity is finishing.
            if (isFinishing()) return;
            if (result == null) {
                // On failure the spinner is hidden and the empty state shown; tapping it retries
                // through PhotoLoadClickListener for the same page and position.
                view.findViewById(R.id.zpb_view).setVisibility(View.GONE);
                ((NoContentView) view.findViewById(R.id.no_content_view)).setNoContentViewType(1);
                view.findViewById(R.id.no_content_view).setVisibility(View.VISIBLE);
                view.findViewById(R.id.no_content_view).setOnClickListener(
                        v -> new PhotoLoadClickListener(ZGallery.this, view, position).onClick(v));
                return;
            }
            // The bounds check covers photos having been replaced by initPhotos while the fetch
            // ran.
            if (position < photos.size()) photos.set(position, result);
            // Only the page on screen changes the owner; a neighbouring page fetched in the
            // background does not.
            if (position == viewPager.getCurrentItem()) updateOwner(position);
            showPhoto(view, result);
            // Clearing the flag first means only one fetch opens the comments screen, even when
            // several pages load.
            if (showComments) {
                showComments = false;
                openPhotoComments(ZGallery.this, findViewById(R.id.comments_button), true);
            }
        }
    }

    /** Loads the one photo of a single-photo gallery. Params: position, photo id, container. */
    public class SinglePhotoLoader extends AsyncTask<Object, Void, ZPhotoDetails> {
        public final ZGallery gallery = ZGallery.this;
        public int position;
        public String photoId;
        public View container;

        public SinglePhotoLoader(Object unused) {
        }

        @Override
        public ZPhotoDetails doInBackground(Object... params) {
            position = (Integer) params[0];
            photoId = (String) params[1];
            container = (View) params[2];
            return fetchPhoto(photoId);
        }

        @Override
        public void onPostExecute(ZPhotoDetails result) {
            if (isFinishing()) return;
            // The progress view is hidden on success and on failure. On failure, the retry button
            // hands this loader to GalleryLoadClickListener.
            container.findViewById(R.id.gallery_progress).setVisibility(View.GONE);
            if (result == null) {
                container.findViewById(R.id.gallery_button_retry).setVisibility(View.VISIBLE);
                container.findViewById(R.id.gallery_button_retry).setOnClickListener(
                        v -> new GalleryLoadClickListener(this).onClick(v));
                return;
            }
            if (position < photos.size()) photos.set(position, result);
            updateOwner(position);
            // Rebuilds all pages, so the fetched photo, which now has a URL, is drawn by
            // instantiateItem.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads a page's photo details for its footer. Params: position, container, mode (the detail
     * level the server is asked for: "comments", "likes" or "both") and the count the page shows.
     */
    public class PhotoDetailsLoader extends AsyncTask<Object, Void, ZPhotoDetails> {
        public final ZGallery gallery = ZGallery.this;
        public int position;
        public View container;
        public String mode;
        public int count;

        @Override
        public ZPhotoDetails doInBackground(Object... params) {
            // Params come in the order position, container, mode, count; the order differs from
            // PhotoTask's.
            position = (Integer) params[0];
            container = (View) params[1];
            mode = (String) params[2];
            count = (Integer) params[3];
            // Runs on the worker thread; an out-of-range or missing photo gives null, which shows
            // the retry view.
            if (position >= photos.size() || photos.get(position) == null) return null;
            try {
                Response<ZPhotoDetails> response = RetrofitHelper.createService(PhotoDetailsApi.class)
                        .getPhotoDetails(photos.get(position).getId(), Prefs.getInt("uid", 0), mode, Prefs.getInt("city_id", 0)).execute();
                return response.isSuccessful() ? response.body() : null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(ZPhotoDetails result) {
            if (isFinishing()) return;
            // The progress is hidden either way; on failure, retry goes through
            // GalleryActionClickListener with this loader.
            container.findViewById(R.id.progress_layout).setVisibility(View.GONE);
            if (result == null) {
                container.findViewById(R.id.rl_retry).setVisibility(View.VISIBLE);
                container.findViewById(R.id.rl_retry).setOnClickListener(
                        v -> new GalleryActionClickListener(this).onClick(v));
                return;
            }
            // The fetched details replace the entry, so later reads of this page see the new
            // counts.
            if (position < photos.size()) photos.set(position, result);
            if (position == viewPager.getCurrentItem()) updateOwner(position);
        }
    }

    /** One page a photo; the page view is tagged with its position. */
    public class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses a page already tagged with this position, compared as a boxed Integer,
            // instead of inflating a second one.
            View page = container.findViewWithTag(position);
            if (page == null) {
                page = inflater.inflate(R.layout.zgallery_photo_page, container, false);
                page.setTag(position);
                container.addView(page);
            }
            ZPhotoDetails photo = photos.get(position);
            // A photo with a URL is drawn at once. Without one, only a gallery opened by ids
            // fetches it; otherwise the page stays blank.
            if (photo != null && !TextUtils.isEmpty(photo.getUrl())) {
                showPhoto(page, photo);
            } else if (hasPhotoIds) {
                page.findViewById(R.id.zpb_view).setVisibility(View.VISIBLE);
                // In single-photo mode every page fetches photoId, whatever its position.
                String id = singlePhoto ? photoId : photoIds.get(position);
                // The thread pool lets several page fetches run at once, where a plain execute
                // would run them one after another.
                new PhotoTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, position, id, page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed, so notifyDataSetChanged destroys and recreates each
            // one.
            return POSITION_NONE;
        }
    }
}
