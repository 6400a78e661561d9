/*
 * Shows report cards, one per Report, with title, subtitle and an image loaded through OctoImage
 * at a requested 300 by 300 size with a placeholder. The item's selected flag picks between the
 * active and normal row backgrounds. addAll and clearItems change the caller's list in place and
 * notify, while removeData only removes.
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
import com.belveren.Models.Report;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.MyViewHolder> {

    /**
     * Must hold only Report objects; the caller's list is kept by reference, not copied.
     */
    public List dataList;

    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;

    private SparseBooleanArray animationItemsIndex;

    public ReportsAdapter(Context mContext, List dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView title, description;
        public RelativeLayout itemRow;
        public ImageView image;

        public MyViewHolder(View view) {

            super(view);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            image = (ImageView) view.findViewById(R.id.image);

            // A long press on the card gives haptic feedback and is consumed.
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
     * Replaces the contents. If removedItems is dataList itself, clear() empties it and the
     * adapter shows nothing.
     */
    public void addAll(List removedItems) {
        dataList.clear();

        dataList.addAll(removedItems);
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

        final Report list = (Report) dataList.get(position);

        holder.title.setText(list.getTitle());
        holder.description.setText(list.getSubtitle());
        // The image is requested at 300 by 300 from the report's URL, and report_default_list_bg
        // is shown as a placeholder while it loads.
        OctoImage.withContext(mContext).loadURLWithSize(list.getImageUrl(), 300, 300)
                .withPlaceholder(R.mipmap.report_default_list_bg)
                .intoImageView(holder.image);


        // Both branches set a background, so a recycled card never keeps the active style of an
        // earlier row.
        if(list.getSelected()){
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);
        } else {
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_list_rows, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Removes the report without notifying the adapter; the caller must notify it for the list to
     * update.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
