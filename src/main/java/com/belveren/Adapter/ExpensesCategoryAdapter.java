/*
 * Lists expense categories from ExpensesCategory items in expenses_vertical_category_row, each
 * with its upper-cased title, an image, and edit and delete buttons. viewMode decides which
 * buttons show: "detail" shows delete, any other value hides both, and edit stays hidden in both
 * modes. Button clicks go back to the owners by position: edit goes to
 * expensesFragment.updateCategoryDialog, and delete goes to whichever fragment was supplied. The
 * adapter accepts a null list, and getItemCount then reports zero. addAll and clearItems notify
 * the view; removeData does not.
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
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.CustomDesigns.MenuAddExpensesScreen;
import com.belveren.Fragment.ExpensesFragment;
import com.belveren.Fragment.PhoneExpensesFragment;
import com.belveren.Models.ExpensesCategory;
import com.belveren.Utils.OctoImage;

import java.util.List;

public class ExpensesCategoryAdapter extends RecyclerView.Adapter<ExpensesCategoryAdapter.MyViewHolder> {

    private SparseBooleanArray animationItemsIndex;
    /**
     * Static, shared by all instances; only resetCurrentIndex writes it.
     */
    private static int currentSelectedIndex = -1;
    private SparseBooleanArray selectedItems;
    private Context mContext;
    /**
     * May stay null when the constructor receives null; getItemCount allows for that.
     */
    public List dataList = null;
    MenuAddExpensesScreen addExpensesScreen;
    /**
     * Starts as "detail", but the constructor always replaces it with its argument.
     */
    String viewMode = "detail";
    ExpensesFragment expensesFragment;
    PhoneExpensesFragment phoneExpensesFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder implements OnLongClickListener{

        public TextView titleTxt;
        public ImageView imageView;
        public ImageView editBtn;
        public ImageView deleteBtn;


        public MyViewHolder(View view) {
            super(view);
            titleTxt =  view.findViewById(R.id.titleTxt);
            imageView =  view.findViewById(R.id.imageView);
            editBtn =  view.findViewById(R.id.editBtn);
            deleteBtn =  view.findViewById(R.id.deleteBtn);

            view.setOnLongClickListener(this);
        }

        public boolean onLongClick(View view) {

            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }

    }


    /**
     * The screen and fragment arguments are stored as given, nulls included; which ones must be
     * present depends on which button handlers fire.
     */
    public ExpensesCategoryAdapter(Context mContext, List dataList,MenuAddExpensesScreen addExpensesScreen,ExpensesFragment expensesFragment,PhoneExpensesFragment phoneExpensesFragment,String viewMode) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.addExpensesScreen = addExpensesScreen;
        this.expensesFragment = expensesFragment;
        this.phoneExpensesFragment = phoneExpensesFragment;
        this.viewMode = viewMode;

        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();


    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }




    /**
     * Replaces the contents in place. Clearing first means that passing dataList itself empties
     * it.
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
                .inflate(R.layout.expenses_vertical_category_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * A null list counts as empty, so no binding is requested before data exists.
     */
    public int getItemCount() {
        if(dataList != null){
            return dataList.size();
        }else{
            return 0;
        }

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ExpensesCategory item = (ExpensesCategory) this.dataList.get(position);

        String name = item.getTitle().toUpperCase();

        holder.titleTxt.setText(name);

        // The image is loaded only when a URL is present, at 300 by 300 with the cash icon as
        // placeholder.
        if(item.getImageUrl() != null){
            OctoImage.withContext(mContext)
                    .loadURLWithSize(item.getImageUrl(), 300, 300)
                    .withPlaceholder(R.drawable.ic_cash_icon)
                    .intoImageView(holder.imageView);
        }

        // INVISIBLE hides a button and stops its clicks but keeps its space, so the row layout is
        // the same in both modes.
        if(viewMode.equals("detail")){
            holder.editBtn.setVisibility(View.INVISIBLE);
            holder.deleteBtn.setVisibility(View.VISIBLE);
        }else{
            holder.editBtn.setVisibility(View.INVISIBLE);
            holder.deleteBtn.setVisibility(View.INVISIBLE);
        }

        // This listener is attached on every bind, but this adapter never makes the edit button
        // visible. It passes the position the row was bound at.
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expensesFragment.updateCategoryDialog(position);
            }
        });

        // The phone screen passes no expensesFragment; there its own fragment takes the delete.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expensesFragment != null) {
                    expensesFragment.deleteCategoryDialog(position);
                } else {
                    phoneExpensesFragment.deleteCategoryDialog(position);
                }
            }
        });


    }

    /**
     * Removes the entry and resets the shared index but does not notify the RecyclerView.
     */
    public void removeData(int position) {
        dataList.remove(position);
        resetCurrentIndex();
    }

}
