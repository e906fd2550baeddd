/*
 * Backs the delivery-instruction screen: it fetches instruction snippets, records a voice note of
 * up to 60 seconds into one local AAC file and uploads it, publishing results through LiveData. A
 * fetch posts loading, then parses the response before posting success, and parsing may move the
 * recorder straight to the recorded state when the server already holds a note. startRecording
 * creates a fresh MediaRecorder and starts a one-second timer. stopRecording, called by the user
 * or by the timer at 60 seconds, stops both, publishes the file path and starts the upload, whose
 * URLs are kept in uploadUrl and displayUrl. All LiveData writes use value, so these methods and
 * callbacks must run on the main thread.
 */
package com.library.zomato.ordering.instructions.data

import android.media.MediaRecorder
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.ChooseOneSnippetType1Data
import com.library.zomato.ordering.order.address.v2.models.LocationAudioData
import com.zomato.commons.network.Resource
import app.analytics5.SingleLiveEvent
import core.base.framework.network.callbacks.BaseApiCallback
import app.utils.ResourceHelper
import core.platform.utils.files.helpers.paths.toPathString
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

class InstructionRepoImpl(val basePath: String?) : InstructionRepo {
    private val api: InstructionServiceApi = InstructionServiceApi.create()
    override val fetchInstructionsResponseLiveData: MutableLiveData<Resource<InstructionsFetchResponse>> = MutableLiveData()
    override val submitInstructionResponseLiveData: MutableLiveData<Resource<SaveAudioInstructionResponse>> = MutableLiveData()
    override val recordingTime: MutableLiveData<String> = MutableLiveData()
    // Recorder state: 0 = idle, 1 = recording, 2 = recorded
    override val currentState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Emits the audio to play back: the local file path after a recording, or the server's
     * displayUrl when a fetch reports an existing note.
     */
    override val recordedFileLD: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Created anew on every startRecording; stopRecording checks isInitialized because it can be
     * called before any recording has started.
     */
    internal lateinit var audioRecorder: MediaRecorder
    /**
     * Created on first use, so it binds to the Looper of whichever thread first starts or stops a
     * recording.
     */
    private val timerHandler: Handler by lazy { Handler() }
    internal var uploadUrl: String? = null
    internal var displayUrl: String? = null
    /**
     * Seconds elapsed in the current recording; reset in initMediaRecorder and advanced once per
     * timer tick.
     */
    private var recordedTimeInSeconds = 0L
    /**
     * Fixed file name, so each recording overwrites the previous one; the recorder writes here and
     * stopRecording uploads this same file.
     */
    private val file = File(basePath.toPathString() + "/address_audio.aac")
    private var audioFilePath: String? = null

    override val audioUploadUrl: String?
        get() = uploadUrl

    override val filePath: String
        get() = file.absolutePath

    init {
        // Removes a file left by an earlier instance so a stale note isn't mistaken for a new one,
        // then starts idle.
        if (file.exists())
            file.delete()
        currentState.value = 0
    }

    override fun fetchDeliveryInstructions(tabId: String?, addressId: String?, source: String?, deliveryInstruction: String?) {
        // Loading is posted before the call so observers can show progress; success or error
        // follows.
        fetchInstructionsResponseLiveData.value = Resource.loading()
        api.fetchInstructions(tabId, addressId, source, deliveryInstruction)
            .enqueue(object : BaseApiCallback<InstructionsFetchResponse.Container>() {
                override fun onFailureImpl(
                    call: Call<InstructionsFetchResponse.Container>,
                    t: Throwable
                ) {
                    fetchInstructionsResponseLiveData.value = Resource.error()
                }

                override fun onResponseImpl(
                    call: Call<InstructionsFetchResponse.Container>,
                    response: Response<InstructionsFetchResponse.Container>?
                ) {
                    // A missing body and a null response inside the container both end as error;
                    // parseResponse runs before success is posted so observers see the tagged
                    // items and the recorder state together.
                    response?.body()?.response?.let {
                        parseResponse(it)
                        fetchInstructionsResponseLiveData.value = Resource.success(it)
                    } ?: run { fetchInstructionsResponseLiveData.value = Resource.error() }
                }
            })
    }

    private fun parseResponse(it: InstructionsFetchResponse) {
        // Hidden snippets are skipped: an item is kept when shouldHide is null or false.
        it.items?.filter {
            val shouldHide = it.snippetConfig?.shouldHide
            shouldHide == null || shouldHide == false
        }?.forEach { item ->
            item.snippetData?.let { data ->
                when (data) {
                    is ChooseOneSnippetType1Data -> {
                        data.items?.forEach {
                            // Tags each option with its snippet's identifier so a choice can be
                            // traced to its group; a null identifier leaves the tag null.
                            it.groupIdentifer = item.snippetConfig?.identifier
                        }
                    }
                    is LocationAudioData -> {
                        uploadUrl = data.uploadUrl
                        displayUrl = data.displayUrl
                        // No displayUrl means no saved note, so the recorder goes idle (0);
                        // otherwise it goes to recorded (2) and emits the server URL for playback
                        // instead of a local path.
                        if (displayUrl == null) {
                            currentState.value = 0
                        } else {
                            currentState.value = 2
                            recordedFileLD.value = displayUrl
                        }
                    }
                    else -> {
                        // other snippet types need no processing
                    }
                }
            }
        }
        // The footer gets the same group tagging as the items, but without the shouldHide filter.
        if(it.footerData?.snippetData is ChooseOneSnippetType1Data) {
            (it.footerData?.snippetData as ChooseOneSnippetType1Data).items?.forEach { footerItem ->
                footerItem.groupIdentifer = it.footerData?.snippetConfig?.identifier
            }
        }
    }

