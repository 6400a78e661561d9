/*
 * Shows one row per subcategory, each with an uppercase title and a three-column grid of that
 * subcategory's products. Every bind builds a fresh child adapter with an empty list, attaches it
 * to the row's nested RecyclerView, then fills it from the subcategory's products, so each grid
 * owns its data. The MenuAddOrderScreen passed in is handed down to every child adapter, which is
 * where product taps end up. dataList is held by reference and replaced through addAll.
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
import com.belveren.CustomDesigns.MenuAddOrderScreen;
import com.belveren.Models.Product;
import com.belveren.Models.SubcategoriesWithProduct;

import java.util.ArrayList;
import java.util.List;

public class AddOrderProductParentListAdapter extends RecyclerView.Adapter<AddOrderProductParentListAdapter.MyViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex puts it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Overwritten on every bind, so it refers to the child adapter of whichever row was bound
     * last.
     */
    AddOrderProductChildListAdapter childAdapter;
    /**
     * Also replaced on each bind with the product list of the last bound subcategory.
     */
    private List<Product> products = new ArrayList<>();
    MenuAddOrderScreen menuScreen = null;
    public List dataList;
    public AddOrderProductParentListAdapter(Context mContext, List dataList,MenuAddOrderScreen menuScreen) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.menuScreen = menuScreen;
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
    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
    @Override
    public AddOrderProductParentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_parent_rows, parent, false);
        return new AddOrderProductParentListAdapter.MyViewHolder(itemView);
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
    public void onBindViewHolder(final AddOrderProductParentListAdapter.MyViewHolder holder, final int position) {
        SubcategoriesWithProduct subcategoriesWithProduct = (SubcategoriesWithProduct) dataList.get(position);
        // the child adapter gets its own list so that addAll does not clear another subcategory's products
        childAdapter = new AddOrderProductChildListAdapter(mContext,new ArrayList<Product>(),this.menuScreen,position);
        // getTitle must not return null here, or toUpperCase throws.
        String title = subcategoriesWithProduct.getTitle().toUpperCase();
        holder.parentTitle.setText(title);
        this.products = subcategoriesWithProduct.getProducts();
        // When products is null the grid's adapter is removed, so nothing from an earlier bind of
        // this recycled holder is shown.
        if(products != null){
            // A new GridLayoutManager is set on each bind, three columns wide.
            holder.foodListGridView.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.foodListGridView.setAdapter(childAdapter);
            holder.foodListGridView.setHasFixedSize(true);
            // Keeps up to 20 off-screen product views per grid before they go back to the shared
            // pool.
            holder.foodListGridView.setItemViewCacheSize(20);
            holder.foodListGridView.setDrawingCacheEnabled(true);
            holder.foodListGridView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
            // The products are copied into the child's own list, so later changes to the
            // subcategory's list are not seen until the row is bound again.
            childAdapter.addAll(this.products);
        } else {
            holder.foodListGridView.setAdapter(null);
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
