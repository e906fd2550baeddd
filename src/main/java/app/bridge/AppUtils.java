/*
 * Static helpers used across the app: image EXIF handling and bitmap saving, relative-time text,
 * colour and URL parsing, login-state checks, login and splash navigation, email and toast UI, and
 * review submission. Login state is read from stored preference values, an access token and user
 * ids. Several public methods are alternate names that forward to one implementation; for example,
 * each login opener calls openLoginScreen. submitReview links the upload database, the upload
 * service and analytics: it picks or creates an upload id, stores the serialized feed item, then
 * starts the upload.
 */
package app.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.tracking2.ReviewEventFactory;
import app.drafts.storage.UploadEntity;
import app.cache.CacheHelper;
import app.cache2.AppPreferences;
import app.eventbus.UploadActionHelper;

import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.NewsFeed;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.upload.UploadDBWrapperAddClosure;
import com.application.zomato.upload.UploadDBWrapperGetAllClosure;
import com.application.zomato.upload.UploadDBWrapperUpdateClosure;
import com.library.zomato.ordering.location.model.City;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.utils.CollectionUtils;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.config.token.NetworkUtils;
import app.concurrent.CoroutineUtils;
import app.ui.listener2.IndexCallback;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.location.core.LocationController;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent.AnalyticsEventBuilder;
import app.util2.CommonHelpers;
import com.application.zomato.R;

public class AppUtils {

