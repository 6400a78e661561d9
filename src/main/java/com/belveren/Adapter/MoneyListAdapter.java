/*
 * Displays a list of currency Symbol entries. Each row shows the uppercased name, the code and the
 * symbol, and the first row has its divider line hidden. addAll replaces the contents and
 * clearItems empties them, and both refresh the whole list.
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
import com.belveren.Models.Symbol;

import java.util.List;

public class MoneyListAdapter extends RecyclerView.Adapter<MoneyListAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so it is shared across all instances; resetCurrentIndex sets it to -1.
     */
    private static int currentSelectedIndex = -1;

    // RecyclerView; viewholder class
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView codeTxt, symbolTxt, titleTxt;
        public View line;


        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            line = (View) view.findViewById(R.id.line);
            codeTxt = (TextView) view.findViewById(R.id.codeTxt);
            symbolTxt = (TextView) view.findViewById(R.id.symbolTxt);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public MoneyListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears first and then copies, so addedList must not be dataList itself or the list ends up
     * empty.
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
     * Only the backing list changes here; no notify call follows, so the caller must refresh the
     * view.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.money_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each element must be a Symbol, or the cast throws ClassCastException.
        Symbol lineItem = (Symbol) dataList.get(position);
        // Hiding the divider on the first row keeps the list from starting with a line.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        }
        // getName must not be null, because it is uppercased directly.
        String title = lineItem.getName().toUpperCase();
        holder.titleTxt.setText(title);
        holder.codeTxt.setText(lineItem.getCode());
        holder.symbolTxt.setText(lineItem.getSymbol());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
