/*
 * Calls Para.Cevir with false as its second argument.
 */
package com.belveren.Helpers;

/**
 * Formats a number with two decimals and no currency symbol; the callers add the symbol.
 */
public class DataFormat {
    public static String Cevir(String value) {
        return Para.Cevir(value, false);
    }
}
