/*
 * Carries a user's name, subtitle, location and verified flag for one list row, and reports its
 * row kind through getType rather than through a field.
 */
package com.zomato.ui.android.nitro.userdetails;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

public class UserDetailsRvData extends CustomRecyclerViewData {
    public boolean isVerified;
    public String name;
    public String subtitle;
    public String location;

    public UserDetailsRvData(String name, String subtitle, String location, boolean isVerified) {
        this.name = name;
        this.subtitle = subtitle;
        this.location = location;
        this.isVerified = isVerified;
    }

    /**
     * Returns 12 whatever the field values are.
     */
    @Override
    public int getType() {
        return 12;
    }
}
