/*
 * Holds a page number, refresh flag, item limit and ObservableSourceType in public fields, each
 * set from the matching constructor argument.
 */
package app.observable.params;

import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;

public class ObservableIndexParams {
	
	public int page;
	public boolean isRefresh;
	public int limit;
	public ObservableSourceType sourceType;

	public ObservableIndexParams(int page, boolean isRefresh, int limit, ObservableSourceType sourceType) {
		this.page = page;
		this.isRefresh = isRefresh;
		this.sourceType = sourceType;
		this.limit = limit;
	}
}
