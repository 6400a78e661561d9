/*
 * Lists OrderDetail items as simple rows showing the product title and a price. The price is
 * formatted by passing its string form to Para.Cevir with true. Rows are created from
 * sales_detail_row and filled in onBindViewHolder. The held list is changed through addAll,
 * clearItems and removeData.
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
import com.belveren.Helpers.Para;
import com.belveren.Models.OrderDetail;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    /**
     * Static, so one value is shared by every instance of this adapter; removeData sets it back to
     * -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    public OrderDetailAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    /**
     * Clears and refills the same list object, then redraws every row. Passing the held list
     * itself empties it.
     */
    public void addAll(List newData) {
        dataList.clear();
        dataList.addAll(newData);
        notifyDataSetChanged();
    }


    private void resetCurrentIndex() {
        currentSelectedIndex = -1;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sales_detail_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Every element must be an OrderDetail, or the cast throws.
        final OrderDetail orderDetail = (OrderDetail) dataList.get(position);


        // Both branches set the separator's visibility, because a recycled holder may carry either
        // state from an earlier position.
        if (position == 0) {
            holder.itemLine.setVisibility(View.GONE);
        } else {
            holder.itemLine.setVisibility(View.VISIBLE);

        }
        holder.titleTxt.setText(orderDetail.getProductTitle());
        // The price is turned into a string with String.valueOf before Para.Cevir formats it.
        holder.totalPriceTxt.setText(Para.Cevir(String.valueOf(orderDetail.getPrice()), true));
    }


    /**
     * The list shrinks without a notify call, so this method does not update the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    /**
     * Holds the row's views. Long press plays haptic feedback and returns true to consume the
     * event.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt;
        public ImageView image;
        public RelativeLayout itemRow;
        public TextView totalPriceTxt;
        public View itemLine;

        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            image = (ImageView) view.findViewById(R.id.image);
            totalPriceTxt = (TextView) view.findViewById(R.id.totalPriceTxt);
            itemLine = (View) view.findViewById(R.id.itemLine);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }
    }

}
