/*
 * Draws a bar chart of individual sales within one month as list rows, using the same row layout
 * as the monthly chart. Each row shows the sale's creation date converted by MilisDate.fullToDate,
 * its sum formatted by Para.Cevir, and a bar whose height and opacity scale with the sum against
 * maxValue. addAll supplies maxValue along with the data, and chartPercent, set in the
 * constructor, sets the tallest bar out of a 60-unit base. The sale equal to the maximum is shown
 * in green.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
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
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.Para;
import com.belveren.Models.Sales;

import java.util.List;

public class OneMonthSalesAdapter extends RecyclerView.Adapter<OneMonthSalesAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    Double chartPercent = 0.0;
    /**
     * Defaults to 100 until addAll passes the largest sum; rows bound before that call are scaled
     * against 100.
     */
    Double maxValue = (double) 100;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;

    // RecyclerView; viewholder class
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView graphTitle, graphValue;
        public RelativeLayout chartItem;


        public MyViewHolder(View view) {
            super(view);
            graphValue = (TextView) view.findViewById(R.id.graphValue);
            chartItem = (RelativeLayout) view.findViewById(R.id.chartItem);
            graphTitle = (TextView) view.findViewById(R.id.graphTitle);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public OneMonthSalesAdapter(Context mContext, List dataList, Double chartPercent) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.chartPercent = chartPercent;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * maxValue is updated before notifyDataSetChanged, so every rebound row uses the new scale.
     */
    public void addAll(List addedList, Double max) {
        maxValue = max;
        dataList.clear();
        dataList.addAll(addedList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }


    /**
     * Edits the list only; the RecyclerView is not notified here.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_sales_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each element must be a Sales object, or the cast throws ClassCastException.
        Sales lineItem = (Sales) dataList.get(position);
        String readDate = MilisDate.fullToDate(lineItem.getCreateDate());
        holder.graphTitle.setText(readDate);
        holder.graphTitle.setTypeface(null, Typeface.BOLD);
        holder.graphValue.setText(Para.Cevir(String.valueOf(lineItem.getSumPrice()), true));

        Double chartHeight = 60.0;
        Double currentBonus = (chartPercent / 100) * chartHeight;
        // With chartPercent 100, the tallest bar is 60. With maxValue 2400, a sale summing 600
        // gets 60 / 2400 × 600 = 15, which intValue truncates to an integer.
        Double currentValue = (currentBonus / maxValue) * lineItem.getSumPrice();
        // Sums below a third of maxValue are drawn at 0.2 alpha, sums between one and two thirds
        // at 0.5, and the rest fully opaque. The sale of 600 above is below 800, so it gets 0.2.
        Double lowPercent = maxValue / 3;
        Double MidPercent = (maxValue / 3) * 2;
        int newWidth = 0;
        float opacity = (float) 0.2;


        newWidth = currentValue.intValue();

        Log.v("currentValue", currentValue + "--");
        // The computed size is set directly as the bar's layout height in pixels.
        holder.chartItem.getLayoutParams().height = newWidth;
        if (lineItem.getSumPrice() < lowPercent) {
            opacity = (float) 0.2;
            holder.chartItem.setAlpha(opacity);
        } else if (lineItem.getSumPrice() > lowPercent && lineItem.getSumPrice() < MidPercent) {
            opacity = (float) 0.5;
            holder.chartItem.setAlpha(opacity);
        } else {
            opacity = (float) 1;
            holder.chartItem.setAlpha(opacity);
        }

        // Green marks only the sale whose sum equals maxValue; all other rows are black.
        int title = maxValue == lineItem.getSumPrice() ? R.color.green : R.color.black;
        holder.graphTitle.setTextColor(ContextCompat.getColor(mContext, title));
        holder.graphValue.setTextColor(ContextCompat.getColor(mContext, title));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
