/*
 * Holds the list of Symbol entries that Gson reads from the symbols key; the list is null when
 * that key is missing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the bundled currency list.
 */
public class SymbolModel {

    @SerializedName("symbols")
    @Expose
    private List<Symbol> symbols = null;

    public List<Symbol> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<Symbol> symbols) {
        this.symbols = symbols;
    }

}
