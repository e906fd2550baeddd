/*
 * Implements MessageHolder, but each of its three accessors throws NoSuchMethodError on any call.
 */
package app.vision.proto;

public final class EmptyProtoSet implements MessageHolder {
    @Override
    public final int getCount() {
        throw new NoSuchMethodError();
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEmpty() {
        throw new NoSuchMethodError();
    }
}
