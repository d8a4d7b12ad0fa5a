/*
 * Computes how many days a deposit has run and the rounded interest for those days.
 */
package com.tallavio.praveen.swarnapp.data;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

public class GirviCalculation {

    static SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Counts from start (dd/MM/yyyy) to today inclusive, so a deposit made today gives 1; an
     * unparseable date yields 0.
     */
    public static int getDays(String start,String end){
        int days = 0;
        try {

            LocalDateTime dt = new LocalDateTime();
            Date dstart = myFormat.parse(start);
            Date dend = myFormat.parse(myFormat.format(dt.toDate()));
            Log.d("Date","Current Date Time " + myFormat.format(dt.toDate()));
            DateTime dtstart = new DateTime(dstart);
            DateTime dtend = new DateTime(dend);

            Days Jdays = Days.daysBetween(dtstart,dtend);
            days = Jdays.getDays()+1;

        }catch (Exception e){

        }
        return days;
    }

    /**
     * Rate applies per 30 days: rate 2, amount 10000 and 45 days gives 200 / 30 * 45 = 300,
     * rounded to a whole number.
     */
    public static double getInterest(double rate,double amount,int days){
        double ans = 0.0;

        ans = Math.round((((amount * rate)/100.0)/30.0)*days);

        return ans;
    }
}
