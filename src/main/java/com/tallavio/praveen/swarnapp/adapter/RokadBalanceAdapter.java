/*
 * Shows cash-balance rows of name, amount, pledge number and interest from a caller-supplied list.
 * A new row is inflated and its four labels cached in a ViewHolder set as the view's tag. A
 * recycled row reuses that holder, so only the text is reset to the record at position i.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.RokadBalance;

import java.util.ArrayList;

public class RokadBalanceAdapter extends BaseAdapter {

    ArrayList<RokadBalance> arrData = new ArrayList<RokadBalance>();
    Context context;
    LayoutInflater inflater;

    public  class ViewHolder{
        TextView lbl_name1, lbl_amount1, lbl_morg1_no, lbl_interest;
    }

    public RokadBalanceAdapter(Context context, ArrayList<RokadBalance> arrData){
        this.arrData =arrData;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the RokadBalance record, the same value
        // getItemId gives.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only views this adapter inflated carry a holder, and a recycled view is read as carrying
        // one in its tag.
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_rokad_balance, null);

            holder.lbl_name1 = (TextView) view.findViewById(R.id.lbl_name1);
            holder.lbl_amount1 = (TextView) view.findViewById(R.id.lbl_amount1);
            holder.lbl_morg1_no = (TextView) view.findViewById(R.id.lbl_morg1_no);
            holder.lbl_interest = (TextView) view.findViewById(R.id.lbl_interest);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }
        // All four labels are written on every call, so nothing carries over from the row's
        // previous record.
        holder.lbl_name1.setText(arrData.get(i).getName());
        holder.lbl_amount1.setText(arrData.get(i).getAmount());
        holder.lbl_morg1_no.setText(arrData.get(i).getMorg_no());
        holder.lbl_interest.setText(arrData.get(i).getIntrest());

        return view;
    }
}
