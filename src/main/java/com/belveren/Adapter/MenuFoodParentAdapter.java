/*
 * Shows a vertical list of menu sections, each with an uppercase title and its own three-column
 * grid of products, and each grid is driven by a MenuFoodChildAdapter built at bind time.
 * onBindViewHolder creates a new child adapter for every bound position and records it in
 * childAdapters. filterMap uses that record to push search text to every grid bound so far, and it
 * stores the text so grids bound later are filtered the same way. addAll and clearItems replace
 * the contents and refresh the list, while removeData only edits the list and resets the shared
 * static index.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Activity.MenuDashboardActivity;
import com.belveren.Models.Product;
import com.belveren.Models.SubcategoriesWithProduct;

import java.util.ArrayList;
import java.util.List;

public class MenuFoodParentAdapter extends RecyclerView.Adapter<MenuFoodParentAdapter.MyViewHolder> {
    public List dataList;
    MenuDashboardActivity dashboardActivity = null;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares one value; resetCurrentIndex puts it back
     * to -1.
     */
    private static int currentSelectedIndex = -1;
    /**
     * Holds only the products of the section bound most recently; each bind overwrites it.
     */
    private List<Product> products = new ArrayList<>();
    MenuFoodChildAdapter childAdapter;
    /**
     * Child adapters keyed by adapter position; rebinding the same position replaces the earlier
     * entry instead of adding a second one.
     */
    private final SparseArray<MenuFoodChildAdapter> childAdapters = new SparseArray<>();
    /**
     * Last text given to filterMap; while it is null, onBindViewHolder applies no filter to the
     * child adapters it creates.
     */
    private String filterText = null;

    // RecyclerView; viewholder class
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public RelativeLayout itemRow;
        public TextView parentTitle;
        public RecyclerView foodListGridView;

        public MyViewHolder(View view) {
            super(view);
            parentTitle = (TextView) view.findViewById(R.id.parentTitle);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            foodListGridView = (RecyclerView) view.findViewById(R.id.foodListGridView);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public MenuFoodParentAdapter(Context mContext, List dataList, MenuDashboardActivity dashboardActivity) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.dashboardActivity = dashboardActivity;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Replaces the contents rather than appending, so dataList must be mutable; passing dataList
     * itself leaves it empty, because the clear runs before the copy.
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
     * Unlike addAll and clearItems, no notify call is made here, so the caller has to tell the
     * RecyclerView about the removed row.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_food_list_parent_rows, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Filters the child adapter of every bound section's grid; sections bound later get the same
     * filter text when they are bound.
     */
    public void filterMap(String text) {
        filterText = text;
        for (int i = 0; i < childAdapters.size(); i++) {
            childAdapters.valueAt(i).getFilter().filter(text);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every element must be a SubcategoriesWithProduct; any other type fails this cast with
        // ClassCastException.
        SubcategoriesWithProduct lineItem = (SubcategoriesWithProduct) dataList.get(position);
        products = lineItem.getProducts();
        childAdapter = new MenuFoodChildAdapter(mContext, products, dashboardActivity, position);
        childAdapters.put(position, childAdapter);
        // Sections scrolled into view after a search get the stored text here, so they match the
        // grids already filtered by filterMap.
        if (filterText != null) {
            childAdapter.getFilter().filter(filterText);
        }
        String title = lineItem.getTitle().toUpperCase();
        holder.parentTitle.setText(title);

        // Three columns per row; a section with eight products, for example, lays out as rows of
        // 3, 3 and 2.
        holder.foodListGridView.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.foodListGridView.setAdapter(childAdapter);
        // Declares that changes to the grid's items do not change the grid's own size, and keeps
        // up to 20 offscreen product views ready for reuse.
        holder.foodListGridView.setHasFixedSize(true);
        holder.foodListGridView.setItemViewCacheSize(20);
        holder.foodListGridView.setDrawingCacheEnabled(true);
        holder.foodListGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
