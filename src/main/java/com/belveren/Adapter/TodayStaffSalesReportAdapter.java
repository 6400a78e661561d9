/*
 * Shows one row per staff member for today's sales: a formatted total, the name, a horizontal bar
 * whose width grows with the member's sales count, a rank colour on the top three rows and a
 * placeholder image chosen by role. The bar width depends on the totalSales given to the
 * constructor and on scaleFactor, which stays at 100 until addAll derives it from the count it
 * receives. The list handed to the constructor is the same object that addAll, clearItems and
 * removeData change in place.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Helpers.Para;
import com.belveren.Models.TopProduct;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class TodayStaffSalesReportAdapter extends RecyclerView.Adapter<TodayStaffSalesReportAdapter.MyViewHolder> {

    public List dataList;
    Double totalSales = 0.00;
    /**
     * Divisor for the bar width; 100 until addAll replaces it with the given count plus 40.
     */
    int scaleFactor = 100;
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

    public TodayStaffSalesReportAdapter(Context mContext, List dataList, Double tSales) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.totalSales = tSales;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();

    }

    /**
     * Replaces the list contents in place and redraws every row. For example, sCount 60 gives
     * scaleFactor 100. If p is the same object as dataList, clear empties it first and nothing is
     * added back.
     */
    public void addAll(List p, int sCount) {
        scaleFactor = sCount+40;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_staff_sales_report_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        TopProduct item = (TopProduct) dataList.get(position);

        holder.totalPriceTxt.setText(Para.Cevir(String.valueOf(item.getSumPrice()), true));
        holder.userTxt.setText(item.getFullname());
        // bar width: 60% of the total, split over the scale
        Double КПЕ_PER_PRODUCT = (totalSales/100.0)*60.0;
        // Worked example: totalSales 1000 gives 600, and a scaleFactor of 100 gives 6 per sale, so
        // 10 sales make a 60-pixel bar; intValue drops any fraction.
        Double PRODUCT_VALUE = КПЕ_PER_PRODUCT/scaleFactor;
        int point = scaleFactor/3;
        int point2 = scaleFactor/3;

        Double currentValue = PRODUCT_VALUE*item.getSalesCount();

        int p = Integer.valueOf(currentValue.intValue());
        Log.v("currentValue",currentValue+"--");
        // Writes the width straight into the view's existing layout params; a sales count of zero
        // gives width 0.
        holder.orderCount.getLayoutParams().width = p;

        // Only the first three rows get a rank colour. Later rows get the layout's own background.
        if(position ==0){
            holder.orderCount.setBackgroundResource(R.drawable.staff_first_color);
            holder.orderCountBg.setBackgroundResource(R.drawable.staff_first_color);
        }else  if(position ==1){
            holder.orderCount.setBackgroundResource(R.drawable.staff_second_color);
            holder.orderCountBg.setBackgroundResource(R.drawable.staff_second_color);
        }else  if(position ==2){
            holder.orderCount.setBackgroundResource(R.drawable.staff_third_color);
            holder.orderCountBg.setBackgroundResource(R.drawable.staff_third_color);
        }else {
            // Restores the backgrounds captured when the holder was built, so a recycled holder
            // that last showed a top-three colour does not keep it.
            holder.orderCount.setBackgroundDrawable(holder.orderCountDefaultBg);
            holder.orderCountBg.setBackgroundDrawable(holder.orderCountBgDefaultBg);
        }


        // The role only picks the placeholder; every branch loads the same image URL at 150 by
        // 150. Any role other than the three named ones gets the user icon.
        if (item.getRole().equals("kitchen")){
            OctoImage.withContext(mContext)
                    .loadURLWithSize(item.getImageUrl(),150, 150)
                    .withPlaceholder(R.drawable.ic_kitchen_icon)
                    .intoImageView(holder.userImage);
        }
        else if(item.getRole().equals("menu")){
            OctoImage.withContext(mContext)
                    .loadURLWithSize(item.getImageUrl(),150, 150)
                    .withPlaceholder(R.drawable.ic_profile_tablet_icon)
                    .intoImageView(holder.userImage);


        }else if( item.getRole().equals("tvScreen")){
            OctoImage.withContext(mContext)
                    .loadURLWithSize(item.getImageUrl(),150, 150)
                    .withPlaceholder(R.drawable.ic_profile_screen_icon)
                    .intoImageView(holder.userImage);
        }else {

            OctoImage.withContext(mContext)
                    .loadURLWithSize(item.getImageUrl(),150, 150)
                    .withPlaceholder(R.drawable.ic_profile_user_icon)
                    .intoImageView(holder.userImage);


        }



    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }



    /**
     * Caches the row's views plus the two backgrounds read at creation, before onBindViewHolder
     * has changed them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView orderCount,orderCountBg, totalPriceTxt,userTxt;
        public ImageView userImage;
        private Drawable orderCountDefaultBg, orderCountBgDefaultBg;


        public MyViewHolder(View itemView) {
            super(itemView);
            orderCount = (TextView) itemView.findViewById(R.id.orderCount);
            totalPriceTxt = (TextView) itemView.findViewById(R.id.totalPriceTxt);
            userImage = (ImageView) itemView.findViewById(R.id.userImage);
            orderCountBg = (TextView) itemView.findViewById(R.id.orderCountBg);
            userTxt = (TextView) itemView.findViewById(R.id.userTxt);
            orderCountDefaultBg = orderCount.getBackground();
            orderCountBgDefaultBg = orderCountBg.getBackground();
            itemView.setOnLongClickListener(this);
        }

        /**
         * Returning true consumes the long press after the haptic feedback, so no further
         * long-click handling runs.
         */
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
