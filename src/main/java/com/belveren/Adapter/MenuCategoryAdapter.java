/*
 * Shows menu categories as rows of upper-cased titles. The selected category is drawn on
 * menu_category_active_btn and the rest on a transparent background. The caller's list is kept by
 * reference and is replaced or cleared in place with a full rebind. Rows are inflated from
 * online_menu_category_row.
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
import com.belveren.Models.Category;

import java.util.List;

public class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView pluginTitle;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            pluginTitle = view.findViewById(R.id.pluginTitle);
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
     * Raw List: each element is cast to Category when bound, so other types throw
     * ClassCastException.
     */
    public List dataList;
    private SparseBooleanArray animationItemsIndex, selectedItems;

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public MenuCategoryAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public void addAll(List dataList) {
        // The clear runs before the copy, so passing this adapter's own list empties it.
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
        Category category = (Category) this.dataList.get(position);
        // toUpperCase without a Locale uses the device default, so output depends on locale; for
        // example, Turkish maps "i" to "İ". A null title throws NullPointerException here.
        String categoryTitle = category.getTitle().toUpperCase();
        holder.pluginTitle.setText(categoryTitle);

        // Both branches set the background, so a recycled row never keeps the highlight. The else
        // branch passes a colour resource to setBackgroundResource, which loads it as a drawable.
        if (category.getSelected()) {
            holder.itemRow.setBackgroundResource(R.drawable.menu_category_active_btn);
        } else {
            holder.itemRow.setBackgroundResource(R.color.transparent);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_menu_category_row, parent, false);
        return new MyViewHolder(itemView);
    }

    public void removeData(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from List.remove.
        dataList.remove(position);
        resetCurrentIndex();
    }

}
