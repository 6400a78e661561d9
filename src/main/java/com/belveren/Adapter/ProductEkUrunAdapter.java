/*
 * Lists a product's add-ons as rows, each with a checkbox, a title, a description and a price
 * difference in lira. The checkbox state is read from each Additive's selected flag and is not
 * written back by this adapter. The first row hides its divider. The caller's list is held by
 * reference and changed in place by addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Additive;

import java.util.List;

public class ProductEkUrunAdapter extends RecyclerView.Adapter<ProductEkUrunAdapter.MyViewHolder> {

    public List dataList;
    private Context mContext;
    private SparseBooleanArray animationItemsIndex, selectedItems;
    /**
     * Static, so all instances of this adapter share it.
     */
    private static int currentSelectedIndex = -1;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView ekUrunTitleTxt, ekUrunDescriptionTxt, fiyatTxt;
        public CheckBox selectedBtn;
        View divider;

        public MyViewHolder(View view) {
            super(view);
            selectedBtn = (CheckBox) view.findViewById(R.id.selectedBtn);
            ekUrunTitleTxt = (TextView) view.findViewById(R.id.ekUrunTitleTxt);
            ekUrunDescriptionTxt = (TextView) view.findViewById(R.id.ekUrunDescriptionTxt);
            fiyatTxt = (TextView)view.findViewById(R.id.fiyatTxt);
            // The divider is found by the id itemView and kept as a plain View, because only its
            // visibility is changed.
            divider = (View) view.findViewById(R.id.itemView);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public ProductEkUrunAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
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
    public int getItemCount() {
        // Only the count tolerates a null list; addAll, clearItems, onBindViewHolder and
        // removeData use dataList without this check.
        if(dataList != null){
            return dataList.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Additive additive = (Additive) dataList.get(position);

        // The top row hides its divider so the list does not start with a separator. Visibility is
        // set in both cases because holders are recycled.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        String capitalizedString = additive.getTitle();
        holder.ekUrunTitleTxt.setText(capitalizedString);

        holder.ekUrunDescriptionTxt.setText(additive.getDescription());

        // The price difference is shown on its own with a fixed Turkish lira sign (U+20BA). It is
        // not added to any base price and does not use the currency preference.
        holder.fiyatTxt.setText(additive.getFark() + " \u20BA");

        // Checked state is set both ways for recycled holders. No change listener is attached
        // here, so tapping the box does not update the Additive.
        if (additive.getSelected()){
            holder.selectedBtn.setChecked(true);
        }else{
            holder.selectedBtn.setChecked(false);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ekurun_select_product, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes without notifying the RecyclerView and resets the shared index.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }


}
