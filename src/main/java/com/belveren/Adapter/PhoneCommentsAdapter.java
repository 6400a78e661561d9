/*
 * Lists Feedback entries, each row showing the message and the creation date exactly as the
 * model's getters return them. The adapter works on the list object handed to its constructor.
 * addAll replaces that list's contents and notifies the RecyclerView, clearItems empties it, and
 * removeData drops one entry without notification. A long press on a row only triggers haptic
 * feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Feedback;

import java.util.List;

public class PhoneCommentsAdapter extends RecyclerView.Adapter<PhoneCommentsAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor's list, held by reference. Each element must be a Feedback.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, shared across all instances of this adapter, and set to -1 by resetCurrentIndex.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Caches the message and date text views and the row container once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnLongClickListener {

        public TextView createTxt, titleTxt;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            createTxt = (TextView) view.findViewById(R.id.createTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }

    }


    public PhoneCommentsAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears before adding, so the result holds only the given entries. Passing dataList itself
     * leaves it empty.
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
                .inflate(R.layout.feed_back_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Throws ClassCastException if the element is not a Feedback.
        Feedback feedback = (Feedback) dataList.get(position);



        holder.titleTxt.setText(feedback.getMessage());
        // The date string goes in unchanged, with no formatting applied here.
        holder.createTxt.setText(feedback.getCreateDate());




    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Sends no notification, so the caller must refresh the view. An invalid index throws
     * IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
