/*
 * Runnable that fades out the holder's toast when posted.
 */
package app.gold.toggle

class HideToastTask(val holder: GoldToggleViewHolder) : Runnable {
    override fun run() {
        holder.hideToast()
    }
}
