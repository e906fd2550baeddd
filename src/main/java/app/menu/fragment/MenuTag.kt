/*
 * Empty marker interface; it declares no members or behaviour.
 */
package app.menu.fragment

interface MenuTag
