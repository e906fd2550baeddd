package app.safetynet;

/**
 * Base type for results that carry either a pair of strings or a single string.
 */
public abstract class Outcome {
    public Outcome() {
    }

    public Outcome(byte marker) {
    }

    public static final class PairOutcome extends Outcome {
        public final String first;

        public final String second;

        public PairOutcome(String str, String str2) {
            super((byte) 0);
            this.first = str;
            this.second = str2;
        }
    }

    public static final class TextOutcome extends Outcome {
        public final String text;

        public TextOutcome(String str) {
            super((byte) 0);
            this.text = str;
        }
    }
}
