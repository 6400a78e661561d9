/*
 * Lists subcategories as admin rows in a RecyclerView, showing each Subcategory title in upper
 * case with edit and delete buttons. Those buttons pass the row's position to the CategoryFragment
 * given in the constructor, which opens its update or delete dialog for that index. addAll and
 * clearItems replace the held list's contents and redraw; removeData only removes one entry.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Fragment.CategoryFragment;
import com.belveren.Models.Subcategory;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<SubCategoryListAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;
    CategoryFragment categoryFragment = null;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        public TextView pluginTitle;
        public RelativeLayout itemRow;
        public ImageView deleteBtn,editBtn;

        public MyViewHolder(View view) {
            super(view);
            pluginTitle = view.findViewById(R.id.pluginTitle);
            itemRow = view.findViewById(R.id.itemRow);
            editBtn = view.findViewById(R.id.editBtn);
            deleteBtn = view.findViewById(R.id.deleteBtn);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public SubCategoryListAdapter(Context mContext, List dataList, CategoryFragment categoryFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.categoryFragment = categoryFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_admin_vertical_rows, parent, false);

        return new SubCategoryListAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        Subcategory subcategory = (Subcategory) dataList.get(position);
        holder.pluginTitle.setText(subcategory.getTitle().toUpperCase());

        // New listeners are set on each bind and replace those from the holder's previous row;
        // categoryFragment must be non-null when a button is tapped.
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryFragment.updateSubCategoryDialog(position);
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryFragment.deleteSubCategoryDialog(position);
            }
        });


    }

    /**
     * Removes only the list entry and resets the shared static index; the caller must notify the
     * adapter so that positions captured by the listeners are refreshed.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
