package app.core.ui.components.callbacks;

/**
 * Told when a tooltip's button is tapped and when the tooltip is about to show after its delay.
 */
public interface TooltipActionCallback {
    void onActionClick();

    void onDismiss();
}
