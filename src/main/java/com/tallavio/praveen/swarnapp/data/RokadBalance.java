package com.tallavio.praveen.swarnapp.data;

/**
 * One release in the Rokad, with the interest that was paid on it.
 */
public class RokadBalance {
    private String name;
    private String morg_no;
    private String amount;
    private String intrest;

    /**
     * getRokadBalance passes 0 for id and an empty receipt_no; neither is kept.
     */
    public RokadBalance(int id, String name, String morg_no, String amount, String intrest, String receipt_no) {
        this.name = name;
        this.morg_no = morg_no;
        this.amount = amount;
        this.intrest = intrest;
    }

    public String getName() {
        return name;
    }

    public String getMorg_no() {
        return morg_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getIntrest() {
        return intrest;
    }
}
