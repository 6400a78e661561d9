/*
 * Draws a horizontal bar chart of Payment entries. Each row shows the payment type in bold, the
 * amount prefixed by the currency symbol, and a rounded bar whose pixel width is proportional to
 * that payment's total. Widths scale so that a payment equal to maxAmount gets 70% of baseAmount.
 * baseAmount comes from the constructor's totalPrice, and maxAmount comes from addAll's
 * paymentSum, with a default of 100.0 until addAll runs. Bar colors are picked by row position
 * from the payment_color_list resource array, and positions past 5 reuse the first color.
 * removeData removes an entry without notifying.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.belveren.Models.Payment;

import java.util.HashMap;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The caller's list, kept by reference. Every element is cast to Payment on bind.
     */
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static and therefore shared by all instances of this adapter class.
     */
    private static int currentSelectedIndex = -1;

    /**
     * Set to the constructor's totalPrice and used as the pixel base for bar widths.
     */
    Double baseAmount = 0.0;
    /**
     * The divisor that maps a payment's total to a bar width. It stays 100.0 until addAll supplies
     * paymentSum.
     */
    Double maxAmount = 100.0;

    public class MyViewHolder extends RecyclerView.ViewHolder implements
            View.OnLongClickListener {
        public TextView graphTitle, graphValue;
        public RelativeLayout chartItem;

        public MyViewHolder(View view) {
            super(view);
            chartItem = (RelativeLayout) view.findViewById(R.id.chartItem);
            graphTitle = (TextView) view.findViewById(R.id.graphTitle);
            graphValue = (TextView) view.findViewById(R.id.graphValue);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }

    }


    /**
     * totalPrice becomes baseAmount, the value that the 70% bar-width rule is applied to.
     */
    public PaymentMethodAdapter(Context mContext, List dataList, Double totalPrice) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.baseAmount = totalPrice;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Updates maxAmount before replacing the rows, so every bind triggered by the notify scales
     * against the new sum.
     */
    public void addAll(List list, Double paymentSum) {
        maxAmount = paymentSum;
        this.dataList.clear();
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
                .inflate(R.layout.payment_method_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {




        // Throws ClassCastException if the element is not a Payment.
        Payment payment = (Payment) dataList.get(position);

        HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
        String payCurrency = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));

        String Odeme = payment.getPaymentType();

        holder.graphTitle.setText(Odeme);
        // Passing null as the typeface keeps the default family and applies bold to it.
        holder.graphTitle.setTypeface(null, Typeface.BOLD);

        // A comma is turned into a dot before parsing, so "12,5" becomes 12.5. Text that still is
        // not numeric throws NumberFormatException.
        Double totalPaid = Double.parseDouble(payment.getTotalPaid().toString().replace(",","."));




        // The symbol comes directly before the formatted amount with no space. The formatter gets
        // the original string, not the parsed number.
        String Total =  payCurrency + DataFormat.Cevir(payment.getTotalPaid().toString());

        holder.graphValue.setText(Total);

        // Bar width: 70% of the base amount, scaled by this payment's share of the total
        Double particularAmount = baseAmount/100*70;



        // Example: baseAmount 1000 gives particularAmount 700. With maxAmount 500 the multiplier
        // is 1.4, so a totalPaid of 250 gives 350. A maxAmount of 0 makes the product infinite,
        // which intValue() turns into Integer.MAX_VALUE, or NaN when totalPaid is 0, which gives
        // 0.
        Double multiplier = particularAmount/maxAmount;



        Double currentValue = multiplier * totalPaid;

        int protal;

        // intValue() truncates toward zero, so 350.8 becomes a 350 px bar.
        protal = Integer.valueOf(currentValue.intValue());

        Log.v("currentValue", currentValue+"--");
        // Writes the pixel width directly into the row's existing LayoutParams object.
        holder.chartItem.getLayoutParams().width = protal;


        Double smallThird = maxAmount/3;

        Double tableThird = (maxAmount/3)*2;

        int []payment_color_list ;

        // The resource array must hold at least six entries, because positions 0 to 5 index it
        // directly.
        payment_color_list = mContext.getResources().getIntArray(R.array.payment_color_list);

        // Rows at positions 2 and 5 get black value text, and every other row gets white.
        if (position == 2 || position == 5){

            holder.graphValue.setTextColor(ContextCompat.getColor(mContext, R.color.black));

        }else {

            holder.graphValue.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        }

        int currentColorCode = payment_color_list[0];

        // Positions 0 to 5 map to the color entry with the same index. Position 6 and beyond fall
        // to the default and reuse entry 0, so row 7 looks like row 0.
        switch (position){
            case 0:
                currentColorCode = payment_color_list[0];
                break;

            case 1:
                currentColorCode = payment_color_list[1];
                break;

            case 2:
                currentColorCode = payment_color_list[2];
                break;

            case 3:
                currentColorCode = payment_color_list[3];
                break;

            case 4:
                currentColorCode = payment_color_list[4];
                break;

            case 5:
                currentColorCode = payment_color_list[5];
                break;

            default:
                currentColorCode = payment_color_list[0];
                break;

        }

        // Any exception while building or applying the drawable is swallowed, and the row then
        // keeps whatever background its recycled view last had.
        try {

            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(currentColorCode);
            shape.setStroke(2, currentColorCode);
            shape.setCornerRadius(15);
            holder.chartItem.setBackground(shape);
        }catch (Exception e){

        }




    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Removes without notification and throws for a position outside the list.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
