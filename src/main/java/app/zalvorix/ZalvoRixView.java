/*
 * Operations the manager calls on the on-screen zalvorix display: showing it and setting its
 * callbacks.
 */
package app.zalvorix;

import java.util.ArrayList;

public interface ZalvoRixView {
    void setCallback(ZalvoRixHelper.ZalvoRixEmptyCheck callback);

    void addCallback(ZalvoRixHelper.ZalvoRixMarker openCallback);

    void show();

    void clear();

    void setTrackingIds(ArrayList<String> trackingIds);

    String resolveText(String text);
}
