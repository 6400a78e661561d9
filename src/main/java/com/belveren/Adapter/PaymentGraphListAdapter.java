/*
 * Binds a raw list whose elements can be either PaymentReport or OdemeKanallari objects. Each
 * position is checked with instanceof on bind, and both kinds fill the same title, total and count
 * views. addAll replaces the whole contents of the caller's list and notifies the RecyclerView,
 * and clearItems empties that list. removeData drops one element without notifying. For both kinds
 * the total text is produced by Para.Cevir with true as its second argument.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.Para;
import com.belveren.Models.OdemeKanallari;
import com.belveren.Models.PaymentReport;

import java.util.List;

/**
 * Adapter for OdemeKanallari (or PaymentReport) rows, each showing the payment type in upper case, its total paid and
 * its count.
 */
public class PaymentGraphListAdapter extends RecyclerView.Adapter<PaymentGraphListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list object, stored by reference. Only PaymentReport and OdemeKanallari
     * elements can be bound.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static and shared across every instance of this adapter, reset to -1 on each removeData.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Finds the three text views and lineView once per row. Binding sets text on the three text
     * views only.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnLongClickListener {
        public TextView titleTxt, totalTxt, countTxt;
        public View lineView;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            totalTxt = (TextView) view.findViewById(R.id.totalTxt);
            countTxt = (TextView) view.findViewById(R.id.countTxt);
            lineView = (View) view.findViewById(R.id.lineView);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }

    }


    public PaymentGraphListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Replaces the contents: 4 existing rows followed by addAll of 2 leaves 2 rows. If the
     * argument is dataList itself, clear() empties it first and nothing is added back.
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
                .inflate(R.layout.payment_graph_vertical_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The payment methods page hands in paymentreport.php rows (title, sum, count).
        if (dataList.get(position) instanceof PaymentReport) {
            PaymentReport report = (PaymentReport) dataList.get(position);
            // toUpperCase() with no argument uses the device's default locale, so under a Turkish
            // locale "i" becomes "İ".
            holder.titleTxt.setText(report.getTitle().toUpperCase());
            holder.totalTxt.setText(Para.Cevir(report.getSum(), true));
            holder.countTxt.setText(String.valueOf(report.getCount()));
            // This early return keeps a PaymentReport from reaching the OdemeKanallari cast below,
            // which would throw.
            return;
        }
        // Any element that is not a PaymentReport is assumed to be OdemeKanallari. Another type
        // throws ClassCastException here.
        OdemeKanallari odeme = (OdemeKanallari) dataList.get(position);

        String Odeme = odeme.getPaymentType().toUpperCase();

        holder.titleTxt.setText(Odeme);

        // getTotalPaid() must be non-null, because its string form is what Para.Cevir formats.
        String Total =  Para.Cevir(odeme.getTotalPaid().toString(), true);

        holder.totalTxt.setText(Total);

        holder.countTxt.setText(String.valueOf(odeme.getCount()));


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Throws for an out-of-range position and sends no notification, so the caller must refresh
     * the view itself.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
