/*
 * Shows one section per SubcategoriesWithProduct: the title in upper case above a nested grid of
 * that subcategory's products. Each bind builds a new ProductsChildListAdapter from the section's
 * products, fragment, position, id and title, and attaches it to the holder's inner RecyclerView.
 * The column count comes from the deviceType given to the constructor. addAll and clearItems
 * change the caller's list in place and notify, while removeData only removes.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Fragment.ProductFragment;
import com.belveren.Models.Product;
import com.belveren.Models.SubcategoriesWithProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductsParentListAdapter extends RecyclerView.Adapter<ProductsParentListAdapter.MyViewHolder> {

    /**
     * Must hold only SubcategoriesWithProduct elements; the list is the caller's own object, not a
     * copy.
     */
    public List dataList;

    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    /**
     * Holds only the child adapter created by the most recent bind; each section's grid keeps its
     * own instance through setAdapter.
     */
    ProductsChildListAdapter childAdapter;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private List<Product> products = new ArrayList<>();
    private SparseBooleanArray animationItemsIndex;
    ProductFragment fragment = null;
    /**
     * The constructor overwrites this default. A null passed in makes the equals call in
     * onBindViewHolder throw NullPointerException.
     */
    String  deviceType ="tablet";

    public ProductsParentListAdapter(Context mContext, List dataList, ProductFragment fragment, String deviceType) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.fragment = fragment;
        this.deviceType =deviceType;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView parentTitle;
        public RelativeLayout itemRow;
        public RecyclerView foodListGridView;

        public MyViewHolder(View view) {

            super(view);
            parentTitle = (TextView) view.findViewById(R.id.parentTitle);
            itemRow = (RelativeLayout)  view.findViewById(R.id.itemRow);
            // The nested grid inside each section row, filled by a child adapter on every bind.
            foodListGridView = (RecyclerView) view.findViewById(R.id.foodListGridView);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    public void addAll(List removedItems) {
        dataList.clear();

        dataList.addAll(removedItems);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return dataList.size();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final SubcategoriesWithProduct list = (SubcategoriesWithProduct) dataList.get(position);
        Long id = list.getId();
        String title = list.getTitle();
        // toUpperCase() uses the device's default locale, so under a Turkish locale a lowercase
        // "i" becomes a dotted capital "İ". A null title throws here.
        String fintTitle = list.getTitle().toUpperCase();

        holder.parentTitle.setText(fintTitle);
        // a fresh list, so the previously bound subcategory's products stay intact
        products = new ArrayList<>();

        // When a subcategory has no product list, the child adapter gets the empty list created
        // above instead of null.
        if (list.getProducts() != null) {
            products = list.getProducts();
        }

        childAdapter = new ProductsChildListAdapter(mContext,products,fragment,position,id,title);
        // Any value other than "tablet" gets the 2-column grid; "tablet" gets 5 columns.
        if (deviceType.equals("tablet")) {
            holder.foodListGridView.setLayoutManager(new GridLayoutManager(mContext,5));
        } else {
            holder.foodListGridView.setLayoutManager(new GridLayoutManager(mContext,2));
        }
        // The layout manager is set before the adapter, and both are replaced on every bind, so a
        // recycled section never shows the previous subcategory's products.
        holder.foodListGridView.setAdapter(childAdapter);
        holder.foodListGridView.setHasFixedSize(true);
        holder.foodListGridView.setItemViewCacheSize(20);
        holder.foodListGridView.setDrawingCacheEnabled(true);
        holder.foodListGridView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        childAdapter.notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_parent_rows, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the section from the backing list without notifying the RecyclerView; the caller
     * must notify the adapter for the removal to show.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
