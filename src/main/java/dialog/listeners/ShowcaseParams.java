/*
 * Plain holder of a showcase dialog's text, action label, label colour and click handler, with
 * empty-string defaults.
 */
package dialog.listeners;

import app.ui.interaction.ClickListener;

public class ShowcaseParams {
    public ClickListener actionListener = null;
    public String actionText = "";
    public CharSequence message = "";
    public int textColor;
    public String title = "";
}
