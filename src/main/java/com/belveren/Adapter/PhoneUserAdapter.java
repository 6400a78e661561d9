/*
 * Lists users in RecyclerView rows, each with a full name, a role label and a profile image. A
 * user that has an image URL gets it loaded with Glide. A user without one gets a role-specific
 * placeholder through OctoImage. Rows come from users_vertical_rows_phone, and each holder
 * consumes long presses with haptic feedback. The caller's list is held by reference and is
 * replaced or emptied in place by addAll and clearItems, both of which notify the view.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.User;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class PhoneUserAdapter extends RecyclerView.Adapter<PhoneUserAdapter.MyViewHolder> {

    public List dataList;
    private Context mContext;
    private SparseBooleanArray animationItemsIndex, selectedItems;
    /**
     * Static, so it is shared by every instance of this adapter and reset to -1 by
     * resetCurrentIndex.
     */
    private static int currentSelectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView fullName;
        public TextView role;
        public RelativeLayout itemRow, rowSelect;
        public ImageView userImage;

        public MyViewHolder(View view) {
            super(view);
            fullName = (TextView) view.findViewById(R.id.fullName);
            role = (TextView) view.findViewById(R.id.role);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            userImage = (ImageView) view.findViewById(R.id.userImage);
            rowSelect = (RelativeLayout) view.findViewById(R.id.rowSelect);

            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }

    public PhoneUserAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears first, so passing dataList itself leaves the adapter empty.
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

        // Raw list element cast to User; any other type throws ClassCastException.
        final User user = (User) dataList.get(position);

        holder.fullName.setText(QuantityHelper.getFullName(user.getName(), user.getSurname()));

        // A non-null URL always goes to Glide, which loads it into the ImageView and replaces what
        // a recycled holder showed before.
        if (user.getImageUrl() != null){
            Log.v("getImageUrl", user.getImageUrl());
            Glide.with(mContext).load(user.getImageUrl()).into(holder.userImage);
        }else{
            // In this branch the URL is null, so the OctoImage call shows only its placeholder.
            // The role string picks that placeholder: "kitchen", "menu" and "tvScreen" have their
            // own icons, and anything else gets the generic user icon. A null role throws
            // NullPointerException at the first equals call.
            if (user.getRole().equals("kitchen")){
                OctoImage.withContext(mContext).loadURLWithSize(user.getImageUrl(),150, 150).withPlaceholder(R.drawable.ic_kitchen_icon).intoImageView(holder.userImage);
            }else if (user.getRole().equals("menu")){
                OctoImage.withContext(mContext).loadURLWithSize(user.getImageUrl(),150, 150).withPlaceholder(R.drawable.ic_profile_tablet_icon).intoImageView(holder.userImage);
            }else if (user.getRole().equals("tvScreen")){
                OctoImage.withContext(mContext).loadURLWithSize(user.getImageUrl(),150, 150).withPlaceholder(R.drawable.ic_profile_screen_icon).intoImageView(holder.userImage);
            }else{
                OctoImage.withContext(mContext).loadURLWithSize(user.getImageUrl(),150, 150).withPlaceholder(R.drawable.ic_profile_user_icon).intoImageView(holder.userImage);
            }
        }

        // The role code is turned into display text by QuantityHelper.getRoleForCode.
        holder.role.setText(QuantityHelper.getRoleForCode(user.getRole()));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.users_vertical_rows_phone, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Removes the user without notifying the RecyclerView and resets the shared index.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }


}
