/*
 * Shows staff and device accounts as tablet rows in a RecyclerView, binding each User in dataList
 * to a name, a role label, an avatar and a selected or normal row background. The list object
 * passed to the constructor is kept and changed in place: addAll and clearItems replace its
 * contents and redraw every row, while removeData only drops one entry. Avatars come from Glide
 * when the user has an image URL, and otherwise from OctoImage with a placeholder chosen by role.
 * Long-pressing a row gives haptic feedback and consumes the event.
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
import com.belveren.Fragment.UserAndScreenFragment;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.User;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.MyViewHolder> {

    private Context mContext;
    public List dataList;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares one value; resetCurrentIndex sets it back
     * to -1.
     */
    private static int currentSelectedIndex = -1;
    UserAndScreenFragment userScreenFragment = null;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView fullName, role;
        public RelativeLayout itemRow, rowSelect;
        public ImageView userImage;

        public MyViewHolder(View view) {
            super(view);
            fullName = view.findViewById(R.id.fullName);
            this.role = (TextView) view.findViewById(R.id.role);
            itemRow = view.findViewById(R.id.itemRow);
            userImage = view.findViewById(R.id.userImage);
            rowSelect = view.findViewById(R.id.rowSelect);
            view.setOnLongClickListener(this);
        }

    @Override
    public boolean onLongClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        return true;
    }
}


    public StaffListAdapter(Context mContext, List dataList, UserAndScreenFragment userScreenFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.userScreenFragment = userScreenFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * Clears first and then copies, so the adapter keeps the same list object it was given;
     * passing that same list as the argument would empty it before the copy.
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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.users_vertical_rows_tablet, parent, false);

        return new StaffListAdapter.MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every element must be a User: the raw list is cast at bind time, so any other element
        // type fails here with a ClassCastException.
        User users = (User) dataList.get(position);
        holder.fullName.setText(QuantityHelper.getFullName(users.getName(), users.getSurname()));
        // A non-null URL goes straight to Glide. Only when it is null does the role decide the
        // placeholder, and the role must then be non-null because equals is called on it.
        if(users.getImageUrl() != null){
            Log.v("getImageUrl",users.getImageUrl());
            Glide.with(mContext)

                    .load(users.getImageUrl())
                    .into(holder.userImage);

        }else{

            if (users.getRole().equals("kitchen")) {

                // On this branch the URL passed is always null, so the row depends on the
                // role-specific placeholder given with it.
                OctoImage.withContext(mContext)
                        .loadURLWithSize(users.getImageUrl(), 150, 150)
                        .withPlaceholder(R.drawable.ic_kitchen_icon)
                        .intoImageView(holder.userImage);

            }else if (users.getRole().equals("menu")) {

                OctoImage.withContext(mContext)
                        .loadURLWithSize(users.getImageUrl(), 150, 150)
                        .withPlaceholder(R.drawable.ic_profile_tablet_icon)
                        .intoImageView(holder.userImage);

            }else if (users.getRole().equals("tvScreen")) {

                OctoImage.withContext(mContext)
                        .loadURLWithSize(users.getImageUrl(), 150, 150)
                        .withPlaceholder(R.drawable.ic_profile_screen_icon)
                        .intoImageView(holder.userImage);

            }else {

                OctoImage.withContext(mContext)
                        .loadURLWithSize(users.getImageUrl(), 150, 150)
                        .withPlaceholder(R.drawable.ic_profile_user_icon)
                        .intoImageView(holder.userImage);

            }

        }


        holder.role.setText(QuantityHelper.getRoleForCode(users.getRole()));

        // Both branches set a background, so a recycled row never keeps the highlight of the user
        // it showed before.
        if(users.getSelected()) {
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);
        }else {
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
        }
    }

    /**
     * Only removes the entry and resets the shared index; the caller must notify the adapter
     * itself so that the rows match the list again.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
