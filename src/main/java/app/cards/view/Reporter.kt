/*
 * Has no members, so any class may implement it without code.
 */
package app.cards.view

interface Reporter {
}
