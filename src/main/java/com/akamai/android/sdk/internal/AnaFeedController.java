/*
 * Manages feed rows in the content provider's feeds table together with the content files stored
 * on disk for them. Lookups by URL build an AnaFeedItem either through its cursor constructor or,
 * for ready web entries, through a fixed positional projection. createWebFeedItem inserts a row
 * and then reads it back through the same URL lookup. Deletion notifies VocAccelerator, marks the
 * row, removes its file and row, then records the id in the deleted-feeds table. All methods are
 * static and share no state beyond the provider and the file system.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.VocUtils;
import com.akamai.android.utils.AkaCommonUtils;

import app.util2.CommonHelpers;

import java.io.File;
import java.util.HashSet;

public class AnaFeedController {
    private static final String LOG_TAG = "AnaFeedController"; //$NON-NLS-1$

    /**
     * Resets every feed whose URL starts with https: the content file at VocUtils.getContentPath
     * is deleted and the row is updated by id to resourceready false with empty response headers.
     * An exception stops the loop and is only logged, so rows already visited stay reset while
     * later ones are left as they were; the cursor is closed in the finally block either way.
     */
    public static void clearHttpsWebContent(final Context pContext) {
        Cursor cursor = null;
        try {
            cursor = pContext.getContentResolver().query(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString()), null, "url like 'https%'", null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // One ContentValues is built once and reused for every row's update, since the new
                // values do not depend on the row.
                final ContentValues values = new ContentValues();
                values.put("resourceready", false);
                values.put("responseheaders", "");
                while (!cursor.isAfterLast()) {
                    final AnaFeedItem lItem = new AnaFeedItem(cursor);
                    String lFilePath = VocUtils.getContentPath(pContext, lItem);
                    final File lVideoFile = new File(lFilePath);
                    if (lVideoFile.exists()) {
                        lVideoFile.delete();
                    }
                    pContext.getContentResolver().update(
                            Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + lItem.getId()), values, null, null); //$NON-NLS-1$
                    cursor.moveToNext();
                }//while(!cursor.isAfterLast())
            }//if(cursor != null && cursor.moveToFirst())
        } catch (Exception pEx) {
            Logger.e("AkaSdkLogger-map", "AnaFeedController: clearHttpsContent: ", pEx);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception pEx) {
                // Do nothing
            }
        }
    }

    /**
     * Inserts a feed row for pUrl with fixed defaults (provider sdk, feedtype sdk/fg, not ready,
     * view count 0, sync pending) and returns the row read back by URL. An insert failure is only
     * logged, so the result may be null, or an already existing row with the same URL.
     */
    public static AnaFeedItem createWebFeedItem(Context pContext, final String pUrl, final String pFeedId,
                                                final long pContentLength) {
        ContentValues lCV = new ContentValues();
        String lUrl = pUrl;
        int index = lUrl.lastIndexOf("imformat=chrome");
        if (index > 0) {
            lUrl = lUrl.substring(0, index - 1);
        }
        lCV.put("_id", pFeedId);
        lCV.put("url", lUrl);
        lCV.put("size", pContentLength);
        lCV.put("provider", "sdk");
        lCV.put("feedtype", "sdk/fg");
        lCV.put("timestamp", AkaCommonUtils.getCurrentUTCTimeInMillis());
        // The stored file name is derived from the id; for example, id 42 gives file_42.
        lCV.put("videofile", "file_" + pFeedId);
        lCV.put("viewcount", 0);
        lCV.put("resourceready", 0);
        lCV.put("priority", "1"); //$NON-NLS-1$
        lCV.put("creationtimestamp", AkaCommonUtils.getCurrentUTCTimeInMillis());
        lCV.put("syncPending", 1);

        try {
            pContext.getApplicationContext().getContentResolver()
                    .insert(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString()), lCV);
        } catch (Exception pEx) {
            Logger.dd("AkaSdkLogger-map", LOG_TAG + ": createWebFeedItem, ex: " + pEx);
        }
        // The lookup uses the trimmed URL, the same one stored in the row.
        return getAnaFeedItemByUrl(pContext, lUrl);
    }

    /**
     * Maps a cursor row by column position, not by name, in sixteen reads whose order must match
     * the WEBFEEDITEM_COLUMNS projection used in getWebFeedItemByUrl; reordering either side
     * shifts every field. Integer flags become true only for exactly 1. The cursor must already
     * sit on a row.
     */
    private static AnaFeedItem createWebFeedItemFromCursor(Cursor pCursor) {
        if (pCursor == null) {
            return null;
        }
        AnaFeedItem lItem = new AnaFeedItem();
        int i = 0;
        lItem.setId(pCursor.getString(i++));
        lItem.setUrl(pCursor.getString(i++));
        lItem.setResourceReady(pCursor.getInt(i++) == 1);
        lItem.setRefreshTimeStamp(pCursor.getLong(i++));
        lItem.setMaxAge(pCursor.getInt(i++));
        lItem.setRespHeaders(pCursor.getString(i++));
        lItem.setFileName(pCursor.getString(i++));
        lItem.setMimeType(pCursor.getString(i++));
        lItem.setAccessCount(pCursor.getInt(i++));
        lItem.setAccessTs(pCursor.getLong(i++));
        lItem.setCacheType(pCursor.getInt(i++) == 1);
        lItem.setSegment(pCursor.getString(i++));
        lItem.setSize(pCursor.getLong(i++));
        lItem.setMustRevalidate(pCursor.getInt(i++) == 1);
        lItem.setDownloadUrl(pCursor.getString(i++));
        lItem.setNetworkSelection(pCursor.getInt(i++));
        return lItem;
    }

    /**
     * Removes the feed whose URL equals pUrl and returns the row count the provider reports
     * deleted, or 0 when no row matches. The steps run in order: VocAccelerator is told of the id,
     * the row is set to status 2 and not ready, the file is removed, the row is deleted, and the
     * id is recorded with the current time. Provider exceptions are not caught here.
     */
    public static int deleteFeed(Context pContext, final String pUrl, final int pReason) {
        int retValue = 0;
        final AnaFeedItem lItem = getAnaFeedItemByUrl(pContext, pUrl);
        if (lItem != null) {
            HashSet<String> lFeedIds = new HashSet<>();
            lFeedIds.add(lItem.getId());
            VocAccelerator.getInstance().onDelete(lFeedIds);

            ContentValues values = new ContentValues();
            values.put("status", 2);
            values.put("resourceready", 0);
            final String lFeedId = lItem.getId();
            pContext.getContentResolver().update(
                    Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + lItem.getId()),
                    values, null, null); //$NON-NLS-1$

            deleteFeedInFileSystem(pContext, lItem);
            retValue = pContext.getContentResolver().delete(
                    Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() + "/" + lItem.getId()), null,
                    null); //$NON-NLS-1$

            // Record the deleted feed id
            values.clear();
            // After clear, the deleted-feeds insert carries only _id and timestamp, not the status
            // fields used above.
            values.put("_id", lFeedId);
            values.put("timestamp", System.currentTimeMillis());
            pContext.getContentResolver().insert(
                    Uri.parse(AnaProviderContract.DELETED_FEEDS_URI.toString()), values);
        }
        return retValue;
    }

    /**
     * Deletes the item's content file under internal storage; a null item or a missing file does
     * nothing. The storage path and getFileName are joined by plain concatenation with no
     * separator added here, so the storage path's own ending decides where the file is looked for.
     */
    public static void deleteFeedInFileSystem(final Context pContext, AnaFeedItem pItem) {
        if (pItem == null) {
            return;
        }
        String lPath = AnaDiskUtils.getInternalStoragePath(pContext);
        File lFile = new File(
                CommonHelpers.newBuilderWithString(lPath).append(pItem.getFileName()).toString());
        if (lFile.exists()) {
            lFile.delete();
        }

    }

    /**
     * Returns the first row whose url equals pUrl exactly, or null when nothing matches or the
     * provider returns no cursor. A null projection requests all columns for AnaFeedItem's cursor
     * constructor, and the cursor is closed before returning.
     */
    public static AnaFeedItem getAnaFeedItemByUrl(Context pContext, final String pUrl) {
        final Cursor cursor = pContext.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS, null,
                "url=?", new String[]{pUrl}, null); //$NON-NLS-1$
        AnaFeedItem lItem = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                lItem = new AnaFeedItem(cursor);
            }
            cursor.close();
        }
        return lItem;
    }

    /**
     * Works like getAnaFeedItemByUrl but matches only rows with resourceready 1 and reads the
     * WEBFEEDITEM_COLUMNS projection through createWebFeedItemFromCursor. The finally block closes
     * the cursor even on the early return.
     */
    public static AnaFeedItem getWebFeedItemByUrl(Context pContext, final String pUrl) {
        Cursor cursor = pContext.getContentResolver().query(AnaProviderContract.CONTENT_URI_FEEDS,
                AnaProviderContract.WEBFEEDITEM_COLUMNS, "url=? and " //$NON-NLS-1$
                        + "resourceready=?", //$NON-NLS-1$
                new String[]{pUrl, "1"}, null); //$NON-NLS-1$
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return createWebFeedItemFromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
