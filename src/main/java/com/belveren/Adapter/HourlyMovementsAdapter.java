/*
 * Draws an hourly sales bar chart, one row per SalesHourlyReport. Each bind reads the currency
 * symbol from preferences and scales the row's bar height from its paid total against the row's
 * top score. The bar gets one of two backgrounds depending on whether the total reaches the row's
 * half score. The list passed to the constructor is edited in place by addAll, clearItems and
 * removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.SalesHourlyReport;

import java.util.List;

public class HourlyMovementsAdapter extends RecyclerView.Adapter<HourlyMovementsAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;

    /**
     * Holds the graphHeight of the row bound last; each bind overwrites it.
     */
    int graphHeight;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public RelativeLayout itemRow;
        public RelativeLayout hourlyValue;

        public TextView titleTxt;
        public TextView totalPaidTxt;


        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            hourlyValue = (RelativeLayout) view.findViewById(R.id.hourlyValue);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            totalPaidTxt = (TextView) view.findViewById(R.id.totalPaidTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // here i did perform haptic feedback when item is longclicked
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public HourlyMovementsAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public HourlyMovementsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hourly_movement_row, parent, false);

        return new HourlyMovementsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HourlyMovementsAdapter.MyViewHolder holder, final int position) {

        // Read again on every bind. The value stored under "currency" is cast to String, so a
        // value of another type throws ClassCastException.
        String currency = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        String money = ChangeCurrenyFormat.getMoneySymbol(currency);

        SalesHourlyReport row = (SalesHourlyReport) dataList.get(position);
        graphHeight = row.graphHeight;
        int topScore = row.topScore;
        // Truncates toward zero, so a paid total of 150.7 scores as 150. A null totalPaid throws
        // NullPointerException here.
        int totalPaidScore = (int) row.totalPaid.doubleValue();
        // The bar's full range is 30 less than the row's graphHeight.
        int graphHeightMM = graphHeight - 30;
        // pixels per score unit
        int x = topScore != 0 ? graphHeightMM / topScore : 0;
        // Example: graphHeight 230, topScore 400, totalPaid 150.7 gives 200 * 150 / 400 = 75. The
        // product is taken as long so it cannot overflow int before dividing. A topScore of 0
        // gives height 0 instead of dividing by zero.
        int totalHeightSize = topScore != 0 ? (int) ((long) graphHeightMM * totalPaidScore / topScore) : 0;

        Log.v("totalHeightSize", graphHeightMM + " : " + topScore + " : " + x + " : " + totalHeightSize);

        // Set on every bind, so a recycled holder never keeps the previous row's bar height.
        holder.hourlyValue.getLayoutParams().height = totalHeightSize;

        holder.titleTxt.setText(row.title);
        holder.totalPaidTxt.setText(row.totalPaid + " " + money);

        // Totals below halfScore get the grey drawable, and equal or higher totals get the other
        // one. Both branches set a background, so recycled holders are always repainted.
        if (totalPaidScore < row.halfScore) {
            holder.hourlyValue.setBackgroundResource(R.drawable.hourly_sales_row_grey);
        } else {
            holder.hourlyValue.setBackgroundResource(R.drawable.hourly_sales_row_ob);
        }

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Clears before copying, so passing this adapter's own dataList leaves it empty.
     */
    public void addAll(List lst) {
        dataList.clear();
        dataList.addAll(lst);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }


    /**
     * No notify call is made here; the caller must notify the adapter for the change to show.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
}
