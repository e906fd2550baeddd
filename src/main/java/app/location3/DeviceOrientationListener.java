/*
 * Binder interface type that adds no methods to IInterface; the orientation proxy and stub
 * implement it.
 */
package app.location3;

import android.os.IInterface;

public interface DeviceOrientationListener extends IInterface {
}
