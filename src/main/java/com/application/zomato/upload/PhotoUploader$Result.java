/*
 * Records one photo upload as a Serializable: its upload object, the HTTP status code, and the
 * resulting photo details, all unset by default.
 */
package com.application.zomato.upload;

import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;

public class PhotoUploader$Result implements Serializable {

    public UploadObject uploadObject;
    public int statusCode;
    public ZPhotoDetails photo;
}
