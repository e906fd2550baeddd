/*
 * Builds and sends the multipart HTTP requests that post, edit or delete a restaurant review. The
 * constructor keeps the UploadObject and creates an ExceptionReporter plus a Result already linked
 * to that same object. buildRequestBody turns the UploadObject and the selected photos into form
 * fields: device photos are rescaled, rotated upright and attached as files, while other photos
 * are sent by id. postReview, editReview or deleteReview then POST the returned builder and parse
 * the reply with PostWrapper.parseReviewStream. On success each of them stores the parsed Review.
 */
package com.application.zomato.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.google.gson.Gson;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.model.SelectedPhoto;
import com.zomato.zdatakit.restaurantModals.Review;

import app.analytics5.SessionManager;
import app.network.AppConfig2;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.network.ResponseParser;
import app.config.token.NetworkUtils;
import app.utils.Prefs;
import app.media.util.BitmapLoader;
import app.bridge.AppUtils;
import app.eventbus.ExceptionReporter;
import app.util2.CommonHelpers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReviewUploader {

    public UploadCallback listener;
    public Context context;
    public UploadObject uploadObject;
    /**
     * Starts as an empty Review. It is replaced only when a request's parsed reply has "success"
     * at index 0 and a Review at index 2.
     */
    public Review review = new Review();
    public ExceptionReporter errorReporter;

    public ReviewUploader(UploadObject uploadObject, Context context, ZomatoApp application) {
        // Fails with a NullPointerException before any field is assigned when uploadObject is
        // null.
        Objects.requireNonNull(uploadObject, "UploadObject cannot be Null");
        this.context = context;
        errorReporter = new ExceptionReporter(uploadObject, context, application);
        // The Result is tied to the same UploadObject from the start, so a broadcast of it can
        // always identify which upload it belongs to.
        result = new Result();
        result.uploadObject = uploadObject;
        this.uploadObject = uploadObject;
    }

    public Result result;

    /**
     * Serializable so it can travel as an intent extra. UploadBroadcastReciever reads its
     * uploadObject, reviewDetails, status and message for upload type 1.
     */
    public static class Result implements Serializable {

        public String message;

        public boolean status;
        public UploadObject uploadObject;
        public Review reviewDetails;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Processes only the first length entries of galleryImageItems, so length must not exceed the
     * list size. Returns an unbuilt builder, which the request methods build themselves.
     */
    public final MultipartBody.Builder buildRequestBody(ArrayList<SelectedPhoto> galleryImageItems,
                                                   String instaObject, int length) throws UnsupportedEncodingException {
        int rotation = 0;
        Bitmap unRotatedBitmap = null;

        Bitmap rotatedBitmap = null;
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);

        // Falls back to an empty access token when none is stored in Prefs.
        requestBuilder.addFormDataPart("access_token", Prefs.getString("access_token", ""));
        requestBuilder.addFormDataPart("client_id", AppConfig2.getClientId());
        // The review text is URL-encoded as UTF-8 before being placed in the multipart field, so
        // "good food" is sent as "good+food". uploadObject.review must be non-null for URLEncoder.
        String reviewText = URLEncoder.encode(uploadObject.review, StandardCharsets.UTF_8.name());
        requestBuilder.addFormDataPart("review", reviewText);

        String uniqueID = uploadObject.reviewUUID;
        // request_unique_id is sent only when the review UUID is both non-null and non-empty.
        if (uniqueID != null && !uniqueID.equals("")) {
            requestBuilder.addFormDataPart("request_unique_id", uploadObject.reviewUUID);
        }

        requestBuilder.addFormDataPart("rating", String.valueOf(uploadObject.rating));
        if (uploadObject.withUserReview != null) {
            requestBuilder.addFormDataPart("with_user_string", uploadObject.withUserReview);
        }
        // Concatenating with "" sends the value's string form, for example "true" or "123".
        requestBuilder.addFormDataPart("facebook_flag", uploadObject.shareFb + "");
        requestBuilder.addFormDataPart("res_id", uploadObject.resId + "");
        // Gson serializes the tag collection to JSON; a null collection becomes the text "null".
        requestBuilder.addFormDataPart("review_tags", new Gson().toJson(uploadObject.reviewTags));
        requestBuilder.addFormDataPart("experience", uploadObject.getExperience());

        // photoJson gathers the JSON of device photos inside {"data":[...]}, and photoIds gathers
        // the ids of all other photos. In both, a comma follows every entry except the one at the
        // loop's last index. For example, three non-device photos with ids 5, 7 and 9 give
        // "5,7,9".
        String photoJson = "{\"data\":[";
        String photoIds = "";
        for (int x = 0; x < length; x++) {
            // "TYPE_DEVICE" items are local images that get uploaded as files; every other item is
            // referenced only by its id.
            if (galleryImageItems.get(x).getType().equals("TYPE_DEVICE")) {
                // The loop index is the temp file name, so the files are "0", "1" and so on in the
                // app's private file directory, and later calls overwrite them.
                String tmpfileName = x + "";

                try {
                    // When the bitmap cannot be loaded, no file part is added, but the photo's
                    // JSON is still appended below.
                    unRotatedBitmap = BitmapLoader.getScaledBitmap(Uri.parse((galleryImageItems.get(x)).getImageUri()), context, 1500, null, false);
                    if (unRotatedBitmap != null) {
                        rotation =
                                AppUtils.getImageRotation(context, Uri.parse((galleryImageItems.get(x)).getImageUri()));
                        // A nonzero rotation redraws the bitmap through a Matrix; a rotation of
                        // 90, for example, turns a 1500x1000 bitmap into 1000x1500. With no
                        // rotation the same bitmap object is reused.
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            rotatedBitmap = Bitmap.createBitmap(unRotatedBitmap, 0, 0,
                                    unRotatedBitmap.getWidth(), unRotatedBitmap.getHeight(), matrix, true);
                        } else {
                            rotatedBitmap = unRotatedBitmap;
                        }

                        if (rotatedBitmap != null) {
                            // The upright image is written as a JPEG to the private file. EXIF
                            // data is then copied over from the source image, so its metadata is
                            // kept in the uploaded file.
                            AppUtils.saveBitmap(tmpfileName, rotatedBitmap, context, Bitmap.CompressFormat.JPEG);
                            File file = context.getFileStreamPath(tmpfileName);
                            AppUtils.copyExifData(context, Uri.parse((galleryImageItems.get(x)).getImageUri()), file);
                            // Each file goes into a repeated "photo[]" part named after its index,
                            // with media type "image".
                            requestBuilder.addFormDataPart("photo[]", file.getName(),
                                    RequestBody.create(MediaType.parse("image"), file));
                            // Recycling frees the pixel memory before the next photo loads. When
                            // rotation was 0 both variables point to the same bitmap, so this
                            // single call frees it.
                            rotatedBitmap.recycle();
                            unRotatedBitmap = null;
                            rotatedBitmap = null;
                        }
                    }
                } catch (OutOfMemoryError e) {
                    ZCrashLogger.logException(e);
                }

                if (x == length - 1) {
                    photoJson = CommonHelpers.newBuilderWithString(photoJson).append(ResponseParser.toJson(galleryImageItems.get(x))).toString();
                } else {
                    photoJson = CommonHelpers.newBuilderWithString(photoJson).append(ResponseParser.toJson(galleryImageItems.get(x))).append(",").toString();
                }
            } else {
                if (x == length - 1) {
                    photoIds = CommonHelpers.newBuilderWithString(photoIds).append(galleryImageItems.get(x).getId()).toString();
                } else {
                    photoIds = CommonHelpers.newBuilderWithString(photoIds).append(galleryImageItems.get(x).getId()).append(",").toString();
                }
            }
        }

        // The JSON array is closed here, so a request with no device photos sends {"data":[]}.
        requestBuilder.addFormDataPart("data", photoJson + "]}");
        // photo_ids is always sent, even as an empty string when every photo came from the device.
        requestBuilder.addFormDataPart("photo_ids", photoIds);
        // instagram_json is added only when the string has non-whitespace content.
        if (instaObject != null && instaObject.trim().length() > 0) {
            requestBuilder.addFormDataPart("instagram_json", instaObject);
        }

        return requestBuilder;
    }

    /**
     * Puts reviewid in both the path and the review_id query parameter. Unlike postReview and
     * editReview, it reports no non-200 responses before parsing.
     */
    public final Object[] deleteReview(MultipartBody.Builder requestBody, int reviewid) throws IOException {
        String url = AppConfig2.getServer() + "delete_review.json/" + reviewid + "?review_id=" + reviewid + NetworkUtils.getQueryParams();
        // Clears the SessionManager session before sending, as postReview and editReview also do.
        SessionManager.getInstance().clearSession();

        Request.Builder request = new Request.Builder()
                .url(url)
                .post(requestBody.build());

        // Headers are applied to the builder before build(), because the built Request is not
        // modified afterwards.
        NetworkHeaders.applyHeaders(request, "Zomato");
        Request bqrequest = request.build();
        Response bqresponse = NetworkClient.execute2(bqrequest, "Zomato");

        // Returns the parsed array to the caller unchanged: index 0 holds the status string and
        // index 2 the Review. On anything other than a success with a Review, the previous review
        // field stays as it was.
        Object[] postObject = PostWrapper.parseReviewStream(NetworkUtils.getResponseStream(bqresponse), context);
        if ("success".equals(postObject[0]) && postObject[2] instanceof Review) {
            this.review = (Review) postObject[2];
        }

        return postObject;
    }

    public final Object[] postReview(MultipartBody.Builder requestBody) throws IOException {
        // The restaurant id goes in the path and the shared query parameters follow the "?".
        String url = AppConfig2.getServer() + "reviews.json/" + uploadObject.resId + "?" + NetworkUtils.getQueryParams();
        SessionManager.getInstance().clearSession();

        Request.Builder request = new Request.Builder()
                .url(url)
                .post(requestBody.build());

        NetworkHeaders.applyHeaders(request, "Zomato");

        Request bqrequest = request.build();
        Response bqresponse = NetworkClient.execute2(bqrequest, "Zomato");
        // For a non-200 reply, the code, response.toString() and URL are loaded into the reporter,
        // which then sends asynchronously. Any exception while reporting is swallowed so the reply
        // is still parsed below.
        if (bqresponse.code() != HttpURLConnection.HTTP_OK) {
            try {
                String errorCode = "" + bqresponse.code();
                String errorMessage = bqresponse.toString();
                errorReporter.responseCode = errorCode;
                errorReporter.responseBody = errorMessage;
                errorReporter.requestUrl = url;
                errorReporter.reportAsync();
            } catch (Exception ignored) {
            }
        }

        // The reply is parsed whatever its status code, so the caller always receives
        // parseReviewStream's array.
        Object[] postObject = PostWrapper.parseReviewStream(NetworkUtils.getResponseStream(bqresponse), context);
        if ("success".equals(postObject[0]) && postObject[2] instanceof Review) {
            this.review = (Review) postObject[2];
        }

        return postObject;
    }

    public final Object[] editReview(MultipartBody.Builder requestBody, int oldCommentId) throws IOException {
        // Puts oldCommentId in both the path and the review_id query parameter of the edit
        // endpoint.
        String url = AppConfig2.getServer() + "editreview.json/" + oldCommentId + "?&review_id=" + oldCommentId + "&removed_photos=" + NetworkUtils.getQueryParams();

        SessionManager.getInstance().clearSession();
        Request.Builder request = new Request.Builder()
                .url(url)
                .post(requestBody.build());

        NetworkHeaders.applyHeaders(request, "Zomato");

        Request bqrequest = request.build();
        Response bqresponse = NetworkClient.execute2(bqrequest, "Zomato");

        // Reports a non-200 reply with the same fields as postReview; failures while reporting are
        // ignored.
        if (bqresponse.code() != HttpURLConnection.HTTP_OK) {
            try {
                String errorCode = "" + bqresponse.code();
                String errorMessage = bqresponse.toString();
                errorReporter.responseCode = errorCode;
                errorReporter.responseBody = errorMessage;
                errorReporter.requestUrl = url;
                errorReporter.reportAsync();
            } catch (Exception ignored) {
            }
        }
        // Parsed regardless of status; this.review changes only on a "success" reply carrying a
        // Review.
        Object[] postObject = PostWrapper.parseReviewStream(NetworkUtils.getResponseStream(bqresponse), context);
        if ("success".equals(postObject[0]) && postObject[2] instanceof Review) {
            this.review = (Review) postObject[2];
        }

        return postObject;
    }

    public interface UploadCallback {
    }
}
