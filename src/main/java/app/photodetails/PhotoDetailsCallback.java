/*
 * Adds no members to ActionCallback; the presenter implements it as the paginator's listener.
 */
package app.photodetails;

import app.ui.action.ActionData.ActionCallback;

public interface PhotoDetailsCallback extends ActionCallback {
}
