/*
 * Shows a filterable list of expense rows. Each row has an upper-cased title, a formatted date,
 * the price followed by a currency symbol taken from the app preferences, and an optional image
 * loaded at 300x300. dataList is the full set and filteredList the visible set; they start as the
 * same list object. The Filter replaces filteredList with either dataList or a new list of title
 * matches. Delete taps go to PhoneExpensesFragment by adapter position, and removeData then drops
 * that item from the visible list and, when the two lists differ, from the full list as well.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Fragment.PhoneExpensesFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.MilisDate;
import com.belveren.Models.ExpensesList;
import com.belveren.Utils.OctoImage;

import java.util.ArrayList;
import java.util.List;

public class PhoneExpensesListAdapter extends RecyclerView.Adapter<PhoneExpensesListAdapter.MyViewHolder>implements Filterable {

    /**
     * Static, so every instance of this adapter shares it; -1 means no selection, and
     * resetCurrentIndex is the only code here that writes it.
     */
    private static int currentSelectedIndex = -1;
    private Context mContext;
    private SparseBooleanArray selectedItems;
    /**
     * getItemCount and onBindViewHolder read filteredList, while filtering searches dataList;
     * after the constructor both names point to one list until publishResults assigns a different
     * one.
     */
    public List<ExpensesList> dataList, filteredList;
    /**
     * Receives delete requests from each row's delete button.
     */
    PhoneExpensesFragment fragment;
    private SparseBooleanArray animationItemsIndex;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        public TextView titleTxt, dateTxt, priceTxt;
        public RelativeLayout itemRow, deleteBtn;
        public ImageView imageView;
        public View line;

        public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            dateTxt = (TextView) view.findViewById(R.id.dateTxt);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            deleteBtn = (RelativeLayout) view.findViewById(R.id.deleteBtn);
            line = (View) view.findViewById(R.id.line);
            // A long press anywhere on the row reaches onLongClick, which returns true to mark the
            // press as handled.
            view.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

            return true;
        }
    }

    /**
     * The caller's list is stored, not copied, so addAll, clearItems and removeData change the
     * caller's list too.
     */
    public PhoneExpensesListAdapter(Context mContext, List<ExpensesList> dataList, PhoneExpensesFragment fragment) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.filteredList = dataList;
        this.fragment = fragment;
        selectedItems = new SparseBooleanArray();
        animationItemsIndex = new SparseBooleanArray();
    }

    private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }

    /**
     * The caller must pass an already lower-cased query, because only the title is lower-cased
     * here; for example, "tax" matches "Taxi". An empty query matches every item, since
     * contains("") is true.
     */
    protected List filterByTitle(String query) {
        List arrayList = new ArrayList();
        for (ExpensesList alertList : this.dataList) {
            if (alertList.getTitle().toLowerCase().contains(query)) {
                arrayList.add(alertList);
            }
        }
        return arrayList;
    }

    public void addAll(List<ExpensesList> supermarketList) {
        dataList.clear();
        dataList.addAll(supermarketList);
        filteredList.clear();
        filteredList.addAll(supermarketList);
        notifyDataSetChanged();
    }


    /**
     * Empties only filteredList; while it is the same object as dataList, the full list is emptied
     * with it.
     */
    public void clearItems() {
        filteredList.clear();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The new list is built on the filtering thread here; filteredList is only
                // replaced when publishResults runs on the UI thread.
                List results = null;
                // An empty query returns dataList itself rather than a copy, so filteredList
                // becomes the same object as dataList again, which is the case removeData tests
                // for.
                if (charSequence.length() == 0) {
                    results = dataList;
                } else {
                    results = filterByTitle(charSequence.toString().toLowerCase());
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so the visible list is swapped only where the
                // RecyclerView reads it.
                filteredList = (List) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ExpensesList expensesList = filteredList.get(position);
        // Both branches set visibility because holders are recycled; only the first row hides its
        // divider.
        if (position == 0){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Read from preferences on every bind and mapped to a symbol, so a price of 12.5 is shown
        // as "12.5 " followed by that symbol.
        String currency= (String) AppController.getInstance().getPrefManager().getCurrency().get("currency");
        currency= ChangeCurrenyFormat.getMoneySymbol(currency);
        holder.titleTxt.setText(expensesList.getTitle().toUpperCase());
        // When the date is null, dateTxt is cleared, so a recycled holder shows no earlier date.
        if (expensesList.getExpensesDate()!=null) {
            holder.dateTxt.setText(MilisDate.changeDateFormat(expensesList.getExpensesDate()));
        } else {
            holder.dateTxt.setText("");
        }
        holder.priceTxt.setText(expensesList.getPrice()+" "+currency);
        if (expensesList.getImageUrl()!=null){
            OctoImage.withContext(mContext)
                    .loadURLWithSize(expensesList.getImageUrl(),300,300)
                    .withPlaceholder(R.drawable.ic_credit_card_icon)
                    .intoImageView(holder.imageView);
        }
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index in filteredList at the time of binding, and the fragment
                // receives that index.
                fragment.deleteExpensesDialog(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phone_expenses_vertical_row, parent, false);
        return new MyViewHolder(itemView);
    }
    

    /**
     * The item is removed from filteredList by index. When a filtered view is active, the same
     * object is also removed from dataList by equals, taking its first match. Example: with
     * filtered ["Taxi", "Tax"], removeData(1) takes "Tax" out of both lists.
     */
    public void removeData(int position) {
        ExpensesList removed = filteredList.remove(position);
        if (filteredList != dataList) {
            dataList.remove(removed);
        }
        resetCurrentIndex();
    }
}
