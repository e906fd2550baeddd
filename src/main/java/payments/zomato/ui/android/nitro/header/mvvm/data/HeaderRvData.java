/*
 * Holds a header row's title, subtitle and enabled flag for a custom recycler list. The shorter
 * constructors chain to the three-argument one and substitute empty strings, so title and subtitle
 * are never null from them, while enabled stays false.
 */
package payments.zomato.ui.android.nitro.header.mvvm.data;

import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class HeaderRvData extends CustomRecyclerViewData {

    public String title;

    public String subtitle;

    public boolean enabled;

    public HeaderRvData(){
        this("", "", "");
    }

    public HeaderRvData(String title) {
        this(title, "", "");
    }

    public HeaderRvData(String title, String subtitle) {
        this(title, subtitle, "");
    }

    public HeaderRvData(String title,
                        String subtitle,
                        String style){
        this.title = title;
        this.subtitle = subtitle;
    }
}
