package app.feedback.types;

import java.util.Arrays;
import java.util.List;

/**
 * Feedback type ids that are supported.
 */
public class FeedbackTypes {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<Integer> supportedTypes = Arrays.asList(
            1, 2, 24
    );

}
