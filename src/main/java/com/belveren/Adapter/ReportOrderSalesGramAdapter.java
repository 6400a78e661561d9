/*
 * Lists top products by weight sold, one GramTopProduct per row, with name, formatted total price,
 * weight text and an image. The weight is shown in grams up to 1000 and in kilograms above that.
 * Images load through Glide, with a service URL as the fallback when the product has none. addAll
 * and clearItems change the caller's list in place and notify, while removeData only removes.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.AppController;
import com.belveren.Helpers.Para;
import com.belveren.Models.GramTopProduct;
import com.belveren.Services.Api;

import java.util.List;

public class ReportOrderSalesGramAdapter extends RecyclerView.Adapter<ReportOrderSalesGramAdapter.MyViewHolder> {

    /**
     * Must hold only GramTopProduct objects; the caller's list is kept by reference.
     */
    public List dataList;

    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    public ReportOrderSalesGramAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView totalValueTxt, totalPriceTxt, nameTxt;
        public ImageView image;
        /**
         * A separator line drawn above each row except the first.
         */
        public View lineView;

        public MyViewHolder(View view) {

            super(view);
            lineView = (View) view.findViewById(R.id.lineView);
            totalValueTxt = (TextView) view.findViewById(R.id.totalValueTxt);
            image = (ImageView) view.findViewById(R.id.image);
            totalPriceTxt = (TextView) view.findViewById(R.id.totalPriceTxt);
            nameTxt = (TextView) view.findViewById(R.id.nameTxt);
            view.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }


    public void addAll(List removedItems) {
        dataList.clear();

        dataList.addAll(removedItems);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return dataList.size();

    }

    @Override
    public void onBindViewHolder(final ReportOrderSalesGramAdapter.MyViewHolder holder, final int position) {

        final GramTopProduct aHotProduct = (GramTopProduct) dataList.get(position);

        // Hiding the line on position 0 keeps a separator from appearing above the first row.
        // Setting it visible otherwise resets recycled holders.
        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.totalPriceTxt.setText(Para.Cevir(String.valueOf(aHotProduct.getTotalPrice()), true));
        holder.nameTxt.setText(aHotProduct.getTitle());

        // intValue() drops any fractional grams, so 1500.7 is treated as 1500.
        int deger = aHotProduct.getSumGramValue().intValue();
        double totalGram = deger * 1D;
        // Exactly 1000 is not greater than 1000, so it shows as "1000 gr". Values of 1000 or less,
        // such as 750, show as "750 gr".
        if (totalGram > 1000) {
            // Non-multiples use double division, so 1500 shows as "1.5 Kg". Multiples use integer
            // division, so 2000 shows as "2 Kg" rather than "2.0 Kg".
            if (totalGram % 1000 != 0) {
                double total = totalGram / 1000;
                holder.totalValueTxt.setText(total + " Kg");
            } else {
                holder.totalValueTxt.setText((deger / 1000) + " Kg");
            }
        } else {
            holder.totalValueTxt.setText(deger + " gr");
        }

        // Starts from the service image URL and switches to the product's own URL only when that
        // is not null.
        String imagePath = Api.service_URL_ORDER_IMAGE;
        if (aHotProduct.getImageUrl() != null) {
            imagePath = aHotProduct.getImageUrl();
        }

        // Glide ties the load to mContext and replaces whatever image the recycled ImageView held.
        Glide.with(mContext).load(imagePath).into(holder.image);

    }

    @Override
    public ReportOrderSalesGramAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reads the "select_device" entry from the preference map. If that entry is null, the
        // equals call below throws NullPointerException.
        String deviceType = (String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device");
        final boolean isPhone = deviceType.equals("phone");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_order_sales_gram_row, parent, false);
        return new ReportOrderSalesGramAdapter.MyViewHolder(itemView);
    }


    /**
     * Removes the row without notifying the adapter, so the list redraws only after the caller
     * notifies.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
