/*
 * Shows category images to choose from. Each ExpensesCategoryImage becomes an
 * expen_category_image_row with its upper-cased name, an image loaded at 300 by 300, and a
 * background that marks whether the item is selected. The adapter keeps no selection of its own
 * and only reflects each item's getSelected at bind time. addAll and clearItems notify the view;
 * removeData does not. Long-pressing a row only gives haptic feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.ExpensesCategoryImage;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class ExpensesCategoryImageAdapter extends RecyclerView.Adapter<ExpensesCategoryImageAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance shares it; resetCurrentIndex sets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    public List dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener {

        public ImageView imageView;
        public TextView titleTxt;
        public RelativeLayout itemRow;


        public MyViewHolder(View view) {
            super(view);
            imageView =  view.findViewById(R.id.imageView);
            titleTxt =  view.findViewById(R.id.titleTxt);
            itemRow =  view.findViewById(R.id.itemRow);


            view.setOnLongClickListener(this);
        }

        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }

    }


    public ExpensesCategoryImageAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    /**
     * Clears first and then copies, so passing dataList itself leaves an empty list.
     */
    public void addAll(List data) {
        dataList.clear();

        dataList.addAll(data);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expen_category_image_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ExpensesCategoryImage item = (ExpensesCategoryImage) this.dataList.get(position);

        // Upper-casing uses the default locale, so under Turkish i becomes İ.
        String name = item.getName().toUpperCase();

        holder.titleTxt.setText(name);

        // The credit card icon is the placeholder for this load.
        OctoImage.withContext(mContext)
                .loadURLWithSize(item.getImageUrl(), 300, 300)
                .withPlaceholder(R.drawable.ic_credit_card_icon)
                .intoImageView(holder.imageView);



        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if(item.getSelected()){
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);
        }else{
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
        }


    }

    /**
     * Removes the entry and resets the shared index; the caller must notify the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
