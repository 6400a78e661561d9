/*
 * Renders sections as horizontal tabs, each with an uppercase title and a badge showing the
 * section's getBadge value. The badge is hidden when that value is zero and shown otherwise.
 * Selection, read from each Section, swaps the colour scheme: a selected tab is pink with a white
 * badge and pink count, an unselected one is white with a pink badge and white count.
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
import com.belveren.Models.Section;

import java.util.List;

public class AdminFieldHorizontalAdapter extends RecyclerView.Adapter<AdminFieldHorizontalAdapter.MyViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex puts it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    public List dataList;
    public AdminFieldHorizontalAdapter(Context mContext, List dataList ) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView pluginTitle, activeCount;
        public RelativeLayout itemRow;
        public MyViewHolder(View view) {
            super(view);
            pluginTitle = (TextView) view.findViewById(R.id.pluginTitle);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            activeCount = (TextView) view.findViewById(R.id.activeCount);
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
    public AdminFieldHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_field_horizontal_rows, parent, false);
        return new AdminFieldHorizontalAdapter.MyViewHolder(itemView);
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
    public void onBindViewHolder(final AdminFieldHorizontalAdapter.MyViewHolder holder, final int position) {
        Section section = (Section) dataList.get(position);
        String title = section.getTitle().toUpperCase();
        holder.pluginTitle.setText(title);
        // Appending an empty string turns the int into text; setText with a bare int would be
        // looked up as a string resource id instead.
        holder.activeCount.setText(section.getBadge()+"");
        // Visibility is set in both cases so a recycled tab that showed a count hides it again
        // when the new section's badge is 0.
        if(section.getBadge() == 0){
            holder.activeCount.setVisibility(View.GONE);
        }else {
            holder.activeCount.setVisibility(View.VISIBLE);
        }
        // All four colours are set in each branch so recycled tabs carry no styling over from the
        // section they showed earlier.
        if(section.getSelected()){
            holder.itemRow.setBackgroundResource(R.drawable.global_pink_btn_bg);
            holder.pluginTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            holder.activeCount.setBackgroundResource(R.drawable.global_white_btn_bg);
            holder.activeCount.setTextColor(ContextCompat.getColor(mContext,R.color.pink_color));
        }else{
            holder.itemRow.setBackgroundResource(R.drawable.global_white_btn_bg);
            holder.pluginTitle.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.activeCount.setBackgroundResource(R.drawable.global_pink_btn_bg);
            holder.activeCount.setTextColor(ContextCompat.getColor(mContext,R.color.white));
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
