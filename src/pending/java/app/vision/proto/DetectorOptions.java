/*
 * Protobuf message with seven optional fields: mergeFrom reads tagged values from a ProtoInput
 * into the nullable fields, writeTo emits only the non-null ones by field number, and computeSize
 * sums those same fields. Unrecognized tags go to parseUnknownField.
 */
package app.vision.proto;

import com.google.android.gms.internal.vision.zzcz$zzc$zzb;

import java.io.IOException;

public final class DetectorOptions extends ProtoMessageLite<DetectorOptions> {
    /**
     * Null means unset for every field here, and each is written only when non-null.
     */
    public zzcz$zzc$zzb format;
    public String name = null;
    public Boolean enabled = null;
    public Long intervalMs = null;
    public Long durationMs = null;
    public Long offsetMs = null;
    public String label = null;

    public DetectorOptions() {
        this.memoizedSize = -1;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(ProtoInput protoInput) throws IOException {
        while (true) {
            // A tag is field number shifted left 3 bits with the wire type in the low bits, so 10
            // is field 1 length-delimited, 16 field 2 varint, 24 field 3, 32 field 4, 40 field 5,
            // 48 field 6, and 58 field 7 length-delimited; 0 ends the input.
            int readTag = protoInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.name = protoInput.readString();
            } else if (readTag == 16) {
                this.enabled = protoInput.readBool();
            } else if (readTag == 24) {
                int readInt32 = protoInput.readInt32();
                int readEnum = protoInput.readEnum();
                // Only values 0 through 3 become a format.
                if (readEnum == 0 || readEnum == 1 || readEnum == 2 || readEnum == 3) {
                    this.format = zzcz$zzc$zzb.zzs(readEnum);
                } else {
                    // Unknown enum value: rewind and keep the field as an unknown field.
                    protoInput.rewind(readInt32, protoInput.bufferStart);
                    parseUnknownField(protoInput, readTag);
                }
            } else if (readTag == 32) {
                this.intervalMs = protoInput.readInt64();
            } else if (readTag == 40) {
                this.durationMs = protoInput.readInt64();
            } else if (readTag == 48) {
                this.offsetMs = protoInput.readInt64();
            } else if (readTag != 58) {
                // A false result from parseUnknownField ends parsing early and returns the message
                // as filled so far.
                if (!parseUnknownField(protoInput, readTag)) {
                    return this;
                }
            } else {
                this.label = protoInput.readString();
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter protoWriter) throws IOException {
        String str = this.name;
        if (str != null) {
            protoWriter.writeString(1, str);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            protoWriter.writeBool(2, bool);
        }
        zzcz$zzc$zzb zzcz_zzc_zzb = this.format;
        // Field numbers written here match the tags mergeFrom reads, so a written message reads
        // back into the same fields.
        if (!(zzcz_zzc_zzb == null || zzcz_zzc_zzb == null)) {
            protoWriter.writeEnum(3, zzcz_zzc_zzb.zzr());
        }
        Long l = this.intervalMs;
        if (l != null) {
            protoWriter.writeInt64(4, l);
        }
        Long l2 = this.durationMs;
        if (l2 != null) {
            protoWriter.writeInt64(5, l2);
        }
        Long l3 = this.offsetMs;
        if (l3 != null) {
            protoWriter.writeInt64(6, l3);
        }
        String str2 = this.label;
        if (str2 != null) {
            protoWriter.writeString(7, str2);
        }
        // Whatever super.writeTo emits follows the known fields.
        super.writeTo(protoWriter);
    }

    @Override
    public final int computeSize() {
        int computeSize = super.computeSize();
        String str = this.name;
        if (str != null) {
            computeSize += ProtoWriter.computeStringSize(1, str);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            bool.booleanValue();
            // A bool costs its tag plus one varint byte whether true or false; for field 2 that is
            // 1 + 1 = 2 bytes.
            computeSize += ProtoWriter.computeTagSize(2) + 1;
        }
        zzcz$zzc$zzb zzcz_zzc_zzb = this.format;
        if (!(zzcz_zzc_zzb == null || zzcz_zzc_zzb == null)) {
            computeSize += ProtoWriter.computeEnumSize(3, zzcz_zzc_zzb.zzr());
        }
        Long l = this.intervalMs;
        if (l != null) {
            computeSize += ProtoWriter.computeInt64Size(4, l);
        }
        Long l2 = this.durationMs;
        if (l2 != null) {
            computeSize += ProtoWriter.computeInt64Size(5, l2);
        }
        Long l3 = this.offsetMs;
        if (l3 != null) {
            computeSize += ProtoWriter.computeInt64Size(6, l3);
        }
        String str2 = this.label;
        // The sum must stay in step with writeTo; adding a field to one without the other makes
        // the size disagree with the bytes written.
        return str2 != null ? computeSize + ProtoWriter.computeStringSize(7, str2) : computeSize;
    }
}
