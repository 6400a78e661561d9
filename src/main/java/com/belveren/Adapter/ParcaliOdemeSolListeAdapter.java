/*
 * Shows OrderArranged items in the parcali_sol_liste_row layout: a title, the price followed by
 * the currency symbol, and a rounded count badge. The adapter holds the caller's list object
 * directly, so its add, clear and remove operations change that same list. addAll appends to the
 * list rather than replacing it. On each bind the adapter reads the currency preference, fills the
 * views and attaches a click listener to the row container. removeData resets the static selection
 * index and leaves notifying the RecyclerView to the caller.
 */
package com.belveren.Adapter;

import android.content.Context;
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
import com.belveren.Helpers.DataFormat;
import com.belveren.Models.OrderArranged;

import java.util.HashMap;
import java.util.List;

public class ParcaliOdemeSolListeAdapter extends RecyclerView.Adapter<ParcaliOdemeSolListeAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The same list object passed to the constructor. Each element is cast to OrderArranged on
     * bind, so any other type fails there with ClassCastException.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so this index is shared by all instances of this adapter class, not kept per list.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Holds references to the row container, badge, title and price views, fetched once when the
     * row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnLongClickListener {
        public TextView title, price,rowCount;
        public RelativeLayout itemRow;

        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            rowCount = view.findViewById(R.id.rowCount);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }

    }


    public ParcaliOdemeSolListeAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Adds to the existing rows instead of replacing them. An empty list adds nothing, but the
     * whole list is still redrawn.
     */
    public void addAll(List list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list as well, since it is the same object.
     */
    public void clearItems() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parcali_sol_liste_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Listedeki ürünü alıyoruz.
        OrderArranged d = (OrderArranged) dataList.get(position);


        // Uygulama içerisindeki para formatını alıyoruz.
        HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
        // The symbol is looked up again on every bind from the preference map's "currency" entry.
        String payCurrency = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));

        holder.title.setText(d.title);

        // Calls toString() on totalPrice, so a null price throws. The formatted amount is followed
        // by a space and then the symbol.
        holder.price.setText(DataFormat.Cevir(d.totalPrice.toString()) + " " + payCurrency);




        // Both branches build the same badge and show the same number, so rows look alike whether
        // count is above 1 or not.
        if (d.count > 1) {


            // The fill and the 2 px stroke share one color, and the corner radius is 15 px. A new
            // drawable is built for each bind.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(android.graphics.Color.parseColor("#e9ecf3"));
            shape.setStroke(2, android.graphics.Color.parseColor("#e9ecf3"));
            shape.setCornerRadius(15);
            holder.rowCount.setBackground(shape);

            // Any fraction in totalCount is cut off by intValue() before it is shown.
            int paidproductSize = d.totalCount.intValue();


            holder.rowCount.setText(paidproductSize + "");


        } else {



            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(android.graphics.Color.parseColor("#e9ecf3"));
            shape.setStroke(2, android.graphics.Color.parseColor("#e9ecf3"));
            shape.setCornerRadius(15);
            holder.rowCount.setBackground(shape);

            int paidproductSize = d.totalCount.intValue();


            holder.rowCount.setText(paidproductSize + "");

        }


        // Registering a listener makes itemRow clickable. A tap then runs the empty onClick body
        // and nothing else.
        holder.itemRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });




    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list at the moment RecyclerView asks.
        return dataList.size();
    }


    /**
     * List.remove(int) throws IndexOutOfBoundsException for a bad position. No notify call is made
     * here, so the caller has to trigger a refresh.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
