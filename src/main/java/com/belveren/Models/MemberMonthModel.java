/*
 * Wraps the JSON list array as MemberMonth entries; the list stays null, not empty, when the key
 * is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberMonthModel {
    @SerializedName("list")
    @Expose
    private List<MemberMonth> list = null;

    public List<MemberMonth> getList() {
        return list;
    }

    public void setList(List<MemberMonth> list) {
        this.list = list;
    }


}
