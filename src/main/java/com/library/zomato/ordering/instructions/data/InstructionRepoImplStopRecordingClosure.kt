/*
 * Gives read and write access to the audioRecorder property of one InstructionRepoImpl as a
 * mutable property reference bound to that instance. get returns the current recorder and set
 * stores the given value.
 */
package com.library.zomato.ordering.instructions.data

import android.media.MediaRecorder
import kotlin.jvm.internal.MutablePropertyReference0Impl

class InstructionRepoImplStopRecordingClosure(impl: InstructionRepoImpl) : MutablePropertyReference0Impl(
    impl,
    InstructionRepoImpl::class.java,
    "audioRecorder",
    "getAudioRecorder()Landroid/media/MediaRecorder;",
    0
) {
    override fun get(): Any? {
        return (receiver as InstructionRepoImpl).audioRecorder
    }

    /**
     * A value that is not a MediaRecorder fails the cast with a ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as InstructionRepoImpl).audioRecorder = value as MediaRecorder
    }
}
