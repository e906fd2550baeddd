/*
 * Binder interface type with no added methods, implemented by the callback proxy and stub.
 */
package app.location3;

import android.os.IInterface;

public interface LocationCallbackInterface extends IInterface {
}
