/*
 * Checks the khatawani customer list. It opens with every customer row and narrows as text is set
 * in the search field. The match ignores case and looks at the account number, name or contact but
 * not the fourth column, and all rows come back when the text is cleared.
 */
package com.tallavio.praveen.swarnapp;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KhatawaniListActivityTest {

    KhatawaniListActivity activity;
    ListView list;

    @Before
    public void open() throws Exception {
        TestDb.create("INSERT INTO Customer_Master VALUES ('K1', 'Ramesh Patil', '9822000001', 'Pune')",
                "INSERT INTO Customer_Master VALUES ('K2', 'Sunita Jadhav', '9822000002', 'Satara')",
                "INSERT INTO Customer_Master VALUES ('K13', 'Anil Shinde', '9011000003', 'Sangli')");
        activity = Robolectric.buildActivity(KhatawaniListActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.lst_khatawani_list);
    }

    /**
     * Sets the text directly, with no key events, so the field's change handling must do the
     * refiltering.
     */
    void type(String text) {
        ((TextView) activity.findViewById(R.id.lbl_auto_name_rokad)).setText(text);
    }

    @Test
    public void listsEveryCustomerAndTypingNarrows() {
        assertEquals(3, list.getCount());
        assertEquals("K1|Ramesh Patil|9822000001|Pune", TestDb.row(list, 0));
        type("sun");
        assertEquals(1, list.getCount());
        assertEquals("K2|Sunita Jadhav|9822000002|Satara", TestDb.row(list, 0));
    }

    @Test
    public void filterMatchesNameNumberOrContactAndRestores() {
        type("PATIL");
        assertEquals("K1|Ramesh Patil|9822000001|Pune", TestDb.row(list, 0));
        // "k1" also matches K13, so two rows stay.
        type("k1");
        assertEquals(2, list.getCount());
        type("9011");
        assertEquals("K13|Anil Shinde|9011000003|Sangli", TestDb.row(list, 0));
        assertEquals(1, list.getCount());
        // Pune appears only in the fourth column, which the filter does not search.
        type("Pune");
        assertEquals(0, list.getCount());
        type("");
        assertEquals(3, list.getCount());
    }
}
