/*
 * Holds one customer's khatawani number, name, contact number and address as strings for the
 * khatawani list; the values cannot change after construction.
 */
package com.tallavio.praveen.swarnapp.data;

/**
 * One Customer_Master row of the khatawani list.
 */
public class KhatawaniData {
    /**
     * All four fields are stored as passed, nulls included, with no trimming or checks.
     */
    private String khatawani_no;
    private String name;
    private String contact_no;
    private String address;

    /**
     * getKhatawaniList passes 0 for id, which is not kept.
     */
    public KhatawaniData(int id, String khatawani_no, String name, String contact_no, String address) {
        this.khatawani_no = khatawani_no;
        this.name = name;
        this.contact_no = contact_no;
        this.address = address;
    }

    public String getKhatawani_no() {
        return khatawani_no;
    }

    public String getName() {
        return name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getAddress() {
        return address;
    }
}
