package app.storage.keys;

import payments.zomato.vsckit.storage.VSCDataStorePublicKeyObject;

public abstract class StoredKeyBase {

    public StoredKeyBase() {}

    public StoredKeyBase(byte marker) {}

    /**
     * Label decoded from the static table: each char is XORed with its index times a constant mask.
     */
    public static final class CharLabelBuilder extends StoredKeyBase {
        // Step counters advanced on every decode
        public static int cycle;
        public static int phase = 1;
        public static char[] table = {};
        public final String source;
        public final String label;

        public CharLabelBuilder(String labelSource) {
            super((byte) 0);
            this.source = labelSource;
            long key = 7285699858137300469L;   // constant mask
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int step = cycle + 75;
                phase = step % 128;
                chars[i] = (char)((int) table[i + 0] ^ i * key);
                cycle = (phase + 55) % 128;
            }
            label = new String(chars).intern();
        }
    }

    /**
     * Label built from '4' followed by running sums of the static table.
     * Throws NullPointerException when a step counter check has odd parity.
     */
    public static final class ByteLabelBuilder extends StoredKeyBase {
        // Step counters; only their parity is checked
        public static int cycle;
        public static int phase = 1;
        public static byte[] table = {};
        public final String source;
        public final String label;

        public ByteLabelBuilder(String labelSource) {
            super((byte) 0);
            this.source = labelSource;
            byte[] raw = table;

            StringBuilder sb = new StringBuilder();

            int step = cycle + 51;
            phase = step % 128;
            int index = step % 2 == 0 ? 0 : 3;
            char current = (char) 52; // '4'
            sb.append(current);
            for (int i = 1; i < 5; i++) {
                int check = phase + 117;
                cycle = check % 128;
                if (check % 2 != 0) {
                    throw new NullPointerException();
                }
                current += raw[index];
                sb.append(current);
                index--;
            }

            label = sb.toString().intern();
        }
    }

    /**
     * Public key record with a tag decoded by XOR of each char with its index times the
     * first char and a constant mask.
     */
    public static final class PublicKeyRecord extends StoredKeyBase {
        // Step counters; only their parity is checked
        public static int cycle;
        public static int phase = 1;
        public final VSCDataStorePublicKeyObject storedObject;
        public final String keyName;
        public final String internedTag;

        public PublicKeyRecord(VSCDataStorePublicKeyObject storedObject, String keyName) {
            super((byte) 0);
            String empty = "";
            decode(empty).intern();
            this.storedObject = storedObject;
            this.keyName = keyName;
            internedTag = decode(empty).intern();
        }

        public static String decode(String raw) {
            int step = cycle + 43;
            phase = step % 128;
            if (step % 2 != 0) {
                long mask = 0x93cbdcf2e0cec381L;
                char[] chars = raw.toCharArray();
                char first = chars[0];
                char[] plain = new char[chars.length - 1];
                phase = (cycle + 109) % 128;
                for (int i = 1; i < chars.length; i++) {
                    phase = (cycle + 123) % 128;
                    plain[i - 1] = (char)((int) chars[i] ^ i * first ^ mask);
                }
                return new String(plain);
            }
            throw new NullPointerException();
        }
    }
}
