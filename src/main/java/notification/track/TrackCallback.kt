package notification.track

import android.app.job.JobParameters
import android.app.job.JobService
import notification.data.TrackResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ends the tracking job with the call's result: a receipt the server took ends it, anything else
 * asks JobScheduler to run it again.
 */
class TrackCallback(
    private val job: JobService,
    private val params: JobParameters?,
    private val action: String,
    private val extras: Map<String, String>?
) : Callback<TrackResponse> {

    override fun onResponse(call: Call<TrackResponse>, response: Response<TrackResponse>) {
        val body = response.body()
        val tracked = response.isSuccessful && (body == null || body.isSuccess)
        job.jobFinished(params, !tracked)
    }

    override fun onFailure(call: Call<TrackResponse>, t: Throwable) {
        job.jobFinished(params, !call.isCanceled)
    }
}
