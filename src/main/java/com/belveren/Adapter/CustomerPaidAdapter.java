/*
 * Lists customers with the amount they have paid: each row shows the upper-cased title and the
 * total paid followed by the currency symbol, drawn in a fixed color. It uses the same row layout
 * as the debt list and differs only in which amount is shown and the text color. On every bind the
 * currency symbol comes from the code saved in the app preferences, so a changed currency appears
 * on the next redraw. Contents change through addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Fragment.CustomerFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.CustomerDebt;

import java.util.List;

public class CustomerPaidAdapter extends RecyclerView.Adapter<CustomerPaidAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    /**
     * Static, so one value serves every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    CustomerFragment customerFragment;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView titleTxt, balanceTxt;
        public RelativeLayout itemRow;
        public View line;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            line = (View) view.findViewById(R.id.line);
            balanceTxt = (TextView) view.findViewById(R.id.balanceTxt);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    public CustomerPaidAdapter(Context mContext, List dataList, CustomerFragment customerFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.customerFragment = customerFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * Clears the constructor's list and copies lst into it, then redraws all rows.
     */
    public void addAll(List<CustomerDebt> lst) {dataList.clear();dataList.addAll(lst);notifyDataSetChanged();}
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public CustomerPaidAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_debt_list_row, parent, false);return new CustomerPaidAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(CustomerPaidAdapter.MyViewHolder holder, final int position) {
        final CustomerDebt item = (CustomerDebt) dataList.get(position);
        // The "currency" preference entry is cast to String before the symbol lookup.
        final String currencyCode = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        final String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(currencyCode);
        // Hides the divider only for the first row.
        if(position == 0){holder.line.setVisibility(View.GONE);}

        // The title is upper-cased with no null check, so each entry needs a title.
        String bigtitle = item.getTitle().toUpperCase();
        holder.titleTxt.setText(bigtitle);
        // The paid total comes first, then a space and the symbol: a total of 75.0 with symbol S
        // shows "75.0 S".
        holder.balanceTxt.setText(item.getTotalPaid() + " "+moneySymbol);
        // The color is set on every bind, so all rows of this adapter use it whichever view they
        // reuse.
        holder.balanceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.man_tab_active_text_color));


    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * No notify call is made here, so the caller refreshes the view after removing.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
