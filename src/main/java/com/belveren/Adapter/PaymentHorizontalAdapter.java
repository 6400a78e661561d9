/*
 * Shows PaymentType entries as horizontal chips with the title in upper case. Each chip's
 * background drawable and text color follow the entry's selected flag. The adapter only reads that
 * flag and never changes it, so code that toggles selection must notify the adapter afterwards for
 * the chips to redraw. addAll replaces the contents of the caller's list and notifies, while
 * removeData removes one entry without notification.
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
import com.belveren.Models.PaymentType;

import java.util.List;

public class PaymentHorizontalAdapter extends RecyclerView.Adapter<PaymentHorizontalAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list object. Each element must be a PaymentType, since bind casts to it.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so all instances of this adapter class share this index.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Caches the title text view and the RelativeLayout container that receives the selection
     * background.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnLongClickListener {
        public TextView titleTxt;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }

    }


    /**
     * mContext must be kept because onBindViewHolder resolves colors through ContextCompat with
     * it.
     */
    public PaymentHorizontalAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears first, then copies the new entries in, so the adapter ends up with exactly the given
     * list. Passing dataList itself leaves it empty.
     */
    public void addAll(List list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_payment_horizontal_rows, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        PaymentType payment = (PaymentType) dataList.get(position);

        // Upper-casing uses the default locale. A null title throws NullPointerException here.
        String Odeme = payment.getTitle().toUpperCase();

        holder.titleTxt.setText(Odeme);

        // Both branches set the background and the text color together. Holders are reused, so a
        // chip last drawn as selected would otherwise keep its white text after being bound as
        // unselected.
        if (payment.getSelected()==true){
            holder.itemRow.setBackgroundResource(R.drawable.button_select_bg);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        }else {
            holder.itemRow.setBackgroundResource(R.drawable.button_unselect_bg);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Removes by index without any notify call, and throws for an index outside the list.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
