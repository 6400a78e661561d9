/*
 * Shows subcategories as titled rows, each holding a two-column grid of that subcategory's
 * products driven by its own PhoneFoodChildGridAdapter. Every bind creates a new child adapter for
 * the row, records it in boundAdapters under the row's holder, and applies the last search query
 * if one was set. filterMap stores the query and filters every recorded child adapter, so rows
 * already shown update at once and rows bound later pick up the query in onBindViewHolder.
 * dataList is untyped and its elements are cast to SubcategoriesWithProduct.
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
import com.belveren.Fragment.PhoneProductFragment;
import com.belveren.Models.Product;
import com.belveren.Models.SubcategoriesWithProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneFoodParentGridAdapter extends RecyclerView.Adapter<PhoneFoodParentGridAdapter.MyViewHolder>{

    /**
     * Static, so all instances share it; removeData resets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    public List dataList;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Holds only the child adapter from the latest bind; boundAdapters keeps each row's current
     * child adapter so filterMap filters all of them.
     */
    PhoneFoodChildGridAdapter adapter;
    /**
     * Keyed by holder, so when a recycled holder is bound again, its old child adapter is
     * replaced; the map holds one entry per holder that has been bound.
     */
    private Map<MyViewHolder, PhoneFoodChildGridAdapter> boundAdapters = new HashMap<>();
    /**
     * Stays null until filterMap runs; after that, every newly bound row is filtered with it.
     */
    private String query = null;
    PhoneProductFragment productFragment=null;
    private List<Product> products = new ArrayList<>();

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

    public PhoneFoodParentGridAdapter(Context mContext, List dataList,PhoneProductFragment productFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.productFragment = productFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public void addAll(List supermarketList) {
        dataList.clear();
        dataList.addAll(supermarketList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Filters every bound row's grid and keeps the query for rows bound later.
     */
    public void filterMap (String query){
        this.query = query;
        for (PhoneFoodChildGridAdapter childAdapter : boundAdapters.values()) {
            childAdapter.getFilter().filter(query);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SubcategoriesWithProduct subcategoriesWithProduct =(SubcategoriesWithProduct) dataList.get(position);

        // The id and the title in its original case go to the child adapter for detail navigation;
        // only the displayed title is upper-cased.
        final Long id=subcategoriesWithProduct.getId();
        String title = subcategoriesWithProduct.getTitle();
        title=title.toUpperCase();
        holder.parentTitle.setText(title);
        // a fresh list, so the previously bound subcategory's products are not cleared
        products = new ArrayList<>();
        // A null product list leaves the empty list assigned above, so the row shows no cards.
        if (subcategoriesWithProduct.getProducts()!=null){
            products=subcategoriesWithProduct.getProducts();
        }
        // The child adapter keeps the subcategory's own product list as its dataList, so the
        // child's addAll would change that model list.
        adapter= new PhoneFoodChildGridAdapter(mContext, products,productFragment,position,id,subcategoriesWithProduct.getTitle());
        boundAdapters.put(holder, adapter);
        // Filtering is asynchronous, so the grid shows all products until the child's
        // publishResults runs.
        if (query != null) {
            adapter.getFilter().filter(query);
        }

        // A new two-column GridLayoutManager is set on each bind, because holders are reused
        // across subcategories.
        holder.foodListGridView.setLayoutManager(new GridLayoutManager(mContext, 2));
        holder.foodListGridView.setAdapter(adapter);
        // Tells the inner RecyclerView that its size does not depend on adapter changes; up to 20
        // off-screen item views are kept for reuse.
        holder.foodListGridView.setHasFixedSize(true);
        holder.foodListGridView.setItemViewCacheSize(20);
        holder.foodListGridView.setDrawingCacheEnabled(true);
        holder.foodListGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.food_list_parent_rows, parent, false);
        return new MyViewHolder(itemView);
    }
    

    /**
     * Removes by index from dataList and resets the shared selection index.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }
}
