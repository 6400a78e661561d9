/*
 * Lists countries, with the upper-cased name shown beside the country code on each row and the
 * divider line hidden on the first row. The caller supplies the list, replaces it whole through
 * addAll or empties it through clearItems, and both redraw every row. A long press on a row only
 * gives haptic feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Country;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    /**
     * Static, so it is shared by every instance; only resetCurrentIndex writes it.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView titleTxt, codeTxt;
        public View line;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            line = (View) view.findViewById(R.id.line);
            codeTxt = (TextView) view.findViewById(R.id.codeTxt);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    public CountryListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * Clears the same list object the constructor received before copying lst in, so the caller's
     * list sees the change.
     */
    public void addAll(List<Country> lst) {dataList.clear();dataList.addAll(lst);notifyDataSetChanged();}
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public CountryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_row, parent, false);return new CountryListAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(CountryListAdapter.MyViewHolder holder, final int position) {
        final Country item = (Country) dataList.get(position);
        // Hides the separator only for the first row, so no line shows above the top entry.
        if(position == 0){holder.line.setVisibility(View.GONE);}
        // The name is upper-cased with no null check, so each Country needs a non-null name or
        // binding throws.
        String bigtitle = item.getName().toUpperCase();
        holder.titleTxt.setText(bigtitle);
        // The code is shown exactly as stored, with no case change.
        holder.codeTxt.setText(item.getCode());
    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * Removes the item and resets the shared index but does not notify the RecyclerView, so the
     * caller must refresh.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
