package notification.count;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the unread-count request: how many of the user's notifications are
 * unread (0 when the key is missing).
 */
public class UnreadCountResponse {

    @Expose
    @SerializedName("unread_count")
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
