/*
 * Lists stock items in a RecyclerView, binding each Stocks entry in dataList to an upper-cased
 * title, a quantity with its unit, and a background coloured by its quantity status. addAll and
 * clearItems replace the held list's contents and redraw every row; removeData only removes one
 * entry and leaves notifying to the caller.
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
import com.belveren.Models.Stocks;

import java.util.List;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt, statusTxt;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = view.findViewById(R.id.titleTxt);
            statusTxt = view.findViewById(R.id.statusTxt);
            itemRow = view.findViewById(R.id.itemRow);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public StockListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public void addAll(List list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_list_row, parent, false);
        return new StockListAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Every element must be a Stocks instance, since the raw list is cast here.
        Stocks stockList = (Stocks) dataList.get(position);
        // toUpperCase without a locale uses the device's default locale, so letters such as i can
        // map differently on some locales, Turkish for example.
        String title = stockList.getTitle().toUpperCase();
        holder.titleTxt.setText(title);
        // Quantity and unit are joined with one space, so 12 and "kg" give "12 kg".
        holder.statusTxt.setText(stockList.getTotalQuantity()+" "+stockList.getPieceType());

        // A string switch throws NullPointerException on a null status. A status other than the
        // three cases sets no background, so a recycled row keeps its previous colour.
        switch (stockList.getQuantityStatus()) {
            case "warning":
                holder.itemRow.setBackgroundResource(R.drawable.stock_row_warning_bg);
                break;
            case "alert":
                holder.itemRow.setBackgroundResource(R.drawable.stock_row_alert_bg);
                break;
            case "normal":
                holder.itemRow.setBackgroundResource(R.drawable.stock_row_normal_bg);
                break;
        }

    }

    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
