package app.vision.proto;

/**
 * A set of proto messages: how many it holds, whether it is empty, and the default instance of
 * the message type it holds.
 */
public interface MessageHolder {
    int getCount();

    ProtoMessage getDefaultInstance();

    boolean isEmpty();
}
