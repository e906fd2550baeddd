/*
 * Empty marker type; the dialog listeners here cast every holder to DialogActions.
 */
package app.ui;

public interface DialogActionHolder {
}
