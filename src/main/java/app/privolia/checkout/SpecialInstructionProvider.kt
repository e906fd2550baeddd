/*
 * Supplies instruction text for an id; cart rows query it per counter.
 */
package app.privolia.checkout

interface SpecialInstructionProvider {
    fun getSpecialInstruction(itemId: String): String
}
