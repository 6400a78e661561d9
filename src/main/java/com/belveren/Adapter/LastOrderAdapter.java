/*
 * Lists recent orders with a name, a table and the minutes since the order. Each row is coloured
 * green or red by whether fewer than ten minutes have passed. The caller's list is kept by
 * reference and is replaced or cleared in place, followed by a full rebind. Rows are inflated from
 * last_order_child, and a long press only vibrates.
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
import com.belveren.Models.LastOrder;

import java.util.List;

public class LastOrderAdapter extends RecyclerView.Adapter<LastOrderAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView name, tableName, time;
        public LinearLayout itemRow;
        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            tableName = view.findViewById(R.id.tableName);
            time = view.findViewById(R.id.time);
            itemRow = view.findViewById(R.id.itemRow);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    private static int currentSelectedIndex = -1;


    private Context mContext;
    /**
     * Raw List: every element is cast to LastOrder when bound, so any other type throws
     * ClassCastException.
     */
    public List dataList;
    private SparseBooleanArray animationItemsIndex, selectedItems;

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public LastOrderAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public void addAll(List dataList) {
        // Clearing happens first, so passing this adapter's own list empties it before the copy.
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
        LastOrder lastOrder = (LastOrder) this.dataList.get(position);

        holder.name.setText(lastOrder.getName());
        holder.tableName.setText(lastOrder.getTable());
        // The minute value gets " dk" appended, for example 7 becomes "7 dk".
        holder.time.setText(lastOrder.getTime() + " dk");


        // The threshold is strict. 9 minutes gives green text on green_bg, while 10 or more gives
        // red text on passive_bg. Both branches set the text colour and the background, so a
        // recycled row never keeps the other state.
        if (lastOrder.getTime() < 10 ) {
            holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.itemRow.setBackgroundResource(R.drawable.green_bg);
        } else {
            holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.itemRow.setBackgroundResource(R.drawable.passive_bg);


        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.last_order_child, parent, false);

        return new MyViewHolder(itemView);
    }

    public void removeData(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from List.remove.
        dataList.remove(position);
        resetCurrentIndex();
    }

}
