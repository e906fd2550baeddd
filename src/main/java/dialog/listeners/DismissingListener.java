/*
 * Default button handler: either button simply dismisses the dialog and nothing else happens.
 */
package dialog.listeners;

public class DismissingListener implements ZCustomDialog.ButtonListener {
    public DismissingListener(ZCustomDialog.Builder builder) {
    }

    @Override
    public void onNegativeClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
    }

    @Override
    public void onPositiveClicked(ZCustomDialog zCustomDialog) {
        zCustomDialog.dismiss();
    }
}
