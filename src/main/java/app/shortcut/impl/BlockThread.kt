package app.shortcut.impl

class BlockThread(val block: () -> Unit) : Thread() {

    /***
     * runs the block and prints any exception it throws
     */
    override fun run() {
        // Only Exception is caught; an Error still ends the thread through the default handler.
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
