/*
 * Bundles a page number, refresh flag, item limit and ObservableSourceType in public mutable
 * fields, each set by the single constructor.
 */
package app.observable.params;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

public class ObservableCountParams {
    public int page;
    public boolean isRefresh;
    public int limit;
    public ObservableSourceType sourceType;

    public ObservableCountParams(int page, boolean isRefresh, int limit, ObservableSourceType sourceType) {
        this.page = page;
        this.isRefresh = isRefresh;
        this.sourceType = sourceType;
        this.limit = limit;
    }
}
