/*
 * Shows daily pledge-report rows of date, receipt number, amount, name and contact from a
 * caller-supplied list. getView inflates a row layout only for a new view and caches its five data
 * labels in a ViewHolder stored as the view's tag. Recycled rows therefore skip the findViewById
 * lookups and only have their text replaced.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.GirwiDailyReportData;

import java.util.ArrayList;

public class GirwiDailyReportAdapter extends BaseAdapter {

    ArrayList<GirwiDailyReportData> arrData = new ArrayList<GirwiDailyReportData>();
    Context context;
    LayoutInflater g_inflater;
    public  class ViewHolder{
        /**
         * getView looks up and fills only the lbl_data_* labels, so the other five fields stay
         * null.
         */
        TextView lbl_date, lbl_morg_no, lbl_amount, lbl_name, lbl_contact;
        TextView  lbl_data_date, lbl_data_morgno, lbl_data_amount, lbl_data_name, lbl_data_contact;
    }
    public GirwiDailyReportAdapter(Context context, ArrayList<GirwiDailyReportData> arrData){
        this.arrData =arrData;
        this.context = context;
        g_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return arrData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the report record, so the record
        // has to be read from arrData by index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no row to recycle, so a new row is inflated and its holder
        // built. Otherwise the holder attached as the tag on first inflation is reused.
        if (view == null) {
            holder = new ViewHolder();

            view = g_inflater.inflate(R.layout.items_girwi_daily_report, null);

            holder.lbl_data_date = (TextView)view.findViewById(R.id.lbl_data_date);
            holder.lbl_data_morgno = (TextView)view.findViewById(R.id.lbl_data_morgno);
            holder.lbl_data_amount = (TextView)view.findViewById(R.id.lbl_data_amount);
            holder.lbl_data_name = (TextView)view.findViewById(R.id.lbl_data_name);
            holder.lbl_data_contact = (TextView)view.findViewById(R.id.lbl_data_contact);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }
        // All five labels are written on every call, so a recycled row shows only the record at
        // position i.
        holder.lbl_data_date.setText(arrData.get(i).getDate());
        holder.lbl_data_morgno.setText(arrData.get(i).getReceipt_no());
        holder.lbl_data_amount.setText(arrData.get(i).getAmount());
        holder.lbl_data_name.setText(arrData.get(i).getName());
        holder.lbl_data_contact.setText(arrData.get(i).getContact());

        return view;
    }
}
