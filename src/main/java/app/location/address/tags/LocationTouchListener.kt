/*
 * Turns touches on the recording control into recorder calls and events for the audio interaction
 * listener. A press while the listener reports recording sends "record_pressed" and stops
 * recording; any other press sends "permission". A release or cancel always discards the recording
 * and sends "record_released".
 */
package app.location.address.tags

import android.view.MotionEvent
import android.view.View
import app.address.tag.viewmodel.VoiceRecorderContract
import app.address.ui.delegate.LocationAudioAdapter

class LocationTouchListener (
    private val listener: LocationAudioAdapter.AudioInteraction?,
    private val recorder: VoiceRecorderContract) : View.OnTouchListener
{


    override fun onTouch(view: View?, event: MotionEvent?): Boolean
    {
        when (event?.action)
        {

            MotionEvent.ACTION_DOWN ->
            {
                // A null listener falls to the else branch, where the safe call sends nothing and
                // recording is not stopped.
                if (listener?.isRecording() == true)
                {
                    listener.onFileRecorded("record_pressed")
                    recorder.stopRecording()
                } else {
                    listener?.onFileRecorded("permission")
                }
                // Consuming the down event is what lets this view receive the following up or
                // cancel.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
            {
                // Runs on every release, including after a press that already stopped recording.
                recorder.discardRecording()
                listener?.onFileRecorded("record_released")

                return true
            }

        }

        // Other actions, and a null event, are left unconsumed.
        return false
    }
}
