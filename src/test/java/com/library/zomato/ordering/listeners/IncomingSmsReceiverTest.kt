/*
 * The tests send SMS-retriever broadcasts straight into the receiver and check two outputs: a
 * local broadcast carrying the message, and the status and data left in ResourceWriter's shared
 * result LiveData. The first test also confirms through the package manager that the manifest
 * registers the receiver for the retriever action. The second test sends broadcasts in sequence,
 * so its final value shows which inputs wrote a result and which were ignored.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.commons.network.Resource
import f.b.b.b.a.storage.ResourceWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Runs under Robolectric, so the manifest, the package manager and the main looper are simulated
 * in-process.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingSmsReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a retriever broadcast with a status code and an optional message. A null message is
     * used for the timeout case, which carries no text.
     */
    private fun retrieved(code: Int, message: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(code))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun theManifestsReceiverHandsTheRetrievedSmsOn() {
        // The query is restricted to this package, so exactly one match means the manifest
        // declares IncomingSmsReceiver and no other receiver answers the action.
        val found = context.packageManager.queryBroadcastReceivers(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(context.packageName), 0)
        assertEquals(listOf(IncomingSmsReceiver::class.java.name), found.map { it.activityInfo.name })

        val heard = mutableListOf<String?>()
        // Records the "verification_message" extra of every "sms-phone-verification-message" local
        // broadcast, so the test can check what the receiver passed on.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { heard += i.getStringExtra("verification_message") }
        }, IntentFilter("sms-phone-verification-message"))

        IncomingSmsReceiver().onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "Your code is 1234"))
        // Runs the work queued on the main looper, which includes local broadcast delivery, before
        // the results are read.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Your code is 1234"), heard)
        assertEquals("Your code is 1234", ResourceWriter.resultLiveData.value?.data)
    }

    @Test
    fun aTimeoutIsAnErrorAndOtherStatusesAndActionsAreDropped() {
        val receiver = IncomingSmsReceiver()
        receiver.onReceive(context, retrieved(CommonStatusCodes.TIMEOUT, null))
        ShadowLooper.idleMainLooper()
        // The TIMEOUT status leaves an ERROR result even though it carries no message.
        assertEquals(Resource.Status.ERROR, ResourceWriter.resultLiveData.value?.status)

        receiver.onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "kept"))
        // Neither API_NOT_CONNECTED nor an action other than SMS_RETRIEVED_ACTION may write a
        // result. That is why the value must still read "kept" after all three broadcasts.
        receiver.onReceive(context, retrieved(CommonStatusCodes.API_NOT_CONNECTED, "dropped"))
        receiver.onReceive(context, Intent("other").putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        ShadowLooper.idleMainLooper()
        assertEquals("kept", ResourceWriter.resultLiveData.value?.data)
    }
}
