package app.identifier;

/**
 * What a separator row shows: its visibility, its NitroZSeparator type and whether it is indented
 * on both sides.
 */
public interface SeparatorData {
    int getVisibility();

    int getZSeparatorType();

    boolean isBothSideIntented();
}
