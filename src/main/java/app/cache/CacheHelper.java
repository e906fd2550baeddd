/*
 * Keeps a SQLite-backed response cache. load downloads a URL, turns the body into an object
 * through parseStream according to a request id, and stores that object as Java-serialized bytes
 * with the URL, id, time-to-live in seconds and a millisecond timestamp. When the fresh download
 * yields nothing, load falls back to the stored bytes and rebuilds the object with deserialize,
 * keyed by the same request id. The static cacheDb handle is shared by load and clearExpired and
 * must be assigned before either runs. clearExpired deletes rows whose lifetime has passed and
 * then closes the helper.
 */
package app.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bridge.CacheDatabaseHelper;
import app.bridge.CacheEntry;

import app.analytics5.SessionManager;
import x9.auth.network.GsonProvider;
import app.network.NetworkClient;
import app.network.NetworkHeaders;
import app.config.token.NetworkUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.data.AppConfig;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.ReferralPromoAppliedResponse;
import com.library.zomato.ordering.data.TabPollingResponse;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZNotificationCollection;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

public class CacheHelper {

    /**
     * Shared handle to the cache table, null until assigned elsewhere. clearExpired fails fast on
     * null through requireNonNull, while load dereferences it without a check once it has an
     * object to store or needs a fallback.
     */
    public static CacheDatabaseHelper cacheDb = null;

    /**
     * Rebuilds an object from bytes written by serialize, picking the branch by a case-insensitive
     * match of type against the request ids used in load. Each recognised id except
     * CHECKIN_DETAILS reads exactly one object. CHECKIN_DETAILS and any unknown id return null,
     * which load treats like an unreadable entry. A null type throws NullPointerException at the
     * first comparison.
     */
    public static Object deserialize(byte[] objectBytes, String type) throws IOException, ClassNotFoundException {
        ByteArrayInputStream inputByte = new ByteArrayInputStream(objectBytes);
        // The ObjectInputStream constructor already reads the stream header, so an empty or
        // damaged array throws IOException here whatever the type; load answers that IOException
        // by downloading again.
        ObjectInputStream inputObject = new ObjectInputStream(inputByte);

        if(type.equalsIgnoreCase("user_activity")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return object;
        }
        if(type.equalsIgnoreCase("feed")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return object;
        }
        if(type.equalsIgnoreCase("tags")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return object;
        }
        if(type.equalsIgnoreCase("SEARCH_LOCATION_SUGGESTIONS")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return object;
        }
        // The cast only narrows the static type inside this method, which still returns Object, so
        // a stored object of another class fails here with ClassCastException rather than at the
        // caller; the same holds for the later casts.
        if(type.equalsIgnoreCase("UserData")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (User)object;
        }
        
        if(type.equalsIgnoreCase("photodetails")) {
        	Object object = inputObject.readObject();
        	inputObject.close();
        	return (ZPhotoDetails)object;
        }
        
        if(type.equalsIgnoreCase("multiple photo details")) {
        	Object object = inputObject.readObject();
        	inputObject.close();
        	return (ArrayList<?>)object;
        }
        
        // Four ids share one branch, and each is read back as a list.
        if(type.equalsIgnoreCase("favourites") 
        || type.equalsIgnoreCase("followedBy") 
        || type.equalsIgnoreCase("follows")
        || type.equalsIgnoreCase("wishlist")){
            Object object = inputObject.readObject();
            inputObject.close();
            return (ArrayList<?>)object;
        }

        if(type.equalsIgnoreCase("TopRestaurants")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ArrayList<?>)object;
        }

