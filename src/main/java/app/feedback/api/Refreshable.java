/*
 * Contract for components that can be told to reload through refresh.
 */
package app.feedback.api;

public interface Refreshable {

	public void refresh();
	
}
