package app.base.social.events;

/**
 * Change payload of the user header row: the profile was unfollowed, so the header rebinds only its
 * follow state (see UserHeaderFeedAdapter.onBindViewHolder).
 */
public class UnfollowEvent {
}
