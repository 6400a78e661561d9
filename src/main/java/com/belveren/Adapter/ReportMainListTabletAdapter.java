/*
 * Shows the report menu as rows, each with a title and an icon chosen by the report's code string.
 * The item's selected flag drives the row background, the text colour and the icon tint. Rows are
 * bound only from the Report objects in the caller's list, and this adapter registers no click
 * handling beyond a long press that gives haptic feedback. addAll and clearItems change the
 * caller's list in place and notify, while removeData only removes.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Report;

import java.util.List;

public class ReportMainListTabletAdapter extends RecyclerView.Adapter<ReportMainListTabletAdapter.MyViewHolder> {

    /**
     * Must hold only Report objects; the caller's list is kept by reference.
     */
    public List dataList;

    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;

    private SparseBooleanArray animationItemsIndex;

    public ReportMainListTabletAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    /**
     * Holds the title, row container and icon views looked up once from
     * report_main_list_tablet_row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt;
        public LinearLayout itemRow;
        public ImageView reportIcon;

        public MyViewHolder(View view) {

            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (LinearLayout) view.findViewById(R.id.itemRow);
            reportIcon = (ImageView) view.findViewById(R.id.reportIcon);
            // A long press on the row gives haptic feedback and is consumed.
            view.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    /**
     * Replaces the whole contents. Passing dataList itself would empty it, because clear() runs
     * before addAll.
     */
    public void addAll(List removedItems) {
        dataList.clear();

        dataList.addAll(removedItems);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return dataList.size();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Report list = (Report) dataList.get(position);
        String title = list.getTitle();
        holder.titleTxt.setText(title);

        // Switching on a String throws NullPointerException when code is null.
        String code = list.getCode();

        // A code not listed here leaves the icon untouched, so a recycled holder keeps the icon of
        // the row it showed before.
        switch (code) {
            case "general_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_general);
                break;
            case "payment_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_cash);
                break;
            case "staff_order_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_personal);
                break;
            case "company_daily_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_daily);
                break;
            case "top_piece_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_piece);
                break;
            case "top_price_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_price);
                break;
            case "total_sales_gram_report":
                holder.reportIcon.setImageResource(R.drawable.ic_report_scale);
                break;
        }
        ColorStateList tintList;

        // The selected row gets the active background, white text and a white icon tint. Any other
        // row gets a transparent background, black text and a pink tint. Both branches set all
        // three values, so recycled rows always reset.
        if (list.getSelected()) {
            holder.itemRow.setBackgroundResource(R.drawable.report_list_item_active);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tintList = AppCompatResources.getColorStateList(mContext, R.color.white);
        } else {
            holder.itemRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            tintList = AppCompatResources.getColorStateList(mContext, R.color.pink_color);
        }

        // The tint is applied after the branch so that both states share one call.
        ImageViewCompat.setImageTintList(holder.reportIcon, tintList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_main_list_tablet_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Removes the item without notifying the adapter; the row disappears only after the caller
     * notifies.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