    // Copies the EXIF attributes of the source image over to the destination file.
    public static void copyExifData(Context context, Uri imageUri, File destPath) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {
            // The attribute map is a private field, so it is reached by reflection; if the field
            // is missing, NoSuchFieldException is caught and only logged, and the destination
            // keeps its own tags.
            Field eField = androidx.exifinterface.media.ExifInterface.class.getDeclaredField("mAttributes");
            eField.setAccessible(true);
            androidx.exifinterface.media.ExifInterface oldExif = null;
            if (inputStream != null) {
                oldExif = new androidx.exifinterface.media.ExifInterface(inputStream);
            }
            androidx.exifinterface.media.ExifInterface newExif = null;
            if (destPath != null) {
                newExif = new androidx.exifinterface.media.ExifInterface(destPath);
            }
            // Points the destination reader at the source's map object, so the destination ends up
            // with exactly the source's tags; its own tags are replaced, not merged.
            eField.set(newExif, eField.get(oldExif));
            if (newExif != null) {
                // Only after the field is copied does saveAttributes() run on the destination reader, so it
                // sees the source attributes.
                newExif.saveAttributes();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException | NoSuchFieldException | IllegalAccessException e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Turns every slash into an underscore so the name is a single file name, e.g. "a/b.jpg"
     * becomes "a_b.jpg"; saveBitmap needs this because openFileOutput rejects names with path
     * separators.
     */
    public static String sanitizeFileName(String filename) {
        return filename.replaceAll("/", "_");
    }

    public static String getTimeAgo(long epochSeconds) {
        // Age in whole seconds between now and an epoch-seconds timestamp; each branch below picks
        // a string by range, and integer division has already truncated before Math.floor.
        long secs = (System.currentTimeMillis() / 1000L) - epochSeconds;
        // A timestamp in the future gives a negative age and also lands here, so it reads as now.
        if (secs < 60L) {
            return secs < 60L ? ResourceHelper.getString(R.string.now) : ResourceHelper.getStringWithArgs(R.string.x_seconds, secs);
        } else if (secs < 120L) {
            return ResourceHelper.getString(R.string.one_minute);
        } else if (secs < 3600L) {
            // e.g. 3000 s gives 3000/60 = 50 minutes; 60 to 119 s was already shown as one minute.
            return ResourceHelper.getStringWithArg(R.string.x_minutes, (int) Math.floor(secs / 60L));
        } else if (secs < 7200L) {
            return ResourceHelper.getString(R.string.one_hour);
        } else if (secs < 86400L) {
            return ResourceHelper.getStringWithArg(R.string.x_hours, (int) Math.floor(secs / 3600L));
        } else if (secs < 172800L) {
            return ResourceHelper.getString(R.string.one_day);
        } else if (secs < 604800L) {
            return ResourceHelper.getStringWithArg(R.string.x_days, (int) Math.floor(secs / 86400L));
        } else if (secs < 2592000L) {
            // From 7 up to 14 days reads as one week; e.g. 20 days (1728000 s) gives 20/7 = 2
            // weeks. Weeks stop at 30 days.
            if (secs < 1209600L) return ResourceHelper.getString(R.string.one_week);
            return ResourceHelper.getStringWithArg(R.string.x_weeks, (int) Math.floor(secs / 86400L / 7L));
        } else if (secs < 31104000L) {
            // Months are 30-day blocks and the year boundary is 360 days (31104000 s); e.g. 45
            // days gives 45/30 = 1, shown as one month.
            int value = (int) Math.floor(secs / 86400L / 30L);
            if (value <= 1) return ResourceHelper.getString(R.string.one_month);
            return ResourceHelper.getStringWithArg(R.string.x_months, value);
        } else {
            // Years are 12 such months: 400 days gives 400/30 = 13 and 13/12 = 1, shown as one
            // year; 750 days gives 25/12 = 2 years.
            int value = (int) Math.floor(secs / 86400L / 30L / 12L);
            if (value <= 1) return ResourceHelper.getString(R.string.one_year);
            return ResourceHelper.getStringWithArg(R.string.x_years, value);
        }
    }

    /**
     * Runs onLoggedIn when isLoggedIn holds; otherwise notifies onNotLoggedIn, if given, with
     * index -1. onLoggedIn must be non-null whenever the user is logged in.
     */
    public static void runIfLoggedIn(Runnable onLoggedIn, IndexCallback onNotLoggedIn) {
        if (isLoggedIn()) {
            onLoggedIn.run();
        } else {
            if (onNotLoggedIn != null) onNotLoggedIn.onIndexSelected(-1);
        }
    }

    /**
     * Source tag for review events: orp when the is_orp_enabled preference is set, else
     * review_page; an unset preference counts as false.
     */
    public static String getReviewSource() {
        return Prefs.getBoolean("is_orp_enabled", false) ? "orp" : "review_page";
    }

    /**
     * Reads the EXIF orientation of the image behind the URI and turns it into degrees, returning
     * 0 when the stream cannot be opened, the tag is missing, or reading fails.
     */
    public static int getImageRotation(Context context, Uri uri) {
        int rotation = 0;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            androidx.exifinterface.media.ExifInterface exif = inputStream != null ? new androidx.exifinterface.media.ExifInterface(inputStream) : null;
            if (exif != null) {
                int orientation = exif.getAttributeInt("Orientation", -1);
                if (orientation != -1) {
                    // Only the three pure rotations map to degrees (3 to 180, 6 to 90, 8 to 270,
                    // as the EXIF standard defines them); normal and mirrored orientations leave
                    // 0.
                    switch (orientation) {
                        case 3:
                            rotation = 180;
                            break;
                        case 6:
                            rotation = 90;
                            break;
                        case 8:
                            rotation = 270;
                            break;
                    }
                }
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            ZCrashLogger.logException(e);
        }
        return rotation;
    }

    public static String appendMatchGuaranteedParam(String url, boolean isFilterApplied) {
        String paramName = "match_guaranteed";
        String paramValue = String.valueOf(isFilterApplied);
        // Uses & when the URL already contains a ? and ? otherwise, so a URL with an existing
        // query gets the parameter appended to it rather than starting a second query.
        String str = url.contains("?") ? "&" : "?";
        if (TextUtils.isEmpty(paramName) || TextUtils.isEmpty(paramValue)) return url;
        StringBuilder sb = CommonHelpers.newBuilderTwoStrings(url, str);
        sb.append(paramName);
        sb.append("=");
        sb.append(paramValue);
        return sb.toString();
    }

    /**
     * Parses a hex colour string into an ARGB int, returning 0 for null, empty or unparsable input
     * after logging the exception.
     */
    public static int parseColor(String colorHex) {
        if (TextUtils.isEmpty(colorHex)) return 0;
        try {
            // A # is added only when the string has none anywhere, e.g. "FF5722" becomes
            // "#FF5722"; a colour name such as "red" becomes "#red" and fails to parse.
            String finalColor = !colorHex.contains("#") ? "#" + colorHex : colorHex;
            return Color.parseColor(finalColor);
        } catch (IllegalArgumentException e) {
            ZCrashLogger.logException(e);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return 0;
    }

    /**
     * Same parsing as the one-argument parseColor, but empty or unparsable input yields
     * defaultValue instead of 0.
     */
    public static int parseColor(String colorHex, int defaultValue) {
        if (TextUtils.isEmpty(colorHex)) return defaultValue;
        try {
            String finalColor = !colorHex.contains("#") ? "#" + colorHex : colorHex;
            return Color.parseColor(finalColor);
        } catch (IllegalArgumentException e) {
            ZCrashLogger.logException(e);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return defaultValue;
    }

    /**
     * Collects the ids of the non-null photos in list order; a null or empty list gives an empty
     * list, never null.
     */
    public static ArrayList<String> getPhotoIds(List<ZPhotoDetails> photoDetailsList) {
        ArrayList<String> photoIds = new ArrayList<>();
        if (CollectionUtils.isNullOrEmpty(photoDetailsList)) return photoIds;
        for (ZPhotoDetails photoDetails : photoDetailsList) {
            if (photoDetails == null) continue;
            photoIds.add(photoDetails.getId());
        }
        return photoIds;
    }

    /**
     * Returns null, not an empty array, for a null or empty list; otherwise slot i holds the URL
     * of menu item i.
     */
    public static String[] getMenuUrls(List<RestaurantMenu> menuList) {
        if (CollectionUtils.isNullOrEmpty(menuList)) return null;
        String[] imageUrls = new String[menuList.size()];
        for (int i = 0; i < menuList.size(); i++) {
            imageUrls[i] = menuList.get(i).getUrl();
        }
        return imageUrls;
    }

    /**
     * Same shape as getMenuUrls for photos: null for a null or empty list, otherwise one URL per
     * photo in list order.
     */
    public static String[] getPhotoUrls(List<ZPhotoDetails> photoList) {
        if (CollectionUtils.isNullOrEmpty(photoList)) return null;
        String[] imageUrls = new String[photoList.size()];
        for (int i = 0; i < photoList.size(); i++) {
            imageUrls[i] = photoList.get(i).getUrl();
        }
        return imageUrls;
    }

    /**
     * True when the provider is FACEBOOK or GOOGLE in any letter case; null gives false.
     */
    public static boolean isSocialLogin(String provider) {
        if (provider == null) return false;
        String upper = provider.toUpperCase(Locale.getDefault());
        return upper.equals("FACEBOOK") || upper.equals("GOOGLE");
    }

    /**
     * Counts the user as logged in only when three stored values agree: a non-empty access token,
     * a non-zero uid preference and a non-zero AppPreferences.getUid2(). Any exception while
     * reading them is logged and treated as logged out.
     */
    public static boolean isLoggedIn() {
        try {
            String accessToken = Prefs.getString("access_token", "");
            if (accessToken.length() > 0) {
                if (!(Prefs.getInt("uid", 0) == 0)) {
                    return AppPreferences.getUid2() != 0;
                }
            }
            return false;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return false;
        }
    }

    /**
     * Whether the location search may offer to add an address: only a logged-in user has an
     * address book to add to.
     */
    public static boolean getLocationSearchParam() {
        return isLoggedIn();
    }

    /**
     * True when the stored email contains the fixed corporate domain; a missing email reads as
     * empty and gives false, as does any exception.
     */
    public static boolean isInternalUser() {
        boolean isEmployee = false;
        try {
            String email = Prefs.getString("email", "");
            if (email != null && email.contains("@corp.example")) {
                isEmployee = true;
            }
            return isEmployee;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return false;
    }

    /** Opens the launcher screen, which hands on to login or home, and closes the current one. */
    public static void openSplash(Activity activity) {
        activity.startActivity(new Intent(activity, Splash.class));
        activity.finish();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing splash screen in the task receive the intent,
     * with every activity above it removed, instead of stacking a new one; failures are only
     * logged.
     */
    public static void restartApp(Activity activity) {
        try {
            Intent intent = new Intent(activity, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Shows a chooser for the send intent so the user picks the mail app; the result returns to
     * the activity under requestCode. If no app can handle it, a short toast says so.
     */
    public static void sendEmail(Activity activity, String[] toAddresses, String subject, String text, int requestCode) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("application/octet-stream");
        intent.putExtra("android.intent.extra.EMAIL", toAddresses);
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", text);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.send_mail)), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.no_email_clients), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the message by connectivity: a retry prompt when a network is present, a no-internet
     * message when not.
     */
    public static void showNetworkErrorToast(Context context) {
        Toast.makeText(context, NetworkUtils.hasNetworkConnection(context) ? ResourceHelper.getString(R.string.error_try_again) : ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
    }

    public static boolean isOrderingAvailable() {
        City city = LocationController.companion.getCity();
        // Ordering needs a known city that supports online ordering, plus the
        // onlineOrderingEnabled preference being true or never set; only an explicit false turns
        // it off.
        return city != null && city.hasOnlineOrdering() && (Prefs.getBoolean("onlineOrderingEnabled", false) || !Prefs.hasPref("onlineOrderingEnabled"));
    }

    /** The name the brand page uses for isOrderingAvailable. */
    public static boolean isOrderingEnabled() {
        return isOrderingAvailable();
    }

    /**
     * finishCurrent does not finish the caller here: true starts login for a result under request
     * code 19993, false starts it plainly, and the same flag is put into the intent's boolean
     * extra.
     */
    public static void openLoginScreen(boolean finishCurrent, Activity activity, String fromSource) {
        Intent intent = ZomatoActivity.createIntent(activity, fromSource);
        if (finishCurrent) {
            intent.putExtra("checkZomatoActivity", true);
            activity.startActivityForResult(intent, 19993);
        } else {
            intent.putExtra("checkZomatoActivity", false);
            activity.startActivity(intent);
        }
    }

    /** The login screen (ZomatoActivity), under the names callers use: see openLoginScreen. */
    public static void openZomatoActivity(boolean finishCurrent, Activity activity, String fromSource) {
        openLoginScreen(finishCurrent, activity, fromSource);
    }

    /**
     * Another name for openLoginScreen, as are openAppActivity and startLoginFlow below.
     */
    public static void openLogin(boolean finishCurrent, Activity activity, String fromSource) {
        openLoginScreen(finishCurrent, activity, fromSource);
    }

    public static void openAppActivity(boolean finishCurrent, Activity activity, String fromSource) {
        openLoginScreen(finishCurrent, activity, fromSource);
    }

    public static void startLoginFlow(boolean finishCurrent, Activity activity, String fromSource) {
        openLoginScreen(finishCurrent, activity, fromSource);
    }

    /**
     * isUserLoggedIn, shareByEmail, showErrorToast and appendMatchGuaranteed forward unchanged to
     * isLoggedIn, sendEmail, showNetworkErrorToast and appendMatchGuaranteedParam.
     */
    public static boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    public static void shareByEmail(Activity activity, String[] toAddresses, String subject, String text, int requestCode) {
        sendEmail(activity, toAddresses, subject, text, requestCode);
    }

    public static void showErrorToast(Context context) {
        showNetworkErrorToast(context);
    }

    public static String appendMatchGuaranteed(String url, boolean isFilterApplied) {
        return appendMatchGuaranteedParam(url, isFilterApplied);
    }

    /**
     * Queues a review for upload. It reuses the upload id of a qualifying stored draft for the
     * same restaurant, or else inserts uploadEntity to get a new id. It then stores the serialized
     * feed item in the entity, starts the upload service and logs a ReviewSubmitted event.
     */
    public static void submitReview(UploadObject uploadObject, UploadEntity uploadEntity) throws IOException {
        NewsFeed feedItem = new NewsFeed();
        feedItem.setScore(-2L);
        feedItem.setTimestamp(System.currentTimeMillis() / 1000L);
        int filteredId = uploadObject.resId;
        // Despite its name, uid holds the upload id that is later given to the upload object and
        // used as the feed item's group id.
        long uid = 0L;
        boolean reuseDraft = false;
        try {
            int myUid = Prefs.getInt("uid", 0);
            // Blocks the calling thread until the current user's stored uploads are read; any
            // failure in this lookup is logged and leads to a new row being inserted.
            List<UploadEntity> drafts = (List<UploadEntity>) CoroutineUtils.runBlocking(null, new UploadDBWrapperGetAllClosure(myUid), 1, null);
            for (UploadEntity dbItem : drafts) {
                NewsFeed existingItem = (NewsFeed) CacheHelper.deserialize(dbItem.getBundle(), "user_activity");
                UploadObject existingObj = existingItem.bundle;
                // Only a draft for the same restaurant id whose request code is 100 or 101 is
                // reused, and the first such draft wins.
                if (existingObj.resId == filteredId) {
                    int reqCode = existingObj.requestCode;
                    if (reqCode == 100 || reqCode == 101) {
                        uid = existingObj.uploadId;
                        reuseDraft = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        if (!reuseDraft) {
            uid = (Long) CoroutineUtils.runBlocking(null, new UploadDBWrapperAddClosure(uploadEntity), 1, null);
        }

        // The long id is narrowed to int for both the upload object and the group id, so the two
        // carry the same number.
        uploadObject.uploadId = (int) uid;
        feedItem.bundle = uploadObject;
        feedItem.setGroupId(Integer.toString((int) uid));
        uploadEntity.setBundle(NetworkUtils.serializeObject(feedItem));
        // Writes the updated bundle asynchronously on the IO dispatcher; the upload service is
        // started right after, without waiting for this write.
        CoroutineUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), null, new UploadDBWrapperUpdateClosure(uploadEntity), 2, null);
        // The helper gets the application context before the service start that follows.
        UploadActionHelper.setAppContext(ZomatoApp.instance.getApplicationContext());
        UploadActionHelper.startUploadService(uploadObject, ZomatoApp.instance.getApplicationContext());
        ZomatoApp.instance.getApplicationContext();
        AnalyticsEventBuilder eventBuilder = ReviewEventFactory.createReviewEvent();
        eventBuilder.eventName = "ReviewSubmitted";
        AnalyticsTracker.trackEvent(eventBuilder.build(), "");
    }

    /**
     * Compresses the bitmap at quality 75 into an app-private file named from imageName; a null
     * bitmap writes nothing, and failures are only logged.
     */
    public static void saveBitmap(String imageName, Bitmap bitmapImage, Context serviceContext, Bitmap.CompressFormat compressFormat) {
        String fileName = sanitizeFileName(imageName);
        if (bitmapImage != null) {
            // Mode 0 is MODE_PRIVATE, so an existing file of the same name is overwritten and only
            // this app can read it.
            try (FileOutputStream out = serviceContext.openFileOutput(fileName, 0)) {
                bitmapImage.compress(compressFormat, 75, out);
                out.close();
            } catch (FileNotFoundException e) {
                ZCrashLogger.logException(e);
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }
}
