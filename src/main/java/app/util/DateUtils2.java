/*
 * Static date and time helpers. They compare timestamp strings with the clock or with each other,
 * format dates, durations and hours as text, name image files from the current time, and rewrite a
 * dash-separated date-time using 年, 月 and 日. Each method creates its own SimpleDateFormat per
 * call, so no formatter state is shared. getCurrentDate and formatDate produce the same yyyy/MM/dd
 * pattern that isDateNotBefore parses.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils2 {
    public static final Calendar calendar = Calendar.getInstance();

    private static final ThreadLocal<SimpleDateFormat> format = new ThreadLocal<>();

    /**
     * Parses toDate as yyyy-MM-dd HH:mm:ss in the default time zone. Returns true only when the
     * current time is strictly later; an unparsable string is printed and yields false.
     */
    public static boolean isBeforeNow(String toDate){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (System.currentTimeMillis() > dateFormat.parse(toDate).getTime()) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Splits seconds into zero-padded hour, minute and second fields and drops the hour field when
     * it is zero. 3725 gives "01:02:05", while 125 gives "02:05".
     */
    public static String formatDuration(long arg) {
        long hour = arg / 3600;
        long min = arg % 3600 / 60;
        long sec = arg % 3600 % 60;
        String hourTemp = "";
        String minTemp = "";
        String secTemp = "";
        if (hour < 10) {
            hourTemp = "0" + hour;
        } else {
            hourTemp += hour;
        }
        if (min < 10) {
            minTemp = "0" + min;
        } else {
            minTemp += min;
        }
        if (sec < 10) {
            secTemp = "0" + sec;
        } else {
            secTemp += sec;
        }
        if (hourTemp.equals("00")) {
            return minTemp + ":" + secTemp;
        } else {
            return hourTemp + ":" + minTemp + ":" + secTemp;
        }
    }


    public static String getCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("yyyy/MM/dd").format(calendar.getTime());
    }

    public static String createImageFileName(){
        // Create an image file name
        Date now = new Date(System.currentTimeMillis());
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(now);
        return "IMG_" + timeStamp;
    }

    public static String formatDate(Date date){
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    /**
     * Converts seconds to hours with two decimals in the default locale, so 5400 becomes "1.50".
     */
    public static String formatHours(int seconds) {
        return String.format("%.2f", seconds / 3600f);
    }


    /**
     * True only when the current time is past the first fixed timestamp and not past the second;
     * the log lines call isBeforeNow separately from the returned test.
     */
    public static boolean isInPromoPeriod(){
        LogUtils.logDebug("compareToCurrentTime1 = " + isBeforeNow("2022-06-19 00:00:00"));
        LogUtils.logDebug("compareToCurrentTime2 = " + isBeforeNow("2022-06-24 00:00:00"));
        return isBeforeNow("2022-06-19 00:00:00") && ! isBeforeNow("2022-06-24 00:00:00");
    }

    /**
     * True when date2 is the same day as date1 or later, both parsed as yyyy/MM/dd; empty or
     * unparsable input gives false.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isDateNotBefore(String date1, String date2){
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date startDate = dateFormat.parse(date1);
            Date endDate = dateFormat.parse(date2);
            long startTime = startDate.getTime();
            long endTime = endDate.getTime();
            if (endTime >= startTime) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss", joins the date parts with 年, 月 and 日, and drops the last
     * three characters of the time (":ss"). Any other shape returns an empty string.
     */
    public static String formatDateChinese(String date){
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String[] temp = date.split(" ");
        if(temp.length != 2){
            return "";
        }

        String yearMonthDay = temp[0];
        String hhMm = temp[1];
        String[] yearTemp = yearMonthDay.split("-");
        if(yearTemp.length != 3){
            return "";
        }

        return yearTemp[0] + "年" + yearTemp[1] + "月" + yearTemp[2] + "日" + " " + hhMm.substring(0, hhMm.length() - 3);
    }
}
