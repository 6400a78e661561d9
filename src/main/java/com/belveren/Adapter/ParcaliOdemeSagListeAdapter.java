/*
 * Shows OrderArranged items as rows holding a title, a formatted total price followed by the app's
 * currency symbol, and a rounded badge with the item's total count. The adapter keeps the exact
 * list object handed to its constructor, so addAll, clearItems and removeData also change the
 * caller's list. addAll appends to that list and notifies the RecyclerView. removeData removes an
 * entry and resets the shared selection index, but sends no notification. The currency setting is
 * read from the preference manager on every bind, so a change there appears the next time a row is
 * bound.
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

public class ParcaliOdemeSagListeAdapter extends RecyclerView.Adapter<ParcaliOdemeSagListeAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Public raw list that is the caller's own object. Every element must be an OrderArranged, or
     * onBindViewHolder throws ClassCastException when it reaches that position.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter class shares this one value. resetCurrentIndex
     * sets it back to -1 after each removal.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Looks up the row's views once per inflated row, so that a bind only sets text and
     * backgrounds.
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


    public ParcaliOdemeSagListeAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Appends rather than replaces. For example, 3 rows plus a list of 2 gives 5 rows, and
     * duplicate items are kept.
     */
    public void addAll(List list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parcali_sag_liste_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Listedeki ürünü alıyoruz.
        OrderArranged d = (OrderArranged) dataList.get(position);


        // Uygulama içerisindeki para formatını alıyoruz.
        HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
        // getMoneySymbol converts the stored "currency" entry into the text placed after the
        // price. If the map has no such key, get returns null, and that null is what gets passed
        // in.
        String payCurrency = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));

        holder.title.setText(d.title);

        // totalPrice must be non-null because toString() is called on it. The text is
        // DataFormat.Cevir's output, then one space, then the symbol.
        holder.price.setText(DataFormat.Cevir(d.totalPrice.toString()) + " " + payCurrency);




        if (d.count > 1) {


            // Built fresh on each bind. Fill and 2 px stroke use the same parsed color, and the
            // corners are rounded by 15 px, so the border blends into the fill.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(android.graphics.Color.parseColor("#e9ecf3"));
            shape.setStroke(2, android.graphics.Color.parseColor("#e9ecf3"));
            shape.setCornerRadius(15);
            holder.rowCount.setBackground(shape);

            // intValue() drops any fractional part, so the badge always shows a whole number.
            int paidproductSize = d.totalCount.intValue();


            holder.rowCount.setText(paidproductSize + "");


        } else {



            // A count of 1 or less gets the same badge and the same totalCount text as the branch
            // above, so count does not change what this row shows.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(android.graphics.Color.parseColor("#e9ecf3"));
            shape.setStroke(2, android.graphics.Color.parseColor("#e9ecf3"));
            shape.setCornerRadius(15);
            holder.rowCount.setBackground(shape);

            int paidproductSize = d.totalCount.intValue();


            holder.rowCount.setText(paidproductSize + "");

        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the live list. Any change made to it outside this adapter appears
        // only after the caller notifies the adapter.
        return dataList.size();
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list. Unlike addAll and
     * clearItems, this sends no change notification, so the caller must notify the adapter for the
     * view to update.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
