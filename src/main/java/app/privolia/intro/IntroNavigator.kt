/*
 * Navigation contract with separate skip and continue actions.
 */
package app.privolia.intro

interface IntroNavigator {
    fun onSkip()
    fun onContinue()
}
