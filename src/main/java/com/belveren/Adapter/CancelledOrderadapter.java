/*
 * Lists cancelled orders, showing each one's total price followed by the currency symbol and the
 * staff member's full name, plus a return button. Tapping that button passes the row position to
 * the MenuCancelledOrderList given to the constructor, through completeOrder, which decides what
 * happens next. Items come from the list handed to the constructor. clearItems empties that same
 * list and redraws.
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
import com.belveren.CustomDesigns.MenuCancelledOrderList;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.CancelOrder;

import java.util.List;

public class CancelledOrderadapter extends RecyclerView.Adapter<CancelledOrderadapter.MyViewHolder> {

    private Context mContext;
    /**
     * Receives the return-button taps as row positions.
     */
    MenuCancelledOrderList menu;

    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView fieldTxt;
        public TextView tableTxt;
        public TextView totalPriceTxt;
        public TextView staffTxt;
        public TextView returnBtn;
        public RelativeLayout itemRow;
        public View line;
        /**
         * Caches every row view once per inflated layout, and registers the holder for long
         * presses on the row.
         */
        public MyViewHolder(View view) {
            super(view);
            fieldTxt = view.findViewById(R.id.fieldTxt);
            tableTxt = view.findViewById(R.id.tableTxt);
            totalPriceTxt = view.findViewById(R.id.totalPriceTxt);
            staffTxt = view.findViewById(R.id.staffTxt);
            returnBtn = view.findViewById(R.id.returnBtn);
            itemRow = view.findViewById(R.id.itemRow);
            line = view.findViewById(R.id.line);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public CancelledOrderadapter(Context mContext, List feedList,MenuCancelledOrderList men) {
        this.mContext = mContext;
        this.dataList = feedList;
        this.menu = men;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cancelled_order_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Removes the entry and resets the static selection index. The view is not notified here.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    public void clearItems()
    {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CancelOrder item = (CancelOrder) dataList.get(position);

        // The divider is hidden for the first row.
        if(position == 0)
        {
            holder.line.setVisibility(View.GONE);
        }

        // The currency preference is read and mapped to a symbol on every bind, so a changed
        // preference shows up on the next redraw.
        String currencyOption = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));

        // The total is concatenated as-is, so a total of 45.5 shows as "45.5 " followed by the
        // symbol.
        holder.totalPriceTxt.setText(item.getTotalPrice()+ " "+ currencyOption );
        holder.staffTxt.setText(item.getFullname());
        holder.returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound. After anything shifts
                // positions, the list must be rebound before the reported positions match the
                // entries again.
                menu.completeOrder(position);
            }
        });
    }

}
