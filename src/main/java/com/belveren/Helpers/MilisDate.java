/*
 * Converts between date strings, epoch milliseconds and epoch seconds, and builds display strings
 * and relative timestamps from the device clock. Most converters parse with one SimpleDateFormat
 * pattern, reduce the millisecond result to whole seconds through getTimeLimit, multiply back by
 * 1000 and format with a second pattern. On a ParseException they print the stack trace and return
 * the input string unchanged. The relative helpers shift a Calendar set to the current instant and
 * return epoch seconds or a yyyy-MM-dd string. Every formatter is created per call with the
 * default locale and time zone, so month names and day boundaries follow the device settings.
 */
package com.belveren.Helpers;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * All members are static and the class has no fields, so calls keep no state between them and can
 * be made in any order.
 */
public class MilisDate {

    /**
     * Returns how many whole days date2 lies after date1, both read as yyyy-MM-dd at local
     * midnight; a null date1 stands for the current instant, time of day included. The millisecond
     * gap is divided by 86,400,000 and truncated toward zero: 259,200,000 ms gives 3, and a gap of
     * -43,200,000 ms (date2 is today and it is now noon) gives 0.
     */
    public static long twoDateDiffrent(String date1, String date2){

        Long l1,l2;
        if(date1 == null){
            l1 = Calendar.getInstance().getTimeInMillis();
        }
        else {
            l1 = MilisDate.convertStringToMilis(date1);
        }
        l2 = MilisDate.convertStringToMilis(date2);
        // A date2 before date1 gives a negative count, for example -172,800,000 ms gives -2.
        return (l2 -l1)/(24 * 60 * 60 *1000);
    }

    /**
     * Reports whether date2 is more than 40 whole minutes after date1, both as yyyy-MM-dd
     * HH:mm:ss. The gap is truncated to minutes first, so 2,459,000 ms (40 min 59 s) becomes 40
     * and gives false, while 2,460,000 ms becomes 41 and gives true; a date2 at or before date1
     * gives false.
     */
    public static Boolean twoHourDiffrent(String date1, String date2){
        Boolean aBoolean = false;

        Long l1, diffrent;
        l1 = MilisDate.convertStringToAllTimeMilis(date1);
        diffrent = MilisDate.convertStringToAllTimeMilis(date2) - l1;
        long timeDiffrent = diffrent/(60 *1000);

        // Logs the raw millisecond gap and the truncated minute count under the method's name.
        Log.v("twoHourDiffrent",diffrent+" - "+timeDiffrent);
        if (timeDiffrent > 40){
            aBoolean = true;
        }

        return aBoolean;
    }

    /**
     * Parses a yyyy-MM-dd string to epoch milliseconds at the start of that day in the default
     * time zone. If parsing fails, the stack trace is printed and mDate stays null, so getTime
     * then throws a NullPointerException to the caller.
     */
    public static long convertStringToMilis(String strTime){
        Date mDate = null;
        // DateFormat.parse(String) reads from the start and ignores trailing text such as a time
        // part, and the default lenient mode rolls out-of-range fields like month 13 into the next
        // year instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            mDate = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long timeInMilliseconds = mDate.getTime();
        return timeInMilliseconds;
    }

    /**
     * Same as convertStringToMilis but the pattern includes time of day, so hours, minutes and
     * seconds are kept; a failed parse again leaves mDate null before getTime.
     */
    public static long convertStringToAllTimeMilis(String strTime){
        Date mDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            mDate = sdf.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long timeInMilliseconds = mDate.getTime();
        return timeInMilliseconds;
    }

