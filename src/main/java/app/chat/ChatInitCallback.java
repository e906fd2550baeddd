/*
 * Reacts to the end of chat setup: on success the helper opens the chat screen for the stored url,
 * and on failure a generic error toast is shown and the message is logged as an exception.
 */
package app.chat;

import android.widget.Toast;

import com.library.zomato.chat.ChatInitHelper;
import com.library.zomato.chat.R;
import com.zomato.commons.logging.ZCrashLogger;

import app.utils.ResourceHelper;

public class ChatInitCallback implements ChatCallback {
    public final ChatInitHelper helper;
    public final String url;

    public ChatInitCallback(ChatInitHelper chatInitHelper, String str) {
        this.helper = chatInitHelper;
        this.url = str;
    }

    @Override
    public void onFailure(String str) {
        // The helper is passed as the Toast's Context, so ChatInitHelper has to be a Context
        // subtype.
        Toast.makeText(this.helper, ResourceHelper.getString(R.string.chatsdk_something_went_wrong_generic), Toast.LENGTH_LONG).show();
        ZCrashLogger.logException(new Exception(str));
    }

    @Override
    public void onSuccess(String str) {
        this.helper.openChatActivity(this.url);
    }
}
