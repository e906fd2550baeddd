/*
 * Abstract reader for protobuf wire data: subclasses supply the typed reads, tag handling and
 * limits, while static helpers create a byte-array reader capped at a given length and decode
 * zigzag-encoded integers.
 */
package app.vision.proto;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzgf;

import java.io.IOException;

public abstract class ProtoReader {
    public ProtoReaderAdapter wrapper;
    /**
     * Starts at 100 for every reader.
     */
    public int recursionLimit;
    public int lastTag;

    public abstract void checkLastTagWas(int i) throws zzgf;

    public abstract boolean isAtEnd() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract zzeo readBytes() throws IOException;

    public abstract double readDouble() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract <T extends ProtoMessage> T readMessage(Parser<T> parser, ExtensionRegistry extensionRegistry) throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readTag() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract void popLimit(int i);

    public abstract int pushLimit(int i) throws zzgf;

    public abstract boolean skipField(int i) throws IOException;

    public abstract void skipBytes(int i) throws IOException;

    public abstract int getTotalBytesRead();

    public abstract int readSFixed32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public ProtoReader(ReaderToken token) {
        this.recursionLimit = 100;
    }

    public static ProtoReader newInstance(byte[] bytes, int offset, int length) {
        ByteArrayProtoReader byteArrayProtoReader = new ByteArrayProtoReader(bytes, offset, length, false, null);
        try {
            // pushLimit(length) is applied before the reader is returned; a zzgf it throws
            // surfaces as an unchecked IllegalArgumentException.
            byteArrayProtoReader.pushLimit(length);
            return byteArrayProtoReader;
        } catch (zzgf e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int decodeZigZag32(int i) {
        // Zigzag decoding maps unsigned back to signed: i >>> 1, with every bit flipped when the
        // low bit is 1, so 0 gives 0, 1 gives -1, 2 gives 1, 3 gives -2 and 4 gives 2.
        return -(i & 1) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        // Same mapping for 64-bit values; the unsigned shift makes -1L, all ones, decode to
        // Long.MIN_VALUE.
        return -(1 & j) ^ (j >>> 1);
    }
}
