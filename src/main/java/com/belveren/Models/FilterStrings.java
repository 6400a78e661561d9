/*
 * Holds two public, mutable date strings, filled once in the constructor from
 * MilisDate.getLastWeek() and MilisDate.getToday().
 */
package com.belveren.Models;

import com.belveren.Helpers.MilisDate;

public class FilterStrings {

    public String ilkTarih;
    public String sonTarih;

    public FilterStrings(){
        ilkTarih = MilisDate.getLastWeek();
        sonTarih = MilisDate.getToday();
    }

}
