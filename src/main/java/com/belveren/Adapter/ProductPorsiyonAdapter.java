/*
 * Lists a product's portion options as radio-button rows. Each row shows the portion title and a
 * final price, which is the product's base price plus the portion's difference. The base price is
 * given once to the constructor and applied to every row. The checked state comes from each
 * Serving's selected flag. The first row hides its divider. The caller's list is held by reference
 * and changed in place by addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Serving;

import java.util.List;

public class ProductPorsiyonAdapter extends RecyclerView.Adapter<ProductPorsiyonAdapter.MyViewHolder> {

    public List dataList;
    private Context mContext;
    private SparseBooleanArray animationItemsIndex, selectedItems;
    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    /**
     * The constructor replaces this default. A null argument makes the price addition in
     * onBindViewHolder throw NullPointerException when it unboxes the value.
     */
    Double basePrice = 0.0;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView porsiyonTitleTxt, fiyatTxt;
        public RadioButton selectedBtn;
        View divider;

        public MyViewHolder(View view) {
            super(view);
            selectedBtn = (RadioButton) view.findViewById(R.id.selectedBtn);
            porsiyonTitleTxt = (TextView) view.findViewById(R.id.porsiyonTitleTxt);
            fiyatTxt = (TextView)view.findViewById(R.id.fiyatTxt);
            divider = (View) view.findViewById(R.id.itemView);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public ProductPorsiyonAdapter(Context mContext, List dataList, Double basePrice) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.basePrice = basePrice;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears first, so passing dataList itself leaves the adapter empty.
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
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Serving serving = (Serving) dataList.get(position);
        // No separator above the first row. Both states are set because holders are recycled.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        String capitalizedString = serving.getTitle();
        holder.porsiyonTitleTxt.setText(capitalizedString);

        // The shown price is the base price plus the difference, so a base of 10.0 and a
        // difference of 2.5 show "12.50 ₺". Negative differences lower the price.
        holder.fiyatTxt.setText(String.format("%.2f", basePrice+serving.getFark()) + " \u20BA");

        // Each RadioButton is set from its own Serving, so single choice holds only if at most one
        // Serving is marked selected. No listener here updates the models.
        if (serving.getSelected()){
            holder.selectedBtn.setChecked(true);
        }else{
            holder.selectedBtn.setChecked(false);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_porsiyon_select_product, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes without a change notification and resets the shared index.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }


}
