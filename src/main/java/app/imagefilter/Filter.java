package app.imagefilter;

import android.graphics.Bitmap;

/**
 * One step in a FilterChain. apply receives the previous step's output.
 */
public interface Filter {

	/**
	 * Get the tag of the filter.
	 * 
	 * @return Tag of the filter.
	 */
	public Object getTag();
	
	/**
	 * Apply filter on supplied bitmap data.
	 * 
	 * @param bitmap
	 *            Image to be filtered.
	 * @return Filtered image.
	 */
	public Bitmap apply(final Bitmap bitmap);
}
