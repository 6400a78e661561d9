/*
 * Draws a simple bar chart of monthly sales as list rows. Each row shows the month, its total paid
 * formatted by Para.Cevir, and a bar whose height and opacity scale with that total against
 * maxValue. maxValue is set through addAll, which should get the largest total so that the biggest
 * month gets the full bar height and green text. chartPercent is fixed at construction and sets
 * the tallest bar as a percentage of a 60-unit base.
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
import com.belveren.Helpers.Para;
import com.belveren.Models.MonthlySale;

import java.util.List;

public class MontlySalesAdapter extends RecyclerView.Adapter<MontlySalesAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    Double chartPercent = 0.0;
    /**
     * Stays 100 until addAll supplies the real maximum, so rows bound before that call are scaled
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

    public MontlySalesAdapter(Context mContext, List dataList, Double chartPercent) {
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
     * max is stored before notifyDataSetChanged so that every rebind uses the new maximum.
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
     * Removes the row from the data only; no notify call is made.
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
        // Every element must be a MonthlySale, or the cast throws ClassCastException.
        MonthlySale lineItem = (MonthlySale) dataList.get(position);
        holder.graphTitle.setText(lineItem.getMonth());
        holder.graphTitle.setTypeface(null, Typeface.BOLD);
        holder.graphValue.setText(Para.Cevir(String.valueOf(lineItem.getTotalPaid()), true));

        Double chartHeight = 60.0;
        // With chartPercent 50, the tallest bar is 30 (half of 60). With maxValue 1000, a month
        // paying 500 gets 30 / 1000 × 500 = 15, which intValue truncates to an integer.
        Double currentBonus = (chartPercent / 100) * chartHeight;
        Double currentValue = (currentBonus / maxValue) * lineItem.getTotalPaid();
        // Totals below a third of the maximum are drawn at 0.2 alpha, totals between one and two
        // thirds at 0.5, and the rest fully opaque. In the example above, 500 lies between 333.3
        // and 666.7, so its bar gets 0.5.
        Double lowPercent = maxValue / 3;
        Double MidPercent = (maxValue / 3) * 2;
        int newWidth = 0;
        float opacity = (float) 0.2;


        newWidth = currentValue.intValue();

        Log.v("currentValue", currentValue + "--");
        // The scaled value goes into the bar's existing layout params as its height in pixels.
        holder.chartItem.getLayoutParams().height = newWidth;
        if (lineItem.getTotalPaid() < lowPercent) {
            opacity = (float) 0.2;
            holder.chartItem.setAlpha(opacity);
        } else if (lineItem.getTotalPaid() > lowPercent && lineItem.getTotalPaid() < MidPercent) {
            opacity = (float) 0.5;
            holder.chartItem.setAlpha(opacity);
        } else {
            opacity = (float) 1;
            holder.chartItem.setAlpha(opacity);
        }

        // Only a month whose total equals maxValue gets green title and value text; every other
        // month uses black.
        int title = maxValue == lineItem.getTotalPaid() ? R.color.green : R.color.black;
        holder.graphTitle.setTextColor(ContextCompat.getColor(mContext, title));
        holder.graphValue.setTextColor(ContextCompat.getColor(mContext, title));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
