/*
 * Shows the Rokad for one date as two lists, starting with today. onCreate opens DatabaseHelper on
 * the file name saved under "path" and makes the toolbar's up arrow finish the screen. It also
 * builds a DatePickerDialog preset to today, which a tap on the date field shows. A chosen date is
 * formatted as dd/MM/yyyy and passed to showRokad. showRokad writes the date into the field and
 * replaces both list adapters with fresh results from getRokadNames and getRokadBalance, so each
 * pick runs new queries rather than filtering the old rows.
 */
package com.tallavio.praveen.swarnapp;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.tallavio.praveen.swarnapp.adapter.RokadBalanceAdapter;
import com.tallavio.praveen.swarnapp.adapter.RokadNamesAdapter;
import com.tallavio.praveen.swarnapp.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The Rokad (day book) of one date: that day's deposits and that day's releases with interest.
 */
public class RokadActivity extends ActionBarActivity {

    private Toolbar mToolbar;
    EditText txt_rokad_date;
    ListView lst_rokad_names, lst_rokad_balance;
    DatabaseHelper helper;
    private DatePickerDialog datePickerDialog;
    // The queries match the stored dd/MM/yyyy text exactly.
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rokad);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // The name is an empty string when the start screen never saved one.
        helper = new DatabaseHelper(getApplicationContext(), pref.getString("path", ""));
        txt_rokad_date = (EditText) findViewById(R.id.txt_rokad_date);
        lst_rokad_names = (ListView) findViewById(R.id.lst_rokad_names);
        lst_rokad_balance = (ListView) findViewById(R.id.lst_rokad_balance);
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

        // Read once in onCreate, so the dialog opens on the day the screen was created.
        Calendar newCalendar = Calendar.getInstance();
        // monthOfYear is zero-based like Calendar's, so set takes it as given: picking 5 March
        // 2024 arrives as (2024, 2, 5) and formats as 05/03/2024.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                showRokad(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));
        txt_rokad_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });

        // The lists are filled for today before any pick, so the screen never opens empty because
        // no date was chosen.
        showRokad(dateFormatter.format(new Date()));
    }

    /**
     * Replaces the adapters instead of updating them; the field text and both lists always
     * describe the same date string.
     */
    void showRokad(String date) {
        txt_rokad_date.setText(date);
        lst_rokad_names.setAdapter(new RokadNamesAdapter(getApplicationContext(), helper.getRokadNames(date)));
        lst_rokad_balance.setAdapter(new RokadBalanceAdapter(getApplicationContext(), helper.getRokadBalance(date)));
    }
}
