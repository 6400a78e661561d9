/*
 * Shows the customer list: each row has the upper-cased title, or empty text when the title is
 * null, and uses the active background when the customer's selected flag is true. Only that flag
 * on the model drives the highlight, so code that toggles it must notify the adapter to redraw.
 * Data is replaced through addAll and emptied through clearItems, and both are followed by a full
 * redraw. A long press on a row gives haptic feedback and nothing else.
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
import com.belveren.Fragment.CustomerFragment;
import com.belveren.Models.Customer;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    /**
     * Static, so it is shared across every instance; removeData sets it back to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    CustomerFragment customerFragment;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView titleTxt;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    public CustomerListAdapter(Context mContext, List dataList, CustomerFragment customerFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.customerFragment = customerFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * The list handed to the constructor is cleared and refilled in place, so that object is
     * modified.
     */
    public void addAll(List<Customer> lst) {dataList.clear();dataList.addAll(lst);notifyDataSetChanged();}
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public CustomerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_list_row, parent, false);return new CustomerListAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(CustomerListAdapter.MyViewHolder holder, final int position) {
        final Customer item = (Customer) dataList.get(position);

        // With a null title the text is cleared, so a recycled row does not show another
        // customer's name.
        if(item.getUnvan() != null) {String bigtitle = item.getUnvan().toUpperCase(); holder.titleTxt.setText(bigtitle);} else {holder.titleTxt.setText("");}

        // A background is set in both cases, so a recycled row always matches the current
        // customer's selected flag.
        if(item.getSelected()) {holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);} else {holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);}
    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * The removal is not announced to the RecyclerView here; the caller must notify it.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
