/*
 * Binds one row per subcategory: an upper-cased title above a vertical list of its products, built
 * by a fresh FoodChildListAdapter on every bind. Only the child adapter bound most recently is
 * kept. filterMap stores the text, filters that child adapter, and then rebinds all rows, and each
 * rebind applies the stored text to the new child adapter it creates. The list given to the
 * constructor is edited in place by addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class FoodParentListAdapter extends RecyclerView.Adapter<FoodParentListAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares it; removeData resets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private List<Product> products = new ArrayList<>();
    /**
     * Overwritten on every bind, so it always refers to the child adapter of whichever row was
     * bound last, not necessarily a visible one.
     */
    FoodChildListAdapter childAdapter;
    StaffMenusActivity staffActivity = null;
    /**
     * Null until filterMap is called; while null, binds leave child adapters unfiltered.
     */
    private String filterText = null;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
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
            return true;        }
    }


    public FoodParentListAdapter(Context mContext, List dataList, StaffMenusActivity staffActivity) {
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
        // Elements must be SubcategoriesWithProduct; any other type throws ClassCastException on
        // this cast.
        SubcategoriesWithProduct row = (SubcategoriesWithProduct) dataList.get(position);

        this.products = row.getProducts();
        // The child adapter gets the row position and this row's products, whatever getProducts
        // returns, without a null check here.
        childAdapter = new FoodChildListAdapter(mContext, this.products, this.staffActivity, position);
        if (filterText != null) {
            childAdapter.getFilter().filter(filterText);
        }

        String title = row.getTitle().toUpperCase();
        viewHolder.parentTitle.setText(title);
        // Vertical and not reversed. A new manager replaces the one the recycled holder carried
        // from its previous row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        viewHolder.foodListGridView.setLayoutManager(layoutManager);
        viewHolder.foodListGridView.setAdapter(childAdapter);

        viewHolder.foodListGridView.setHasFixedSize(true);
        // Up to 20 detached child views are kept per nested list before being recycled.
        viewHolder.foodListGridView.setItemViewCacheSize(20);
        viewHolder.foodListGridView.setDrawingCacheEnabled(true);
        viewHolder.foodListGridView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Clearing first means passing this adapter's own dataList empties it; notifyDataSetChanged
     * then rebinds every row.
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
     * The filter text is kept and applied to every row's child adapter as the rows are bound.
     */
    public void filterMap(String _title) {
        // The text must be stored before notifyDataSetChanged below, because each rebind reads
        // filterText to filter the child adapter it creates.
        filterText = _title;
        // Null before the first bind, so a call made then only stores the text.
        if (childAdapter != null) {
            childAdapter.getFilter().filter(_title);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the list and the shared index change. No notify call is made, so the caller has to
     * notify the adapter.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
}
