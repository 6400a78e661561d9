/*
 * Static helpers used across the app's screens: rounding and parsing numbers, checking the
 * network, turning month codes and role codes into Turkish labels and back, looking up a user in
 * the CacheDatas user list, joining names and trimming one character. None of the helpers keeps
 * state of its own.
 */
package com.belveren.Helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.belveren.Models.User;

import java.text.DecimalFormat;
import java.util.List;

public class QuantityHelper {
    /**
     * Rounds to two decimals by formatting with "#0.00" and parsing the result back. The comma is
     * swapped for a point because the default locale may print a decimal comma; for example,
     * 3.14159 becomes "3,14" and then 3.14.
     */
    public static Double changeFormat(Double number) {
        final DecimalFormat df = new DecimalFormat("#0.00");
        return Double.valueOf(df.format(number).replace(",", "."));
    }

    /**
     * Reads a typed number, a comma counting as the decimal point; text that is not a number shows
     * the given warning and gives null.
     */
    public static Double parseNumber(Activity activity, String text, String warning) {
        try {
            // Double.valueOf trims surrounding whitespace, so " 12,5 " gives 12.5; a null text
            // throws here instead of showing the warning.
            return Double.valueOf(text.replace(',', '.'));
        } catch (NumberFormatException e) {
            PosaDialog.warning(activity, warning);
            return null;
        }
    }

    public static boolean checkConnection(Activity activity) {
        Boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connected only when an active network exists and reports itself connected; no active
        // network counts as offline.
        if(activeNetwork != null && activeNetwork.isConnected()) isConnected = true;
        return isConnected;
    }

    /**
     * Maps a two-digit month code to its Turkish month name. Any other code, such as "1" or "13",
     * falls back to the first month, and a null code throws.
     */
    public static String getCodeToMonth(String code){
        String month;
        switch (code){
            case "01":
                month = "Ocak";
                break;
            case "02":
                month = "Şubat";
                break;
            case "03":
                month = "Mart";
                break;
            case "04":
                month = "Nisan";
                break;
            case "05":
                month = "Mayıs";
                break;
            case "06":
                month = "Haziran";
                break;
            case "07":
                month = "Temmuz";
                break;
            case "08":
                month = "Ağustos";
                break;
            case "09":
                month = "Eylül";
                break;
            case "10":
                month = "Ekim";
                break;
            case "11":
                month = "Kasım";
                break;
            case "12":
                month = "Aralık";
                break;
            default:
                month = "Ocak";
            break;
        }
        return month;
    }

     public static User getCurrentUser(Long id){
         User user = null;
         // Scans the whole list comparing ids as strings and does not stop at a match, so with
         // duplicate ids the last match wins; a null list or no match gives null.
         if(CacheDatas.mUsers != null) for (int i = 0; i < CacheDatas.mUsers.size(); i++) if(id.toString().equals(CacheDatas.mUsers.get(i).getId().toString())) user = CacheDatas.mUsers.get(i);
         return user;
     }

    public static String getFullName(String firstname, String lastname){
        // The first letter of each non-empty name is capitalised; empty or null names are skipped
        // so the single-name fallback below applies.
        if(!TextUtils.isEmpty(firstname)) firstname = firstname.substring(0,1).toUpperCase() + firstname.substring(1);
        if(!TextUtils.isEmpty(lastname)) lastname = lastname.substring(0,1).toUpperCase() + lastname.substring(1);
        String fullname;
        // Both parts are joined with a space, so "ali" and "veli" give "Ali Veli". Otherwise the
        // non-empty part is returned; when both are empty, lastname comes back as passed, possibly
        // null or empty.
        if(!TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname)) fullname = TextUtils.concat(firstname, " ", lastname).toString();
        else fullname = !TextUtils.isEmpty(firstname) ? firstname : lastname;
        return fullname;
    }

   /**
    * Turns a role code into its Turkish label; codes not listed come back unchanged.
    */
   public static String getRoleForCode(String code){
       String role;
       switch (code){
           case "owner":
               role = "Yönetici";
               break;
           case "staff":
               role = "Garson (Servis Elemanı)";
               break;
           case "kitchen":
               role = "Mutfak Ekranı";
               break;
           case "checkout":
               role = "Kasa Ekranı";
               break;
           case "menu":
               role = "Menü Ekranı";
               break;
           case "tvScreen":
               role = "Tv Ekranı";
               break;
           default:
               role = code;
           break;
       }
       return role;
    }

    /**
     * Reverses getRoleForCode for the labels it produces, except that the owner label maps to
     * "admin", so owner does not survive a round trip; other text comes back unchanged.
     */
    public static String getRoleForString(String code){
        String role;
        switch (code){
            case "Yönetici":
                role = "admin";
                break;
            case "Garson (Servis Elemanı)":
                role = "staff";
                break;
            case "Mutfak Ekranı":
                role = "kitchen";
                break;
            case "Kasa Ekranı":
                role = "checkout";
                break;
            case "Menü Ekranı":
                role = "menu";
                break;
            case "Tv Ekranı":
                role = "tvScreen";
                break;
            default:
                role = code;
                break;
        }
        return role;
    }

    // Java Substring

    public static String removeFirstChar(String s){
        // Needs at least one character; an empty string throws StringIndexOutOfBoundsException.
        return s.substring(1);
    }

    public static String removeLastChar(String s){
        // Needs at least one character, because an empty string gives an end index of -1 and
        // throws.
        return s.substring(0, s.length()-1);
    }
}
