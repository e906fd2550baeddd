package com.library.tonguestun.faworderingsdk.qrcode.zxing;

/**
 * <p>This enum encapsulates the four error correction levels
 * defined by the QR code standard.</p>
 *
 */
public enum ErrorCorrectionLevel {

    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    /**
     * Indexed by the two-bit value, so FOR_BITS[b].bits == b: 0 is M, 1 is L, 2 is H, 3 is Q.
     */
    private static final ErrorCorrectionLevel[] FOR_BITS = new ErrorCorrectionLevel[]{M, L, H, Q};
    private final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    /**
     * @param bits int containing the two bits encoding a QR Code's error correction level
     * @return ErrorCorrectionLevel representing the encoded error correction level
     * @throws IllegalArgumentException if the bits do not encode a known ErrorCorrectionLevel
     */
    public static ErrorCorrectionLevel forBits(int bits) {
        // Only the values 0 to 3 are valid; anything else has no level.
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }

    /**
     * Returns the two-bit value for this level, the inverse of forBits.
     */
    public int getBits() {
        return bits;
    }

}
