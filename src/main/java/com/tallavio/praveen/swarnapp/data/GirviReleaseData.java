/*
 * Holds one deposit row for the release list as text fields. DatabaseHelper.get_girvi_release
 * builds it with the second constructor, putting the release date in duration for released
 * deposits and leaving it empty otherwise.
 */
package com.tallavio.praveen.swarnapp.data;

public class GirviReleaseData {
    private int id;
    private String girvi_no;
    /**
     * Amounts and rates stay as the database's text, so parse them before passing them to
     * GirviCalculation.getInterest.
     */
    private String amount;
    private String date_of_deposit;
    private String intrest_rate;
    /**
     * When built by get_girvi_release this is not a length of time: it carries the release date
     * text, or is empty while the deposit is not released.
     */
    private String duration;
    /**
     * When the list is built, this is compared with "Release" to decide whether to look up a
     * release date.
     */
    private String status;
    private String receipt_no;

    /**
     * Sets id but leaves receipt_no null.
     */
    public GirviReleaseData(int id, String girvi_no, String amount, String date_of_deposit, String intrest_rate, String duration, String status) {
        this.id = id;
        this.girvi_no = girvi_no;
        this.amount = amount;
        this.date_of_deposit = date_of_deposit;
        this.intrest_rate = intrest_rate;
        this.duration = duration;
        this.status = status;
    }

    /**
     * Fills every field except id, which stays 0; this is the form get_girvi_release uses.
     */
    public GirviReleaseData(String girvi_no, String amount, String date_of_deposit, String intrest_rate, String duration, String status, String receipt_no) {
        this.girvi_no = girvi_no;
        this.amount = amount;
        this.date_of_deposit = date_of_deposit;
        this.intrest_rate = intrest_rate;
        this.duration = duration;
        this.status = status;
        this.receipt_no = receipt_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGirvi_no() {
        return girvi_no;
    }

    public void setGirvi_no(String girvi_no) {
        this.girvi_no = girvi_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate_of_deposit() {
        return date_of_deposit;
    }

    public void setDate_of_deposit(String date_of_deposit) {
        this.date_of_deposit = date_of_deposit;
    }

    public String getIntrest_rate() {
        return intrest_rate;
    }

    public void setIntrest_rate(String intrest_rate) {
        this.intrest_rate = intrest_rate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }
}
