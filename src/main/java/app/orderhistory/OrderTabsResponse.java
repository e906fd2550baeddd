/*
 * Gson model whose only field, the tab collection under the JSON key "response", supplies the
 * presenter's tabs, has-more flag and subscriber channel.
 */
package app.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZTabsCollection;

public class OrderTabsResponse {

    /**
     * Order Tabs
     */
    @Expose
    @SerializedName("response")
    private ZTabsCollection response;

    public ZTabsCollection getResponse() {
        return response;
    }
}
