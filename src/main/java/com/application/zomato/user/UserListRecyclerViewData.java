/*
 * One row of a user list, keyed by userId, which UserFollowFragment uses to find, update and
 * remove rows.
 */
package com.application.zomato.user;

import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.userModals.Follow;

public class UserListRecyclerViewData extends CustomRecyclerViewData {
	public int userId;
	public String displayName;
	public int followersCount;
	public int followStatus;
	public boolean isPrivate;
    /**
     * Not set by the constructor, so both start false.
     */
    public boolean isFollowed;
    public boolean isPending;
	public Follow.ProfileImage profileImage;

    public UserListRecyclerViewData(
            int userId,
            String displayName,
            int followersCount,
            int followStatus,
            boolean isPrivate,
            Follow.ProfileImage profileImage
    ) {
        this.userId = userId;
        this.displayName = displayName;
        this.followersCount = followersCount;
        this.followStatus = followStatus;
        this.isPrivate = isPrivate;
        this.profileImage = profileImage;
    }
}
