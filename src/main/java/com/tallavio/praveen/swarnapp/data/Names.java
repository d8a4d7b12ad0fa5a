/*
 * Holds one deposit line of a customer's summary. getKhatawniTapsheelNames fills it with the
 * record number, the item text from getGirviDetail as description, the deposit date, the amount
 * and the receipt number.
 */
package com.tallavio.praveen.swarnapp.data;

public class Names {
    private int id;
    private String mortgage_no;
    /**
     * May span several lines, one block per pledged item, or be empty when the record has no
     * items.
     */
    private String description;
    private String mortgage_date;
    private String amount;
    /**
     * Package-private, unlike the other fields, so code in the same package can read it directly.
     */
    String receipt_no;

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    /**
     * Form used by getKhatawniTapsheelNames; id stays 0.
     */
    public Names(String mortgage_no,String description,String mortgage_date,String amount,String receipt_no){
        this.mortgage_no=mortgage_no;
        this.description = description;
        this.mortgage_date=mortgage_date;
        this.amount=amount;
        this.receipt_no=receipt_no;
    }

    /**
     * Sets id but leaves receipt_no null.
     */
    public Names(int id, String mortgage_no, String description, String mortgage_date, String amount) {
        this.id = id;
        this.mortgage_no = mortgage_no;
        this.description = description;
        this.mortgage_date=mortgage_date;
        this.amount=amount;
    }

    public String getMortgage_no() {
        return mortgage_no;
    }

    public void setMortgage_no(String mortgage_no) {
        this.mortgage_no = mortgage_no;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMortgage_date() {
        return mortgage_date;
    }

    public void setMortgage_date(String mortgage_date) {
        this.mortgage_date = mortgage_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
