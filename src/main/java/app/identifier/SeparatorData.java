package app.identifier;

import androidx.databinding.Observable;

/**
 * What a separator row shows: its visibility, its NitroZSeparator type and whether it is indented
 * on both sides. Observable, so that a binding sees its fields change.
 */
public interface SeparatorData extends Observable {
    int getVisibility();

    int getZSeparatorType();

    boolean isBothSideIntented();
}
