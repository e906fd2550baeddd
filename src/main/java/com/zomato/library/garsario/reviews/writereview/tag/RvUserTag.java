/*
 * Wraps a UserTag as a picker list item by copying its name, id and thumbnail, always reporting
 * item type 0.
 */
package com.zomato.library.garsario.reviews.writereview.tag;

import com.zomato.library.garsario.model.UserTag;

import usertag.picker.TagListItem;

public class RvUserTag extends UserTag implements TagListItem {
    @Override
    public int getType() {
        return 0;
    }

    public RvUserTag(UserTag userTag) {
        setName(userTag.getName());
        setUid(userTag.getUid());
        setThumbUrl(userTag.getThumbUrl());
    }
}
