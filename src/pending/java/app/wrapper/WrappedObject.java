package app.wrapper;

import android.os.IInterface;

/**
 * A binder-carried reference to an object of the serving side: the maps delegates pass their tags,
 * images and bitmap descriptors as these.
 */
public interface WrappedObject extends IInterface {
}
