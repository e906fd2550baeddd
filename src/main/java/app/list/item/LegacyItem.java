/*
 * Marker interface adding no members to BaseListener.
 */
package app.list.item;

import app.ui.callbacks.BaseListener;

@Deprecated
public interface LegacyItem extends BaseListener {
}
