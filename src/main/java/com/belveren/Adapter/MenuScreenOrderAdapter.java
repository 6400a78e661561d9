/*
 * Lists the items of an online-menu order. Each row shows the name, the total price with the
 * configured currency symbol, the count, an optional note and an image loaded with Glide. The
 * row's remove, increase and decrease controls pass the bound position back to
 * OnlineMenuOrderCardList, which makes the changes to the order; this adapter only renders
 * dataList. addAll and clearItems swap the contents and refresh the whole list.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.AppController;
import com.belveren.CustomDesigns.OnlineMenuOrderCardList;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.CardMenuModel;
import com.belveren.Services.Api;

import java.util.List;

public class MenuScreenOrderAdapter extends RecyclerView.Adapter<MenuScreenOrderAdapter.MyViewHolder> {
    public List dataList;
    /**
     * Receives the row button callbacks; it is set through the constructor and used only inside
     * the click listeners.
     */
    OnlineMenuOrderCardList orderCardList = null;
    private Context mContext;

    // RecyclerView; viewholder class
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView name, price;
        public ImageView image;
        private TextView txtCount, noteTxt;
        public RelativeLayout removeRow;
        RelativeLayout increaseButton, decreaseButton;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            image = (ImageView) view.findViewById(R.id.image);
            removeRow = (RelativeLayout) view.findViewById(R.id.removeRow);
            txtCount = (TextView) view.findViewById(R.id.txtCount);
            noteTxt = (TextView) view.findViewById(R.id.noteTxt);
            increaseButton = (RelativeLayout) view.findViewById(R.id.increaseBtn);
            decreaseButton = (RelativeLayout) view.findViewById(R.id.decreaseBtn);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public MenuScreenOrderAdapter(Context mContext, List dataList, OnlineMenuOrderCardList orderCardList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.orderCardList = orderCardList;
    }

    private void resetCurrentIndex() {
    }

    /**
     * Clears before copying, so addedList must be a different list from dataList or the result is
     * empty.
     */
    public void addAll(List addedList) {
        dataList.clear();
        dataList.addAll(addedList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();
    }


    /**
     * The list is edited without any notify call, so the caller is left to refresh the
     * RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_screen_order_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CardMenuModel lineItem = (CardMenuModel) dataList.get(position);
        // Reads the raw value stored under the "currency" key in the preferences and turns it into
        // a display symbol; this lookup runs again for every row bound.
        String currency = ChangeCurrenyFormat.getMoneySymbol((String) AppController.getInstance().getPrefManager().getCurrency().get("currency"));
        holder.name.setText(lineItem.name);
        // The price text is the raw totalPrice, then a space, then the symbol; no number
        // formatting is applied here.
        holder.price.setText(lineItem.totalPrice + " " + currency);
        // Appending an empty string turns the count into text, so the String overload of setText
        // is used.
        holder.txtCount.setText(lineItem.totalCount + "");
        // Starts from the service's default order image and switches to the item's own image only
        // when it is not null; an empty image string is therefore still passed to Glide.
        String imageURL = Api.service_URL_ORDER_IMAGE;
        if (lineItem.image != null) {
            imageURL = lineItem.image;
        }
        Glide.with(mContext)
                .load(imageURL)
                .into(holder.image);

        // Both branches are needed because a recycled row could otherwise keep showing the note of
        // an earlier item.
        if (lineItem.note != null) {
            holder.noteTxt.setText(lineItem.note);
            holder.noteTxt.setVisibility(View.VISIBLE);
        } else {
            holder.noteTxt.setVisibility(View.GONE);
        }
        holder.removeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so each callback receives the
                // index this row had at that bind.
                orderCardList.removeOrder(position);
            }
        });

        holder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCardList.increaseOrder(position);
            }
        });

        holder.decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCardList.decreaseOrder(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
