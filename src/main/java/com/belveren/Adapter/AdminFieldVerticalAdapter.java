/*
 * Lists sections vertically for editing in TablesFragment, one row per section with its title plus
 * edit and delete buttons. A null title shows as "...", and the selected section gets the active
 * row background. Taps on the title, edit and delete buttons are forwarded to the fragment's
 * selectItem, editFieldDialog and deleteFieldDialog with the row's position, so the adapter itself
 * changes nothing in dataList except through addAll, clearItems and removeData.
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
import com.belveren.Fragment.TablesFragment;
import com.belveren.Models.Section;

import java.util.List;

public class AdminFieldVerticalAdapter extends RecyclerView.Adapter<AdminFieldVerticalAdapter.MyViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex puts it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    TablesFragment tablesFragment = null;
    public List dataList;
    public AdminFieldVerticalAdapter(Context mContext, List dataList, TablesFragment tablesFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.tablesFragment = tablesFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt;
        public RelativeLayout itemRow;
        public ImageView editBtn,deleteBtn;
        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            editBtn = (ImageView) view.findViewById(R.id.editBtn);
            deleteBtn = (ImageView) view.findViewById(R.id.deleteBtn);
            view.setOnLongClickListener(this);
        }
        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
    @Override
    public AdminFieldVerticalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.field_admin_vertical_rows, parent, false);
        return new AdminFieldVerticalAdapter.MyViewHolder(itemView);
    }
    /**
     * Clears before copying, so passing dataList itself as the argument would leave the list
     * empty.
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
    public void onBindViewHolder(final AdminFieldVerticalAdapter.MyViewHolder holder, final int position) {
        Section section = (Section) dataList.get(position);
        // A null title gets placeholder text instead of throwing in toUpperCase.
        if(section.getTitle() != null){
            String title = section.getTitle().toUpperCase();
            holder.titleTxt.setText(title);
        }else{
            holder.titleTxt.setText("...");
        }
        if(section.getSelected()){
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);
        }else{
            holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
        }
        // position is captured when the row is bound; after items are added or removed these
        // listeners pass the earlier index until the row is bound again.
        holder.titleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminFieldVerticalAdapter.this.tablesFragment.selectItem(position);
            }
        });
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminFieldVerticalAdapter.this.tablesFragment.editFieldDialog(position);
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminFieldVerticalAdapter.this.tablesFragment.deleteFieldDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    /**
     * Removes without calling any notify method, so the caller has to notify the adapter for the
     * list to update.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
