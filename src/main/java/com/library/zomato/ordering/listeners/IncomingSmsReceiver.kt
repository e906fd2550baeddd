/*
 * Turns SMS Retriever broadcasts into results for the app. On success it posts the message text to
 * ResourceWriter.resultLiveData and, when there is a text and a context, sends it again as a local
 * broadcast. On timeout it posts an error.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import f.b.b.b.a.storage.ResourceWriter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.commons.network.Resource
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class IncomingSmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Ignores null intents and any action other than the SMS retrieved action.
        if (intent == null || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

        val extras = intent.extras
        // A missing extras bundle, a missing status or any other status code matches no branch, so
        // nothing is posted.
        when ((extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode) {

            CommonStatusCodes.SUCCESS -> {
                val message = intent.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                // A missing message still posts a success, with an empty string.
                ResourceWriter.resultLiveData.postValue(Resource.success(message ?: ""))

                // Only a non-null message goes on to the local broadcast.
                message ?: return

                // Broadcast the message locally
                context?.run {
                    val intent = Intent("sms-phone-verification-message")
                    intent.putExtra("verification_message", message)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }

            }

            CommonStatusCodes.TIMEOUT ->
                ResourceWriter.resultLiveData.postValue(Resource.error("time out"))

        }

    }

}
