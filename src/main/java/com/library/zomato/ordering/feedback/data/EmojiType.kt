/*
 * Source-retained annotation whose companion holds the three type strings that EmojiManager
 * compares against EmojiData.emojiType.
 */
package com.library.zomato.ordering.feedback.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class EmojiType {
    companion object {
        const val TYPE_HAPPY = "happy"
        const val TYPE_LOVE = "love"
        const val TYPE_SAD = "sad"
    }
}
