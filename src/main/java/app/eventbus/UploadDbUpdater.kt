/*
 * Builds an upload record for the current user and fills it with a serialized feed entry before a
 * background update. updateUpload wraps the upload in a NewsFeed keyed by its upload id and
 * serializes it into the record's bundle. It then launches the update closure on the IO
 * dispatcher, so the caller returns before that work runs.
 */
package app.eventbus

import app.config.token.NetworkUtils
import app.drafts.storage.UploadEntity
import app.utils.Prefs
import com.application.zomato.data.NewsFeed
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.db.UploadDB
import com.application.zomato.upload.UploadDBWrapperUpdateClosure
import com.zomato.commons.logging.ZCrashLogger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UploadDbUpdater {

    var uploadDb: UploadDB? = null

    fun createRecord(
        restaurantId: Int,
        bundleId: Int,
    ): UploadEntity {
        // The timestamp is whole seconds, so 2500 ms gives 2; a missing uid preference yields user
        // id 0.
        val obj = UploadEntity(
            restaurantId,
            Prefs.getInt("uid", 0),
            System.currentTimeMillis() / 1000,
            bundleId,
            ByteArray(2)
        )
        return obj
    }

    fun updateUpload(uploadObjectWrapper: UploadObjectWrapper){
        val obj: UploadEntity = createRecord(0,0)

        val newsFeed = NewsFeed()
        newsFeed.score = -1
        newsFeed.timestamp = System.currentTimeMillis() / 1000
        newsFeed.bundleWrapper = uploadObjectWrapper
        newsFeed.groupId = uploadObjectWrapper.uploadId.toString()
        // If serialization throws IOException, the bundle stays empty.
        var bundle: ByteArray = ByteArray(0)
        try {
            bundle = NetworkUtils.serializeObject(newsFeed)
        } catch (e: IOException) {
            ZCrashLogger.logException(e)
        }
        obj.bundle = bundle

        GlobalScope.launch(Dispatchers.IO, block = UploadDBWrapperUpdateClosure(obj))

    }


}
