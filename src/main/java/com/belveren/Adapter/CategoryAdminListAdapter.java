/*
 * Shows categories in an admin list: each row shows the upper-cased title, or "..." when there is
 * none, and uses the active background when the category's selected flag is set. Taps on the title
 * and on the edit icon are passed to the owning CategoryFragment with the row's position, and the
 * fragment handles selection and the update dialog. Contents are replaced through addAll or
 * emptied through clearItems, and both redraw every row.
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
import com.belveren.Fragment.CategoryFragment;
import com.belveren.Models.Category;

import java.util.List;

public class CategoryAdminListAdapter extends RecyclerView.Adapter<CategoryAdminListAdapter.MyViewHolder>  {
    private Context mContext;
    public List dataList;
    /**
     * Static, so one value is shared by every instance of this adapter; resetCurrentIndex sets it
     * back to -1.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private SparseBooleanArray animationItemsIndex;
    CategoryFragment categoryFragment = null;
    /**
     * A long press on the row only gives haptic feedback and returns true, so the event is
     * consumed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener  {
        public TextView pluginTitle, kitchenName;
        public RelativeLayout itemRow;
        public ImageView editBtn;
        public MyViewHolder(View view) {
            super(view);
            pluginTitle = (TextView) view.findViewById(R.id.pluginTitle);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            editBtn = (ImageView) view.findViewById(R.id.editBtn);
            kitchenName = (TextView) view.findViewById(R.id.kitchenName);
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    public CategoryAdminListAdapter(Context mContext, List dataList, CategoryFragment categoryFragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.categoryFragment = categoryFragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }
    private void resetCurrentIndex() {currentSelectedIndex = -1;}
    /**
     * Clears and refills the list object given to the constructor, so the caller's list changes
     * too.
     */
    public void addAll(List<Category> lst) {dataList.clear();dataList.addAll(lst);notifyDataSetChanged();}
    public void clearItems() {dataList.clear();notifyDataSetChanged();}
    @Override
    public CategoryAdminListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_admin_vertical_rows, parent, false);return new CategoryAdminListAdapter.MyViewHolder(itemView);}
    @Override
    public void onBindViewHolder(CategoryAdminListAdapter.MyViewHolder holder, final int position) {
        final Category category = (Category) dataList.get(position);
        if(category.getTitle() != null) {String bigtitle = category.getTitle().toUpperCase(); holder.pluginTitle.setText(bigtitle);} else { holder.pluginTitle.setText("..."); }
        // A background is set in both branches, so a recycled row never keeps the previous
        // category's highlight.
        if(category.getSelected()) {holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);} else {holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);}
        // The fragment gets the position captured at bind time; "update" is the mode string passed
        // to editCategoryDialog.
        holder.pluginTitle.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {categoryFragment.selectItem(position);}});
        holder.editBtn.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {categoryFragment.editCategoryDialog(position,"update");}});
    }
    @Override
    public int getItemCount() {return dataList.size();}
    /**
     * Changes only the backing list and the shared index, with no notify call, so whoever calls
     * this must refresh the view.
     */
    public void removeData(int position){dataList.remove(position);resetCurrentIndex();}
}
