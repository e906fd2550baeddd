package app.core.ui.components.callbacks;

/**
 * Told when a tooltip's button is tapped, when the tooltip is about to show after its delay, and
 * when it can't be shown (no anchor or no message).
 */
public interface TooltipActionCallback {
    void onActionClick();

    void onDismiss();

    void failed();
}