        if(type.equalsIgnoreCase("UserActionList")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ArrayList<?>)object;
        }

        if(type.equalsIgnoreCase("notifications")){
        	Object object = inputObject.readObject();
        	inputObject.close();
        	return (ArrayList<?>)object;
        }

        if(type.equalsIgnoreCase("SUGGESTEDUSERS")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ArrayList<?>)object;
        }

        if(type.equalsIgnoreCase("PROMOTIONS")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (String)object;
        }

        if(type.equalsIgnoreCase("COLLECTIONS")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ArrayList<?>)object;
        }
        
        if(type.equalsIgnoreCase("RECENTLY_VIEWED_RESTAURANTS")){
        	Object object = inputObject.readObject();
        	inputObject.close();
        	return (ArrayList<?>) object;
        }
        
        if(type.equalsIgnoreCase("REVIEW_SUGGESTIONS")){
        	Object object = inputObject.readObject();
        	inputObject.close();
        	return (ArrayList<?>) object;
        }
        
        if(type.equalsIgnoreCase("CHECKIN_SUGGESTIONS")){
        	Object object = inputObject.readObject();
        	inputObject.close();
        	return (ArrayList<?>) object;
        }

        // Returns without reading, so stored bytes for this id are never used; in load the null
        // result leads to deleting an unexpired row with a finite lifetime.
        if(type.equalsIgnoreCase("CHECKIN_DETAILS")){
            return null;
        }

        if(type.equalsIgnoreCase("DELIVERY_INFO")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ZMenuInfo) object;
        }

        if(type.equalsIgnoreCase("ACTIVE_TABS_COLLECTION")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ZTabsCollection) object;
        }

        if(type.equalsIgnoreCase("ORDER_PREREQUISITES")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (OrderPrerequisites) object;
        }

        if(type.equalsIgnoreCase("BANKS_LIST")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ArrayList<?>) object;
        }

        if(type.equalsIgnoreCase("ORDERING_NOTIFICATIONS")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return (ZNotificationCollection) object;
        }

        // Only the empty id can match, compared with equals; it returns whatever object the bytes
        // hold.
        if(type.equals("")) {
            Object object = inputObject.readObject();
            inputObject.close();
            return object;
        }

        // Unknown ids close the stream and return null without reading the body.
        inputObject.close();
        return null;
    }
    
    /**
     * Writes the object with standard Java serialization into memory and returns the bytes
     * deserialize reads back. The whole object graph must be Serializable, or writeObject throws
     * NotSerializableException, an IOException. A null object is written as a null reference and
     * round-trips to null.
     */
    public static byte[] serialize(Object object) throws IOException{
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOut = new ObjectOutputStream(byteOutputStream);
            objectOut.writeObject(object);
            // Closing flushes the object stream's internal buffer into byteOutputStream; taking
            // the array before this could miss the tail of the data.
            objectOut.close();
            return byteOutputStream.toByteArray();
    }

	/**
	 * Scans every row of RESPONSECACHE and deletes each whose lifetime has ended, returning false
	 * if any step threw. Rows are copied into CacheEntry objects first and deleted afterwards, so
	 * no deletion runs while the cursor is still walking the table.
	 */
	public static boolean clearExpired() {
		boolean completed = true;
		
		CacheDatabaseHelper cacheDb = CacheHelper.cacheDb;
		// Outside the try, so an unassigned cacheDb throws NullPointerException to the caller
		// instead of returning false.
		Objects.requireNonNull(cacheDb);
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = cacheDb.getReadableDatabase();
			// The six columns are listed in the order the CacheEntry constructor takes them: url,
			// type, lifetime, timestamp, an id column and the object blob. With no selection,
			// every row is read.
			cursor = db.query("RESPONSECACHE", new String[] { "Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object" }, null, null, null, null, null, null);
			
			if (cursor != null) {
				// For an empty table the count is 0, the array is empty and neither loop runs.
				cursor.moveToFirst();

				CacheEntry[] entries = new CacheEntry[cursor.getCount()];

				for (int i = 0; i < cursor.getCount(); i++) {
					// Reads by column index, so these positions must follow the projection above.
					entries[i] = new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getBlob(5));

					cursor.moveToNext();
				}

				for (int i = 0; i < entries.length; i++) {
					CacheEntry entry = entries[i];

					// Timestamp is in milliseconds and timeLive in seconds, hence the factor 1000:
					// a row stored at 1,000,000 ms with timeLive 60 counts as expired from
					// 1,060,000 ms on.
					if (System.currentTimeMillis() >= entry.timestamp + (entry.timeLive * 1000)){
						// Deletes by url, the same key load uses with getEntry and insertEntry.
						cacheDb.deleteEntry(entry.url);
					}
				}
			}
			
			cursor.close();
			db.close();
			cacheDb.close();
			
		} catch (Exception e) {
			
			// Any failure is logged and reported through the false result; the closing below is
			// best effort.
			ZCrashLogger.logException(e);
			completed = false;
			
			// Repeats the closing order of the success path. If a close throws, for instance
			// because cursor is still null after getReadableDatabase failed, the nested block
			// retries db.close and closes cacheDb in its finally.
			try{
				cursor.close();
				db.close();
				cacheDb.close();
				
			} catch (Exception e2) {
				ZCrashLogger.logException(e2);
				
				try{
					db.close();
				} catch (Exception e3){
					ZCrashLogger.logException(e3);
				} finally{
					cacheDb.close();
				}
			}
		}
		
		return completed;
	}

    /**
     * Sends a request for aUrl built with OkHttp's Request.Builder, which defaults to GET, after
     * calling clearSession on the SessionManager singleton and applying the shared headers. Only
     * HTTP 200 returns the open body stream; any other status closes the response and returns
     * null. A null response or any exception, which is logged rather than thrown, also gives null.
     * Callers must close a non-null result.
     */
    public static InputStream download(String aUrl) {

        InputStream returnValue = null;

        // Runs before every request, including the repeat downloads in load's fallback paths.
        SessionManager.getInstance().clearSession();

        try {

            Request request = null;

            Request.Builder requestBuilder = new Request.Builder().url(aUrl);

            NetworkHeaders.applyHeaders(requestBuilder, "Zomato");

            request = requestBuilder.build();

            Response response = NetworkClient.execute2(request, "Zomato");

            if(null == response) {
                return returnValue;
            }

            // Only 200 counts as success; other 2xx codes such as 204 also end in null.
            if(response.code() == 200) {
                // The response is not closed on this path; load closes the returned stream through
                // closeStream after parsing.
                returnValue = NetworkUtils.openResponseStream(response);
            } else {
                response.close();
            }

        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }

        return returnValue;

    }

    /**
     * Turns a downloaded body into a model object chosen by a case-insensitive match on requestID,
     * which must not be null, mostly through the shared Gson instance or OrderDataProcessor.
     * CACHE_REQUEST and ids matching no branch yield null. Parse failures are logged and keep the
     * branch's preset: null for most ids, an empty model object for several, false for
     * check_call_verification. A null stream fails inside the reader and falls to the same preset.
     */
    public static Object parseStream(InputStream returnValue, String requestID) {

        Object parsedResponseObject = null;
        // The comparison with true is a plain negation; CACHE_REQUEST skips every branch and
        // returns null without closing the stream.
        if(requestID.equalsIgnoreCase("CACHE_REQUEST") != true) {

            if(requestID.equalsIgnoreCase("UserData")) {
                try {
                    Gson gson = GsonProvider.gson;
                    // Gson returns null for an empty body, and getUserInfo on null throws
                    // NullPointerException, which the catch of Throwable turns into a null result.
                    parsedResponseObject = gson.fromJson(new InputStreamReader(returnValue), User.Container.class).getUserInfo();
                } catch (Throwable e) {
                    ZCrashLogger.logException(e);
                }
            } else if(requestID.equalsIgnoreCase("SEARCH_LOCATION_SUGGESTIONS")) {
                try {
                    parsedResponseObject = OrderDataProcessor.parseLocations(returnValue);

                } catch (Throwable e) {
                    ZCrashLogger.logException(e);
                }
            } else if(requestID.equalsIgnoreCase("DELIVERY_INFO")) {
                // Preset so a parse failure returns an empty ZMenuInfo rather than null, and load
                // then caches that empty object like any other result.
                parsedResponseObject = new ZMenuInfo();
                try {
                    Gson gson = GsonProvider.gson;
                    ZMenuInfo menuInfo = gson.fromJson(new InputStreamReader(returnValue), ZMenuInfo.class);
                    // The parsed object goes through populateMenuInfo before being returned; if
                    // that throws, the preset empty object is kept.
                    OrderDataProcessor.populateMenuInfo(menuInfo);
                    parsedResponseObject = menuInfo;
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }else if(requestID.equalsIgnoreCase("referral_apply_promo")) {
                parsedResponseObject = new ReferralPromoAppliedResponse();
                try {
                    Gson gson = GsonProvider.gson;
                    parsedResponseObject = gson.fromJson(new InputStreamReader(returnValue), ReferralPromoAppliedResponse.Container.class).getReferralPromoAppliedResponse();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if(requestID.equalsIgnoreCase("ACTIVE_TABS_COLLECTION")) {
                parsedResponseObject = new ZTabsCollection();
                try {
                    Gson gson = GsonProvider.gson;
                    ZTabsCollection tabsCollection = gson.fromJson(new InputStreamReader(returnValue), ZTabsCollection.Response.class).getTabsCollection();

                    // Process the ordering and unrated tabs
                    if (tabsCollection!=null) {
                        // Each processing step runs only when its container list is present; a
                        // null collection replaces the preset, so the result is then null.
                        if (tabsCollection.getOrderingTabContainers() != null) {
                            OrderDataProcessor.processOrderingTabs(tabsCollection);
                        }
                        if (tabsCollection.getUnratedTabContainers() != null) {
                            OrderDataProcessor.processUnratedTabs(tabsCollection);
                        }
                    }
                    parsedResponseObject = tabsCollection;

                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if(requestID.equalsIgnoreCase("TABS_COLLECTION_ORDERING")) {
                // Handled exactly like ACTIVE_TABS_COLLECTION; deserialize has no branch for this
                // id, so a stored copy reads back as null.
                parsedResponseObject = new ZTabsCollection();
                try {
                    Gson gson = GsonProvider.gson;
                    ZTabsCollection tabsCollection = gson.fromJson(new InputStreamReader(returnValue), ZTabsCollection.Response.class).getTabsCollection();

                    // Process the ordering and unrated tabs
                    if (tabsCollection!=null) {
                        if (tabsCollection.getOrderingTabContainers() != null) {
                            OrderDataProcessor.processOrderingTabs(tabsCollection);
                        }
                        if (tabsCollection.getUnratedTabContainers() != null) {
                            OrderDataProcessor.processUnratedTabs(tabsCollection);
                        }
                    }
                    parsedResponseObject = tabsCollection;

                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if(requestID.equalsIgnoreCase("ORDER_PREREQUISITES")) {
                parsedResponseObject = new OrderPrerequisites();
                try {

                    // Whatever parseOrderPrerequisites returns, null included, replaces the
                    // preset; only an exception keeps the empty object.
                    parsedResponseObject = OrderDataProcessor.parseOrderPrerequisites(returnValue);

                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }else if(requestID.equalsIgnoreCase("ordering_tab_status")) {
                try {
                    Gson gson = GsonProvider.gson;
                    parsedResponseObject = gson.fromJson(new InputStreamReader(returnValue), TabPollingResponse.Container.class).getPollingResponse();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
            else if(requestID.equalsIgnoreCase("app_config")) {
                try {
                    Gson gson = GsonProvider.gson;
                    parsedResponseObject = gson.fromJson(new InputStreamReader(returnValue), AppConfig.OuterContainer.class).getAppConfigObject();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
            else if(requestID.equalsIgnoreCase("check_call_verification")) {
                // Boxed to Boolean; a failed check still gives a non-null false, which load stores
                // in the cache.
                parsedResponseObject = false;
                try {
                    parsedResponseObject = OrderDataProcessor.isSuccessResponse(returnValue);
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
            
            else if(requestID.equalsIgnoreCase("ORDERING_NOTIFICATIONS")) {
                parsedResponseObject = new ZNotificationCollection();
                try {
                    Gson gson = GsonProvider.gson;
                    // Parsed straight into ZNotificationCollection, without the Container or
                    // Response wrapper used by the other Gson branches.
                    parsedResponseObject = gson.fromJson(new InputStreamReader(returnValue), ZNotificationCollection.class);

                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
                // Runs whether or not parsing succeeded; a close failure is only printed, not sent
                // to the crash logger.
                try {
                    returnValue.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else{
                // Unrecognised ids only close the stream and leave the result null.
                try {
                    returnValue.close();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }

        }
        return parsedResponseObject;
    }

    /**
     * Null-tolerant close used by load after each parse; IOException is logged, other exceptions
     * propagate.
     */
    private static void closeStream(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Returns the object for aUrl, preferring a fresh download and refreshing the cache on
     * success. A non-null parse result is serialized and updates the existing row or inserts a new
     * one, stamped with the current time and timeToLive, with -1 in the id column. When download
     * or parse gives null, the stored row is deserialized with requestID; without a row, the URL
     * is downloaded once more. Save failures are logged and never change the returned object.
     */
    public static Object load(String aUrl, String requestID, int timeToLive) {

        InputStream is = null;

        Object obj = null;

        is = download(aUrl);

        // Works with a null stream from a failed download, giving null or the id's preset object.
        obj = CacheHelper.parseStream(is, requestID);
        closeStream(is);

        CacheEntry entry = null;
        boolean entryPresent = false; 

        if (obj != null) {
            // The lookup only decides between updateEntry and insertEntry; both build the same
            // CacheEntry.
            entry = cacheDb.getEntry(aUrl);

            if(entry != null)
                entryPresent = true;
            else
                entryPresent = false;

            if (entryPresent){

                // Update entry into cache
                try{
                    byte[] serialized = CacheHelper.serialize(obj);
                    long timestamp = System.currentTimeMillis();
                    CacheEntry objectCacheEntry = new CacheEntry(aUrl, requestID, timeToLive, timestamp, -1, serialized);
                    CacheEntry updatedCacheEntry = objectCacheEntry;

                    cacheDb.updateEntry(updatedCacheEntry);

                } catch (Exception e) {
                    ZCrashLogger.logException(e);

                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch;
                    // an object too large to serialize is returned without being cached.
                    ZCrashLogger.logException(e);
                }

            } else {
                // Save to cache
                try{
                    byte[] serialized = CacheHelper.serialize(obj);
                    long timestamp = System.currentTimeMillis();
                    CacheEntry objectCacheEntry = new CacheEntry(aUrl, requestID, timeToLive, timestamp, -1, serialized);
                    cacheDb.insertEntry(objectCacheEntry);

                } catch (Exception e) {
                    ZCrashLogger.logException(e);

                } catch (OutOfMemoryError e) {
                    ZCrashLogger.logException(e);
                }
            }
        }

        // The fresh download failed: fall back to the cached entry
        if (obj == null) {
            entry = CacheHelper.cacheDb.getEntry(aUrl);

            try {

                // No stored row: the URL is downloaded a second time, and a null stream returns
                // null at once.
                if (entry == null) {

                    // Fetch network data;
                    is = download(aUrl);

                    if(is != null){

                        // Taken before parsing, so the row's lifetime counts from when the body
                        // arrived.
                        long timestamp = System.currentTimeMillis();
                        obj = CacheHelper.parseStream(is, requestID);
                        closeStream(is);

                        // Save to cache; an empty result is removed again
                        try{
                            byte[] serialized = CacheHelper.serialize(obj);
                            CacheEntry objectCacheEntry = new CacheEntry(aUrl, requestID, timeToLive, timestamp, -1, serialized);
                            cacheDb.insertEntry(objectCacheEntry);

                            if(obj == null) {
                                cacheDb.deleteEntry(aUrl);
                            }

                        } catch (IOException e) {
                            ZCrashLogger.logException(e);

                        } catch (OutOfMemoryError e) {
                            ZCrashLogger.logException(e);
                        }
                    } else {
                        return obj;
                    }
                } else{
                    // Decodes with the current requestID, not the type stored in the row.
                    byte[] obj2 = entry.data;
                    try {
                        // An IOException, such as from an empty or damaged blob, triggers one more
                        // download whose result is stored and returned. ClassNotFoundException or
                        // any other exception, including a failed cast, returns obj, still null at
                        // this point.
                        obj = (Object)CacheHelper.deserialize(obj2, requestID);
                    } catch (IOException e) {
                        ZCrashLogger.logException(e);
                        is = download(aUrl);
                        long timestamp = System.currentTimeMillis();
                        // May receive a null stream; the resulting null or preset object is still
                        // serialized and inserted.
                        Object fetched = CacheHelper.parseStream(is, requestID);
                        closeStream(is);

                        try{
                            byte[] serialized = CacheHelper.serialize(fetched);
                            CacheEntry objectCacheEntry = new CacheEntry(aUrl, requestID, timeToLive, timestamp, -1, serialized);
                            cacheDb.insertEntry(objectCacheEntry);
                            // Returns directly, so the lifetime check below is skipped for a
                            // re-downloaded object.
                            return fetched;

                        } catch (IOException ex) {
                            ZCrashLogger.logException(ex);
                            return obj;
                        } catch (OutOfMemoryError ex) {
                            ZCrashLogger.logException(ex);
                            return obj;
                        } catch (Exception ex) {
                            ZCrashLogger.logException(ex);
                            // Other failures, for example from insertEntry, still return the
                            // parsed object; the IOException and OutOfMemoryError cases above
                            // return obj, which is null here.
                            return fetched;
                        }
                    } catch (ClassNotFoundException e) {
                        ZCrashLogger.logException(e);
                        return obj;

                    } catch (Exception e) {
                        ZCrashLogger.logException(e);
                        return obj;
                    }

                    // A timeLive of -1 marks a row returned regardless of age.
                    if(entry.timeLive == -1){
                        return obj;
                    }else if (System.currentTimeMillis() < entry.timestamp + (entry.timeLive * 1000) && obj == null) {

                        // Drop an unexpired entry that could not be read back
                        try{
                            // Reached only when decoding gave null within the row's lifetime, for
                            // example a row stored at 1,000,000 ms with timeLive 60 read at
                            // 1,030,000 ms; null is then returned. A decoded object from an
                            // expired row is still returned, since expiry is checked only when obj
                            // is null.
                            cacheDb.deleteEntry(aUrl);

                        } catch (Exception e) {
                            ZCrashLogger.logException(e);

                        }
                    }
                }

            } catch (Exception e) {
                // Any exception escaping the fallback steps is logged, and obj is returned as it
                // stands.
                ZCrashLogger.logException(e);

            }
        }

        // Null when neither the network nor the cache produced an object.
        return obj;
    }
}
