/*
 * Renders the left navigation menu. Each entry shows its title and an icon chosen from its code.
 * The selected entry gets the active background with white text and white icon tint, and the
 * others are transparent with black. onBindViewHolder maps the code to an index in one switch and
 * the index to a drawable in a second switch, so a new entry needs a case in both. The entry list
 * is shared by reference with the caller and is replaced or cleared in place before a full rebind.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.content.res.AppCompatResources;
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
import com.belveren.Models.LeftMenu;

import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter<LeftMenuAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView titleTxt;
        public RelativeLayout itemRow;
        public ImageView menuImage;

        public MyViewHolder(View view) {
            super(view);
            itemRow = view.findViewById(R.id.itemRow);
            menuImage = view.findViewById(R.id.menuImage);
            titleTxt = view.findViewById(R.id.titleTxt);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    private static int currentSelectedIndex = -1;


    private Context mContext;
    /**
     * Raw List: elements are cast to LeftMenu when bound, so other types throw ClassCastException.
     */
    public List dataList;
    private SparseBooleanArray animationItemsIndex, selectedItems;

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    public LeftMenuAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public void addAll(List dataList) {
        // Clearing first means passing this adapter's own list leaves it empty.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        LeftMenu leftMenu = (LeftMenu) this.dataList.get(position);
        holder.titleTxt.setText(leftMenu.getTitle());

        // -1 matches no case in the icon switch below, so an unknown code sets no icon and the
        // image view keeps the drawable it last held, which may come from a recycled row.
        int imageIndex = -1;
        String leftMenuCode = leftMenu.getCode();
        // A switch on a String calls its hashCode, so a null code throws NullPointerException.
        // Matching is exact and case-sensitive, so "Orders" does not match "orders".
        switch (leftMenuCode) {
            case "orders":
                imageIndex = 0;
                break;
            case "today":
                imageIndex = 1;
                break;
            case "reports":
                imageIndex = 2;
                break;
            case "categories":
                imageIndex = 3;
                break;
            case "products":
                imageIndex = 4;
                break;
            case "tables":
                imageIndex = 5;
                break;
            case "staff":
                imageIndex = 6;
                break;
            case "stocks":
                imageIndex = 7;
                break;

            case "customers":
                imageIndex = 8;
                break;

            case "expenses":
                imageIndex = 9;
                break;

            case "payment_method":
                imageIndex = 10;
                break;

            case "settings":
                imageIndex = 11;
                break;
        }


        // For example, code "stocks" gives index 7 and ic_stock_btn, and "settings" gives 11 and
        // ic_settings_btn.
        switch (imageIndex) {
            case 0:
                holder.menuImage.setImageResource(R.drawable.ic_food_btn);
                break;
            case 1:
                holder.menuImage.setImageResource(R.drawable.ic_menu_today_btn);
                break;
            case 2:
                holder.menuImage.setImageResource(R.drawable.ic_menu_report_btn);
                break;
            case 3:
                holder.menuImage.setImageResource(R.drawable.ic_menu_category_btn);
                break;

            case 4:
                holder.menuImage.setImageResource(R.drawable.ic_menu_product_btn);
                break;

            case 5:
                holder.menuImage.setImageResource(R.drawable.ic_table_btn);
                break;

            case 6:
                holder.menuImage.setImageResource(R.drawable.ic_menu_user_btn);
                break;
            case 7:
                holder.menuImage.setImageResource(R.drawable.ic_stock_btn);
                break;
            case 8:
                holder.menuImage.setImageResource(R.drawable.ic_customer_btn);
                break;
            case 9:
                holder.menuImage.setImageResource(R.drawable.ic_expenses_btn);
                break;
            case 10:
                holder.menuImage.setImageResource(R.drawable.ic_payment_btn);
                break;

            case 11:
                holder.menuImage.setImageResource(R.drawable.ic_settings_btn);
                break;
        }

        // The tint is set in both branches because the same ImageView serves other entries.
        // Without the black tint, an unselected row recycled from the selected one would stay
        // white.
        if (leftMenu.getSelected()) {
            holder.itemRow.setBackgroundResource(R.drawable.left_menu_active_button_bg);
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            // AppCompatResources reads the colour as a ColorStateList, the form that
            // ImageViewCompat.setImageTintList takes, and also works on older API levels.
            final ColorStateList menuColor = AppCompatResources.getColorStateList(mContext, R.color.white);
            ImageViewCompat.setImageTintList(holder.menuImage, menuColor);
        } else {
            holder.itemRow.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));
            holder.titleTxt.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            final ColorStateList menuColor = AppCompatResources.getColorStateList(mContext, R.color.black);
            ImageViewCompat.setImageTintList(holder.menuImage, menuColor);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.left_menu_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
