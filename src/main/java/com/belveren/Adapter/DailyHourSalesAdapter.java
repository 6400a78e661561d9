/*
 * Draws an hourly sales bar chart: each row is one hour labelled "H:00" with its sales total, and
 * a bar whose height and opacity scale with that total. The bar height combines the percent given
 * to the constructor with maxValue set by addAll, so addAll must receive the largest value the
 * chart should fit. Bars are shaded in three bands split at thirds of maxValue. On each bind the
 * currency symbol for the label is read from the stored currency preference.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.belveren.Models.SaatlikRapor;

import java.util.List;

public class DailyHourSalesAdapter extends RecyclerView.Adapter<DailyHourSalesAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Set once in the constructor and used only to size the bars; a value of 100 lets a bar at
     * maxValue reach 60 pixels.
     */
    Double percent = 0.0;

    //max scale
    Double maxValue = 100.0;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView graphValue, graphTitle;
        public RelativeLayout chartItem;
        public MyViewHolder(View view) {
            super(view);
            graphValue  = (TextView) view.findViewById(R.id.graphValue);
            chartItem = (RelativeLayout) view.findViewById(R.id.chartItem);
            graphTitle = (TextView) view.findViewById(R.id.graphTitle);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);return true;}
    }
    public DailyHourSalesAdapter(Context mContext, List dataList, Double per) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.percent = per;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * Swaps in the rows and sets the scale that every later bind uses, so the redraw triggered
     * here applies the new maxValue to all rows.
     */
    public void addAll(List<SaatlikRapor> lst, Double maxvalue) {
        this.maxValue = maxvalue;
        dataList.clear();dataList.addAll(lst);notifyDataSetChanged();
    }
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public DailyHourSalesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_hour_sales_row, parent, false);return new DailyHourSalesAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(DailyHourSalesAdapter.MyViewHolder holder, final int position) {
        final SaatlikRapor item = (SaatlikRapor) dataList.get(position);
        final String currencyCode = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        final String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(currencyCode);

        holder.graphTitle.setText(item.getHour()+":00");
        holder.graphTitle.setTypeface(null, Typeface.BOLD);
        // The symbol comes before the amount, so a total of 40 with symbol S reads "S40".
        holder.graphValue.setText(moneySymbol+item.getTotalPrice());
        // The percent scales a 60-unit maximum height, so a percent of 50 gives 30.
        Double change = (percent/100)*60;
        // Height per unit of sales, so a total equal to maxValue gets the whole 60-unit change
        // height.
        Double cng = change/maxValue;


        Double avarage = maxValue/3;
        Double avarage2x = (maxValue/3)*2;
        // Example: percent 50, maxValue 1000 and total 500 give 30/1000*500 = 15.
        Double newValue = cng*item.getTotalPrice();


        // intValue truncates toward zero, so 15.9 becomes a height of 15.
        int currentValue = newValue.intValue();
        Log.v("currentValue", newValue+"--");
        // Layout params heights are in pixels, so the bar is this many pixels tall.
        holder.chartItem.getLayoutParams().height = currentValue;
        // Totals below a third of maxValue get alpha 0.2, totals strictly between one and two
        // thirds get 0.5, and the rest get 1; with maxValue 900, totals of 250, 450 and 700 are
        // faint, half and full.
        if(item.getTotalPrice() < avarage) {holder.chartItem.setAlpha(0.2f);} else if(item.getTotalPrice() > avarage && item.getTotalPrice() < avarage2x) {holder.chartItem.setAlpha(0.5f);} else {holder.chartItem.setAlpha(1f);}
    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * Removes the hour and resets the shared index without notifying, so the caller must refresh
     * the chart.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
