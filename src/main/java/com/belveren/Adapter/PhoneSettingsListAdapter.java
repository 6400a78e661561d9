/*
 * Shows the settings menu as RecyclerView rows, one per Settings item. Each row has an upper-cased
 * title, a description, an icon chosen by the item's source key and a background that marks the
 * active entry. The list is held by reference and is untyped, so each element is cast to Settings
 * when its row is bound. addAll and clearItems replace or empty the list and then notify the view.
 * removeData only removes an item and resets the shared index.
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
import com.belveren.Models.Settings;

import java.util.List;

public class PhoneSettingsListAdapter extends RecyclerView.Adapter<PhoneSettingsListAdapter.MyViewHolder> {

    /**
     * Raw List; every element must be a Settings, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public List dataList;
    private Context mContext;
    private SparseBooleanArray animationItemsIndex, selectedItems;
    /**
     * Static, so every instance of this adapter shares it; resetCurrentIndex is the only place
     * that writes it here.
     */
    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt, descriptionTxt;
        public RelativeLayout itemRow;
        public ImageView logoImg;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            descriptionTxt = (TextView) view.findViewById(R.id.descriptionTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            logoImg = (ImageView) view.findViewById(R.id.logoImg);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public PhoneSettingsListAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears before copying, so passing dataList itself leaves the adapter empty.
     */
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
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Settings setting = (Settings) dataList.get(position);

        // toUpperCase() uses the default locale, so under a Turkish locale a lowercase "i" becomes
        // a dotted capital "İ".
        String capitalizedString = setting.getTitle().toUpperCase();
        holder.titleTxt.setText(capitalizedString);

        // The description must not be null, because toString() is called on it directly.
        holder.descriptionTxt.setText(setting.getDescription().toString());

        String src = setting.getSource();


        // A switch on a null String throws NullPointerException. A source that matches no case
        // leaves the ImageView untouched, so a recycled row keeps the icon of whatever row it
        // showed before.
        switch (src) {
            case "general":
                holder.logoImg.setImageResource(R.drawable.ic_general_settings_icon);
                break;
            case "company":
                holder.logoImg.setImageResource(R.drawable.ic_company_icon);
                break;
            case "update_password":
                holder.logoImg.setImageResource(R.drawable.ic_password_icon);
                break;
            case "user":
                holder.logoImg.setImageResource(R.drawable.ic_user_update_icon);
                break;
            case "user_agreement":
                holder.logoImg.setImageResource(R.drawable.ic_user_agreement_icon);
                break;
            case "posa":
                // The only icon taken from mipmap resources rather than drawables.
                holder.logoImg.setImageResource(R.mipmap.login_logo);
                break;
            case "printer":
                holder.logoImg.setImageResource(R.drawable.ic_printer_icon);
                break;
            case "exitapp":
                holder.logoImg.setImageResource(R.drawable.ic_exitapp_icon);
                break;
        }

        // The model's selected flag decides which background is used, and both cases are set so
        // that recycled rows do not keep a stale highlight.
        if (setting.getSelected()) {
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);
        } else {
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phone_setting_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the item without notifying the RecyclerView; the caller handles any refresh.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }


}
