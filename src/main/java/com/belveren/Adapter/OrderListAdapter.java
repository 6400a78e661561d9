/*
 * Shows each OrderDetail as a row with the product title, a quantity badge and a line total. The
 * total is computed on every bind from the unit price, tax, servings difference and additive
 * prices, then rounded by Para.Yuvarla. The currency is always the fixed " TL" suffix. The list is
 * changed through addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.Para;
import com.belveren.Models.Additive;
import com.belveren.Models.OrderDetail;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    /**
     * Static, so every instance shares it; removeData resets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    public OrderListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    /**
     * Clears and refills the same list, then redraws all rows. Passing the held list itself leaves
     * it empty.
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
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_order_list_row, parent, false);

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


        final OrderDetail orderData = (OrderDetail) dataList.get(position);


        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        }
        holder.title.setText(orderData.getProductTitle());


        // The count badge gets a new rounded rectangle background on each bind, with fill and
        // stroke in the same colour.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#e9ecf3"));
        gd.setStroke(2, Color.parseColor("#e9ecf3"));
        gd.setCornerRadius(15);
        holder.rowCount.setBackground(gd);
        holder.rowCount.setText(orderData.getProductCount() + "");
        // The quantity is truncated to an int before being widened to Double, so any fractional
        // count is dropped from the total.
        Double productCount = Double.valueOf(orderData.getProductCount().intValue());


        Double price = orderData.getPrice();
        // The tax is used as a fraction: price 10 with tax 0.08 becomes about 10.8. The check
        // compares the tax's string form with "0". A Double zero prints as "0.0" and still passes,
        // but multiplying by 1 leaves the price unchanged.
        if (orderData.getTax() != null && !orderData.getTax().toString().equals("0")) {
            price *= (1 + orderData.getTax());
        }
        // The servings difference is added after tax. Each additive then adds its
        // getPrice_with_tax, so additive prices are not taxed again here.
        Double priceProduct = price + orderData.getServingsFark();
        if (orderData.getAdditives() != null && orderData.getAdditives().size() != 0) {
            for (int a = 0; a < orderData.getAdditives().size(); a++) {
                priceProduct += ((Additive) orderData.getAdditives().get(a)).getPrice_with_tax();
            }

        }

        // For example, price 10, tax 0.08, servings difference 2, one additive at 1.5 and quantity
        // 3 give (10.8 + 2 + 1.5) × 3, about 42.9.
        Double TotalPrice = priceProduct * productCount;
        // Unlike the other price rows, the currency here is the literal " TL" and does not come
        // from the currency preference.
        holder.priceTXt.setText(Para.Yuvarla(String.valueOf(TotalPrice)) + " TL");

        holder.itemRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }


    /**
     * Removes the item without notifying the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    /**
     * Holds the row's views. Long press gives haptic feedback and returns true to consume the
     * event.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView title;
        public TextView priceTXt;
        public TextView rowCount;
        public RelativeLayout itemRow;
        public View line;
        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            rowCount = (TextView) view.findViewById(R.id.rowCount);
            title = (TextView) view.findViewById(R.id.title);
            priceTXt = (TextView) view.findViewById(R.id.priceTXt);
            line = (View) view.findViewById(R.id.line);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

}
