/*
 * Sends POST requests through the app's network client and turns each JSON reply into an Object
 * array. In that array, slot 0 is usually a status string, slot 1 a message and slot 2 a typed
 * payload. submitAction runs executeRequest, picks a parser by matching the type string, and
 * closes the response body in its finally block; postMultipartRequest does the same for multipart
 * uploads via executeMultipartRequest. Most parsers build a failure array up front and return it
 * when reading or parsing throws, so callers get an array instead of an exception. All parsing
 * shares the one static gson instance, which maps only fields marked with @Expose.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.R;
import com.application.zomato.data.AddedPlacesPostResponse;
import com.application.zomato.data.ApiResponse;
import com.application.zomato.data.FBConnect;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.data.UserCollection;
import com.application.zomato.data.ZomatoLocationEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import app.analytics5.SessionManager;
import app.utils.ResourceHelper;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.config.token.NetworkUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Has only static members and no instance state, so every caller shares the same gson field and
 * the same session and network singletons used by the request helpers.
 */
public class PostWrapper {

    public static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Serializable holder for a JSON object with the keys envelope and server_checksum; nothing in
     * this class reads or builds it.
     */
    public static class DHResponse implements Serializable {

        @Expose
        @SerializedName("envelope")
        public String envelope;

        @Expose
        @SerializedName("server_checksum")
        public String serverChecksum;

        public String getEnvelope() {
            return envelope;
        }

        public String getServerChecksum() {
            return serverChecksum;
        }
    }

    /**
     * Executes the request, then routes the response to one parser by exact, case-sensitive
     * comparison of type. The parser's array is returned as-is, so its layout depends on which
     * branch ran.
     */
    public static Object[] submitAction(String requestUrl, RequestBody postParameters, String type) {

        // Returned unchanged whenever executeRequest or the chosen parser throws before
        // responseObjects is reassigned.
        Response response = null; Object[] responseObjects = new Object[]{"failed", ResourceHelper.getString(R.string.failed), null};

        try {
            // If this throws, no parser runs and the catch below leaves the default failure array
            // in place.
            response = executeRequest(requestUrl, postParameters);

            // Any type that matches no branch and is not "suggest restaurant" falls through to
            // parseDefaultResponse. A null type throws NullPointerException only after the request
            // has already been sent, and the catch handles it.
            if (type.equals("follow user"))
                responseObjects = parseFollowUserResponse(response);
            else if (type.equals("Fav Restaurant") || type.equals("Been There") || type.equals("Wishlist Restaurant"))
                responseObjects = parseRestaurantActionResponse(response);
            else if (type.equals("like review"))
                responseObjects = parseLikeReviewResponse(response);
            else if (type.equals("like photo"))
                responseObjects = parseLikePhotoResponse(response);
            else if (type.equals("add comment"))
                responseObjects = parseAddCommentResponse(response);
            else if (type.equals("add reply"))
                responseObjects = parseAddReplyResponse(response);
            else if (type.equals("edit comment"))
                responseObjects = parseEditCommentResponse(response);
            else if (type.equals("edit photo"))
                responseObjects = parseEditPhotoResponse(response);
            else if (type.equals("like a comment"))
                responseObjects = parseLikeCommentResponse(response);
            else if (type.equals("notifications_read"))
                responseObjects = parseNotificationsReadResponse(response);
            else if (type.equals("add expert story comment"))
                responseObjects = parseAddExpertStoryCommentResponse(response);
            else if (type.equals("like expert story"))
                responseObjects = parseLikeExpertStoryResponse(response);
            else if (type.equals("more comment"))
                responseObjects = parseMoreCommentResponse(response);
            else if (type.equals("get expert likes") || type.equals("get likes on a comment"))
                responseObjects = parseLikesResponse(response);
            else if (type.equals("save an offer"))
                responseObjects = parseSaveOfferResponse(response);
            else if (type.equals("create_collection") || type.equals("bookmark_collections") || type.equals("add_restaurant_to_user_collection"))
                responseObjects = parseUserCollectionResponse(response);
            else if (type.equals("edit_collection"))
                responseObjects = parseEditCollectionResponse(response);
            else if (type.equals("rate"))
                responseObjects = parseRateResponse(response);
            else if (type.equals("geocode"))
                responseObjects = parseGeocodeResponse(response);
            else if (type.equals("facebook_connect"))
                responseObjects = parseFacebookConnectResponse(response);
            else if (type.equals("log_exception"))
                responseObjects = parseLogExceptionResponse(response);
            else if (type.equals("logout"))
                responseObjects = parseLogoutResponse(response);
            else if (type.equals("flag content"))
                responseObjects = parseFlagContentResponse(response);
            else if (!type.equals("suggest restaurant" ))
                responseObjects = parseDefaultResponse(response);
            else responseObjects = parseSuggestRestaurantResponse(response);

        } catch (Exception exception) {
            // Catches Exception only; an Error from the request or a parser is not handled here.
            ZCrashLogger.logException(exception);
        } finally {
            // Runs on both success and failure, so the body is closed after the parser has
            // finished reading its stream. A parser must therefore read everything it needs before
            // returning.
            try { if (response != null && response.body() != null) response.body().close();
            } catch (Exception ex) { ZCrashLogger.logException(ex); }
        }
        // On a normal path, this is the array produced by the chosen parser, not the default.
        return responseObjects;
    }

