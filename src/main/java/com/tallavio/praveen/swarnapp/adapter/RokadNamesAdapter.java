/*
 * Shows cash-book rows of name, amount and receipt number from a caller-supplied list. Each
 * inflated row's three labels are cached in a ViewHolder set as the view's tag, so recycled rows
 * only get new text.
 */
package com.tallavio.praveen.swarnapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallavio.praveen.swarnapp.R;
import com.tallavio.praveen.swarnapp.data.RokadNames;

import java.util.ArrayList;

public class RokadNamesAdapter extends BaseAdapter {

    ArrayList<RokadNames> arrData = new ArrayList<RokadNames>();
    Context context;
    LayoutInflater inflater;

    public  class ViewHolder{
      TextView lbl_name, lbl_amount, lbl_morg_no;
    }

    public RokadNamesAdapter(Context context, ArrayList<RokadNames> arrData){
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
        // Returns the position, not the RokadNames record; a caller that needs the record reads it
        // from its own list at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder = null;
        // Labels are inflated and cached only for a new row. Otherwise the tag set here earlier
        // already holds the label references.
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_rokad_names, null);

            holder.lbl_name = (TextView) view.findViewById(R.id.lbl_name);
            holder.lbl_amount = (TextView) view.findViewById(R.id.lbl_amount);
            holder.lbl_morg_no = (TextView) view.findViewById(R.id.lbl_morg_no);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }
        holder.lbl_name.setText(arrData.get(i).getName());
        holder.lbl_amount.setText(arrData.get(i).getAmount());
        // The morg_no label is filled from the record's receipt number.
        holder.lbl_morg_no.setText(arrData.get(i).getReceipt_no());
        return view;
    }
}
