/*
 * Feedback form: the submit button checks the name, email, phone and message in that order, shows
 * a toast for the first one that fails, and otherwise starts the Feedback task. The task reads the
 * values the click handler stored in the activity's fields. It posts them with a timestamp through
 * ServiceHandler on a background thread and records the outcome in asuccess. After closing a
 * blocking progress dialog it reports back to the user only on success.
 */
package com.tallavio.praveen.swarnapp;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tallavio.praveen.swarnapp.database.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FeedbackActivity extends ActionBarActivity {

    private Toolbar mToolbar;

    Button btn_submit;
    EditText txt_name,txt_email,txt_phone,txt_message;
    ProgressDialog asyncDialog;
    /**
     * The click handler writes name, email, phone_no and msg before the task starts, and the task
     * reads them in the background; asuccess carries the result from doInBackground to
     * onPostExecute.
     */
    String asuccess,name,email,phone_no,msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        //Initializing Toolbar and setting it as the actionbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        btn_submit  = (Button) findViewById(R.id.button_submit);
        txt_name = (EditText)findViewById(R.id.editText_name);
        txt_email = (EditText)findViewById(R.id.editText_email);
        txt_phone = (EditText)findViewById(R.id.editText_phone);
        txt_message = (EditText)findViewById(R.id.editText_shop_address);
        asyncDialog = new ProgressDialog(this);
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

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               name = txt_name.getText().toString();
                email = txt_email.getText().toString();
                phone_no = txt_phone.getText().toString();
                msg = txt_message.getText().toString();
                if(!name.equals(""))
                {
                    if(!email.equals(""))
                    {
                        // The phone rule checks length only: exactly 10 characters pass, and 9 or
                        // 11 get the phone toast.
                        if(phone_no.length()==10)
                        {
                            if(!msg.equals(""))
                            {



                                        // A new instance is created for each submit because an
                                        // AsyncTask can be executed only once.
                                        new Feedback().execute();




                            }
                            else
                                Toast.makeText(getApplicationContext(),"Enter Your Feedback",Toast.LENGTH_LONG).show();
                        }
                        else
                            Toast.makeText(getApplicationContext(),"Enter 10 digit Phone No.",Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(getApplicationContext(),"Enter EmailId",Toast.LENGTH_LONG).show();
                }
                else
                    Toast.makeText(getApplicationContext(),"Enter Name",Toast.LENGTH_LONG).show();


            }
        });


    }







    public class Feedback extends AsyncTask<Void,Void,Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Resetting to error before each run keeps a success from an earlier submit from being
            // reported again.
            asuccess = "error";
            asyncDialog.setMessage("Please wait..");
            // The non-cancelable dialog keeps the user from resubmitting until onPostExecute
            // dismisses it.
            asyncDialog.setCancelable(false);
            asyncDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try
            {

                ServiceHandler shh = new ServiceHandler();
                String url = "https://feedback.example//Apis/FeedbackAPI";
                Log.d("Url: ", "> " + url);
                try
                {

                    // The server receives the keys email, name, phone, msg and Date; the timestamp
                    // is the device's local time in dd-MM-yyyy HH:mm:ss.
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    String date = sdf.format(new Date());
                    nameValuePairs.add(new BasicNameValuePair("email",email));
                    nameValuePairs.add(new BasicNameValuePair("name",name));
                    nameValuePairs.add(new BasicNameValuePair("phone",phone_no));
                    nameValuePairs.add(new BasicNameValuePair("msg",msg));
                    nameValuePairs.add(new BasicNameValuePair("Date",date));



                    String jsonStr = shh.makeServiceCall(url, ServiceHandler.POST,nameValuePairs);
                    Log.d("Response: ", "> " + jsonStr);

                    // Only a response body equal to success, ignoring case, counts; null, any
                    // other text or an exception leaves asuccess as error.
                    if (jsonStr != null) {
                        if(jsonStr.equalsIgnoreCase("success"))
                        {
                            asuccess ="success";
                        }
                        else
                        {
                            asuccess = "error";
                        }

                    } else {
                        asuccess = "error";
                        Log.e("ServiceHandler", "Couldn't get any data from the url");
                    }
                }
                catch (Exception ex)
                {
                    asuccess = "error";
                    ex.printStackTrace();
                    Log.e("ServiceHandler", "Json Error ");

                }


            } catch (Exception ex) {
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            asyncDialog.dismiss();
            if(asuccess.equals("success"))
                Toast.makeText(getApplicationContext(),"SUBMITTED SUCCESS",Toast.LENGTH_LONG).show();


        }
    }


}
