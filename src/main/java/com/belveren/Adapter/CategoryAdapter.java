/*
 * Shows food categories as tabs, with each title sentence-cased and bold. Each tab's background
 * and text colour come from its Category's selected flag. The adapter never changes that flag
 * itself; it only reflects it on each bind. addAll and clearItems rewrite the caller's list in
 * place and redraw every tab.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Category;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView titleTxt;

        /**
         * Caches the title view once, and registers the holder for long presses on the tab.
         */
        public MyViewHolder(View view) {
            super(view);
            titleTxt = view.findViewById(R.id.titleTxt);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public CategoryAdapter(Context mContext, List feedList) {
        this.mContext = mContext;
        this.dataList = feedList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.food_category_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the entry and resets the static selection index shared by all instances. No
     * notification is sent, so the caller must notify.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears, then copies, then redraws every tab so that each one's selection styling is
     * reapplied.
     */
    public void addAll(List<Category> feedList) {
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
        Category item = (Category) dataList.get(position);
        String title = item.getTitle();
        // Upper-cases the first character and lower-cases the rest, so "ANA YEMEK" becomes "Ana
        // yemek". The title needs at least one character, or substring(0, 1) throws.
        title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
        holder.titleTxt.setText(title);
        holder.titleTxt.setTypeface(null, Typeface.BOLD);

        boolean isSelect = item.getSelected();

        // Both branches set the background and the text colour, so a recycled tab never keeps the
        // other state's styling.
        if (isSelect) {
            holder.titleTxt.setBackgroundResource(R.drawable.food_category_active);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        else {
            holder.titleTxt.setBackgroundResource(R.drawable.food_category_passive);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

}
