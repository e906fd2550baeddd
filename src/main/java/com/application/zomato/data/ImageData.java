/*
 * Describes an image payload: two boolean flags, a background colour string and a list of image
 * strings, each bound to a snake_case JSON key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageData implements Serializable
{
    @SerializedName ("is_brand")
    @Expose
    private boolean isBrand;

    public boolean getIsBrand()
    {
        return isBrand;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException on
     * unboxing; setIsIcon behaves the same way.
     */
    public void setIsBrand(Boolean brand)
    {
        isBrand = brand;
    }

    @SerializedName ("is_icon")
    @Expose
    private boolean isIcon;

    public boolean getIsIcon()
    {
        return isIcon;
    }

    public void setIsIcon(Boolean icon)
    {
        isIcon = icon;
    }

    @SerializedName ("bg_color")
    @Expose
    private String bgColor;

    public String getBgColor()
    {
        return bgColor;
    }

    public void setBgColor(String bgColor)
    {
        this.bgColor = bgColor;
    }

    /**
     * Starts null, so when the "images" key is absent, getImages returns null rather than an empty
     * list.
     */
    @SerializedName ("images")
    @Expose
    private List<String> images = null;

    public List<String> getImages()
    {
        return images;
    }

    public void setImages(List<String> images)
    {
        this.images = images;
    }
}
