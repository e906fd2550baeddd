/*
 * Contract for objects that build a display label from a Context.
 */
package app.feedback.api;

import android.content.Context;

public interface LabelProvider {

	public String getLabel(Context context);	
}
