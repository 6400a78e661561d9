/*
 * Lists customers with their balances: each row shows the upper-cased title and the balance
 * followed by the currency symbol. On every bind the symbol is worked out from the currency code
 * saved in the app's preference manager, so a changed currency shows on the next redraw. Rows are
 * replaced through addAll, cleared through clearItems, and removed one at a time with removeData.
 */
package com.belveren.Adapter;

import android.content.Context;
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
import com.belveren.Fragment.CustomerFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.CustomerDebt;

import java.util.List;

public class CustomerDebtAdapter extends RecyclerView.Adapter<CustomerDebtAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    /**
     * Static, so every instance shares it; removeData sets it back to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    CustomerFragment customerFragment;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView titleTxt, balanceTxt;
        public RelativeLayout itemRow;
        public View line;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            line = (View) view.findViewById(R.id.line);
            balanceTxt = (TextView) view.findViewById(R.id.balanceTxt);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    public CustomerDebtAdapter(Context mContext, List dataList, CustomerFragment customerFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.customerFragment = customerFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * Clears and refills the list passed to the constructor, then redraws every row.
     */
    public void addAll(List<CustomerDebt> lst) {dataList.clear();dataList.addAll(lst);notifyDataSetChanged();}
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public CustomerDebtAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_debt_list_row, parent, false);return new CustomerDebtAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(CustomerDebtAdapter.MyViewHolder holder, final int position) {
        final CustomerDebt item = (CustomerDebt) dataList.get(position);
        // The value stored under "currency" is cast to String, so the cast fails if another type
        // was saved there.
        final String currencyCode = (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        final String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(currencyCode);
        // Only the first row hides its divider line.
        if(position == 0){holder.line.setVisibility(View.GONE);}

        // The title is upper-cased with no null check, so each CustomerDebt must have a title.
        String bigtitle = item.getTitle().toUpperCase();
        holder.titleTxt.setText(bigtitle);

        // The balance is joined as-is, then a space, then the symbol: a balance of 120.5 with
        // symbol S shows "120.5 S".
        holder.balanceTxt.setText(item.getBalance() + " "+moneySymbol);
    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * No notify call follows the removal, so the caller refreshes the list.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
