package app.identifier;

/**
 * A merchant feed card's bottom separator: the card's footer binding reads it as SeparatorData.
 */
public interface Identifiable extends SeparatorData {
    int getBottomSeparatorType();

    int getBottomSeparatorVisibility();

    /** Whether the separator is indented on both sides. */
    boolean shouldShowDivider();

    @Override
    default int getVisibility() {
        return getBottomSeparatorVisibility();
    }

    @Override
    default int getZSeparatorType() {
        return getBottomSeparatorType();
    }

    @Override
    default boolean isBothSideIntented() {
        return shouldShowDivider();
    }
}
