/*
 * Lists top orders from phone-layout rows, one per TopOrder, showing its title, its price followed
 * by a currency symbol, and its count. The currency code is read from the app's preference manager
 * on every bind and turned into a symbol by ChangeCurrenyFormat. The first row is styled apart:
 * its line view is hidden and its count is green, while later rows show the line and a grey count.
 * The list handed to the constructor is changed in place by addAll, clearItems and removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.belveren.Models.TopOrder;

import java.util.HashMap;
import java.util.List;

public class TopOrderAdapter extends RecyclerView.Adapter<TopOrderAdapter.MyViewHolder> {

    public List dataList;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so one value is shared by every instance of this adapter; here only
     * resetCurrentIndex writes it.
     */
    private static int currentSelectedIndex = -1;

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public TopOrderAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();

    }

    /**
     * Replaces the list contents in place and redraws all rows; if p is the same object as
     * dataList, clear empties it before anything is added.
     */
    public void addAll(List p) {
        dataList.clear();
        dataList.addAll(p);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_order_row_phone, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        TopOrder item = (TopOrder) dataList.get(position);


        // Both branches set the visibility because holders are recycled; a holder first bound at
        // position 0 would otherwise keep the line hidden at a later position.
        if (position == 0){
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // Read on each bind, so a changed currency preference shows up on rows as they are next
        // bound.
        HashMap<String, String> user3 = AppController.getInstance().getPrefManager().getCurrency();

        String currency = user3.get("currency");

        String currency_icon = ChangeCurrenyFormat.getMoneySymbol(currency);

        holder.nameTxt.setText(item.getItemTitle());
        // The price is printed as returned by the model, with no number formatting, followed by a
        // space and the symbol.
        holder.priceTxt.setText(item.getPrice()+" "+ currency_icon);
        holder.countTxt.setText(item.getCount()+"");

        // Set in both branches for the same recycling reason as the line visibility.
        if(position ==0){
            holder.countTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
        }else {
            holder.countTxt.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }

    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public RelativeLayout itemRow;
        public TextView nameTxt, priceTxt, countTxt;
        public View lineView;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemRow = (RelativeLayout) itemView.findViewById(R.id.itemRow);
            nameTxt = (TextView) itemView.findViewById(R.id.nameTxt);
            priceTxt = (TextView) itemView.findViewById(R.id.priceTxt);
            countTxt = (TextView) itemView.findViewById(R.id.countTxt);
            lineView = itemView.findViewById(R.id.lineView);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    /**
     * Removes from the list without any notify call here, so this method alone does not change the
     * rows on screen.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }
}
