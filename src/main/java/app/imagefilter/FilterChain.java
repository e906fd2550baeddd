package app.imagefilter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of filters. apply passes each filter's output to the next one, in list order.
 */
public class FilterChain {

	/** List of filters */
	public List<Filter> filters = new ArrayList<Filter>();

	/**
	 * Find a filter by its tag.
	 * 
	 * @param tag
	 *            Tag identifying a filter.
	 * @return First matching filter or <code>null</code>.
	 */
	public Filter findByTag(final String tag) {

		// Returns the first match in list order. Every filter must return a non-null tag, because
		// equals is called on it.
		for (final Filter filter : filters) {

			if (filter.getTag().equals(tag))
				return filter;
		}

		return null;
	}

	/**
	 * Get a copy of the list of filters.
	 */
	public List<Filter> getFilters() {

		// Return an empty list when there are no filters.
		if (filters == null || filters.isEmpty()) {

			return new ArrayList<Filter>(0);
		}

		// Only the list is copied. The Filter objects are shared with this chain.
		return new ArrayList<Filter>(filters);
	}
	
	/**
	 * Run all filter instances on a supplied bitmap data. It also handles the
	 * OutOfMemory error by forcing GC and trying to run the filter again.
	 * 
	 * @param bitmap
	 *            Image to apply filtering.
	 * @return Filtered image. <code>null</code> if supplied image is null.
	 */
	public Bitmap apply(Bitmap bitmap) {

		// Return if parameter is null.
		if (bitmap == null)
			return bitmap;

		// Loop through the filter list and apply it.
		for (final Filter filter : filters) {

			// Try catch OutOfMemory error.
			try {

				// Apply filter to last result.
				bitmap = filter.apply(bitmap);
			}

			// Got OutOfMemory error. Try to force GC and re-apply filter.
			catch (final OutOfMemoryError err) {

				// Garbage collect.
				System.gc();

				// Try re-apply filter.
				try {

					// Apply filter to last result.
					bitmap = filter.apply(bitmap);
				}
				// Got OutOfMemory error again, giving up on this filter.
				catch (final OutOfMemoryError error) {
				}
			}
		}

		// A filter that throws OutOfMemoryError twice is skipped. The chain then continues with
		// the last bitmap that was produced.
		return bitmap;
	}

	/**
	 * Use the filter list of the supplied filter chain in this instance.
	 */
	public FilterChain(final FilterChain chain) {

		// Shares the same list instance, so adding or removing filters in either chain changes
		// both.
		this.filters = chain.filters;
	}

	public FilterChain() {

	}
}
