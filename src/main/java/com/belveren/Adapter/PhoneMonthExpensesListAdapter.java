/*
 * Binds MonthReport entries into RecyclerView rows that show a month-and-year title, a transaction
 * count and a total followed by the currency symbol from the saved preferences. Each row is
 * inflated from phone_month_expenses_row. Its holder looks up the views once and consumes long
 * presses with haptic feedback. The adapter keeps a reference to the caller's list and changes it
 * in place through addAll, clearItems and removeData. The row highlight comes from each report's
 * own selected flag, not from any state kept in the adapter.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Fragment.PhoneExpensesFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.MonthReport;

import java.util.List;

public class PhoneMonthExpensesListAdapter extends RecyclerView.Adapter<PhoneMonthExpensesListAdapter.MyViewHolder> {

    public List<MonthReport> dataList;
    private Context mContext;
    private SparseBooleanArray animationItemsIndex, selectedItems;
    /**
     * Static, so every instance of this adapter shares it; resetCurrentIndex sets it back to -1.
     */
    private static int currentSelectedIndex = -1;
    PhoneExpensesFragment expensesFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt, priceTxt, countTxt;
        public LinearLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            countTxt = (TextView) view.findViewById(R.id.countTxt);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            itemRow = (LinearLayout) view.findViewById(R.id.itemRow);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public PhoneMonthExpensesListAdapter(Context mContext, List<MonthReport> dataList, PhoneExpensesFragment expensesFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.expensesFragment = expensesFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears before copying, so passing dataList itself empties it before the copy and leaves the
     * adapter empty.
     */
    public void addAll(List list) {
        dataList.clear();
        dataList.addAll(list);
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

        final MonthReport report = dataList.get(position);
        // The currency symbol is read again from the preference map's "currency" entry on every
        // bind, so a changed currency shows on the next rebind.
        final String posaMoneyIcon = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));

        // The title must start with a four-character year and end with a two-digit month code; a
        // title shorter than four characters throws StringIndexOutOfBoundsException.
        String tarih = report.getTitle();
        String ay = tarih.substring(tarih.length() - 2);
        String yil = tarih.substring(0, 4);
        // The last two characters are mapped to a month name through QuantityHelper, and the year
        // is appended after a space.
        String resultTarih = QuantityHelper.getCodeToMonth(ay) + " " + yil;

        holder.titleTxt.setText(resultTarih);
        holder.countTxt.setText(report.getCount() + " Adet İşlem");
        holder.priceTxt.setText(report.getTotalPrice() + " " + posaMoneyIcon);

        // Both branches set a background because holders are recycled; otherwise a reused row
        // could keep the previous row's highlight.
        if (report.getSelected()) {
            holder.itemRow.setBackgroundResource(R.drawable.layout_selected_blue);
        } else {
            holder.itemRow.setBackgroundResource(R.drawable.layout_bg_grey);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phone_month_expenses_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Only removes the item and resets the shared index; it sends no change notification to the
     * RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
