package com.tallavio.praveen.swarnapp.data;

/**
 * One deposit in the daily girwi report, with its customer's name and contact.
 */
public class GirwiDailyReportData {
    private String date;
    private String morg_no;
    private String amount;
    private String name;
    private String contact;
    private String receipt_no;

    /**
     * getGriviDailyRpt passes 0 for id, which is not kept, and the GirviRecordNo as morg_no.
     */
    public GirwiDailyReportData(int id, String date, String morg_no, String amount, String name, String contact, String receipt_no) {
        this.date = date;
        this.morg_no = morg_no;
        this.amount = amount;
        this.name = name;
        this.contact = contact;
        this.receipt_no = receipt_no;
    }

    public String getDate() {
        return date;
    }

    public String getMorg_no() {
        return morg_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getReceipt_no() {
        return receipt_no;
    }
}
