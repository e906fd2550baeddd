/*
 * Fetches JSON over HTTP, turns it into the model that a type key names, and keeps that model as
 * serialized bytes in a SQLite cache, one row per url. fetchStream, fetchObject and parse form the
 * network path. saveToCache and getCachedIfValid form the storage path. fetchAndCache tries the
 * network first and falls back to the cache, while loadWithCache tries the cache first. Every
 * static method goes through the one helper returned by db(). Lifetimes are in seconds and
 * timestamps in milliseconds, and isExpired is the single place where the two are compared.
 */
package app.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.brandpage.data.BrandPage;
import app.config.token.NetworkUtils;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.network.ResponseParser;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.data.LeaderboardWrapper;
import com.application.zomato.data.UserCollectionWrapper;
import com.application.zomato.data.UserStatistics;
import com.application.zomato.data.googleDistance.GoogleDistanceMatrix;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.model.UserTag;
import com.zomato.restaurantkit.newRestaurant.data.Menu;
import com.zomato.ui.android.zalvorix.ZalvorixApiResponse;
import com.zomato.zdatakit.restaurantModals.ZComment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's response cache: fetches a JSON response, parses it into the model that its type key
 * names, and keeps the model serialized in the cache database (table RESPONSECACHE, one row a
 * url) for its lifetime in seconds; a lifetime of -1 never expires.
 */
public class ResponseCache {

    /**
     * The one cache helper shared by every method here; being public, it can be set from outside
     * before the first call to db().
     */
    public static CacheDatabaseHelper cacheDb = null;

    /**
     * Creates the helper from the application instance on the first call and returns the same one
     * after that.
     */
    private static CacheDatabaseHelper db() {
        if (cacheDb == null) {
            cacheDb = new CacheDatabaseHelper(ZomatoApp.instance);
        }
        return cacheDb;
    }

