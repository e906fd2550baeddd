/*
 * Loader row for the been-there adapter: it keeps a reference to its owning adapter and reports
 * type 2, which matches TYPE_LOADER in CustomUserBeenThereData.
 */
package com.application.zomato.user.beenThere.adapter;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;

import app.main.core.user.beenthere.adapter.UserBeenThereRecyclerViewAdapter;

public class UserBeenThereRecyclerViewAdapterClosure4 implements CustomUserBeenThereData
{
    public final UserBeenThereRecyclerViewAdapter this$0;
    
    public UserBeenThereRecyclerViewAdapterClosure4(final UserBeenThereRecyclerViewAdapter this$0) {
        this.this$0 = this$0;
    }
    
    // Loader row
    @Override
    public int getType() {
        return 2;
    }
}
