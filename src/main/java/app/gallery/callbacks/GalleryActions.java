/*
 * Six no-argument callbacks that a gallery screen's host implements, one per user action.
 */
package app.gallery.callbacks;

public interface GalleryActions {

	public void onRetry();
	
	public void onShare();
	
	public void onReport();
	
	public void onSave();
	
	public void onDismiss();
	
	public void onRefresh();
}