    /** The response body of a GET on the url on HTTP 200, else null. */
    public static InputStream fetchStream(String url) {
        // Any exception, such as a bad url or a network failure, is logged and gives null, just as
        // a status other than 200 does.
        try {
            Request.Builder builder = new Request.Builder().url(url);
            NetworkHeaders.applyHeaders(builder, "Zomato");
            Response response = NetworkClient.execute2(builder.build(), "Zomato");
            // Only an exact 200 counts, so a 204 or 304 also gives null. The returned stream keeps
            // the response open, and the caller must close it, as fetchObject does.
            if (response != null && response.code() == 200) {
                return NetworkUtils.openResponseStream(response);
            }
            // Closing a response that was not 200 releases its connection, because nothing else
            // will read it.
            if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        return null;
    }

    /** Fetches the url and parses it for the type; null when the fetch or the parse fails. */
    public static Object fetchObject(String url, String type) {
        InputStream stream = fetchStream(url);
        if (stream == null) {
            return null;
        }
        // The finally block closes the stream whether parse returns or throws.
        try {
            return parse(stream, type);
        } finally {
            try {
                stream.close();
            } catch (Exception e) {
                ZCrashLogger.logException(e);
            }
        }
    }

    /** The network first; a fresh result is cached, else the cached one (if still valid) is given. */
    public static Object fetchAndCache(String url, String type, int timeToLive) {
        // A null here covers a failed fetch, a failed parse and an unknown type key; all three
        // fall back to the cache. A fresh result is saved again, which restarts its lifetime from
        // now.
        Object object = fetchObject(url, type);
        if (object != null) {
            saveToCache(url, object, type, timeToLive);
            return object;
        }
        return getCachedIfValid(url, type);
    }

    public static Object load(String url, String type, int timeToLive) {
        return fetchAndCache(url, type, timeToLive);
    }

    /** The cached result while it is valid, else the network (and the result is cached). */
    public static Object loadWithCache(String url, String type, int timeToLive) {
        // A stored entry that is still valid is returned without any network call.
        Object cached = getCachedIfValid(url, type);
        if (cached != null) {
            return cached;
        }
        // On a miss or an expired entry, the network is asked. A null result is returned as it is
        // and nothing is stored.
        Object object = fetchObject(url, type);
        if (object != null) {
            saveToCache(url, object, type, timeToLive);
        }
        return object;
    }

    /** Stores the object under the url, replacing what was stored there. */
    public static void saveToCache(String url, Object object, String type, int timeToLive) {
        try {
            // Standard Java serialization is used here. A model that is not Serializable makes
            // writeObject throw, which is logged, and nothing is stored.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            CacheEntry entry = new CacheEntry(url, type, timeToLive, System.currentTimeMillis(), -1, bytes.toByteArray());
            CacheDatabaseHelper helper = db();
            // Checking for an existing row first keeps a single row per url: an update when one
            // exists, else an insert.
            if (helper.getEntry(url) != null) {
                helper.updateEntry(entry);
            } else {
                helper.insertEntry(entry);
            }
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }

    /** The object stored under the url while its lifetime lasts; null when none is stored or it expired. */
    public static Object getCachedIfValid(String url, String type) {
        CacheEntry entry = db().getEntry(url);
        // Expiry is checked before any bytes are read, so an expired row is never deserialized. It
        // stays in the table until clearExpired deletes it.
        if (entry == null || entry.data == null || isExpired(entry)) {
            return null;
        }
        try {
            // Bytes that no longer deserialize, for example after a model class changes, are
            // logged and treated as a miss.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(entry.data));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return null;
        }
    }

    /** Deletes every stored response whose lifetime has passed. */
    public static void clearExpired() {
        CacheDatabaseHelper helper = db();
        ArrayList<CacheEntry> expired = new ArrayList<>();
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            // Only the three columns that isExpired needs are read; the stored data is not loaded.
            Cursor cursor = database.query("RESPONSECACHE", new String[]{"Url", "TimeLive", "Timestamp"}, null, null, null, null, null);
            // Each row is only collected during this pass; the deletes happen in the loop after
            // the cursor is closed.
            while (cursor.moveToNext()) {
                CacheEntry entry = new CacheEntry();
                entry.url = cursor.getString(0);
                entry.timeLive = cursor.getLong(1);
                entry.timestamp = cursor.getLong(2);
                if (isExpired(entry)) {
                    expired.add(entry);
                }
            }
            cursor.close();
            helper.close();
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
        // Each expired row is deleted by its url, one call per row.
        for (CacheEntry entry : expired) {
            helper.deleteEntry(entry.url);
        }
    }

    private static boolean isExpired(CacheEntry entry) {
        // For example, with a timeLive of 300 and a timestamp of T milliseconds, the entry expires
        // once the clock reaches T + 300000. A timeLive of -1 short-circuits, so that entry never
        // expires.
        return entry.timeLive != -1 && System.currentTimeMillis() >= entry.timestamp + entry.timeLive * 1000;
    }

    /** Reads the response into the model of the type key (ignoring case); null for a type it doesn't know. */
    static Object parse(InputStream stream, String type) {
        try {
            InputStreamReader reader = new InputStreamReader(stream);
            // The key is lowercased before the match, so "UserData" selects the same case as
            // "userdata".
            switch (type.toLowerCase()) {
                case "userdata":
                    // Single-object responses are read as a wrapper, and the wrapper's getter
                    // returns the inner model.
                    return ResponseParser.gson.fromJson(reader, User.Container.class).getUser();
                case "suggestedusers": {
                    ArrayList<User> users = new ArrayList<>();
                    // In the list cases, each array element is parsed as a wrapper and then
                    // unwrapped, so the result is a list of the inner models.
                    for (JsonElement element : listIn(reader)) {
                        users.add(ResponseParser.gson.fromJson(element, User.Container.class).getUser());
                    }
                    return users;
                }
                // Both keys share the restaurant list parsing.
                case "review_suggestions":
                case "recently_viewed_restaurants": {
                    ArrayList<Restaurant> restaurants = new ArrayList<>();
                    for (JsonElement element : listIn(reader)) {
                        restaurants.add(ResponseParser.gson.fromJson(element, Restaurant.Container.class).getRestaurant());
                    }
                    return restaurants;
                }
                case "tag_users": {
                    ArrayList<UserTag> users = new ArrayList<>();
                    for (JsonElement element : listIn(reader)) {
                        users.add(ResponseParser.gson.fromJson(element, UserTag.Container.class).getUser());
                    }
                    return users;
                }
                case "comments load more": {
                    ArrayList<ZComment> comments = new ArrayList<>();
                    for (JsonElement element : listIn(reader)) {
                        comments.add(ResponseParser.gson.fromJson(element, ZComment.Container.class).getComment());
                    }
                    return comments;
                }
                // From here on, each type's response body maps straight onto its model class.
                case "brand_page":
                    return ResponseParser.gson.fromJson(reader, BrandPage.class);
                case "zalvorix_data":
                    return ResponseParser.gson.fromJson(reader, ZalvorixApiResponse.class);
                case "user_collections":
                    return ResponseParser.gson.fromJson(reader, UserCollectionWrapper.class);
                case "leaderboard_wrapper":
                    return ResponseParser.gson.fromJson(reader, LeaderboardWrapper.class);
                case "userstats":
                    return ResponseParser.gson.fromJson(reader, UserStatistics.ResponseContainer.class).getUserStatsResponse();
                case "thanks_likes":
                    return ResponseParser.gson.fromJson(reader, ThanksLikesCollection.class);
                case "restaurantmenu":
                    return ResponseParser.gson.fromJson(reader, Menu.class);
                case "google_restaurant_distance":
                    return ResponseParser.gson.fromJson(reader, GoogleDistanceMatrix.class);
                // An unknown key gives null. fetchAndCache then falls back to the cache, and
                // loadWithCache stores nothing.
                default:
                    return null;
            }
        } catch (Exception e) {
            // Malformed JSON and a wrapper that does not match the body are logged here and give
            // null.
            ZCrashLogger.logException(e);
            return null;
        }
    }

    /** The list that a response holds: the body itself when it is an array, else its first array member. */
    private static JsonArray listIn(InputStreamReader reader) {
        // The whole body is read into a tree before the array is picked out.
        JsonElement root = JsonParser.parseReader(reader);
        if (root.isJsonArray()) {
            return root.getAsJsonArray();
        }
        if (root.isJsonObject()) {
            // The object's members are walked in their order in the JSON text, which Gson keeps.
            // For example, {"count":2,"users":[...]} gives the users array.
            for (Map.Entry<String, JsonElement> member : root.getAsJsonObject().entrySet()) {
                if (member.getValue().isJsonArray()) {
                    return member.getValue().getAsJsonArray();
                }
            }
        }
        // A body with no array gives an empty array, so the list cases return an empty list rather
        // than null.
        return new JsonArray();
    }
}
