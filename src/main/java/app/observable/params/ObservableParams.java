/*
 * Holds a page number, refresh flag and ObservableSourceType in public fields set by the
 * constructor, with no item limit.
 */
package app.observable.params;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

public class ObservableParams {
    public int page;
    public boolean isRefresh;
    public ObservableSourceType sourceType;

    public ObservableParams(int page, boolean isRefresh, ObservableSourceType sourceType) {
        this.page = page;
        this.isRefresh = isRefresh;
        this.sourceType = sourceType;
    }
}
