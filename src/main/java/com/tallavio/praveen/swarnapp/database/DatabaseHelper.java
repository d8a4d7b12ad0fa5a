/*
 * Reads an SQLite database file on external storage and turns its rows into lists and text for
 * display. Customer_Master maps names to ledger numbers, GirviMaster holds deposits,
 * GirviItemMaster the items of each record and GirviReleasemaster the releases; several methods
 * run a nested query per outer row. Every method takes the helper's readable database and closes
 * it before returning, including getGirviDetail and realeaseDate, so a caller that still uses the
 * database while calling them must hold an extra reference.
 */
package com.tallavio.praveen.swarnapp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.tallavio.praveen.swarnapp.data.AutoCompleteNameData;
import com.tallavio.praveen.swarnapp.data.Balance;
import com.tallavio.praveen.swarnapp.data.GirviReleaseData;
import com.tallavio.praveen.swarnapp.data.GirwiDailyReportData;
import com.tallavio.praveen.swarnapp.data.KhatawaniData;
import com.tallavio.praveen.swarnapp.data.Names;
import com.tallavio.praveen.swarnapp.data.RokadBalance;
import com.tallavio.praveen.swarnapp.data.RokadNames;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    static int dbVer = 1;
    static String dblog = "TAG";
    /**
     * myFormat writes the yyyy-MM-dd form that SQLite's DATE() accepts; fromUser reads the
     * day-first dates that getGriviDailyRpt receives.
     */
    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Passes a full path under the external storage root instead of a bare name, so
     * SQLiteOpenHelper opens that file; the tables must already exist there, because onCreate and
     * onUpgrade do nothing.
     */
    public DatabaseHelper(Context context, String dbName) {
        super(context, Environment.getExternalStorageDirectory()+"/" +
                dbName, null, dbVer);
        Log.d("DB INITIALIZE","" + dbName);
    }

    /**
     * Left empty: every method here uses getReadableDatabase and none creates tables.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    //This function fetch all the Rokad names with their Morg no for the given date
    public ArrayList<RokadNames> getRokadNames(String date){

        ArrayList<RokadNames> rokad = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        // The date must match the stored Date_of_deposite text exactly, so it has to be passed in
        // the same layout the table uses.
        Cursor deposit_data = myDataBase.query("GirviMaster",
                new String[] { "khatwano_No","GirviRecordNo","Amount","receipt_no"}, "Date_of_deposite=?",
                new String[] { date}, null, null, null);

        if(deposit_data != null ) {
            deposit_data.moveToFirst();
            // Reads exactly getCount rows after moveToFirst; an empty result skips the loop, so
            // the cursor is never read.
            for(int j=0;j<deposit_data.getCount();j++) {

                String kno = deposit_data.getString(deposit_data.getColumnIndex("khatwano_No"));
                String girno = deposit_data.getString(deposit_data.getColumnIndex("GirviRecordNo"));
                String receipt_no = deposit_data.getString(deposit_data.getColumnIndex("receipt_no"));
                String amount = deposit_data.getString(deposit_data.getColumnIndex("Amount"));

                // For each deposit of the day, looks up the owner's FullName by ledger number and
                // takes the first matching customer row.
                Cursor custdata = myDataBase.rawQuery("SELECT FullName,khatawani_No FROM " +
                        "Customer_Master WHERE khatawani_No = ?",new String[] { String.valueOf(kno)});
                custdata.moveToFirst();
                String name = custdata.getString(0);
                Log.d("NaveData",date + " => " + name + " " + kno + " - " + girno + " - " + amount);
                rokad.add(new RokadNames(0,name,girno,amount,receipt_no));
                // Each per-row customer cursor is closed inside the loop, so at most one is open
                // beside the outer cursor.
                custdata.close();
                deposit_data.moveToNext();
            }
            deposit_data.close();
        }

        // Releases the reference taken by getReadableDatabase at the start of this method.
        myDataBase.close();
        return rokad;
    }
    /**
     * Lists the releases dated exactly date, each with the customer name looked up by
     * Khatawani_no, the deposited amount and the interest amount; the last RokadBalance field is
     * always empty here.
     */
    public ArrayList<RokadBalance> getRokadBalance(String date){

        ArrayList<RokadBalance> balance = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        Cursor release_data = myDataBase.query("GirviReleasemaster",
                new String[] { "Khatawani_no","Girvino","AmountDeposit","Interest_Amount"}, "dateOfRelease=?",
                new String[] { date}, null, null, null);

        if(release_data != null ) {
            release_data.moveToFirst();
            for(int j=0;j<release_data.getCount();j++) {

                String kno = release_data.getString(release_data.getColumnIndex("Khatawani_no"));
                String girno = release_data.getString(release_data.getColumnIndex("Girvino"));
                String amount = release_data.getString(release_data.getColumnIndex("AmountDeposit"));
                String intrest = release_data.getString(release_data.getColumnIndex("Interest_Amount"));

                Cursor custdata = myDataBase.rawQuery("SELECT FullName,khatawani_No FROM " +
                        "Customer_Master WHERE khatawani_No = ?",new String[] { String.valueOf(kno)});
                custdata.moveToFirst();
                String name = custdata.getString(0);
                Log.d("JamaData",date + " => " + name + " " + kno + " - " + girno + " - " + amount + " - " + intrest);
                balance.add(new RokadBalance(0,name,girno,amount,intrest,""));
                custdata.close();
                release_data.moveToNext();
            }
            release_data.close();
        }

        myDataBase.close();
        return balance;
    }

    //This function fetch all the Girvi entries with their detail deposited between the two given dates
    public ArrayList<GirwiDailyReportData> getGriviDailyRpt(String d1,String d2){

        // d1 and d2 arrive day first with / or - separators; both are normalised to dd-MM-yyyy for
        // fromUser.
        String s = d1.replace("/","-");
        String[] data = d2.replace("/","-").split("-");
        // Adds one to the end day so that the range includes d2. SomeDate values look like
        // yyyy-MM-dd 00:00:00, which compare as text greater than DATE(d2) itself, so deposits
        // made on d2 would otherwise drop out. Day 31 becomes 32, which the lenient parser rolls
        // over to the first of the next month. A non-numeric day throws NumberFormatException
        // here, which nothing catches.
        String s1 = String.valueOf(Integer.parseInt(data[0])+1) + "-" + data[1] + "-" + data[2];

        String tstart = "";
        String tend = "";
        try {
            tstart = myFormat.format(fromUser.parse(s));
            tend = myFormat.format(fromUser.parse(s1));
        }catch (ParseException e){
            e.printStackTrace();
        }

        ArrayList<GirwiDailyReportData> arrData = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        // Rebuilds Date_of_deposite, taken as dd?MM?yyyy with one-character separators, into a
        // sortable datetime by picking out year, month and day with substr. Rows come back newest
        // first.
        Cursor custdata = myDataBase.rawQuery("SELECT Date_of_deposite,receipt_no,GirviRecordNo,Amount,interset_rate,duration,Status,khatwano_No,datetime(substr(Date_of_deposite , 7, 4) || '-' || substr(Date_of_deposite , 4, 2) || '-' || substr(Date_of_deposite , 1, 2)) AS SomeDate FROM GirviMaster WHERE SomeDate >= DATE('" + tstart + "') AND SomeDate <= DATE('"+ tend + "') order by SomeDate desc ",null);

        if(custdata != null)
        {

            custdata.moveToFirst();
            for(int i=0;i<custdata.getCount();i++) {
                String date = custdata.getString(custdata.getColumnIndex("Date_of_deposite"));
                String girno = custdata.getString(custdata.getColumnIndex("GirviRecordNo"));
                String amount = custdata.getString(custdata.getColumnIndex("Amount"));
                String kno = custdata.getString(custdata.getColumnIndex("khatwano_No"));
                String receipt_no = custdata.getString(custdata.getColumnIndex("receipt_no"));

                // Phone is column 2, Contact_No, of the first customer row for that ledger number.
                Cursor custname = myDataBase.rawQuery("SELECT FullName,khatawani_No,Contact_No FROM " +
                        "Customer_Master WHERE khatawani_No = ?",new String[] { String.valueOf(kno)});
                custname.moveToFirst();
                String name = custname.getString(0);
                String phone = custname.getString(2);
                arrData.add(new GirwiDailyReportData(0,date,girno,amount,name,phone,receipt_no));
                custname.close();
                custdata.moveToNext();
            }
            custdata.close();
        }

        myDataBase.close();
        return arrData;

    }

    //This function returns detail of Girvi from given girvi No
    public String getGirviDetail(String girvinum){
        // Accumulates one text block per item row of the given record, and returns an empty string
        // when the record has no items.
        String data = "";

        SQLiteDatabase myDataBase = this.getReadableDatabase();

        Cursor grividata = myDataBase.rawQuery("SELECT GirviNo, metal_type_no, metal_type, item_type_no, item_type, gross_wt,red_wt, nt_wt,wt_in_per, fine_wt,Total_Quantityy,curr_rate,amount FROM GirviItemMaster WHERE (GirviNo = ?)",new String[] { String.valueOf(girvinum)});

        if(grividata != null)
        {

            grividata.moveToFirst();
            for(int i=0;i<grividata.getCount();i++) {
                String metaltype = grividata.getString(grividata.getColumnIndex("metal_type"));
                String item_type = grividata.getString(grividata.getColumnIndex("item_type"));
                String gross_wt = grividata.getString(grividata.getColumnIndex("gross_wt"));
                String nt_wt = grividata.getString(grividata.getColumnIndex("nt_wt"));
                String fine_wt = grividata.getString(grividata.getColumnIndex("fine_wt"));
                String qty = grividata.getString(grividata.getColumnIndex("Total_Quantityy"));

                // Each block gives the metal and item type with the count, then gross, net and
                // fine weight in grams on separate lines, and ends with a row of asterisks as a
                // separator.
                data += metaltype + " " + item_type + "(" + qty + " nos.)" +
                        "\nग्रॉस वेट  :" + gross_wt + " gm" +
                        "\nनेट वेट  :" + nt_wt + " gm" +
                        "\nफाईन वेट  :" + fine_wt + " gm\n**************\n" ;

                grividata.moveToNext();
            }
            grividata.close();
        }

        // Closes the shared database instance, so a caller still iterating a cursor on it must
        // first call acquireReference, as getKhatawniTapsheelNames and getKhatawniTapsheelBalance
        // do.
        myDataBase.close();
        Log.d("GirviData",data);
        return data;

    }

    //Function to return AutoCompleteNames data
    public ArrayList<AutoCompleteNameData> getCustNames(){

        // Returns every FullName in Customer_Master in query order, duplicates included, each
        // wrapped in AutoCompleteNameData.
        ArrayList<AutoCompleteNameData> resultdata = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        Cursor custname = myDataBase.rawQuery("SELECT FullName FROM " +
                "Customer_Master",null);

        if(custname != null) {

            custname.moveToFirst();
            for (int i = 0; i < custname.getCount(); i++) {
                String name = custname.getString(custname.getColumnIndex("FullName"));
                resultdata.add(new AutoCompleteNameData(name));
                custname.moveToNext();
            }
            custname.close();
        }

        myDataBase.close();
        return resultdata;
    }

    //Get Tapsheel of the customer
    public ArrayList<Names> getKhatawniTapsheelNames(String p){
        String data = "";

        // A name can match several customer rows; deposits from every matching ledger number are
        // gathered into one list.
        ArrayList<Names> tapsheel = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        Cursor khatavnidata = myDataBase.rawQuery("SELECT khatawani_No FROM  Customer_Master WHERE (FullName = ?)",new String[] { String.valueOf(p)});

        if(khatavnidata != null )
        {

            khatavnidata.moveToFirst();
            for(int j=0;j<khatavnidata.getCount();j++) {

                String kno = khatavnidata.getString(khatavnidata.getColumnIndex("khatawani_No"));

                // Takes all deposits of that ledger number whatever their Status, so released ones
                // appear too.
                Cursor custdata = myDataBase.rawQuery("SELECT receipt_no,GirviRecordNo, Amount, Date_of_deposite, Status FROM GirviMaster WHERE (khatwano_No = ?)",new String[] { String.valueOf(kno)});

                if(custdata != null)
                {

                    custdata.moveToFirst();
                    for(int i=0;i<custdata.getCount();i++) {
                        String girno = custdata.getString(custdata.getColumnIndex("GirviRecordNo"));
                        String receipt_no = custdata.getString(custdata.getColumnIndex("receipt_no"));
                        String amount = custdata.getString(custdata.getColumnIndex("Amount"));
                        String date_deposite = custdata.getString(custdata.getColumnIndex("Date_of_deposite"));
                        // Runs a separate query for each deposit to get its item text. It closes the
                        // database it gets, which is this one, so a reference of its own keeps it open.
                        myDataBase.acquireReference();
                        String detail = getGirviDetail(girno);

                        Log.d("NaveData",date_deposite + " => " + data + " " + kno + " - " + girno + " - " + amount);
                        tapsheel.add(new Names(girno,detail,date_deposite,amount,receipt_no));
                        custdata.moveToNext();
                    }
                    custdata.close();
                }
                khatavnidata.moveToNext();
            }
            khatavnidata.close();
        }

        // This close balances this method's own getReadableDatabase call; the extra reference
        // taken for each row has already been released by getGirviDetail.
        myDataBase.close();
        return tapsheel;

    }

    // This function returns all kathawani names and kathawani_no array
    public ArrayList<KhatawaniData> getKhatawaniList()
    {

        // Returns one entry per Customer_Master row with ledger number, name, phone and address;
        // the id passed is always 0.
        ArrayList<KhatawaniData> arr_khatawani = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();


        Cursor khatawani_list = myDataBase.rawQuery("SELECT khatawani_No,FullName,Contact_No,Address " +
                " FROM Customer_Master ",null);

        if(khatawani_list != null)
        {

            khatawani_list.moveToFirst();
            for(int i=0;i<khatawani_list.getCount();i++) {
                String khatawni_no = khatawani_list.getString(khatawani_list.getColumnIndex("khatawani_No"));
                String name = khatawani_list.getString(khatawani_list.getColumnIndex("FullName"));
                String phone = khatawani_list.getString(khatawani_list.getColumnIndex("Contact_No"));
                String address = khatawani_list.getString(khatawani_list.getColumnIndex("Address"));
                arr_khatawani.add(new KhatawaniData(0,khatawni_no,name,phone,address));
                khatawani_list.moveToNext();
            }
            khatawani_list.close();
        }

        myDataBase.close();
        return arr_khatawani;

    }


    // This function returns the balance of khatawani tapsheel from Khatawani Name
    public ArrayList<Balance> getKhatawniTapsheelBalance(String p)
    {

        // Uses the same name-to-ledger walk as getKhatawniTapsheelNames, but over releases: each
        // release yields its release date, item text and deposited amount.
        ArrayList<Balance> arr_balance = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();

        Cursor balance_list = myDataBase.rawQuery("SELECT khatawani_No FROM  Customer_Master WHERE (FullName = ?)",new String[] { String.valueOf(p)});

        if(balance_list != null )
        {

            balance_list.moveToFirst();
            for(int j=0;j<balance_list.getCount();j++) {

                String khatawani_no = balance_list.getString(balance_list.getColumnIndex("khatawani_No"));

                // SQLite matches table names without regard to case, so Girvireleasemaster is the
                // same table that getRokadBalance reads as GirviReleasemaster.
                Cursor balance_data = myDataBase.rawQuery("SELECT   dateOfRelease, Girvino,AmountDeposit,AmountDeposit,Interest_Amount  FROM  Girvireleasemaster WHERE   (Khatawani_no = ?)",new String[] { String.valueOf(khatawani_no)});

                if(balance_data != null)
                {

                    balance_data.moveToFirst();
                    for(int i=0;i<balance_data.getCount();i++) {
                        String m_date = balance_data.getString(balance_data.getColumnIndex("dateOfRelease"));
                        String amount = balance_data.getString(balance_data.getColumnIndex("AmountDeposit"));
                        String girno = balance_data.getString(balance_data.getColumnIndex("Girvino"));
                        // Same reason as in getKhatawniTapsheelNames: without this extra
                        // reference, the close inside getGirviDetail would release this method's
                        // only reference while its cursors are still in use.
                        myDataBase.acquireReference();
                        String detail = getGirviDetail(girno);
                        arr_balance.add(new Balance(m_date,detail,amount));

                        balance_data.moveToNext();

                    }
                    balance_data.close();
                }
                balance_list.moveToNext();
            }
            balance_list.close();
        }

        myDataBase.close();
        return arr_balance;


    }




    // this function return the Girvi release list of customer name passed as parameter
    public ArrayList<GirviReleaseData> get_girvi_release(String custName)
    {

        ArrayList<GirviReleaseData> arr_girvi_release = new ArrayList<>();
        SQLiteDatabase myDataBase = this.getReadableDatabase();


        Cursor kdata = myDataBase.rawQuery("SELECT khatawani_No FROM  Customer_Master WHERE (FullName = ?)",new String[] { String.valueOf(custName)});
        String kno = "";
        if(kdata != null){
            // Only the first customer row with this name is used, unlike the tapsheel methods,
            // which walk all matches.
            if(kdata.moveToFirst())
                kno = kdata.getString(kdata.getColumnIndex("khatawani_No"));
            kdata.close();
        }
        // Reads all deposits of that ledger number, in query order.
        Cursor release_data = myDataBase.rawQuery("SELECT receipt_no,GirviRecordNo, Amount, Date_of_deposite, interset_rate,updated_girvi_no,duration,Status " +
                "FROM GirviMaster WHERE (khatwano_No = ?)",new String[] { String.valueOf(kno)});

        if(release_data != null)
        {

            release_data.moveToFirst();
            for(int i=0;i<release_data.getCount();i++) {

                String girvi_no = release_data.getString(release_data.getColumnIndex("GirviRecordNo"));
                String receipt_no = release_data.getString(release_data.getColumnIndex("receipt_no"));
                String amount = release_data.getString(release_data.getColumnIndex("Amount"));
                String date_of_deposit = release_data.getString(release_data.getColumnIndex("Date_of_deposite"));
                String intrest_rate = release_data.getString(release_data.getColumnIndex("interset_rate"));
                String status = release_data.getString(release_data.getColumnIndex("Status"));
                String duration = "";
                // Only a Status of exactly "Release" triggers the release-date lookup, and that
                // date goes into the duration field.
                if(status.equals("Release")){
                    duration = realeaseDate(girvi_no);
                }

                arr_girvi_release.add(new GirviReleaseData(girvi_no,amount,date_of_deposit,intrest_rate,duration,status,receipt_no));
                release_data.moveToNext();

            }
            release_data.close();
        }

        myDataBase.close();
        return arr_girvi_release;


    }

    /**
     * Returns the dateOfRelease of the last matching row, or an empty string if there is none.
     * SQLite column names ignore case, so GirviNo here is the Girvino column read elsewhere.
     */
    String realeaseDate(String girvinum){
        String data = "";

        SQLiteDatabase myDataBase = this.getReadableDatabase();

        Cursor grividata = myDataBase.rawQuery("SELECT dateOfRelease FROM GirviReleasemaster " +
                " WHERE (GirviNo = ?)",new String[] { String.valueOf(girvinum)});

        if(grividata != null)
        {

            grividata.moveToFirst();
            for(int i=0;i<grividata.getCount();i++) {
                data = grividata.getString(grividata.getColumnIndex("dateOfRelease"));
                grividata.moveToNext();
            }
            grividata.close();
        }

        myDataBase.close();
        Log.d("GirviData",data);
        return data;
    }

}
