/*
 * Lists waiting kitchen orders for the admin screen: each row shows the field and table titles and
 * how many whole minutes have passed since the order's creation time. The count is coloured green,
 * yellow or red as the wait grows. Elapsed time is taken from the device clock only when a row is
 * bound, so the shown minutes stay fixed until the row is rebound or the data is replaced through
 * addAll or clearItems. The first row hides its line view, and the constructor's list is changed
 * in place.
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
import com.belveren.Models.KitchenOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitingOrderAdminAdapter extends RecyclerView.Adapter<WaitingOrderAdminAdapter.MyViewHolder> {

    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so one value is shared by every instance of this adapter; here only
     * resetCurrentIndex writes it.
     */
    private static int currentSelectedIndex = -1;

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public WaitingOrderAdminAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();

    }

    /**
     * Replaces the list contents in place and redraws all rows; passing dataList itself would
     * leave it empty after clear.
     */
    public void addAll(List p) {
        dataList.clear();
        dataList.addAll(p);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kitchen_order_waiting_admin_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        KitchenOrder item = (KitchenOrder) dataList.get(position);

        // Both branches are needed because a holder first used at position 0 may be recycled for a
        // later row.
        if (position == 0){
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }


        holder.fieldTxt.setText(item.getFieldTitle());
        holder.tableTxt.setText(item.getTableTitle());


        String date = item.getCreateDate();
        // No time zone is set, so the creation text is read in the device's default zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate = null;
        try {
            convertedDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the text is cleared and the method returns before any colour is set,
        // so a recycled holder keeps the colour of its previous row.
        if (convertedDate == null) {
            holder.waitingTimeTxt.setText("");
            return;
        }
        long created = convertedDate.getTime();


        long now = System.currentTimeMillis();

        // Negative when the creation time is ahead of the device clock; such a value falls through
        // to the green branch.
        long diff  = now-created;





        // over 15 minutes red, over 5 minutes yellow
        if(diff>900000){
            holder.waitingTimeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }else if(diff>300000 && diff<=900000){
            holder.waitingTimeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_yellow));
        }else {
            holder.waitingTimeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
        }

        // Integer division truncates to whole minutes: diff 420000 gives 7 in yellow, 899999 gives
        // 14 and is still yellow, and 900001 gives 15 in red.
        holder.waitingTimeTxt.setText((diff/60000)+ " DK");

    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public RelativeLayout itemRow;
        public TextView fieldTxt, tableTxt, waitingTimeTxt;
        public View lineView;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemRow = (RelativeLayout) itemView.findViewById(R.id.itemRow);
            fieldTxt = (TextView) itemView.findViewById(R.id.fieldTxt);
            tableTxt = (TextView) itemView.findViewById(R.id.tableTxt);
            waitingTimeTxt = (TextView) itemView.findViewById(R.id.waitingTimeTxt);
            lineView = itemView.findViewById(R.id.lineView);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    /**
     * Removes from the list without any notify call here, so this method alone does not change the
     * rows on screen.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }
}
