/*
 * Message contract: serialize via toByteString or writeTo, report getSerializedSize, and hand out
 * builders via toBuilder or newBuilderForType.
 */
package app.vision.proto;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzfe;

import java.io.IOException;

public interface ProtoMessage extends MessageOrBuilder {
    zzeo toByteString();

    void writeTo(zzfe output) throws IOException;

    int getSerializedSize();

    MessageBuilder toBuilder();

    MessageBuilder newBuilderForType();
}
