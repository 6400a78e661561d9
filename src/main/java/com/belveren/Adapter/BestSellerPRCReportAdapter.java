/*
 * Lists best-selling products ranked by their list position. Each row shows the product title, its
 * sales count followed by " ADET", and a 1-based rank. The row layout is picked once per created
 * holder from the stored device preference. The first three rows are coloured soft green and all
 * others black. Because the rank is the list position, the order the caller supplies is the order
 * that gets ranked. addAll and clearItems rewrite the caller's own list in place and redraw.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Models.CokSatanlar;

import java.util.List;

public class BestSellerPRCReportAdapter extends RecyclerView.Adapter<BestSellerPRCReportAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;

    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;

    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public RelativeLayout itemRow;
        public TextView titleTxt;
        public ImageView image;
        public TextView totalSellerTxt;
        public TextView rankingTxt;
        public View lineView;

        /**
         * Caches the row's views once per inflated layout, and takes long presses on the whole
         * row.
         */
        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            titleTxt = view.findViewById(R.id.titleTxt);
            image = view.findViewById(R.id.image);
            totalSellerTxt = view.findViewById(R.id.totalSellerTxt);
            rankingTxt = view.findViewById(R.id.rankingTxt);
            lineView = view.findViewById(R.id.lineView);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public BestSellerPRCReportAdapter(Context mContext, List feedList) {
        this.mContext = mContext;
        this.dataList = feedList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Only the exact stored string "phone" selects the phone row layout. Any other stored
        // value falls through to the tablet layout.
        if(((String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device")).equals("phone"))
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.best_seller_row_piece_phone, parent, false);
        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.best_seller_row_piece_tablet, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the entry and resets the static selection index shared across instances. No
     * notification is sent, so the remaining ranks only update after the caller triggers a rebind.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears, then copies the new results, then redraws every row so that ranks and colours are
     * recomputed.
     */
    public void addAll(List<CokSatanlar> feedList) {
        dataList.clear();
        dataList.addAll(feedList);
        notifyDataSetChanged();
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
        CokSatanlar item = (CokSatanlar) dataList.get(position);

        // Only the first row hides its divider. The else branch has to restore the divider,
        // because holders are recycled between positions.
        if (position == 0) {
            holder.lineView.setVisibility(View.GONE);
        }
        else
        {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        String title = item.getProductTitle();
        holder.titleTxt.setText(title);

        // The count is shown as plain text, so a count of 12 displays as "12 ADET".
        String totalPrice = String.valueOf(item.getSalesCount());

        holder.totalSellerTxt.setText(totalPrice + " ADET");
        // Ranks count from one, so position 0 shows "1".
        holder.rankingTxt.setText(String.valueOf(position + 1));

        // Positions 0, 1 and 2 (ranks 1 to 3) are highlighted. The black branch resets a recycled
        // holder that previously showed a top-three row.
        if (position < 3) {
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
            holder.totalSellerTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
            holder.rankingTxt.setTextColor(ContextCompat.getColor(mContext, R.color.soft_green));
        }
        else {
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.totalSellerTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.rankingTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

}
