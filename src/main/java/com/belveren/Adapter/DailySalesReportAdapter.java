/*
 * Shows daily sales report rows in a RecyclerView. onCreateViewHolder inflates daily_sales_row,
 * MyViewHolder looks up its views once, and onBindViewHolder casts each dataList entry to
 * SalesReport and fills the row with a converted date title and a formatted paid total. The
 * constructor keeps the caller's list by reference rather than copying it, so addAll, clearItems
 * and removeData change that same list. addAll and clearItems notify the RecyclerView; removeData
 * does not, so its caller has to send the change notification. Long-pressing a row only gives
 * haptic feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.MilisDate;
import com.belveren.Helpers.Para;
import com.belveren.Models.SalesReport;

import java.util.List;

public class DailySalesReportAdapter extends RecyclerView.Adapter<DailySalesReportAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex sets it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    public List dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener {


        public RelativeLayout itemRow;

        public TextView titleTxt;
        public ImageView image;
        public TextView totalSellerTxt;
        public View lineView;


        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            titleTxt = view.findViewById(R.id.titleTxt);
            image = view.findViewById(R.id.image);
            totalSellerTxt = view.findViewById(R.id.totalSellerTxt);
            lineView = view.findViewById(R.id.lineView);


            view.setOnLongClickListener(this);
        }

        /**
         * Returning true marks the long press as handled, so no click is delivered after it.
         */
        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }


    }


    public DailySalesReportAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    /**
     * Replaces the contents in place. clear runs first, so passing dataList itself leaves the list
     * empty.
     */
    public void addAll(List data) {
        dataList.clear();

        dataList.addAll(data);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_sales_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SalesReport item = (SalesReport) this.dataList.get(position);

        // Holders are recycled, so both branches are needed: the first row hides its divider, and
        // any later row shows it again even if its holder was last bound at position 0.
        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        String mail = item.getTitle();
        // The title string is converted by MilisDate.userToApiFormatDate, and the converted text
        // is what the row shows.
        mail = MilisDate.userToApiFormatDate(mail);

        holder.titleTxt.setText(mail);

        // The paid total becomes a string through String.valueOf and goes to Para.Cevir with true;
        // the returned text is shown unchanged.
        String totalSeller = Para.Cevir(String.valueOf(item.getTotalPaid()),true);

        holder.totalSellerTxt.setText(totalSeller);


    }


    /**
     * Removes the entry and resets the shared index without calling any notify method.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
