/*
 * Maps a currency code to its symbol by a linear search of a list read from a raw JSON resource.
 * The list is read once, on the first call, and then kept in a static field for every later call.
 */
package com.belveren.Helpers;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Models.Symbol;
import com.belveren.Models.SymbolModel;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Turns a currency code (e.g. "TRY") into its symbol, using the bundled currency list. An unknown
 * or missing code gives an empty symbol.
 */
public class ChangeCurrenyFormat {

    private static List<Symbol> symbols;

    public static String getMoneySymbol(String currencyCode) {
        // The language at the first call picks the file for the rest of the process; a later
        // locale change does not reload it.
        if (symbols == null) {
            // The same list and locale rule as the setup wizard's currency picker.
            InputStream inputStream;
            if (java.util.Locale.getDefault().getLanguage().equals("tr")) {
                inputStream = AppController.getInstance().getResources().openRawResource(R.raw.money_type_tr);
            } else {
                inputStream = AppController.getInstance().getResources().openRawResource(R.raw.money_type_en);
            }
            // Read as UTF-8, since symbols are not plain ASCII.
            SymbolModel symbolModel = new Gson().fromJson(new InputStreamReader(inputStream, java.nio.charset.StandardCharsets.UTF_8), SymbolModel.class);
            symbols = symbolModel.getSymbols();
        }
        for (Symbol symbol : symbols) {
            // The match is exact and case-sensitive, so "try" does not find "TRY"; a null code
            // matches nothing and gives "".
            if (symbol.getCode().equals(currencyCode)) {
                return symbol.getSymbol();
            }
        }
        return "";
    }
}
