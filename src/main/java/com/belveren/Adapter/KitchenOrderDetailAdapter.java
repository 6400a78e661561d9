/*
 * Shows the items of a grouped kitchen order, each with a title, a note, a creation hour and an
 * image loaded at 300 by 300. Tapping a row's ready button sends that item's id to
 * groupOrdersFragment.updateProduct, which decides what readiness does. The list handed to the
 * constructor is edited in place by addAll, clearItems and removeData.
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
import com.belveren.Fragment.KitchenGroupOrdersFragment;
import com.belveren.Helpers.MilisDate;
import com.belveren.Models.KitchenOrderDetail;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class KitchenOrderDetailAdapter extends RecyclerView.Adapter<KitchenOrderDetailAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance shares it; removeData resets it to -1.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Target of ready-button taps; a null here throws NullPointerException when a button is
     * tapped.
     */
    KitchenGroupOrdersFragment groupOrdersFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public RelativeLayout itemRow;
        public TextView titleTxt;
        public TextView createdTxt;
        public TextView noteTxt;
        public ImageView image;
        public TextView readyBtn;


        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);

            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            noteTxt = (TextView) view.findViewById(R.id.noteTxt);
            image = (ImageView) view.findViewById(R.id.image);
            readyBtn = (TextView) view.findViewById(R.id.readyBtn);
            createdTxt = (TextView) view.findViewById(R.id.createdTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // here i did perform haptic feedback when item is longclicked
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Returning true consumes the long press, so no other long-click handling runs.
            return true;
        }
    }


    public KitchenOrderDetailAdapter(Context mContext, List dataList, KitchenGroupOrdersFragment groupOrdersFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.groupOrdersFragment = groupOrdersFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public KitchenOrderDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kitchen_order_detail_row, parent, false);

        return new KitchenOrderDetailAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final KitchenOrderDetailAdapter.MyViewHolder holder, final int position) {

        // Declared final so the click listener below can capture this row.
        final KitchenOrderDetail row = (KitchenOrderDetail) dataList.get(position);

        holder.titleTxt.setText(row.getItemTitle());
        holder.noteTxt.setText(row.getNote());
        // The creation date goes through MilisDate.getOnlyHour before display.
        holder.createdTxt.setText(MilisDate.getOnlyHour(row.getCreateDate()));

        // The placeholder shows while the 300 by 300 image loads.
        OctoImage.withContext(mContext)
                .loadURLWithSize(row.getImageUrl(), 300, 300)
                .withPlaceholder(R.mipmap.default_food_image)
                .intoImageView(holder.image);

        // Each bind replaces the holder's listener, so a recycled holder reports the id of the row
        // bound to it now.
        holder.readyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupOrdersFragment.updateProduct(row.getId());
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Because the list is cleared first, passing this adapter's own dataList leaves it empty.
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
     * No notify call is made here, so the caller must notify the adapter for the row to disappear.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
}
