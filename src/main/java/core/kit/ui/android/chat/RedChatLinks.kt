package core.kit.ui.android.chat

import android.net.Uri

/** The deep link that opens support chat for gold members (the chat link form the feedback page opens). */
object RedChatLinks {

    @JvmStatic
    fun build(source: String?): String {
        val builder = Uri.parse("example://chat.example?service_type=gold").buildUpon()
        if (!source.isNullOrEmpty()) {
            builder.appendQueryParameter("source", source)
        }
        return builder.build().toString()
    }
}
