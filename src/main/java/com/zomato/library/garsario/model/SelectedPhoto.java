/*
 * Describes one photo picked for a review, whose source is given by the TYPE_ constants. The class
 * is Serializable with a fixed serialVersionUID. The constructor and getType both turn a null or
 * empty type into TYPE_DEVICE. getImageUri turns a stored plain path into a file URL on each read.
 */
package com.zomato.library.garsario.model;

import com.google.gson.annotations.SerializedName;

import app.cache.paths.FilePaths;

import java.io.Serializable;

public class SelectedPhoto implements Serializable {

    public static final String TYPE_DEVICE = "TYPE_DEVICE";
    public static final String TYPE_ZOMATO = "TYPE_ZOMATO";
    public static final String TYPE_INSTAGRAM = "TYPE_INSTAGRAM";
    private static final long serialVersionUID = -2951033628817192453L;
    private String name;
    private String id;
    /**
     * Only this field has a Gson name, so it maps to the JSON key "path" while the others use
     * their field names.
     */
    @SerializedName("path")
    private String imageUri = "";
    private String type = TYPE_DEVICE;
    private String albumName;
    private boolean isSelected;
    private String jsonString;

    public SelectedPhoto(String imageUri, String type, String id, String albumName) {
        this.imageUri = imageUri;
        this.id = id;
        this.albumName = albumName;
        if (type == null || type.isEmpty()) {
            this.type = TYPE_DEVICE;
        } else {
            this.type = type;
        }
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getId() {
        return id;
    }

    /**
     * Other values go through FilePaths.toFileUrl on every call, and the stored imageUri is never
     * rewritten.
     */
    public String getImageUri() {
        // Local file and content URIs are returned unchanged
        if (imageUri.contains("content://") || imageUri.contains("file://"))
            return imageUri;
        else
            return FilePaths.toFileUrl(imageUri);
    }

    public String getJsonString() {
        return jsonString;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        // setType can store null or empty text, so the default is reapplied here and written back
        // to the field.
        this.type = (this.type == null || this.type.isEmpty()) ? TYPE_DEVICE : this.type;
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setIsSelected(boolean is_selected) {
        this.isSelected = is_selected;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
