/*
 * Wraps one ZomatoLocation as a list row; type 101 matches the adapter case that builds location
 * search rows.
 */
package app.searchplace.location;

import com.library.zomato.ordering.location.model.ZomatoLocation;

import app.list.item.Typed;

public class LocationRvData implements Typed {

    public ZomatoLocation location;

    public LocationRvData(ZomatoLocation location) {
        this.location = location;
    }

    @Override
    public int getType() {
        return 101;
    }
}
