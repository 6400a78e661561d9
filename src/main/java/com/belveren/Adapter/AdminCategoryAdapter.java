/*
 * Renders category chips in a horizontal list, each showing the category title in uppercase. A
 * category whose getSelected is true gets the red background with white text, any other the
 * passive background with black text. The adapter sets no click handlers and only displays state,
 * so selection changes have to be made on the Category objects in dataList and followed by a
 * refresh.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Category;

import java.util.List;

public class AdminCategoryAdapter extends RecyclerView.Adapter<AdminCategoryAdapter.MyViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex puts it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    public List dataList;
    public AdminCategoryAdapter(Context mContext, List dataList ) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView pluginTitle;
        public RelativeLayout itemRow;
        public MyViewHolder(View view) {
            super(view);
            pluginTitle = (TextView) view.findViewById(R.id.pluginTitle);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            view.setOnLongClickListener(this);
        }
        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
    @Override
    public AdminCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_category_horizontal_rows, parent, false);
        return new AdminCategoryAdapter.MyViewHolder(itemView);
    }
    /**
     * Clears before copying, so passing dataList itself as the argument would leave the list
     * empty.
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
    public void onBindViewHolder(final AdminCategoryAdapter.MyViewHolder holder, final int position) {
        Category category = (Category) dataList.get(position);
        // The title must not be null; unlike AdminFieldVerticalAdapter there is no fallback text
        // here.
        String title = category.getTitle().toUpperCase();
        holder.pluginTitle.setText(title);

        // Both branches set background and text colour, so a recycled row never keeps the look of
        // the category it showed before.
        if(category.getSelected()){
            holder.itemRow.setBackgroundResource(R.drawable.global_red_btn_bg);
            holder.pluginTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            holder.itemRow.setBackgroundResource(R.drawable.horizontal_category_bg_passive);
            holder.pluginTitle.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Removes without calling any notify method, so the caller has to notify the adapter for the
     * list to update.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
