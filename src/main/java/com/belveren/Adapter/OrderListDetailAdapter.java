/*
 * Shows the products of a staff order as rows with title, quantity badge, line total, optional
 * note and a delete button. The total uses unit price with tax, plus the servings difference, plus
 * taxed additive prices, multiplied by the truncated quantity. It is rounded by Para.Yuvarla and
 * suffixed with the stored currency symbol. Price visibility follows the user's role and company
 * settings. The delete button passes the row position to StaffOrderDetailActivity.removeProduct.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Activity.StaffOrderDetailActivity;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.Para;
import com.belveren.Models.Additive;
import com.belveren.Models.OrderDetail;

import java.util.List;

public class OrderListDetailAdapter extends RecyclerView.Adapter<OrderListDetailAdapter.MyViewHolder> {
    public List dataList;
    /**
     * Receives the delete clicks of every row through removeProduct.
     */
    StaffOrderDetailActivity staffOrderDetailActivity = null;
    private Context mContext;
    /**
     * Static, so it is shared across instances; removeData resets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    public OrderListDetailAdapter(Context mContext, List dataList, StaffOrderDetailActivity staffOrderDetailActivity) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.staffOrderDetailActivity = staffOrderDetailActivity;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    /**
     * Clears and refills the same list, then redraws all rows. Passing the held list itself
     * empties it.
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
                .inflate(R.layout.staff_order_detail_list_row, parent, false);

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
        final OrderDetail orderData = (OrderDetail) dataList.get(position);

        // The company currency symbol is shown after the price below.
        String moneySymbol = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager()
                .getCurrency().get("currency"));


        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        }
        holder.title.setText(orderData.getProductTitle());


        // A new rounded, single-colour background is built for the quantity badge on every bind.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#e9ecf3"));
        gd.setStroke(2, Color.parseColor("#e9ecf3"));
        gd.setCornerRadius(15);
        holder.rowCount.setBackground(gd);
        holder.rowCount.setText(orderData.getProductCount() + "");
        // intValue drops any fraction of the quantity before the multiplication below.
        Double productCount = Double.valueOf(orderData.getProductCount().intValue());

        Double price = orderData.getPrice();
        // A tax of 0.18 on price 50 gives about 59. A null tax, or one whose string is "0", leaves
        // the price untaxed.
        if (orderData.getTax() != null && !orderData.getTax().toString().equals("0")) {
            price *= (1 + orderData.getTax());
        }
        // The servings difference is added after tax. Each additive adds its price with tax, so a
        // difference of 5 plus additives of 2 and 3 raise 59 to about 69.
        Double priceProduct = price + orderData.getServingsFark();
        if (orderData.getAdditives() != null && orderData.getAdditives().size() != 0) {
            for (int a = 0; a < orderData.getAdditives().size(); a++) {
                priceProduct += ((Additive) orderData.getAdditives().get(a)).getPrice_with_tax();
            }

        }
        // With quantity 2, the example above gives about 138. This is the amount Para.Yuvarla
        // rounds and then shows with the currency symbol.
        Double TotalPrice = priceProduct * productCount;

        holder.priceTxt.setText(Para.Yuvarla(String.valueOf(TotalPrice)) + " " + moneySymbol);

        // Only non-owner users with getComleteOrder false have their visibility changed here, and
        // then getTablePrice chooses VISIBLE or INVISIBLE. Owners, and users with getComleteOrder
        // true, keep the visibility the view already has. getRole() must not be null.
        if (!MyPreferenceManager.getInstance(mContext).getUser().getRole().equals("owner")){
            if (!MyPreferenceManager.getInstance(mContext).getCompany().getComleteOrder()){
                if (MyPreferenceManager.getInstance(mContext).getCompany().getTablePrice()) {
                    holder.priceTxt.setVisibility(View.VISIBLE);
                }else {
                    holder.priceTxt.setVisibility(View.INVISIBLE);

                }
            }
        }

        // Passes the position captured at bind time, which is stale if items shift without a
        // rebind.
        holder.deleteProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             staffOrderDetailActivity.removeProduct(position);

            }
        });

        // Hides the note when it is the empty string, and otherwise shows its text. The note is
        // expected to be non-null, since toString is called on it.
        if (orderData.getNote().toString().equals("")) {
            holder.noteTxt.setVisibility(View.GONE);
        } else {
            holder.noteTxt.setText(orderData.getNote());
            holder.noteTxt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Removes the item without notifying the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    /**
     * Holds the row's views. Long press plays haptic feedback and returns true to consume it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView title;
        public TextView priceTxt, noteTxt;
        public TextView rowCount;
        public View line;
        public ImageView deleteProductBtn;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            rowCount = (TextView) view.findViewById(R.id.rowCount);
            title = (TextView) view.findViewById(R.id.title);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            line = (View) view.findViewById(R.id.line);
            noteTxt = (TextView) view.findViewById(R.id.noteTxt);
            deleteProductBtn = (ImageView) view.findViewById(R.id.deleteProductBtn);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }
    }

}
