/*
 * Holds one leaderboard entry scoped to a city: city id and name, an integer score and a rank kept
 * as a string, each read from JSON and exposed through plain accessors.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoardV2 implements Serializable
{
    @Expose
    @SerializedName ("city_name")
    public String cityName;

    @Expose
    @SerializedName ("rank")
    public String rank;

    /**
     * The primitive ints score and cityId read 0 when their key is missing, while rank and
     * cityName stay null.
     */
    @Expose
    @SerializedName ("score")
    public int score;

    @Expose
    @SerializedName ("city_id")
    public int cityId;

    public int getCityId()
    {
        return cityId;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getRank()
    {
        return rank;
    }

    public int getScore()
    {
        return score;
    }

    public void setCityId(int cityId)
    {
        this.cityId = cityId;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public void setScore(int score)
    {
        this.score = score;
    }
}
