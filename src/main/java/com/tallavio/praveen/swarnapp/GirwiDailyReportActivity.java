/*
 * Shows girvi records for a date range that the user picks with two date dialogs, and opens a
 * detail dialog for a tapped row. Both date fields start at today and are read only through
 * DatePickerDialog, whose callbacks write the formatted date and re-run
 * DatabaseHelper.getGriviDailyRpt with the current start and end text. The report list arrData is
 * shared by the adapter and the row-click handler, so it is cleared and refilled in place.
 * findViewsById must run before setDateTimeField, which attaches this activity as the click
 * listener on the fields it finds.
 */
package com.tallavio.praveen.swarnapp;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallavio.praveen.swarnapp.adapter.GirwiDailyReportAdapter;
import com.tallavio.praveen.swarnapp.data.GirwiDailyReportData;
import com.tallavio.praveen.swarnapp.database.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GirwiDailyReportActivity extends ActionBarActivity implements
        View.OnClickListener {
    /**
     * Shared by the adapter and the row-click handler; each query clears and refills it before a
     * new adapter is set.
     */
    ArrayList<GirwiDailyReportData> arrData = new ArrayList<GirwiDailyReportData>();
    ListView lst_myList;
    LinearLayout linear_layout;
    private Toolbar mToolbar;
    private EditText txt_start_date, txt_last_date;
    GirwiDailyReportAdapter adapter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private SimpleDateFormat dateFormatter;
    DatabaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girwi_daily_report);
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                "MyPref", MODE_PRIVATE);
        helper = new DatabaseHelper(getApplicationContext(),
                pref.getString("path", ""));
        linear_layout = (LinearLayout) findViewById(R.id.linear_layout);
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

        // The same dd/MM/yyyy pattern with Locale.US is used for the shown text and for the
        // strings passed to getGriviDailyRpt, so the query always gets dates in this form with
        // Western digits.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        findViewsById();
        setDateTimeField();

        // Both ends are set to today, so the first report covers a single day.
        txt_start_date.setText(dateFormatter.format(new Date()));
        txt_last_date.setText(dateFormatter.format(new Date()));

        // This is assigned after setDateTimeField; the picker callbacks use it only once a date is
        // chosen, after onCreate has finished.
        lst_myList = (ListView) findViewById(R.id.lst_myList);

        arrData.addAll(helper.getGriviDailyRpt(txt_start_date.getText()
                .toString(), txt_last_date.getText().toString()));
        adapter = new GirwiDailyReportAdapter(getApplicationContext(), arrData);
        lst_myList.setAdapter(adapter);

        lst_myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int pos,
                                    long arg3) {

                // pos indexes arrData directly because the adapter is built over that same list.
                String girvi = arrData.get(pos).getMorg_no();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        GirwiDailyReportActivity.this);
                builder.setTitle("Girvi Detail");

                builder.setMessage(helper.getGirviDetail(girvi));

                builder.setNeutralButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * TYPE_NULL stops the soft keyboard, so the date text changes only through the picker
     * callbacks and stays in dateFormatter's pattern.
     */
    private void findViewsById() {
        txt_start_date = (EditText) findViewById(R.id.txt_start_date);
        txt_start_date.setInputType(InputType.TYPE_NULL);
        txt_start_date.requestFocus();

        txt_last_date = (EditText) findViewById(R.id.txt_date);
        txt_last_date.setInputType(InputType.TYPE_NULL);
    }

    private void setDateTimeField() {
        txt_start_date.setOnClickListener(this);
        txt_last_date.setOnClickListener(this);

        // Both dialogs are created once, opening on the date current at onCreate time.
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        // DatePicker reports a zero-based month, which is what Calendar.set
                        // expects, so no adjustment is needed; for example month index 2 formats
                        // as "03".
                        newDate.set(year, monthOfYear, dayOfMonth);
                        txt_start_date.setText(dateFormatter.format(newDate
                                .getTime()));

                        // Both fields are re-read, so changing the start date keeps the chosen end
                        // date in the new query.
                        arrData.clear();
                        arrData.addAll(helper
                                .getGriviDailyRpt(
                                        txt_start_date.getText()
                                                .toString(),
                                        txt_last_date.getText()
                                                .toString()));
                        adapter = new GirwiDailyReportAdapter(
                                getApplicationContext(), arrData);
                        lst_myList.setAdapter(adapter);

                    }

                }, newCalendar.get(Calendar.YEAR),
                newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));

        // Mirrors the start-date dialog but writes the end field; the query again uses both
        // fields' current text.
        toDatePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        txt_last_date.setText(dateFormatter.format(newDate
                                .getTime()));

                        arrData.clear();
                        arrData.addAll(helper
                                .getGriviDailyRpt(
                                        txt_start_date.getText()
                                                .toString(),
                                        txt_last_date.getText()
                                                .toString()));
                        adapter = new GirwiDailyReportAdapter(
                                getApplicationContext(), arrData);
                        lst_myList.setAdapter(adapter);

                    }

                }, newCalendar.get(Calendar.YEAR),
                newCalendar.get(Calendar.MONTH),
                newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the two date fields; clicks on any other view do
        // nothing.
        if (view == txt_start_date) {
            fromDatePickerDialog.show();
        } else if (view == txt_last_date) {
            toDatePickerDialog.show();
        }
    }
}
