/*
 * Gson reads title, description and source into same-named String fields. selected starts false
 * from its initializer and keeps that value unless the JSON gives it.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one settings menu row. "selected" is a client-side flag.
 */
public class Settings {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as an opaque String. Nothing here checks its format, and it is null when absent.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    /**
     * Boxed Boolean, null only after setSelected(null) or a JSON null. Unboxing it then throws
     * NullPointerException.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
