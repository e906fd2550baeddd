package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.wrapper.WrappedObject;

/**
 * Remote interface of a ground overlay delegate
 */
public interface GroundOverlayDelegate extends IInterface {

	/* Public methods */

	/**
	 * Checks whether this delegate is the same as the provided GroundOverlayDelegate
	 *
	 * @param groundOverlayDelegate {@link GroundOverlayDelegate} delegate to check
	 * @return true if delegate and this delegate are the same; otherwise, false
	 * @throws RemoteException in case of failure
	 */
	boolean isSameOverlay(final GroundOverlayDelegate groundOverlayDelegate) throws RemoteException;

	/**
	 * Changes dimensions of the overlay
	 *
	 * @param width  the width to set
	 * @param height the height to set
	 * @throws RemoteException in case of failure
	 */
	void setDimensions(final float width, final float height) throws RemoteException;

	/**
	 * Gets LatLngBounds of this {@link GroundOverlayDelegate}
	 *
	 * @return {@link LatLngBounds} object of this overlay
	 * @throws RemoteException in case of failure
	 */
	LatLngBounds getBounds() throws RemoteException;

	/**
	 * Gets bearing
	 *
	 * @return bearing
	 * @throws RemoteException in case of failure
	 */
	float getBearing() throws RemoteException;

	/**
	 * Changes height of the overlay
	 *
	 * @param height new height value
	 * @throws RemoteException in case of failure
	 */
	void setHeight(final float height) throws RemoteException;

	/**
	 * Sets image anchor to provided object
	 *
	 * @param imageAnchor the image anchor to set
	 * @throws RemoteException in case of failure
	 */
	void setAnchor(final WrappedObject imageAnchor) throws RemoteException;

	/**
	 * Gets order index
	 *
	 * @return order index
	 * @throws RemoteException in case of failure
	 */
	int getOrderIndex() throws RemoteException;

	/**
	 * Gets image set to GroundOverlayDelegate
	 *
	 * @return Object containing image
	 * @throws RemoteException in case of failure
	 */
	WrappedObject getImage() throws RemoteException;

	/**
	 * Sets image transparency
	 *
	 * @param transparency the new transparency to set
	 * @throws RemoteException in case of failure
	 */
	void setTransparency(final float transparency) throws RemoteException;

	/**
	 * Sets image to show
	 *
	 * @param image Object containing image to show
	 * @throws RemoteException in case of failure
	 */
	void setImage(final WrappedObject image) throws RemoteException;

	/**
	 * Changes width of the overlay
	 *
	 * @param width new width value
	 * @throws RemoteException in case of failure
	 */
	void setWidth(final float width) throws RemoteException;

	/**
	 * Sets z-index to provided value
	 *
	 * @param zIndex z-index to be set
	 * @throws RemoteException in case of failure
	 */
	void setZIndex(final float zIndex) throws RemoteException;

	/**
	 * Gets height of the overlay
	 *
	 * @return height
	 * @throws RemoteException in case of failure
	 */
	float getHeight() throws RemoteException;

	/**
	 * Gets ID of {@link GroundOverlayDelegate}
	 *
	 * @return ID of this GroundOverlayDelegate
	 * @throws RemoteException in case of failure
	 */
	String getId() throws RemoteException;

	/**
	 * Gets current position {@link LatLng} of this {@link GroundOverlayDelegate}
	 *
	 * @return {@link LatLng} object of the ground overlay position
	 * @throws RemoteException in case of failure
	 */
	LatLng getPosition() throws RemoteException;

	/**
	 * Gets width of the overlay
	 *
	 * @return width
	 * @throws RemoteException in case of failure
	 */
	float getWidth() throws RemoteException;

	/**
	 * Checks if this {@link GroundOverlayDelegate} is visible
	 *
	 * @return true if this delegate is visible; otherwise, false
	 * @throws RemoteException in case of failure
	 */
	boolean isVisible() throws RemoteException;

	/**
	 * Gets z-index of {@link GroundOverlayDelegate}
	 *
	 * @return z-index
	 * @throws RemoteException in case of failure
	 */
	float getZIndex() throws RemoteException;

	/**
	 * Sets whether {@link GroundOverlayDelegate} clickable
	 *
	 * @param clickable true if {@link GroundOverlayDelegate} should be clickable, false otherwise
	 * @throws RemoteException in case of failure
	 */
	void setClickable(final boolean clickable) throws RemoteException;

	/**
	 * Sets bounds to provided value
	 *
	 * @param bounds the {@link LatLngBounds} that the overlay will cover
	 * @throws RemoteException in case of failure
	 */
	void setBounds(final LatLngBounds bounds) throws RemoteException;

	/**
	 * Removes this {@link GroundOverlayDelegate}
	 *
	 * @throws RemoteException in case of failure
	 */
	void remove() throws RemoteException;

	/**
	 * Sets position {@link LatLng} to provided position
	 *
	 * @param position the LatLng to set
	 * @throws RemoteException in case of failure
	 */
	void setPosition(final LatLng position) throws RemoteException;

	/**
	 * Sets whether {@link GroundOverlayDelegate} is visible
	 *
	 * @param visible true if {@link GroundOverlayDelegate} should be visible, false otherwise
	 * @throws RemoteException in case of failure
	 */
	void setVisible(final boolean visible) throws RemoteException;

	/**
	 * Checks if clickable {@link GroundOverlayDelegate}
	 *
	 * @return true if this delegate is clickable; otherwise, false
	 * @throws RemoteException in case of failure
	 */
	boolean isClickable() throws RemoteException;

	/**
	 * Gets image transparency value
	 *
	 * @return image transparency value
	 * @throws RemoteException in case of failure
	 */
	float getTransparency() throws RemoteException;
}
