/*
 * Lists monthly expense totals. Each row shows a month label and year taken from the report title,
 * the entry count with a fixed suffix, and the total amount with the configured currency symbol.
 * Rows whose MonthReport reports selected get a light grey background and all others white, so the
 * selection state is kept on the model and not in this adapter. addAll and clearItems replace the
 * contents and refresh the list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Fragment.ExpensesFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.MonthReport;

import java.util.List;

public class MonthExpensesListAdapter extends RecyclerView.Adapter<MonthExpensesListAdapter.MyViewHolder> {
    public List<MonthReport> dataList;
    ExpensesFragment expensesFragment;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so all instances share it; resetCurrentIndex puts it back to -1.
     */
    private static int currentSelectedIndex = -1;

    // RecyclerView; viewholder class
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt, countTxt, priceTxt;
        public View line;
        public LinearLayout itemRow;


        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            countTxt = (TextView) view.findViewById(R.id.countTxt);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            line = (View) view.findViewById(R.id.line);
            itemRow = (LinearLayout) view.findViewById(R.id.itemRow);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public MonthExpensesListAdapter(Context mContext, List<MonthReport> dataList, ExpensesFragment expensesFragment) {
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
     * Clears before copying, so passing dataList itself would leave the list empty.
     */
    public void addAll(List addedList) {
        dataList.clear();
        dataList.addAll(addedList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }


    /**
     * No notify call follows the removal; the caller has to refresh the view.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_expenses_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MonthReport lineItem = (MonthReport) dataList.get(position);
        // Converts the "currency" preference value into a symbol for this row; the lookup runs
        // again for each row bound.
        String currency = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        // Setting visibility in both branches keeps a recycled row from keeping the state left by
        // an earlier position; only the first row has no divider.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The background follows the model's flag on every bind, so changing the flag and
        // rebinding the row is enough to move the highlight.
        if (lineItem.getSelected()) {
            holder.itemRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ultra_light_grey));
        } else {
            holder.itemRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // The title needs at least four characters: the first four are used as the year and the
        // last two as the month code given to QuantityHelper.getCodeToMonth. A title in yyyy-MM
        // form, for example, gives the year from characters 0–3 and the month from 5–6. Shorter
        // titles throw StringIndexOutOfBoundsException.
        String dateTitle = lineItem.getTitle();
        String month = dateTitle.substring(dateTitle.length() - 2);
        String year = dateTitle.substring(0, 4);
        String readDate = QuantityHelper.getCodeToMonth(month) + " " + year;
        holder.titleTxt.setText(readDate);
        // The count is followed by a fixed text suffix.
        holder.countTxt.setText(lineItem.getCount() + " Adet \u0130\u015flem");
        holder.priceTxt.setText(lineItem.getTotalPrice() + " " + currency);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
