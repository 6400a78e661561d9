/*
 * Holds a reply's status flag and its Table list as Gson maps them from the status and tables
 * keys.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the tables list.
 */
public class TablesModel {

    /**
     * A boxed Boolean: null, not false, when the reply has no status.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("tables")
    @Expose
    private List<Table> tables = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Table> getTables() {
        return tables;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTables(List<Table> tables) {
        this.tables = tables;
    }

}
