package f.b.b.b.a.storage

import android.content.Context
import com.zomato.commons.network.Resource
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import androidx.lifecycle.MutableLiveData

object ResourceWriter {

    val resultLiveData = MutableLiveData<Resource<String>>()

    /**
     * Initiate the data write.
     * @param context : context is required for the write; when null the callback gets a failure.
     * @param callback : optional callback to listen success or failure of the data write.
     */
    fun write(context: Context?, callback: ResourceWriteCallback?) {
        context?.let {

            // The write listeners are attached to the task returned here, so both outcomes reach
            // the same callback.
            SmsRetriever.getClient(it)
                .startSmsRetriever()
                .also {

                    //Listening to success of the write.
                    it.addOnSuccessListener(WriteSuccessListener<Void>(callback))

                    //handle write failure
                    it.addOnFailureListener(WriteFailureListener(callback))
                }

            // Return early so the null-context failure below fires only when no write was started.
            return
        }

        // A null context reports a failure to the callback instead of throwing; a null callback
        // drops it silently.
        callback?.onFailure(Exception("context is null"))
    }

    /**Callback to know the status of the write.*/
    interface ResourceWriteCallback {
        fun onSuccess()

        //'e': the cause of failure.
        fun onFailure(e: Exception?)
    }

    /**
     * Forwards the task's failure exception unchanged to the caller's callback.
     */
    class WriteFailureListener(private val callback: ResourceWriteCallback?) : OnFailureListener {
        override fun onFailure(exception: Exception) {

            callback?.onFailure(exception)
        }
    }

    /**Success listener of the write task.*/
    class WriteSuccessListener<TResult>(private val callback: ResourceWriteCallback?) : OnSuccessListener<Void> {
        /**
         * The task result is ignored; only completion matters to the callback.
         */
        override fun onSuccess(ignore: Void?) {

            callback?.onSuccess()
        }
    }
}
