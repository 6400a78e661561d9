/*
 * Shows one row per OrderDetail with its product title, formatted total price, an optional
 * discount label and gift and delete buttons. The adapter keeps the caller's list by reference.
 * addAll and clearItems change that list in place and then call notifyDataSetChanged, while
 * removeData only removes the element. Each bind recomputes every visual state from the item,
 * because holders are recycled. Button taps are turned into the holder's current adapter position
 * before they reach the screen object.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.belveren.CustomDesigns.MenuProductListScreen;
import com.belveren.Helpers.Para;
import com.belveren.Models.OrderDetail;

import java.util.List;

/**
 * Binds each OrderDetail row of an order list; gift and delete taps are passed to the
 * MenuProductListScreen by adapter position.
 */
public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.MyViewHolder> {

    /**
     * A raw List that must hold only OrderDetail objects. The constructor stores the caller's list
     * itself, so changes made here and by the caller are seen by both.
     */
    public List dataList;

    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex sets it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;

    private SparseBooleanArray animationItemsIndex;
    /**
     * Receives rowGift, rowGiftCancel and deleteProductRowDialog calls, each with an adapter
     * position.
     */
    MenuProductListScreen menuScreen;

    public ProductsListAdapter(Context mContext, List dataList,MenuProductListScreen menuListScreen) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.menuScreen = menuListScreen;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    /**
     * Looks up the row's views once, when the holder is created from admin_product_list_row, so
     * later binds only set their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView title, price,  discountTxt, ikramEtBtn;
        public RelativeLayout itemRow,deleteBtn;

        public MyViewHolder(View view) {

            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            title = (TextView) view.findViewById(R.id.title);
            price = (TextView) view.findViewById(R.id.price);
            discountTxt = (TextView) view.findViewById(R.id.discountTxt);
            ikramEtBtn = (TextView) view.findViewById(R.id.ikramEtBtn);
            deleteBtn = (RelativeLayout) view.findViewById(R.id.deleteBtn);
            // A long press anywhere on the row gives haptic feedback, and returning true consumes
            // the event.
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


    /**
     * Replaces the contents rather than appending. If removedItems is the same list object as
     * dataList, clear() empties it first and the adapter ends up with no rows.
     */
    public void addAll(List removedItems) {
        dataList.clear();

        dataList.addAll(removedItems);
        notifyDataSetChanged();

    }

    /**
     * Empties the shared backing list and redraws, so getItemCount returns 0 afterwards.
     */
    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return dataList.size();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Every element must be an OrderDetail; any other type throws ClassCastException.
        final OrderDetail list = (OrderDetail) dataList.get(position);

        holder.title.setText(list.getProductTitle());
        // The price label shows the total price, not the unit price, passed to Para.Cevir as a
        // string with the flag true.
        holder.price.setText(Para.Cevir(String.valueOf(list.getTotalPrice()), true));

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.parseColor("#e9ecf3"));
        gd.setStroke(2, Color.parseColor("#e9ecf3"));
        gd.setCornerRadius(15);


        // These are boxed Doubles. If getPrice or getTotalPrice returns null, the subtraction
        // below unboxes them and throws NullPointerException.
        Double tprice = list.getPrice();
        Double tTotalPrice = list.getTotalPrice();
        Double tDiscount = list.getDiscount();
        Log.v("getDiscount", list.getDiscount() + "--");
        // The label value is the price difference, not the stored discount. For example, price
        // 50.0 and total 40.0 give ((10.0 / 100) * 100) = 10.0.
        tDiscount = (((tprice  - tTotalPrice) / 100) * 100);

        // Whether the label is shown depends only on the stored discount, null or 0 hides it. Both
        // branches set visibility, so a recycled holder cannot keep a visible label from an
        // earlier row.
        if ((list.getDiscount() == null || list.getDiscount() == 0)) {
            holder.discountTxt.setVisibility(View.GONE);
        } else {
            holder.discountTxt.setText(" ( " + Para.Cevir(String.valueOf(tDiscount), true) + " İndirim )");
            holder.discountTxt.setVisibility(View.VISIBLE);
        }


        // A new listener replaces the old one on each bind, so it captures the OrderDetail bound
        // this time.
        holder.ikramEtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a data row, for example while
                // it is being removed, so the tap is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The gift state comes from the item captured at bind time. It decides between
                // cancelling and granting.
                if (list.getGift()) {
                    // The position is read at click time so it stays correct if rows move
                    // without a rebind.
                    menuScreen.rowGiftCancel(currentPosition);
                } else {
                    menuScreen.rowGift(currentPosition);
                }
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the position is handed over; this adapter does not remove the row itself
                // here.
                menuScreen.deleteProductRowDialog(currentPosition);
            }
        });

        // Each branch sets the text, background, text colour and alpha, so nothing from a
        // previously bound row carries over.
        if (list.getGift()) {
            holder.ikramEtBtn.setText("İKRAMI GERİ AL");
            holder.ikramEtBtn.setBackgroundResource(R.drawable.btn_bg_pink);
            holder.ikramEtBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.ikramEtBtn.setAlpha(1);
        } else {
            holder.ikramEtBtn.setText("İKRAM ET");
            holder.ikramEtBtn.setBackgroundResource(R.drawable.btn_bg_white);
            holder.ikramEtBtn.setTextColor(ContextCompat.getColor(mContext, R.color.new_text_color));
            holder.ikramEtBtn.setAlpha(0.5f);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_product_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Removes the element without any notify call, so the RecyclerView shows the change only after
     * the caller notifies the adapter.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
