/*
 * Lists per-staff sales totals in a RecyclerView, binding each TopProduct in dataList to a full
 * name, a role label, a role-based avatar and a formatted total. The row layout is chosen in
 * onCreateViewHolder from the stored device preference, phone or tablet, so both layouts must
 * provide the same view ids. addAll and clearItems replace the held list's contents and redraw all
 * rows; removeData only removes one entry. The first row hides its divider line, and every later
 * row shows it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Helpers.Para;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.TopProduct;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class StaffOrderSalesReportAdapter extends RecyclerView.Adapter<StaffOrderSalesReportAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so all instances of this adapter share it; resetCurrentIndex returns it to -1.
     */
    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView fullName, role, totalPriceTxt;
        public RelativeLayout rowSelect;
        public ImageView userImage;
        public View lineView;

        public MyViewHolder(View view) {
            super(view);
            fullName = view.findViewById(R.id.fullName);
            this.role = (TextView) view.findViewById(R.id.role);
            userImage = view.findViewById(R.id.userImage);
            rowSelect = view.findViewById(R.id.rowSelect);
            totalPriceTxt = view.findViewById(R.id.totalPriceTxt);
            lineView = view.findViewById(R.id.lineView);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }


    public StaffOrderSalesReportAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public void addAll(List list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView;
        // Read from preferences each time a holder is created, so a changed setting only affects
        // rows created afterwards. The value must be a non-null String, and anything other than
        // "phone" selects the tablet layout.
        String applicationDevice = (String) AppController.getInstance().getPrefManager().getSelectDevice().get("select_device");
        if(applicationDevice.equals("phone")) {

            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_order_sales_report_row_phone, parent, false);

        }else {

            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_order_sales_report_row_tablet, parent, false);

        }

        return new StaffOrderSalesReportAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TopProduct orderUserSales = (TopProduct) dataList.get(position);
        // Visibility is set in both branches because holders are recycled: a holder first bound at
        // position 0 and later reused lower down must show its line again.
        if(position == 0) {
            holder.lineView.setVisibility(View.GONE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.fullName.setText(orderUserSales.getFullname());

        // The image URL is passed in every branch and only the placeholder differs: kitchen, menu
        // and tvScreen each have their own icon, and any other role gets the user icon. The role
        // must be non-null for equals to be called.
        if (orderUserSales.getRole().equals("kitchen")) {

            OctoImage.withContext(mContext)
                    .loadURLWithSize(orderUserSales.getImageUrl(), 150, 150)
                    .withPlaceholder(R.drawable.ic_kitchen_icon)
                    .intoImageView(holder.userImage);

        }else if (orderUserSales.getRole().equals("menu")) {

            OctoImage.withContext(mContext)
                    .loadURLWithSize(orderUserSales.getImageUrl(), 150, 150)
                    .withPlaceholder(R.drawable.ic_profile_tablet_icon)
                    .intoImageView(holder.userImage);

        }else if (orderUserSales.getRole().equals("tvScreen")) {

            OctoImage.withContext(mContext)
                    .loadURLWithSize(orderUserSales.getImageUrl(), 150, 150)
                    .withPlaceholder(R.drawable.ic_profile_screen_icon)
                    .intoImageView(holder.userImage);

        } else {

            OctoImage.withContext(mContext)
                    .loadURLWithSize(orderUserSales.getImageUrl(), 150, 150)
                    .withPlaceholder(R.drawable.ic_profile_user_icon)
                    .intoImageView(holder.userImage);

        }

        holder.role.setText(QuantityHelper.getRoleForCode(orderUserSales.getRole()));
        // The sum is converted with String.valueOf before Para.Cevir receives it, with true as its
        // second argument.
        holder.totalPriceTxt.setText(Para.Cevir(String.valueOf(orderUserSales.getSumPrice()), true));

    }

    /**
     * Removes only the list entry and resets the shared index; notifying the adapter is left to
     * the caller.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }



}
