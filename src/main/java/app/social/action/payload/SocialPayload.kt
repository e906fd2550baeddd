/*
 * Marker interface with no members, grouping social payload types.
 */
package app.social.action.payload

interface SocialPayload
