/*
 * Shows a list of Subcategory entries in a RecyclerView, one row per entry with its title in upper
 * case. The adapter keeps a reference to the list passed to its constructor, so addAll and
 * clearItems change that same list in place before asking the view for a full redraw. Rows are
 * inflated from admin_sub_category_row and filled in onBindViewHolder.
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
import com.belveren.Models.Subcategory;

import java.util.List;

public class AdminSubCategoryListAdapter extends RecyclerView.Adapter<AdminSubCategoryListAdapter.MyViewHolder>{

    private Context mContext;
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView titleTxt;
        public View line;

        /**
         * Looks up the title and divider views once per inflated row, and registers the holder as
         * the row's long-press listener.
         */
        public MyViewHolder(View view) {
            super(view);
            titleTxt = view.findViewById(R.id.titleTxt);
            line = view.findViewById(R.id.line);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public AdminSubCategoryListAdapter(Context mContext, List feedList) {
        this.mContext = mContext;
        this.dataList = feedList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_sub_category_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the entry from the backing list and resets the selection index, which is static and
     * therefore shared by every instance. No change notification is sent here, so the caller has
     * to notify the view.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears before copying, so passing the adapter's own list empties it and nothing is added
     * back. The full redraw runs after the copy.
     */
    public void addAll(List<Subcategory> feedList) {
        dataList.clear();
        dataList.addAll(feedList);
        notifyDataSetChanged();
    }


    public void clearItems()
    {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every entry has to be a Subcategory with a non-null title, or the cast or toUpperCase
        // throws.
        Subcategory item = (Subcategory) dataList.get(position);
        String title = item.getTitle().toUpperCase();
        holder.titleTxt.setText(title);

    }

}
