/*
 * Lists employees from EmployeeModel items in employee_vertical_rows. onBindViewHolder shows the
 * upper-cased name, the role and a 150 by 150 profile image loaded through OctoImage, and hides
 * the divider on the first row only. It reads the model's fields name, image and role directly.
 * addAll and clearItems change the caller's list in place and notify; removeData does not notify.
 * Long-pressing a row only gives haptic feedback.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.EmployeeModel;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares one value; resetCurrentIndex sets it to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    public List dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener {



        public RelativeLayout itemRow;
        public ImageView userImage;

        public TextView fullName;
        public TextView role;
        public TextView callBtn;
        public RelativeLayout rowSelect;

        public View line;


        public MyViewHolder(View view) {
            super(view);
            fullName = view.findViewById(R.id.fullName);
            role = view.findViewById(R.id.role);
            itemRow = view.findViewById(R.id.itemRow);
            userImage = view.findViewById(R.id.userImage);
            line = view.findViewById(R.id.line);
            rowSelect = view.findViewById(R.id.rowSelect);
            callBtn = view.findViewById(R.id.callBtn);


            view.setOnLongClickListener(this);
        }

        /**
         * Returning true consumes the long press, so no click follows.
         */
        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }

    }


    public EmployeeAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }




    /**
     * Clears first, then copies from data; passing dataList itself leaves it empty.
     */
    public void addAll(List data) {
        dataList.clear();

        dataList.addAll(data);
        notifyDataSetChanged();

    }

    public void clearItems() {
        dataList.clear();
        notifyDataSetChanged();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.employee_vertical_rows, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Kept as a field, so it holds the last bound name between binds; each bind overwrites it
     * before using it.
     */
    String displayName = "";

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        EmployeeModel model = (EmployeeModel) this.dataList.get(position);


        // Both branches are needed because holders are recycled: only position 0 hides the
        // divider.
        if(position == 0){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }


        displayName = model.name;

        // Uses the default locale, so the upper-casing follows device language; under Turkish, i
        // becomes İ.
        displayName  = displayName.toUpperCase();


        holder.fullName.setText(displayName);


        // Each bind starts a new image load into the reused ImageView, with the profile icon as
        // placeholder.
        OctoImage.withContext(mContext)
                .loadURLWithSize(model.image, 150, 150)
                .withPlaceholder(R.drawable.ic_profile_user_icon)
                .intoImageView(holder.userImage);


        holder.role.setText(model.role);


    }

    /**
     * Removes the entry and resets the shared index; the caller must notify the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
