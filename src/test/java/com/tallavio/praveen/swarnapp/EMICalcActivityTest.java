/*
 * Robolectric tests of the EMI calculator screen and of its Calculations helper. Each test starts
 * a fresh EMICalcActivity. pick drives a date field's dialog, enter fills amount and rate, tap
 * clicks a button found by its label, and text reads a field back. The screen tests check the
 * shown day count and result text, the "Invalid Date" toast, the required-field error and Clear.
 * The last test calls Calculations directly with dd-MM-yyyy strings to pin its day counts and
 * rounding.
 */
package com.tallavio.praveen.swarnapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EMICalcActivityTest {

    EMICalcActivity activity;

    @Before
    public void open() {
        // setup runs create, start and resume, so views and listeners exist before each test.
        activity = Robolectric.buildActivity(EMICalcActivity.class).setup().get();
    }

    /** Taps the date field, turns the dialog's picker to the date and taps Choose. */
    void pick(int id, int year, int month, int day) {
        // updateDate takes a zero-based month, so (2024, 0, 1) is 1 January.
        activity.findViewById(id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(R.id.dialog_datepicker)).updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the positive button posted to the main thread before the test reads any field.
        ShadowLooper.idleMainLooper();
    }

    void tap(String button) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view in the tree whose text contains the label.
        found.get(0).performClick();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void enter(String amount, String rate) {
        ((EditText) activity.findViewById(R.id.txtAmount)).setText(amount);
        ((EditText) activity.findViewById(R.id.txtRate)).setText(rate);
    }

    @Test
    public void calculateShowsAmountInterestAndTotal() {
        pick(R.id.txtStartDate, 2024, 0, 1);
        pick(R.id.txtEndDate, 2024, 1, 15);
        enter("10000", "2");
        tap("Calculate");
        assertEquals("01-01-2024", text(R.id.txtStartDate));
        // 1 January to 15 February 2024 is 45 days. At 2 % a month on 10000, that is 200 per 30
        // days times 1.5, which gives the 300.0 in the result text.
        assertEquals("45", text(R.id.txtDays));
        assertEquals("लोन  रक्कम : 10000\nव्याज रक्कम : 300.0\nएकुण रक्कम : 10300.0", text(R.id.lblInterest));
    }

    @Test
    public void datesShowDaysAndClearResets() {
        String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        // No dates picked yet gives 0 days; an end date ten days after today is then shown as 30.
        assertEquals("0", text(R.id.txtDays));
        Calendar tenDaysOn = Calendar.getInstance();
        tenDaysOn.add(Calendar.DAY_OF_MONTH, 10);
        pick(R.id.txtEndDate, tenDaysOn.get(Calendar.YEAR), tenDaysOn.get(Calendar.MONTH), tenDaysOn.get(Calendar.DAY_OF_MONTH));
        assertEquals("30", text(R.id.txtDays));

        pick(R.id.txtStartDate, 2024, 0, 1);
        // Reopening the start picker and pressing its negative button puts today back into the
        // field in dd-MM-yyyy.
        activity.findViewById(R.id.txtStartDate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(today, text(R.id.txtStartDate));

        enter("10000", "2");
        tap("Calculate");
        tap("Clear");
        assertEquals("0", text(R.id.txtDays));
        // Joining the three texts checks that amount, rate and result are all empty at once.
        assertEquals("", text(R.id.txtAmount) + text(R.id.txtRate) + text(R.id.lblInterest));
    }

    @Test
    public void sameOrBackwardDatesAreInvalid() {
        enter("10000", "2");
        tap("Calculate");
        // Calculating before any date is picked raises the toast, as does an end date before the
        // start, and no result is written.
        assertEquals("Invalid Date", ShadowToast.getTextOfLatestToast());
        pick(R.id.txtStartDate, 2024, 1, 15);
        pick(R.id.txtEndDate, 2024, 0, 1);
        ShadowToast.reset();
        tap("Calculate");
        assertEquals("Invalid Date", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.lblInterest));
    }

    @Test
    public void emptyFieldIsFlaggedAndNothingComputed() {
        pick(R.id.txtStartDate, 2024, 0, 1);
        enter("", "2");
        tap("Calculate");
        assertNotNull(((EditText) activity.findViewById(R.id.txtAmount)).getError());
        assertNull(((EditText) activity.findViewById(R.id.txtRate)).getError());
        // Only the empty amount is flagged; the rate field, which has text, gets no error, no
        // toast is raised and no result is written.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.lblInterest));
    }

    @Test
    public void calculationsCountDaysAndRoundInterest() {
        Calculations calc = new Calculations();
        // getDays counts both ends, so 1 to 10 January is 10 and a single day is 1.
        // getMonthwiseDays is the plain difference: 9, 0, negative when reversed, and 29 across
        // the end of the leap February. Text that is not a date gives 0 from either.
        assertEquals(10, calc.getDays("01-01-2024", "10-01-2024"));
        assertEquals(1, calc.getDays("01-01-2024", "01-01-2024"));
        assertEquals(9, calc.getMonthwiseDays("01-01-2024", "10-01-2024"));
        assertEquals(0, calc.getMonthwiseDays("01-01-2024", "01-01-2024"));
        assertEquals(-9, calc.getMonthwiseDays("10-01-2024", "01-01-2024"));
        assertEquals(29, calc.getMonthwiseDays("31-01-2024", "29-02-2024"));
        assertEquals(0, calc.getDays("1st Jan", "10-01-2024"));
        assertEquals(0, calc.getMonthwiseDays("01-01-2024", "tomorrow"));
        // Interest is rate % a month over 30-day months, rounded to the nearest whole. 1.5 % on
        // 1000 for 7 days is 3.5 and becomes 4.0; 1 % on 1000 for 10 days is 3.33 and becomes 3.0.
        assertEquals(300.0, calc.getInterest(2, 10000, 45), 0);
        assertEquals(4.0, calc.getInterest(1.5, 1000, 7), 0);
        assertEquals(3.0, calc.getInterest(1, 1000, 10), 0);
    }
}
