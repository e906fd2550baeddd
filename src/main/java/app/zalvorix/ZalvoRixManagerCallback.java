/*
 * Holds the manager it was built for, as the marker callback handed to the view.
 */
package app.zalvorix;

public class ZalvoRixManagerCallback implements ZalvoRixHelper.ZalvoRixMarker {
    public final ZalvoRixManager manager;

    public ZalvoRixManagerCallback(ZalvoRixManager manager) {
        this.manager = manager;
    }
}
