/*
 * Base class for local named item delegates that passes a null descriptor to DelegateStub.
 */
package app.maps.model.internal;

public abstract class NamedItemStub extends DelegateStub implements NamedItemDelegate {

	/* Public static fields */

	public static final int DEFAULT_INDEX;

	static {
		DEFAULT_INDEX = 0;
	}

	protected NamedItemStub() {
		super(null);
	}
}
