package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote view of a named map item. Each method is a Binder call that can fail with
 * RemoteException, so callers must handle it even for plain getters.
 */
public interface NamedItemDelegate extends IInterface {

	/* Public methods */

	/**
	 * Gets name of {@link NamedItemDelegate}
	 *
	 * @return name of this item
	 * @throws RemoteException in case of failure
	 */
	String getName() throws RemoteException;

	/**
	 * Gets order index
	 *
	 * @return order index
	 * @throws RemoteException in case of failure
	 */
	int getOrderIndex() throws RemoteException;

	/**
	 * Gets snippet of {@link NamedItemDelegate}
	 *
	 * @return snippet of this item
	 * @throws RemoteException in case of failure
	 */
	String getSnippet() throws RemoteException;

	/**
	 * Checks if this item is the same as provided delegate
	 *
	 * @param namedItemDelegate {@link NamedItemDelegate}
	 * @return true if namedItemDelegate is the same as this delegate; otherwise, false
	 * @throws RemoteException in case of failure
	 */
	boolean isSameItem(final NamedItemDelegate namedItemDelegate) throws RemoteException;

	/**
	 * Shows info window of {@link NamedItemDelegate}
	 *
	 * @throws RemoteException in case of failure
	 */
	void showInfoWindow() throws RemoteException;
}