    /**
     * The requestBody and mContext arguments are not passed on or read. The multipart builder
     * alone supplies the upload body.
     */
    public static Object[] postMultipartRequest(String url, RequestBody requestBody, MultipartBody.Builder builderOfEntityWithMultipart, String type, Context mContext) {
        Response responseString = null;
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), null};
        try {
            // Passing null as postParameters makes executeMultipartRequest keep the multipart body
            // built from the builder.
            responseString = executeMultipartRequest(url, null, builderOfEntityWithMultipart);
            // Only "upload_profile_pic" is parsed. For any other type, the request is still sent
            // and its body closed, but the default failure array is returned.
            if (type.equals("upload_profile_pic")) {
                objectArr = parseDefaultResponse(responseString);
            }
        } catch (Exception e) {
            // request failures are not logged here; the failure result is returned
        } finally {
            // The same body-closing step as in submitAction, run even when the request threw and
            // responseString is still null.
            try {
                if (!(responseString == null || responseString.body() == null)) {
                    responseString.body().close();
                }
            } catch (Exception ex) {
                ZCrashLogger.logException(ex);
            }
        }
        return objectArr;
    }

    /**
     * Unlike most other parsers, this one checks the HTTP status itself. Only 200 or 304 leads to
     * parsing; any other code returns "failed" with an empty ZomatoLocationEntity.
     */
    public static Object[] parseGeocodeResponse(Response response) {
        Object[] responseObjects = new Object[3];
        responseObjects[0] = "failed";
        responseObjects[1] = ResourceHelper.getString(R.string.failed);
        ZomatoLocationEntity zomatoLocationEntity = new ZomatoLocationEntity();
        responseObjects[2] = zomatoLocationEntity;
        try {
            int code = response.code();
            // Example: for code 404, this branch is skipped and the three default slots are
            // returned unchanged.
            if (code == 200 || code == 304) {
                responseObjects[0] = "success";
                // The status is set to "success" before parsing starts. If fromJson then throws,
                // the caller sees "success" with this message and the empty entity from slot 2.
                responseObjects[1] = ResourceHelper.getString(R.string.general_no_data_loaded_error);
                InputStream responseStream = NetworkUtils.getResponseStream(response);
                InputStreamReader inputstreamreader = new InputStreamReader(responseStream);
                // Catching Throwable below also covers Errors raised while reading or parsing the
                // stream.
                responseObjects[2] = gson.fromJson(inputstreamreader, ZomatoLocationEntity.class);
            }
        } catch (Throwable throwable) {
            ZCrashLogger.logException(throwable);
        }
        return responseObjects;
    }

    /**
     * Unlike most other failure arrays here, this default has only two slots and no payload.
     */
    public static Object[] parseLogoutResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.prevent_duplicate_post)};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            // If fromJson returns null, the getResponse call throws NullPointerException, which is
            // caught and turns into the default array.
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Deserializes into ApiResponse itself rather than ApiResponse.Container, so the reply is
     * expected to match ApiResponse's fields directly.
     */
    public static Object[] parseUserCollectionResponse(Response response) {
        // The fallback carries an empty UserCollection in slot 2, so callers can read slot 2
        // without a null check on this path.
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.prevent_duplicate_post), new UserCollection()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.class).getResponse();
        } catch (Exception exception) {
            ZCrashLogger.logException(exception);
        }
        return objectArr;
    }

    /**
     * Same steps as parseUserCollectionResponse: it parses ApiResponse directly and falls back to
     * an empty UserCollection.
     */
    public static Object[] parseEditCollectionResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.prevent_duplicate_post), new UserCollection()};

        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.class).getResponse();
        } catch (Exception exception) {
            ZCrashLogger.logException(exception);
        }
        return objectArr;
    }

    /**
     * Parses through ApiResponse.Container. On any exception, it returns a failure array with an
     * empty ZComment in slot 2.
     */
    public static Object[] parseEditCommentResponse(Response response) {
        Object[] parseEditCommentResponse = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new ZComment()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return parseEditCommentResponse;
        }
    }

    /**
     * Same container parsing as the other edit parsers, but its fallback payload is an empty
     * Restaurant.
     */
    public static Object[] parseEditPhotoResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new Restaurant()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Serves the three restaurant action types ("Fav Restaurant", "Been There" and "Wishlist
     * Restaurant") that submitAction routes here.
     */
    public static Object[] parseRestaurantActionResponse(Response response) {
        Object[] parseRestaurantActionResponse = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new Restaurant()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return parseRestaurantActionResponse;
        }
    }

    /**
     * Parses ApiResponse directly; its two-slot fallback has no payload.
     */
    public static Object[] parseFlagContentResponse(Response response) {
        Object[] parseRestaurantActionResponse = new Object[]{"failed", ResourceHelper.getString(R.string.failed)};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return parseRestaurantActionResponse;
        }
    }

    /**
     * On failure, slot 2 holds an empty User.
     */
    public static Object[] parseFollowUserResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new User()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * This fallback has four slots: status, message, the Integer 0 and Boolean false. A caller
     * reading slot 3 relies on that length.
     */
    public static Object[] parseLikeCommentResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), Integer.valueOf(0), Boolean.valueOf(false)};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    public static Object[] parseLikeExpertStoryResponse(Response response) {
        // The order here is Boolean false then 0, the reverse of the like-comment fallback.
        // Callers must index each array by its own layout.
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), Boolean.valueOf(false), 0};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * On failure, slot 2 holds an empty ZPhotoDetails.
     */
    public static Object[] parseLikePhotoResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new ZPhotoDetails()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * On failure, slot 2 holds an empty Review.
     */
    public static Object[] parseLikeReviewResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new Review()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Parses ThanksLikesCollection directly rather than an ApiResponse wrapper and fills the slots
     * itself. Exceptions here are swallowed without logging.
     */
    public static Object[] parseLikesResponse(Response response) {
        Object[] responseObjects = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new ThanksLikesCollection()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            ThanksLikesCollection thanksLikesCollection = gson.fromJson(new InputStreamReader(responseStream), ThanksLikesCollection.class);
            // Success needs a non-null collection, a non-null user list and a total count above
            // zero. For example, a reply with a user list and total count 0 still returns
            // "failed".
            if (thanksLikesCollection != null && thanksLikesCollection.getUsers() != null && thanksLikesCollection.getTotalCount() > 0) {
                responseObjects[0] = "success";
                // Slot 1 becomes a fixed literal here, not a resource string.
                responseObjects[1] = "SUCCESS";
                responseObjects[2] = thanksLikesCollection;
            }
        } catch (Exception ignored) {
        }
        return responseObjects;
    }

    /**
     * Its fallback has one slot holding an empty list, with no status or message. Exceptions are
     * not logged.
     */
    public static Object[] parseMoreCommentResponse(Response response) {
        Object[] objectArr = new Object[]{new ArrayList()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception ignored) {
        }
        return objectArr;
    }

    public static Object[] parseNotificationsReadResponse(Response response) {
        Object[] parseNotificationsReadResponse = new Object[]{"failed", ResourceHelper.getString(R.string.failed)};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return parseNotificationsReadResponse;
        }
    }

    /**
     * On failure, slot 2 holds an empty ZComment, as in the expert-story comment parser below.
     */
    public static Object[] parseAddCommentResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new ZComment()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Same container parsing and ZComment fallback as parseAddCommentResponse.
     */
    public static Object[] parseAddExpertStoryCommentResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new ZComment()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Two-slot fallback: status and message with no payload.
     */
    public static Object[] parseAddReplyResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed)};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Catch-all parser for submitAction types without a dedicated branch, and for
     * "upload_profile_pic" uploads.
     */
    public static Object[] parseDefaultResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed)};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        } catch (IncompatibleClassChangeError ex) {
            // IncompatibleClassChangeError is an Error, not an Exception, so it needs its own
            // catch. It returns the same two-slot fallback.
            ZCrashLogger.logException(ex);
            return objectArr;
        }
    }

    /**
     * Uses Rate's own container type instead of ApiResponse.Container. On failure, slot 2 holds an
     * empty Rate.
     */
    public static Object[] parseRateResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new Rate()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), Rate.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Unlike the other fallbacks, this message slot is a literal and is not read from resources.
     */
    public static Object[] parseLogExceptionResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ""};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Reads from a caller-supplied stream rather than a Response. The stream is not closed here,
     * so the caller stays responsible for closing it.
     */
    public static Object[] parseReviewStream(InputStream inputStream, Context mContext) {
        mContext.getResources().getString(R.string.failed);
        new Review();
        Object[] reviewStream = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new Review()};
        try {
            // reviewStream is replaced only when parsing and getResponse both succeed. Otherwise,
            // the Review fallback built above is returned.
            reviewStream = gson.fromJson(new InputStreamReader(inputStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return reviewStream;
    }

    /**
     * On failure, slot 2 holds an empty ZPromo.
     */
    public static Object[] parseSaveOfferResponse(Response response) {
        Object[] objectArr = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new ZPromo()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), ApiResponse.Container.class).getResponse();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return objectArr;
        }
    }

    /**
     * Reached from submitAction only for "suggest restaurant". The array comes from
     * AddedPlacesPostResponse.Container rather than ApiResponse.
     */
    public static Object[] parseSuggestRestaurantResponse(Response response) {

        // This fallback is a single null slot, so a caller checking slot 0 for a status string
        // finds null on failure.
        Object responseObjects[] = new Object[]{null};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            return gson.fromJson(new InputStreamReader(responseStream), AddedPlacesPostResponse.Container.class).getAddedPlacesPostResponse();
        } catch (Exception exception) {
            ZCrashLogger.logException(exception);
        }
        return responseObjects;
    }

    /**
     * Builds a request for url with the shared headers and runs it through NetworkClient.execute2
     * under the same tag used for applyHeaders.
     */
    public static Response executeRequest(String url, RequestBody postParameters) throws Exception {
        // The session is cleared before every request made through this method, including
        // parser-free ones such as log_exception.
        SessionManager.getInstance().clearSession();
        Request.Builder urlEncodedFormPostRequest = new Request.Builder().url(url);
        NetworkHeaders.applyHeaders(urlEncodedFormPostRequest, "Zomato");
        // With a null postParameters, no post call is made, so OkHttp's builder keeps its default
        // GET method.
        if (postParameters != null)
            urlEncodedFormPostRequest.post(postParameters);
        Response response = NetworkClient.execute2(urlEncodedFormPostRequest.build(), "Zomato");
        // fails here when no response came back
        response.code();
        return response;
    }

    /**
     * Starts with a POST of the built multipart body and applies the shared headers, tagged the
     * same way as executeRequest. Unlike executeRequest, it does not touch the response before
     * returning it.
     */
    public static Response executeMultipartRequest(String url, RequestBody postParameters, MultipartBody.Builder builderOfEntityWithMultipart) throws Exception {
        SessionManager.getInstance().clearSession();
        Request.Builder builder = new Request.Builder().url(url).post(builderOfEntityWithMultipart.build());
        NetworkHeaders.applyHeaders(builder, "Zomato");
        // A later post call replaces the multipart body set above. Only a non-null postParameters
        // does that, and postMultipartRequest always passes null.
        if (postParameters != null)
            builder.post(postParameters);
        return NetworkClient.execute2(builder.build(), "Zomato");
    }

    /**
     * Builds the result straight from the parsed FBConnect, so slots 0 and 1 hold whatever status
     * and message the reply carries.
     */
    public static Object[] parseFacebookConnectResponse(Response response) {
        Object[] responseObjects = new Object[]{"failed", ResourceHelper.getString(R.string.failed), new FBConnect()};
        try {
            InputStream responseStream = NetworkUtils.getResponseStream(response);
            FBConnect fbConnect = gson.fromJson(new InputStreamReader(responseStream), FBConnect.Container.class).getFbConnect();
            // If getFbConnect returns null, this line throws before any slot is overwritten. All
            // three defaults, including the empty FBConnect, are then returned.
            responseObjects[0] = fbConnect.getStatus();
            responseObjects[1] = fbConnect.getMessage();
            responseObjects[2] = fbConnect;
        } catch (Exception exception) {
            ZCrashLogger.logException(exception);
        }
        return responseObjects;
    }
}
