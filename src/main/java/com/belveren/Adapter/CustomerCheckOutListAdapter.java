/*
 * Shows customers on the checkout screen: each row has the upper-cased title and the active
 * background when the customer's selected flag is set. The adapter does not track selection
 * itself; it reads the flag from each Customer, so code that changes the flag must call a notify
 * method before the row restyles. Contents are swapped through addAll and emptied through
 * clearItems, and each redraws all rows.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Customer;

import java.util.List;

public class CustomerCheckOutListAdapter extends RecyclerView.Adapter<CustomerCheckOutListAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    /**
     * Static and shared by all instances; resetCurrentIndex is its only writer.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView titleTxt;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            // Each row consumes a long press after haptic feedback, so no other long-click
            // handling runs.
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    public CustomerCheckOutListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * The constructor's list is cleared and refilled in place rather than replaced.
     */
    public void addAll(List<Customer> lst) {dataList.clear();dataList.addAll(lst);notifyDataSetChanged();}
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public CustomerCheckOutListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_list_row, parent, false);return new CustomerCheckOutListAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(CustomerCheckOutListAdapter.MyViewHolder holder, final int position) {
        final Customer item = (Customer) dataList.get(position);

        // With a null title the text is cleared, so a recycled row never keeps the previous customer's
        // title.
        if(item.getUnvan() != null) {String bigtitle = item.getUnvan().toUpperCase(); holder.titleTxt.setText(bigtitle);} else {holder.titleTxt.setText("");}

        // Both branches set a background, so recycled rows never carry a stale highlight.
        if(item.getSelected()) {holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);} else {holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);}
    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * The removal is not announced to the RecyclerView here, so the caller must notify it.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
