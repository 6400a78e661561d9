/*
 * Shows each waiting kitchen order as a row with its field and table, user, item count and elapsed
 * minutes. The minutes are coloured by age, and the row is highlighted when the order is marked
 * selected. The list is held by reference and read on every bind: addAll and clearItems replace or
 * empty it in place and then ask RecyclerView to rebind every row, while removeData edits it
 * directly. Rows are inflated from kitchen_screen_waiting_order_row, and a long press on a row
 * only gives haptic feedback.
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
import com.belveren.Models.KitchenScreenOrder;

import java.util.List;

public class KitchenWaitingOrderAdapter extends RecyclerView.Adapter<KitchenWaitingOrderAdapter.MyViewHolder> {

    /**
     * Looks up the row's views once so each bind can reuse them instead of searching the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public RelativeLayout itemRow;
        public TextView titleTxt, description, timeTxt, orderCountTxt;

        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            titleTxt = view.findViewById(R.id.titleTxt);
            description = view.findViewById(R.id.description);
            timeTxt = view.findViewById(R.id.timeTxt);
            orderCountTxt = view.findViewById(R.id.orderCountTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true marks the long press as handled, so it goes no further.
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    private static int currentSelectedIndex = -1;


    private Context mContext;
    /**
     * Raw List: onBindViewHolder casts each element to KitchenScreenOrder, so any other element
     * type throws ClassCastException when its row is bound.
     */
    public List dataList;

    private SparseBooleanArray animationItemsIndex, selectedItems;

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public KitchenWaitingOrderAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }



    public void addAll(List dataList) {
        // The clear runs before the copy, so passing this adapter's own dataList empties it and
        // leaves no rows.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        KitchenScreenOrder kitchenScreenOrder = (KitchenScreenOrder) this.dataList.get(position);
        // For example, field "Terrace" and table "4" give "Terrace - MASA 4".
        holder.titleTxt.setText(kitchenScreenOrder.getFieldTitle() + " - MASA " + kitchenScreenOrder.getTableTitle());
        holder.description.setText(kitchenScreenOrder.getUser());
        holder.orderCountTxt.setText(kitchenScreenOrder.getCount() + " Adet Ürün");


        // The minutes pick the colour. 3 or 5 give soft green, since 5 is not greater than 5. 6 to
        // 15 give soft yellow, and 16 gives red.
        int elapsedTime = kitchenScreenOrder.getMinute();
        holder.timeTxt.setText(kitchenScreenOrder.getMinute() + " DK");
        if (elapsedTime > 15) {
            holder.timeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else if ((elapsedTime > 5) && (elapsedTime <= 15)) {
            holder.timeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_yellow));
        } else {
            holder.timeTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
        }

        // Both branches set the background and every text colour, because a recycled holder keeps
        // whatever the previous row set.
        if (kitchenScreenOrder.getSelected()) {

            holder.itemRow.setBackgroundResource(R.drawable.kitchen_order_row_active);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.description.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.orderCountTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));


        } else {
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.description.setTextColor(ContextCompat.getColor(mContext, R.color.hint_color));
            holder.orderCountTxt.setTextColor(ContextCompat.getColor(mContext, R.color.hint_color));

        }




    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kitchen_screen_waiting_order_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public void removeData(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException, as List.remove does.
        dataList.remove(position);
        resetCurrentIndex();
    }

}
