/*
 * Lists sales report rows, each showing a title passed through MilisDate.userToApiFormatDate and a
 * total formatted by Para.Cevir. Rows react only to long presses, with haptic feedback. The list
 * passed to the constructor is shared and edited in place by addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.Para;
import com.belveren.Models.SalesReport;

import java.util.List;

public class HourlySalesReportAdapter extends RecyclerView.Adapter<HourlySalesReportAdapter.MyViewHolder>  {
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares it; removeData sets it back to -1.
     */
    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public RelativeLayout itemRow;
        public TextView titleTxt;
        public TextView totalSellerTxt;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);

            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            image = (ImageView) view.findViewById(R.id.image);
            totalSellerTxt = (TextView) view.findViewById(R.id.totalSellerTxt);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // here i did perform haptic feedback when item is longclicked
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Returning true consumes the long press, so no further long-click handling follows.
            return true;
        }
    }


    public HourlySalesReportAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public HourlySalesReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hourly_sales_row, parent, false);

        return new HourlySalesReportAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HourlySalesReportAdapter.MyViewHolder holder, final int position) {

        // Elements must be SalesReport; any other type throws ClassCastException on this cast.
        SalesReport row = (SalesReport) dataList.get(position);

        String title = MilisDate.userToApiFormatDate(row.getTitle());
        holder.titleTxt.setText(title);

        // The total is turned into text with String.valueOf and passed to Para.Cevir with true,
        // and the result is shown unchanged.
        holder.totalSellerTxt.setText(Para.Cevir(String.valueOf(row.getTotalPrice()), true));

    }




    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * The list is cleared first, so passing this adapter's own dataList empties it;
     * notifyDataSetChanged then redraws every row.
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
     * Only the list and the shared index change; the caller has to notify the adapter afterwards.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
}
