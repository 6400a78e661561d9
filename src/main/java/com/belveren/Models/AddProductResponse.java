/*
 * Gson fills status and id from their JSON keys. Because of @Expose, both also count when Gson is
 * set to include only exposed fields.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a product create (POST products.php): status and the new product id.
 */
public class AddProductResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Boxed Long, so a reply without an id leaves it null.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    public Boolean getStatus() {
        return status;
    }

    public Long getId() {
        return id;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
