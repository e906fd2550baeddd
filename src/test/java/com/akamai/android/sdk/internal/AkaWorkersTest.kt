package com.akamai.android.sdk.internal

import android.content.ContentValues
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.akamai.android.sdk.MapSdkInfo
import com.akamai.android.sdk.db.AnaContentProvider
import com.akamai.android.sdk.db.AnaProviderContract
import com.akamai.android.sdk.util.AnaUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class AkaWorkersTest {

    companion object {
        /**
         * The app starts its own WorkManager, which runs no work under Robolectric: the app's
         * processName is null there, so WorkManager takes the process for a secondary one. These
         * tests hand the SDK one that runs each worker at once on the calling thread; the SDK's
         * AkaBackgroundService keeps the first WorkManager it gets, so all tests share it.
         */
        private var workManager: WorkManagerImpl? = null
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = AkaBackgroundService.getInstance(app)

    @Before
    fun setUp() {
        val direct = Executor { it.run() }
        val manager = workManager ?: WorkManagerImpl(app, Configuration.Builder().setExecutor(direct)
            .setTaskExecutor(direct).setDefaultProcessName(app.packageName).build(), WorkManagerTaskExecutor(direct), true)
        workManager = manager
        WorkManagerImpl.setDelegate(manager)
        AnaProviderContract.initialize(app)
        Robolectric.setupContentProvider(AnaContentProvider::class.java, AnaProviderContract.AUTHORITY)
        manager.pruneWork().result.get()
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    /** Each worker queued under the SDK's one unique name, with the state it ended in. */
    private fun sdkWork(): Map<String, WorkInfo.State> {
        shadowOf(Looper.getMainLooper()).idle()
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync_in_progress").get()
            .associate { info -> info.tags.single { it.startsWith("com.akamai") }.substringAfterLast('.') to info.state }
    }

    @Test
    fun clearingTheCacheRunsTheClearCacheWorkerWhichDropsTheCachedFeeds() {
        app.contentResolver.insert(AnaProviderContract.CONTENT_URI_FEEDS, ContentValues().apply {
            put("_id", "1")
            put("provider", "map")
            put("url", "http://localhost:1/feed.json")
            put("videofile", "feed.json")
            put("feedtype", "json")
        })
        app.contentResolver.query(AnaProviderContract.CONTENT_URI_FEEDS, null, null, null, null)!!.use { assertEquals(1, it.count) }

        assertTrue(service.clearCache())

        assertEquals(mapOf("AkaClearCacheController" to WorkInfo.State.SUCCEEDED), sdkWork())
        app.contentResolver.query(AnaProviderContract.CONTENT_URI_FEEDS, null, null, null, null)!!.use {
            assertEquals(0, it.count)
        }
    }

    @Test
    fun aNewApiKeyResetsTheSdkToTheGivenSegmentsThenClearsTheCache() {
        assertTrue(service.resetSdkForNewApiKey("news,sports"))

        assertEquals(mapOf("AkaResetSdkController" to WorkInfo.State.SUCCEEDED,
            "AkaClearCacheController" to WorkInfo.State.SUCCEEDED), sdkWork())
        assertEquals(setOf("news", "sports"), MapSdkInfo.getSegments(app))
    }

    @Test
    fun aForcedFullSyncRunsTheSyncWorkerWhichFailsWhileTheSdkKnowsNoNetwork() {
        assertTrue(service.performFullSync(app, null, true))

        // The SDK's accelerator, which watches connectivity, is not started, so the worker
        // stops before any download.
        assertEquals(mapOf("AkaSyncController" to WorkInfo.State.FAILED), sdkWork())
        assertTrue(AnaUtils.getSDKSharedPreferences(app).getLong("com.akamai.anaina.FULL_SYNC", 0) > 0)
    }
}
