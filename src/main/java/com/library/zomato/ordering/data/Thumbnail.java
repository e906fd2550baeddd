/*
 * Pairs a photo id with its image URL, both strings bound from "photo_id" and "url" by Gson. Each
 * stays null until JSON or a setter fills it.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnail implements Serializable {

    @SerializedName("photo_id")
    @Expose
    private String photoId;

    @SerializedName("url")
    @Expose
    private String url;

    public String getPhotoId(){
        return photoId;
    }

    public String getUrl(){
        return url;
    }

    public void setPhotoId(String photoId){
        this.photoId = photoId;
    }

    public void setUrl(String url){
        this.url = url;
    }
}