    private fun initMediaRecorder() {
        // A new recorder each time, since a released MediaRecorder can't be reused; source,
        // format, encoder and output file must be set in this order before prepare.
        audioRecorder = MediaRecorder()
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        audioRecorder.setOutputFile(file.absolutePath)
        recordedTimeInSeconds = 0L
    }

    override fun postAudioInstruction(file: File) {
        // The file is sent as one multipart part under MULTIPART_AUDIO_KEY, named after the file
        // itself.
        val fileBody = RequestBody.create(MediaType.parse(MEDIATYPE_AUDIO), file)
        val audioPart = MultipartBody.Part.createFormData(MULTIPART_AUDIO_KEY, file.name, fileBody)

        api.addNewInstruction(audioPart)
            .enqueue(object : BaseApiCallback<SaveAudioInstructionResponse.Container>() {
                override fun onFailureImpl(
                    call: Call<SaveAudioInstructionResponse.Container>,
                    t: Throwable
                ) {
                    submitInstructionResponseLiveData.value = Resource.error()
                }

                override fun onResponseImpl(
                    call: Call<SaveAudioInstructionResponse.Container>,
                    response: Response<SaveAudioInstructionResponse.Container>?
                ) {
                    // On success only the two URLs are stored; callers read uploadUrl through
                    // audioUploadUrl.
                    val bodyResponse = response?.body()?.response
                    if (bodyResponse != null) {
                        uploadUrl = bodyResponse.uploadUrl
                        displayUrl = bodyResponse.displayUrl
                    } else {
                        // A body without a response goes through the failure path, so it too posts
                        // error.
                        onFailureImpl(call, Throwable(ResourceHelper.getString(R.string.something_went_wrong_generic)))
                    }
                }
            })
    }

    override fun recurateData() {
        // Re-posts the data already held as a new success so observers render it again; does
        // nothing when no data has been loaded.
        fetchInstructionsResponseLiveData.value?.data?.let {
            fetchInstructionsResponseLiveData.value = Resource.success(it)
        }
    }

    private val timerRunnable = object : Runnable {
        override fun run() {
            // Recording stops automatically after 60 seconds
            if (recordedTimeInSeconds == 60L) {
                stopRecording()
            } else {
                // Example: at 75 seconds this shows 01:15. The first run, from startRecording,
                // shows 00:00, so the 60 check is met on the tick about 60 seconds later.
                recordingTime.value = recordedTimeInSeconds.getTimeString()
                recordedTimeInSeconds++
                timerHandler.postDelayed(this, 1000L)
            }
        }
    }

    override fun resetRecorder() {
        // Clears both URLs and goes idle; the file on disk is left in place.
        uploadUrl = null
        displayUrl = null
        currentState.value = 0
    }

    override fun setAudioFile(path: String) {
        audioFilePath = path
    }

    /**
     * prepare and start may throw if the microphone is unavailable; the recorder is then released
     * and the exception rethrown, and the state is set only after both succeed.
     */
    override fun startRecording() {
        initMediaRecorder()
        try {
            audioRecorder.prepare()
            audioRecorder.start()
        } catch (e: Exception) {
            audioRecorder.release()
            throw e
        }
        currentState.value = 1
        // Called directly rather than posted, so 00:00 shows at once and the next tick is
        // scheduled a second later.
        timerRunnable.run()
    }

    override fun stopRecording() {
        // Skipped when already recorded, so a second call from the user or the timer does nothing,
        // and when no recorder was ever created.
        if(currentState.value != 2 && this::audioRecorder.isInitialized) {
            // Cancels the pending timer tick first so it can't call stopRecording again.
            timerHandler.removeCallbacksAndMessages(null)
            try {
                // stop throws a RuntimeException when no valid audio was captured, such as a stop
                // right after start; the recorder is then released and the state returns to idle
                // without publishing or uploading.
                audioRecorder.stop()
                audioRecorder.release()
                currentState.value = 2
                recordedFileLD.value = filePath
                postAudioInstruction(file)
            } catch (e: RuntimeException) {
                audioRecorder.release()
                currentState.value = 0
            }
        }
    }

    /**
     * Formats seconds as mm:ss, zero-padding each part below 10: 5 gives 00:05 and 75 gives 01:15;
     * minutes are not capped at 59.
     */
    private fun Long.getTimeString(): String {
        return (this / TIME_CONVERSION_FACTOR).run {
            (if (this < DISPLAY_THRESHOLD) "0" + this else this).toString()
        } + ':' + (this % TIME_CONVERSION_FACTOR).run {
                (if (this < DISPLAY_THRESHOLD) "0" + this else this).toString()
            }
    }

    companion object {
        private const val MEDIATYPE_AUDIO: String = "audio"
        private const val MULTIPART_AUDIO_KEY: String = "audio_file"
        /**
         * Seconds per minute for getTimeString; DISPLAY_THRESHOLD is the value below which a part
         * gets a leading zero.
         */
        private const val TIME_CONVERSION_FACTOR = 60
        private const val DISPLAY_THRESHOLD = 10
    }
}
