/*
 * Lists orders in a RecyclerView. Each dataList entry is cast to Order and bound into a
 * direct_sales_list_row that shows the creation date and the total price followed by a currency
 * symbol. The symbol is read again on every bind from the preference manager reached through
 * AppController. clearItems empties the caller's list and notifies; removeData removes an entry
 * without notifying. Long-pressing a row only gives haptic feedback.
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
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Order;

import java.util.List;

public class DirectSalesOrderAdapter extends RecyclerView.Adapter<DirectSalesOrderAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, shared by all instances of this adapter; resetCurrentIndex sets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    public List dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener {

        public TextView orderDateTxt;
        public TextView orderPersonTxt;
        public TextView totalPriceTxt;
        public View line;


        public MyViewHolder(View view) {
            super(view);
            orderDateTxt = view.findViewById(R.id.orderDateTxt);
            orderPersonTxt = view.findViewById(R.id.orderPersonTxt);
            totalPriceTxt = view.findViewById(R.id.totalPriceTxt);
            line = view.findViewById(R.id.line);

            view.setOnLongClickListener(this);
        }

        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }

    }


    public DirectSalesOrderAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }




    /**
     * Empties the caller's own list, since dataList is the same reference the constructor
     * received, then redraws.
     */
    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.direct_sales_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Order item = (Order) this.dataList.get(position);


        // Recycled holders need both branches: only position 0 hides the divider line.
        if(position == 0){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }

        // The "currency" entry of the stored currency map is cast to String and turned into a
        // display symbol by ChangeCurrenyFormat.getMoneySymbol.
        String unitSymbole = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        String moneySymbole = ChangeCurrenyFormat.getMoneySymbol(unitSymbole);


        // Price and symbol are joined with a space; for example, a total of 45.5 with symbol ₺
        // shows "45.5 ₺".
        holder.totalPriceTxt.setText(item.getTotalPrice()+" "+moneySymbole);
        holder.orderDateTxt.setText(item.getCreateDate());


    }

    /**
     * Removes the entry and resets the shared index; the caller must notify the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
