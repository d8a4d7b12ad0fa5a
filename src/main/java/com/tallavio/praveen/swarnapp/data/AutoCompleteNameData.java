package com.tallavio.praveen.swarnapp.data;

/**
 * One customer name offered by the name fields' suggestions.
 */
public class AutoCompleteNameData {
    private String cust_name;

    public AutoCompleteNameData(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_name() {
        return cust_name;
    }
}
