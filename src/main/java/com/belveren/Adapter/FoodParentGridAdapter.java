/*
 * Binds one row per subcategory, showing its upper-cased title above a nested two-column grid of
 * its products. Each bind builds a fresh FoodChildGridAdapter for that row and records it in
 * childAdapters by position. filterMap uses that map to filter the grids already on screen, and
 * the stored text is applied to grids bound later. addAll, clearItems and removeData all edit, in
 * place, the list object handed to the constructor.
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
import com.belveren.Activity.StaffMenusActivity;
import com.belveren.Models.Product;
import com.belveren.Models.SubcategoriesWithProduct;

import java.util.ArrayList;
import java.util.List;

public class FoodParentGridAdapter extends RecyclerView.Adapter<FoodParentGridAdapter.MyViewHolder> {
    /**
     * Raw list of SubcategoriesWithProduct rows. onBindViewHolder casts each element, so an
     * element of any other type throws ClassCastException there.
     */
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex puts it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private List<Product> products = new ArrayList<>();
    FoodChildGridAdapter childAdapter;
    /**
     * Keyed by row position. Rebinding a position replaces its entry, so each key holds only the
     * child adapter bound there last.
     */
    private SparseArray<FoodChildGridAdapter> childAdapters = new SparseArray<>();
    /**
     * Null means no filter. Once filterMap sets it, every later bind filters its new child adapter
     * with this text before attaching it.
     */
    private String filterText = null;
    StaffMenusActivity staffActivity = null;


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView parentTitle;
        public RelativeLayout itemRow;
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
            // here i did perform haptic feedback when item is longclicked
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Returning true marks the long press as consumed, so no other long-click handling
            // runs for the row.
            return true;
        }
    }

    public FoodParentGridAdapter(Context mContext, List dataList, StaffMenusActivity staffActivity) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.staffActivity = staffActivity;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.food_list_parent_rows, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        SubcategoriesWithProduct row = (SubcategoriesWithProduct) dataList.get(position);

        // A row with a null title throws NullPointerException here, before any view is touched.
        String title = row.getTitle().toUpperCase();
        viewHolder.parentTitle.setText(title);

        // When the products are null the grid's adapter is removed, so a recycled holder does not
        // show an earlier row's products.
        this.products = row.getProducts();
        if (this.products != null) {
            // A new child adapter is built on every bind and carries the row position, so a
            // recycled holder never reuses another row's child adapter.
            childAdapter = new FoodChildGridAdapter(mContext, this.products, staffActivity, position);
            childAdapters.put(position, childAdapter);
            if (filterText != null) {
                childAdapter.getFilter().filter(filterText);
            }
            // Two columns per grid. A new manager is set on each bind, replacing the one the
            // recycled holder had for its previous row.
            viewHolder.foodListGridView.setLayoutManager(new GridLayoutManager(mContext, 2));
            viewHolder.foodListGridView.setAdapter(childAdapter);

            viewHolder.foodListGridView.setHasFixedSize(true);
            // Keeps up to 20 off-screen child views attached to this grid before they go back to
            // the recycled pool.
            viewHolder.foodListGridView.setItemViewCacheSize(20);
            viewHolder.foodListGridView.setDrawingCacheEnabled(true);
            viewHolder.foodListGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        } else {
            viewHolder.foodListGridView.setAdapter(null);
        }
    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The list is cleared before copying, so passing this adapter's own dataList leaves it empty.
     * notifyDataSetChanged then rebinds every row.
     */
    public void addAll(List lst) {
        dataList.clear();
        dataList.addAll(lst);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * The latest child adapter bound for each row position is filtered; rows bound later get the
     * same filter text when they are bound.
     */
    public void filterMap(String _title) {
        filterText = _title;
        for (int i = 0; i < childAdapters.size(); i++) {
            childAdapters.valueAt(i).getFilter().filter(_title);
        }
    }

    /**
     * Removes the row from the list and resets the shared index. The adapter is not notified here,
     * so callers notify it themselves.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
}
