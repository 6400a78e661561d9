/*
 * Shows grouped order lines (OrderArranged) as rows with a title, a total price with the currency
 * symbol, and a rounded count badge. Whether the price is shown depends on the stored user's role
 * and two company settings, all read through MyPreferenceManager on each bind. Rows come from
 * staff_order_detail_group_row, and the list is changed through addAll, clearItems and removeData.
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
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.OrderArranged;

import java.util.List;

public class OrderGroupDetailAdapter extends RecyclerView.Adapter<OrderGroupDetailAdapter.MyViewHolder> {
    public List dataList;
    private Context mContext;
    /**
     * Static, so it is shared across all instances; removeData resets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    public OrderGroupDetailAdapter(Context mContext, List dataList) {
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
                .inflate(R.layout.staff_order_detail_group_row, parent, false);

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


        // Elements must be OrderArranged; its title, totalPrice and totalCount fields are read
        // directly.
        final OrderArranged orderData = (OrderArranged) dataList.get(position);

        // The currency symbol comes from the stored "currency" preference on every bind.
        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager()
                .getCurrency().get("currency"));


        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        }

        holder.title.setText(orderData.title);
        // changeFormat returns a Double, so the text shows Double's own string form, such as 12.5
        // followed by the symbol.
        Double toplam = QuantityHelper.changeFormat(orderData.totalPrice);
        holder.price.setText(toplam + " " + moneySymbol);

        // For the role "owner" the price is always visible. For any other role, a true
        // getComleteOrder leaves the visibility as it already is. When getComleteOrder is false,
        // getTablePrice decides. For example, a waiter with both settings false gets INVISIBLE,
        // which keeps the price's space in the layout. getRole() is compared with equals, so it
        // must not be null.
        if (!MyPreferenceManager.getInstance(mContext).getUser().getRole().equals("owner")){
            if (!MyPreferenceManager.getInstance(mContext).getCompany().getComleteOrder()){
                if (!MyPreferenceManager.getInstance(mContext).getCompany().getTablePrice()) {
                    holder.price.setVisibility(View.INVISIBLE);
                }else {
                    holder.price.setVisibility(View.VISIBLE);

                }
            }
        }else {
            holder.price.setVisibility(View.VISIBLE);

        }

        // A fresh rounded rectangle is built for each bind, with fill and 2px stroke in the same
        // colour and a 15px corner radius, as the background of the count badge.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#e9ecf3"));
        gd.setStroke(2, Color.parseColor("#e9ecf3"));
        gd.setCornerRadius(15);
        holder.rowCount.setBackground(gd);

        // intValue drops any fraction, so a total count of 2.5 shows as "2".
        int totalCount = orderData.totalCount.intValue();
        holder.rowCount.setText(totalCount + "");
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
     * Holds the row's views. Long press plays haptic feedback and is consumed by returning true.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView title;
        public TextView price;
        public TextView rowCount;
        public RelativeLayout itemRow;
        public View line;
        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            rowCount = (TextView) view.findViewById(R.id.rowCount);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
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