    /**
     * Reformats yyyy-MM-dd as a short display date with a two-digit year, returning the input
     * itself when it cannot be parsed.
     */
    public static String convertUnitToUserTime(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            // Dividing to seconds and multiplying back with sec*1000L drops any sub-second part;
            // none of the input patterns carry milliseconds, so the instant is unchanged.
            long sec = MilisDate.getTimeLimit(milis);

            // MMM prints the abbreviated month name in the default locale, so the text differs
            // between device languages.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Like convertUnitToUserTime, but MMMM prints the full month name.
     */
    public static String convertUnitToUserTimeFullMonth(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yy");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Keeps day and abbreviated month only; the year is dropped.
     */
    public static String convertDayUnitToUserTime(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Takes a full yyyy-MM-dd HH:mm:ss timestamp and keeps day and abbreviated month; fullToDate
     * below uses the same two patterns and gives the same output.
     */
    public static String getOnlyDay(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public static String fullToDate(String strTime){
        // A date-only string fails this pattern, so it comes back unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Extracts the 24-hour time; seconds are dropped, not rounded, so 14:05:59 gives 14:05.
     * fullDateToHour uses the same two patterns.
     */
    public static String getOnlyHour(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public static String fullDateToHour(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Reads yyyy-MM-dd and writes dd MMM yyyy with a four-digit year; changeDateFormatForCustomer
     * uses the same two patterns.
     */
    public static String userToApiFormatDate(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Full timestamp to dd MMM yyyy; the time of day is discarded.
     */
    public static String changeDateFormat(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Capitalizes each word: the first character is upper-cased, the rest lower-cased, and words
     * are rejoined with single spaces, so "  hELLO   wORLD " gives "Hello World". Empty or
     * all-whitespace input splits into one empty string and yields an empty result; a null input
     * throws on trim.
     */
    public static String convertStringToName(String strTime){
        // split on runs of whitespace so repeated spaces give no empty words
        String[] strings = strTime.trim().split("\\s+");
        StringBuilder phrase = new StringBuilder();
        // After trim, split yields no empty words unless the whole input was empty, so once the
        // first word has a character, charAt(0) on every later word has one too.
        if (strings[0].length() > 0) {
            phrase.append(Character.toUpperCase(strings[0].charAt(0)) + strings[0].subSequence(1, strings[0].length()).toString().toLowerCase());
            for (int i = 1; i < strings.length; i++) {
                phrase.append(" "+Character.toUpperCase(strings[i].charAt(0)) + strings[i].subSequence(1, strings[i].length()).toString().toLowerCase());
            }
        }
        return phrase.toString();
    }

    public static String changeReservationFormat(String strTime){
        // Reads a day-first timestamp with a numeric month and spaces and writes the yyyy-MM-dd
        // HH:mm:ss form that the other parsers in this class read.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MM yyyy HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    public static String changeDateFormatForCustomer(String strTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = formatter.parse(strTime);//catch exception
            long milis = d.getTime();
            long sec = MilisDate.getTimeLimit(milis);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
            strTime = dateFormat.format(new Date(sec*1000L));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

    /**
     * Treats its argument as epoch seconds and multiplies by 1000 before formatting, so 90 becomes
     * 90,000 ms; a null argument throws a NullPointerException on unboxing.
     */
    public static String getTimeFormat(Long milliSeconds){

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm");
        Date d = new Date(milliSeconds * 1000L);
        String timeFormat = formatter.format(d);

        return timeFormat;
    }

    /**
     * Here the argument is epoch milliseconds: DateFormat.format(Object) accepts a Number and
     * reads it as milliseconds, unlike getTimeFormat, which multiplies by 1000.
     */
    public static String getDate(Long milliSeconds){

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = formatter.format(milliSeconds);
        return dateFormat;
    }

//    Get date value

    // Converts milliseconds to whole seconds
    public static Long getTimeLimit(Long milis){
        Long longTime = Long.valueOf(0);
        // Integer division truncates toward zero: 1,999 ms gives 1 second and -1,500 ms gives -1.
        // The result is also logged.
        String stringTime = String.valueOf(milis / 1000L);
        Log.v("getTimeLimitLog", stringTime);

        longTime = Long.valueOf(stringTime);
        return longTime;
    }

    /**
     * Adding zero days leaves the calendar at the current instant, so this is now in epoch
     * seconds, not the start of the day.
     */
    public static Long today(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getTomorrow(){
        Calendar cal;
        cal = Calendar.getInstance();
        // One calendar day ahead at the same local time of day.
        cal.add(Calendar.DATE, 1);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getYesterday(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    /**
     * Builds a second calendar at local midnight of the current day and formats it as yyyy-MM-dd.
     */
    public static String getToday(){
        Calendar cal = Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        // clear() zeroes every field; without it, the hour, minute, second and millisecond from
        // getInstance would stay in c after set.
        c.clear();
        c.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String timeFormat = formatter.format(new Date(MilisDate.getTimeLimit(c.getTimeInMillis()) * 1000L));

        return timeFormat;
    }

    /**
     * Same midnight construction as getToday with a dd MMM yyyy pattern; getScreenToday returns
     * the identical string.
     */
    public static String getCalendarToday(){
        Calendar cal = Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        String timeFormat = formatter.format(new Date(MilisDate.getTimeLimit(c.getTimeInMillis()) * 1000L));

        return timeFormat;
    }

    public static String getPersonalToday(){
        Calendar cal = Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        // Numeric day, month and year separated by spaces, the same date layout that
        // changeReservationFormat parses.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MM yyyy");
        String timeFormat = formatter.format(new Date(MilisDate.getTimeLimit(c.getTimeInMillis()) * 1000L));

        return timeFormat;
    }

    public static String getScreenToday(){
        Calendar cal = Calendar.getInstance();

        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        String timeFormat = formatter.format(new Date(MilisDate.getTimeLimit(c.getTimeInMillis()) * 1000L));

        return timeFormat;
    }

//    Get last hour value

    public static Long getLast1Hour(){
        Calendar cal;
        cal = Calendar.getInstance();
        // Calendar.add on HOUR moves the instant back by whole hours and carries into the previous
        // day when needed; the result is epoch seconds.
        cal.add(Calendar.HOUR, -1);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast3Hour(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, -3);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast5Hour(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, -5);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast10Hour(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, -10);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    //    Get last day value

    public static Long getLast3Day(){
        Calendar cal;
        cal = Calendar.getInstance();
        // Calendar.add crosses month and year boundaries, so three days back from the second of a
        // month lands in the previous month.
        cal.add(Calendar.DATE, -3);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast7Day(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast5Day(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -5);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast15Day(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -15);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

    public static Long getLast30Day(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

//    Get month value

    public static Long getMonth(){
        Calendar cal;
        cal = Calendar.getInstance();
        // One calendar month back, a span of 28 to 31 days, whereas getLastMonth goes back a fixed
        // 30 days; if the current day does not exist in the earlier month, add uses that month's
        // last day.
        cal.add(Calendar.MONTH, -1);
        return MilisDate.getTimeLimit(cal.getTimeInMillis());
    }

//    Get last date

    public static String getLastWeek(){
        Calendar cal;
        cal = Calendar.getInstance();
        // Same instant as getLast7Day, returned as a yyyy-MM-dd string instead of seconds.
        cal.add(Calendar.DATE, -7);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date(MilisDate.getTimeLimit(cal.getTimeInMillis()) * 1000L));
        return dateString;
    }

    public static String getLastMonth(){
        Calendar cal;
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date(MilisDate.getTimeLimit(cal.getTimeInMillis()) * 1000L));
        return dateString;
    }

    public static String getLastYear(){
        Calendar cal;
        cal = Calendar.getInstance();
        // A fixed 365 days, not one calendar year, so the date is one day off a calendar year when
        // a leap day falls in the span.
        cal.add(Calendar.DATE, -365);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(new Date(MilisDate.getTimeLimit(cal.getTimeInMillis()) * 1000L));
        return dateString;
    }
}
