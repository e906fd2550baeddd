/*
 * A single no-argument callback, onContinue, that the implementer reacts to.
 */
package refer.company.view

interface IntroListener {
    fun onContinue()
}
