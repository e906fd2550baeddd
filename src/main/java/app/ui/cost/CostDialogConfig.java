package app.ui.cost;

/**
 * Settings handed to a CostDialog when it is made; the builder passes none (null), and the dialog
 * reads none of its own yet.
 */
public final class CostDialogConfig {
}
