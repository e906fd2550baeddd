/*
 * Callbacks for tab selection and for paging through a follow list.
 */
package app.feed.post;

public interface FollowEventListener {
    void onTabSelected(int position);
    boolean hasNextPage();
    void loadNextPage();
}
