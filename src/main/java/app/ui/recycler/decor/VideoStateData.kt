/*
 * Empty marker interface that declares no members.
 */
package app.ui.recycler.decor

interface VideoStateData
