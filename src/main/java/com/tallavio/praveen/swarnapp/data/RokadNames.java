/*
 * Holds one deposit line for a given day. getRokadNames fills it with the customer name, the
 * GirviRecordNo as morg_no, the amount and the receipt number, all as text.
 */
package com.tallavio.praveen.swarnapp.data;

public class RokadNames {

    private int id;
    /**
     * Customer FullName, looked up by ledger number from the first matching row.
     */
    String name;
    String morg_no;
    /**
     * Kept as the database's text, so parse it before summing a day's amounts.
     */
    String amount;
    String receipt_no;

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public RokadNames(int id, String name, String morg_no, String amount,String receipt_no) {
        this.name = name;
        this.morg_no = morg_no;
        this.amount = amount;
        this.receipt_no = receipt_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMorg_no() {
        return morg_no;
    }

    public void setMorg_no(String morg_no) {
        this.morg_no = morg_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
