/*
 * Shows kitchen order items, each with a title, a note, a creation hour and an image, with a
 * divider above every row except the first. Tapping a row's ready button passes that item's id to
 * ordersFragment.updateProduct, and the fragment decides what readiness means. The list given to
 * the constructor is edited in place by addAll, clearItems and removeData.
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
import com.belveren.Fragment.KitchenListOrdersFragment;
import com.belveren.Helpers.MilisDate;
import com.belveren.Models.KitchenOrderDetail;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class KitchenListOrderAdapter extends RecyclerView.Adapter<KitchenListOrderAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;

    /**
     * Receives ready-button taps; if it is null, a tap throws NullPointerException.
     */
    KitchenListOrdersFragment ordersFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public RelativeLayout itemRow;
        public TextView titleTxt;
        public TextView createdTxt;
        public TextView noteTxt;
        public ImageView image;
        public TextView readyBtn;
        public View viewLine;


        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);

            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            noteTxt = (TextView) view.findViewById(R.id.noteTxt);
            image = (ImageView) view.findViewById(R.id.image);
            readyBtn = (TextView) view.findViewById(R.id.readyBtn);
            // Divider line whose visibility depends on the row position.
            viewLine = view.findViewById(R.id.viewLine);
            createdTxt = (TextView) view.findViewById(R.id.createdTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // here i did perform haptic feedback when item is longclicked
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public KitchenListOrderAdapter(Context mContext, List dataList, KitchenListOrdersFragment ordersFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.ordersFragment = ordersFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public KitchenListOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kitchen_order_detail_row, parent, false);

        return new KitchenListOrderAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final KitchenListOrderAdapter.MyViewHolder holder, final int position) {

        final KitchenOrderDetail row = (KitchenOrderDetail) dataList.get(position);
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 would otherwise keep its divider hidden at later positions.
        if(position == 0){
            holder.viewLine.setVisibility(View.GONE);
        }
        else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        holder.titleTxt.setText(row.getItemTitle());
        holder.noteTxt.setText(row.getNote());
        // The creation date is passed through MilisDate.getOnlyHour before display.
        holder.createdTxt.setText(MilisDate.getOnlyHour(row.getCreateDate()));

        // Requests the image at 300 by 300, with the default food image shown as a placeholder.
        OctoImage.withContext(mContext)
                .loadURLWithSize(row.getImageUrl(), 300, 300)
                .withPlaceholder(R.mipmap.default_food_image)
                .intoImageView(holder.image);

        // A new listener is set on every bind and replaces the previous one. It captures the row
        // bound here, so a tap reports that row's id.
        holder.readyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordersFragment.updateProduct(row.getId());
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Clearing before copying means passing this adapter's own dataList leaves it empty.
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
     * Only the list and the shared static index change. Callers notify the adapter themselves.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
}
