/*
 * Bundles three LeaderBoardV2 results, one each for photos, blogs and reviews, under the matching
 * JSON keys, with a getter and setter for each.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoardV2Collection implements Serializable
{
    /**
     * No constructor fills these, so a board whose key is absent from the response stays null.
     * Callers must check for null before reading its city, score or rank.
     */
    @Expose
    @SerializedName ("photos")
    public LeaderBoardV2 photosLeaderBoard;

    @Expose
    @SerializedName ("blogs")
    public LeaderBoardV2 blogsLeaderBoard;

    @Expose
    @SerializedName ("reviews")
    public LeaderBoardV2 reviewsLeaderBoard;

    public LeaderBoardV2 getBlogsLeaderBoard()
    {
        return blogsLeaderBoard;
    }

    public LeaderBoardV2 getPhotosLeaderBoard()
    {
        return photosLeaderBoard;
    }

    public LeaderBoardV2 getReviewsLeaderBoard()
    {
        return reviewsLeaderBoard;
    }

    public void setBlogsLeaderBoard(LeaderBoardV2 blogsLeaderBoard)
    {
        this.blogsLeaderBoard = blogsLeaderBoard;
    }

    public void setPhotosLeaderBoard(LeaderBoardV2 photosLeaderBoard)
    {
        this.photosLeaderBoard = photosLeaderBoard;
    }

    public void setReviewsLeaderBoard(LeaderBoardV2 reviewsLeaderBoard)
    {
        this.reviewsLeaderBoard = reviewsLeaderBoard;
    }
}
