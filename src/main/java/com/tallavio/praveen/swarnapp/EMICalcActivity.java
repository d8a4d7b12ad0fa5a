/*
 * Interest calculator screen: the user picks start and end dates in a dialog date picker and types
 * an amount and a monthly rate, and the screen shows the loan, interest and total amounts. Dates
 * move as dd-MM-yyyy text in the two EditTexts. Text watchers on both fields recompute the day
 * count shown in txtDays. The Calculate button re-reads the fields and asks Calculations for the
 * raw day count and the interest. The start flag records which date field opened the picker.
 */
package com.tallavio.praveen.swarnapp;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EMICalcActivity extends ActionBarActivity {

    String TAG = "MAINACTIVITY";
    EditText txtStart, txtEnd, txtAmount, txtRate,txtDays;
    TextView lblInterest,lblDays;
    String dstart, dend, amt, rate;
    Calculations calc;
    /**
     * Set to true while the start-date picker is open and false for the end date; showDatePicker
     * reads it to choose its fallback day.
     */
    boolean start = false;
    private Toolbar mToolbar;
    private Calendar calendar;
    private int year, month, day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emicalc);

        //Initializing Toolbar and setting it as the actionbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setTitle(null);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        calc = new Calculations();
        txtStart = (EditText) findViewById(R.id.txtStartDate);
        txtEnd = (EditText) findViewById(R.id.txtEndDate);
        txtAmount = (EditText) findViewById(R.id.txtAmount);
        txtRate = (EditText) findViewById(R.id.txtRate);
        txtDays = (EditText) findViewById(R.id.txtDays);
        lblInterest = (TextView) findViewById(R.id.lblInterest);

        // Set Starting dates
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day and month are not zero-padded, so single-digit values stay one digit; parsing with
        // dd-MM-yyyy still accepts them.
        String date = day + "-" + String.valueOf(month + 1) + "-" + year;
        txtStart.setText(date);
        txtEnd.setText(date);
        // Both fields hold today's date at this point, so the count is 0 and txtDays starts at 0.
        int days = calc.getMonthwiseDays(txtStart.getText().toString(), txtEnd.getText().toString());
        // A gap of 1 to 29 days is shown as 30, so once the dates differ the display never shows
        // less than a full month; 0 and negative counts are shown as they are. Only the display is
        // adjusted.
        if (days < 30 && days > 0) {
            days = 30;
        }
        txtDays.setText(String.valueOf(days));

        txtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                start = true;
                showDatePicker(txtStart);
            }
        });

        txtEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start = false;
                showDatePicker(txtEnd);
            }
        });

        // A change to either date field re-runs the same count-and-round step as onCreate, so
        // txtDays follows every edit, including dates set by the picker and by the Clear button.
        txtEnd.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                try {
                    int days = calc.getMonthwiseDays(txtStart.getText().toString(), txtEnd.getText().toString());
                    if (days < 30 && days > 0) {
                        days = 30;
                    }
                    txtDays.setText(String.valueOf(days));

                } catch (Exception ignored) {
                }
            }
        });

        txtStart.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                try {

                    int days = calc.getMonthwiseDays(txtStart.getText().toString(), txtEnd.getText().toString());
                    if (days < 30 && days > 0) {
                        days = 30;
                    }
                    txtDays.setText(String.valueOf(days));

                } catch (Exception ignored) {
                }
            }
        });


    }



    //---------------------Calculate_Button_Press-----------------------------//

    public void onCalculatePress(View v) {
        // The calculation takes a fresh day count from the saved date strings rather than reading
        // txtDays, so the 30-day minimum does not apply: 10 days at 2 on 10000 gives
        // 10000*2/100/30*10, rounded to 67.
        if (validateAllText()) {
            setAllText();
            int days = calc.getMonthwiseDays(dstart, dend);
            // Zero covers equal dates and unparsable text, since Calculations reports both as 0; a
            // negative count means the end date comes before the start date.
            if (days < 1) {
                Toast toast = Toast.makeText(getApplicationContext(), "Invalid Date", Toast.LENGTH_LONG);
                toast.show();
            } else {
                double interest = calc.getInterest(Double.parseDouble(txtRate.getText().toString()), Double.parseDouble(txtAmount.getText().toString()), days);
                // The amount is printed as typed, while the interest and the total are doubles:
                // 10000 with 67 interest shows 67.0 and 10067.0.
                lblInterest.setText("लोन  रक्कम : " + amt + "\nव्याज रक्कम : " + interest + "\nएकुण रक्कम : " + String.valueOf(Double.parseDouble(amt)+interest));
                Log.d(TAG, "Interest " + interest);
            }
        }
    }





    /**
     * Copies the four inputs into fields; dstart and dend feed the day count in onCalculatePress,
     * and amt feeds the printed total.
     */
    void setAllText() {
        amt = txtAmount.getText().toString();
        rate = txtRate.getText().toString();
        dstart = txtStart.getText().toString();
        dend = txtEnd.getText().toString();
    }

    public void onCLearPress(View v) {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = day + "-" + String.valueOf(month + 1) + "-" + year;
        // Resetting both dates fires the text watchers, which set txtDays back to 0; txtDays
        // itself is not cleared directly.
        txtStart.setText(date);
        txtEnd.setText(date);

        txtAmount.setText("");
        txtRate.setText("");
        lblInterest.setText("");

    }


    /**
     * Every check runs even after one fails, and the result is true only if all four fields pass
     * Validation.hasText.
     */
    protected boolean validateAllText() {
        boolean ret = true;
        if (!Validation.hasText(txtAmount)) ret = false;
        if (!Validation.hasText(txtEnd)) ret = false;
        if (!Validation.hasText(txtRate)) ret = false;
        if (!Validation.hasText(txtStart)) ret = false;
        return ret;
    }


    //-------------DatePicker Option---------------------------//

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void showDatePicker(final EditText txttext) {
        LayoutInflater inflater = getLayoutInflater();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View customView = inflater.inflate(R.layout.emi_datepicker_layout, null);
        dialogBuilder.setView(customView);

        final Calendar now = Calendar.getInstance();

        final DatePicker datePicker = (DatePicker) customView.findViewById(R.id.dialog_datepicker);
        final TextView dateTextView = (TextView) customView.findViewById(R.id.dialog_dateview);

        final SimpleDateFormat dateViewFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Set min date
        Calendar minDate = Calendar.getInstance();
        try {
            // Sets the earliest date the picker allows, parsed from a fixed literal.
            minDate.setTime(formatter.parse("12-12-1980"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.setMinDate(minDate.getTimeInMillis());
        dialogBuilder.setTitle("Choose a date");
        Calendar choosenDate = Calendar.getInstance();
        int year = choosenDate.get(Calendar.YEAR);
        int month = choosenDate.get(Calendar.MONTH);
        int day = choosenDate.get(Calendar.DAY_OF_MONTH);
        // This is the fallback for a field that cannot be parsed: the end picker then starts one
        // day before today. Calendar is lenient, so on day 1 the value becomes 0 and rolls back to
        // the last day of the previous month when set on dateToDisplay.
        if (!start) {
            day--;
        }
        try {
            // A successful parse replaces year, month and day, so the fallback above matters only
            // for empty or malformed text.
            Date choosenDateFromUI = formatter.parse(txttext.getText().toString());
            choosenDate.setTime(choosenDateFromUI);
            year = choosenDate.get(Calendar.YEAR);
            month = choosenDate.get(Calendar.MONTH);
            day = choosenDate.get(Calendar.DAY_OF_MONTH);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Calendar dateToDisplay = Calendar.getInstance();
        dateToDisplay.set(year, month, day);
        dateTextView.setText(dateViewFormatter.format(dateToDisplay.getTime()));

        // Writes today's date, taken when the dialog was built, straight into the field, which
        // fires that field's text watcher.
        dialogBuilder.setNegativeButton("Go to today", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface b, int i) {
                txttext.setText(formatter.format(now.getTime()));
                b.dismiss();
            }
        });
        dialogBuilder.setPositiveButton("Choose", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Calendar choosen = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar months, so they pass through
                // unchanged.
                choosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                txttext.setText(dateViewFormatter.format(choosen.getTime()));
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = dialogBuilder.create();

        // init sets the starting date and keeps the preview label in step with every change to the
        // picker; the field itself changes only when a button is pressed.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar choosenDate = Calendar.getInstance();
                choosenDate.set(year, monthOfYear, dayOfMonth);
                dateTextView.setText(dateViewFormatter.format(choosenDate.getTime()));
            }
        });
        dialog.show();
    }

}
