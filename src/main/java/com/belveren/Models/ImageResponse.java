/*
 * Gson reads status and image_url, the latter into imageUrl. A reply missing either key leaves
 * that field null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a slider image upload: status and the stored image address.
 */
public class ImageResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Boxed, so an absent status is null rather than false. Check it before unboxing.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
