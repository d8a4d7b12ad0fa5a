package com.tallavio.praveen.swarnapp.data;

/**
 * One release row in a customer's tapsheel list. The description holds the item text built by
 * getGirviDetail.
 */
public class Balance {
    private String mortgage_date;
    private String description;
    private String amount;

    public Balance(String mortgage_date, String description, String amount) {
        this.mortgage_date = mortgage_date;
        this.description = description;
        this.amount = amount;
    }

    public String getMortgage_date() {
        return mortgage_date;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }
}
