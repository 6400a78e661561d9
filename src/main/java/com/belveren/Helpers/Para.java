/*
 * Formats amount strings for display: Cevir reads a comma or dot decimal, treats empty text as
 * zero, prints at least two fraction digits and can prefix the stored currency's symbol; Yuvarla
 * drops commas and prints without grouping.
 */
package com.belveren.Helpers;

import com.belveren.AppController;

import java.text.DecimalFormat;

public class Para {
    public static String Cevir(String deger, Boolean simge) {
        DecimalFormat format = new DecimalFormat();
        format.setMinimumFractionDigits(2);
        Double value = deger.equals("") ? 0.0 : Double.valueOf(deger.replace(",", "."));
        String sembol = ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        String _deger = format.format(value);
        return (simge) ? sembol + _deger : _deger;
    }
    public static String Yuvarla(String deger) {
        DecimalFormat d = new DecimalFormat();
        d.setGroupingUsed(false);
        // Commas are removed here, not turned into a point, so "1,250" reads as 1250 and prints as
        // 1250.
        return d.format(Double.valueOf(deger.toString().replaceAll(",","")));
    }
}
