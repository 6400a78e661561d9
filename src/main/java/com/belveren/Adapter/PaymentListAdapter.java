/*
 * Shows PaymentType entries as vertical rows with the title in upper case and a status label.
 * Active entries read "Aktif" in soft_green and inactive ones "Pasif" in soft_red. The adapter
 * keeps the list passed in at construction. addAll replaces that list's contents and notifies,
 * clearItems empties it, and removeData removes one entry without notifying.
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
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.PaymentType;

import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The exact list the caller supplied. Binding casts each element to PaymentType.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * A single static index shared by every instance of this adapter class.
     */
    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnLongClickListener {
        /**
         * statusTxt carries both the Aktif/Pasif word and its color.
         */
        public TextView titleTxt, statusTxt;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            statusTxt = (TextView) view.findViewById(R.id.statusTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }

    }


    /**
     * mContext is needed later to look up the status colors with ContextCompat.
     */
    public PaymentListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Replace semantics: the old rows are cleared before the new ones are added.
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
                .inflate(R.layout.payment_vertical_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        PaymentType payment = (PaymentType) dataList.get(position);

        // Uses the default locale for upper-casing, and getTitle() must be non-null.
        String Odeme = payment.getTitle().toUpperCase();

        holder.titleTxt.setText(Odeme);

        // Both branches set the text and the color, so a recycled row never keeps the other
        // state's color.
        if (payment.getActive()==true){
            holder.statusTxt.setText("Aktif");
            holder.statusTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
        }else {
            holder.statusTxt.setText("Pasif");
            holder.statusTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_red));
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * No notification is sent here, and an invalid position throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
