/*
 * Turns an EmojiData into a drawable resource id. The emoji type picks the happy, love or sad
 * icon, and the enabled flag picks the normal or disabled variant.
 */
package com.library.zomato.ordering.feedback.data

import com.library.zomato.ordering.R

object EmojiManager {

    fun getEmoji(data: EmojiData): Int? {
        // Null or unknown types return null, so callers must allow for a missing icon. For
        // example, type "love" with isEnabled false gives ic_love_emoticon_disabled.
        return when (data.emojiType) {
            EmojiType.TYPE_HAPPY -> if (data.isEnabled) {
                R.drawable.ic_happy_emoticon
            } else {
                R.drawable.ic_happy_emoticon_disabled
            }
            EmojiType.TYPE_LOVE -> if (data.isEnabled) {
                R.drawable.ic_love_emoticon
            } else {
                R.drawable.ic_love_emoticon_disabled
            }
            EmojiType.TYPE_SAD -> if (data.isEnabled) {
                R.drawable.ic_sad_emoticon
            } else {
                R.drawable.ic_sad_emoticon_disabled
            }
            else -> null
        }
    }
}
