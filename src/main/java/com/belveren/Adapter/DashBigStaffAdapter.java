/*
 * Lists staff members in a RecyclerView from MemberMonth items, with one big_staff_list_row per
 * entry. onBindViewHolder shows the name and loads the member image through OctoImage. It also
 * writes the count followed by a fixed suffix. addAll and clearItems change the caller's list in
 * place and notify the view; removeData removes an entry without notifying. Long-pressing a row
 * only gives haptic feedback.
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
import com.belveren.Models.MemberMonth;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class DashBigStaffAdapter extends RecyclerView.Adapter<DashBigStaffAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares it; resetCurrentIndex only ever sets it to
     * -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    public List dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener {



        public RelativeLayout itemRow;
        public ImageView userImage;

        public TextView fullName;
        public TextView count;


        public MyViewHolder(View view) {
            super(view);
            fullName = view.findViewById(R.id.fullName);
            count = view.findViewById(R.id.count);
            userImage = view.findViewById(R.id.userImage);
            itemRow = view.findViewById(R.id.itemRow);

            view.setOnLongClickListener(this);
        }

        /**
         * Returning true consumes the long press, so no click is delivered after it.
         */
        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }

    }


    public DashBigStaffAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }




    /**
     * Clears first and then copies from data, so passing dataList itself empties the list.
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
                .inflate(R.layout.big_staff_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getItemCount() {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MemberMonth model = (MemberMonth) this.dataList.get(position);


        holder.fullName.setText(model.getName());


        // The load uses mContext from the constructor, not the parent view's context. It asks for
        // a 150 by 150 image and uses the profile icon as placeholder.
        OctoImage.withContext(mContext)
                .loadURLWithSize(model.getImage(), 150, 150)
                .withPlaceholder(R.drawable.ic_profile_user_icon)
                .intoImageView(holder.userImage);


        // The count and the literal suffix are joined with a space, so a count of 12 shows as "12
        // Adet Sipariş".
        holder.count.setText(model.getCount() + " " + "Adet Sipariş");


    }

    /**
     * Removes the entry and resets the shared index but does not notify the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
