/*
 * Date and interest helpers: two methods count the days between dd-MM-yyyy strings with Joda-Time,
 * one counting the end date and one not, and a third turns a monthly percentage rate into rounded
 * simple interest over 30-day months.
 */
package com.tallavio.praveen.swarnapp;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

public class Calculations
{

    String TAG = "CALCULATION";

    /**
     * Both day counters share this formatter; SimpleDateFormat is not thread-safe, so one instance
     * must not be used from several threads at once.
     */
    SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");


    int getDays(String start,String end)
    {
        int days = 0;
        try
        {
            LocalDateTime dt = new LocalDateTime();
            Log.d(TAG,"Current Date Time "+dt.toString());
            Date dstart = myFormat.parse(start);
            Date dend = myFormat.parse(end);
            DateTime dtstart = new DateTime(dstart);
            DateTime dtend = new DateTime(dend);
            Days Jdays = Days.daysBetween(dtstart,dtend);
            // Adding one counts both end dates: an end 30 days after the start gives 31 here but
            // 30 from getMonthwiseDays. On a parse failure either method logs and returns 0, and
            // an end before the start gives a negative count.
            days = Jdays.getDays()+1;

        }
        catch (Exception ex)
        {
            Log.d(TAG,ex.getLocalizedMessage());
        }
        return days;

    }


    int getMonthwiseDays(String start,String end)
    {
        int days = 0;
        try
        {
            LocalDateTime dt = new LocalDateTime();
            Log.d(TAG,"Current Date Time "+dt.toString());
            Date dstart = myFormat.parse(start);
            Date dend = myFormat.parse(end);
            DateTime dtstart = new DateTime(dstart);
            DateTime dtend = new DateTime(dend);
            Days Jdays = Days.daysBetween(dtstart,dtend);
            days = Jdays.getDays();

        }
        catch (Exception ex)
        {
            Log.d(TAG,ex.getLocalizedMessage());
        }
        return days;

    }




    double getInterest(double rate,double amount,int days)
    {
        // The rate is a percentage per 30-day month: 2 on 10000 over 45 days is 10000*2/100/30*45
        // = 300, and Math.round drops any fraction.
        double inte = amount*rate/100/30*days;
        inte = Math.round(inte);
        return inte;
    }






}
