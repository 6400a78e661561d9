/*
 * Holds one stock item from JSON: title, id, price, a piece type, total and warning quantities,
 * and a quantity status string.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stocks {

    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Piece type is free text with no fixed set of values here.
     */
    @SerializedName("piece_type")
    @Expose
    private String pieceType;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * The status arrives as text; this class does not derive it from totalQuantity and
     * warningQuantity, so the three can disagree if the JSON carries them so.
     */
    @SerializedName("quantity_status")
    @Expose
    private String quantityStatus;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_quantity")
    @Expose
    private Integer totalQuantity;
    /**
     * Both quantities are boxed Integers, so compare them after null checks; unboxing a missing
     * value throws NullPointerException.
     */
    @SerializedName("warning_quantity")
    @Expose
    private Integer warningQuantity;

    public Long getId() {
        return this.id;
    }

    public String getPieceType() {
        return this.pieceType;
    }

    public Double getPrice() {
        return this.price;
    }

    public String getQuantityStatus() {
        return this.quantityStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public Integer getTotalQuantity() {
        return this.totalQuantity;
    }

    public Integer getWarningQuantity() {
        return this.warningQuantity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPieceType(String pieceType) {
        this.pieceType = pieceType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuantityStatus(String quantityStatus) {
        this.quantityStatus = quantityStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setWarningQuantity(Integer warningQuantity) {
        this.warningQuantity = warningQuantity;
    }

}
