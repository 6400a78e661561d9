/*
 * Shows expense entries in a RecyclerView and lets them be narrowed by a title search. Each row
 * has a title, a date, a price with the stored currency symbol, an optional image and a delete
 * button. Two lists are kept: dataList holds every entry and filteredList holds what is shown.
 * They start as one object; the filter either points filteredList back at dataList for an empty
 * query or at a new list of matches. Row positions index filteredList, and a delete tap hands that
 * position to ExpensesFragment.deleteExpensesDialog.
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
import com.belveren.Fragment.ExpensesFragment;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.MilisDate;
import com.belveren.Models.ExpensesList;
import com.belveren.Utils.OctoImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpensesListAdapter extends RecyclerView.Adapter<ExpensesListAdapter.MyViewHolder> implements Filterable {
	
	private Context mContext;
	public List<ExpensesList> dataList;
	public List<ExpensesList> filteredList;
	ExpensesFragment expensesFragment;
	private SparseBooleanArray selectedItems;
	private SparseBooleanArray animationItemsIndex;
    /**
     * Static, so every instance of this adapter shares one value; removeData sets it back to -1.
     */
    private static int currentSelectedIndex = -1;
    
    
	/**
	 * Looks up the row's views once per inflated row, so binding only sets their content. A long
	 * press gives haptic feedback and returns true, which marks the press as handled.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnLongClickListener{
    	public TextView titleTxt,dateTxt,priceTxt;
    	public RelativeLayout itemRow,deleteBtn;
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
            
            view.setOnLongClickListener(this);
            
        }

        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
		

    }
	
	
	 /**
	  * Returns a new list of the dataList entries whose lowercased title contains query, kept in
	  * dataList order. The query must already be lowercase, as performFiltering passes it: typing
	  * "REN" becomes "ren" and matches a title "Rent" through "rent".
	  */
	 protected List<ExpensesList> filterByTitle(String query) {
		 List<ExpensesList> results = new ArrayList<>();
	        for (ExpensesList n : dataList) {
	            if (n.getTitle().toLowerCase().contains(query)) {
	                results.add(n);
	            }
	        }
	        return results;
	    }
	
	/**
	 * While the two fields are one object, the clear on filteredList also empties the just-filled
	 * dataList, so the items end up in that list once, not twice.
	 */
	public void addAll(List contactsList) { 
		dataList.clear();
		dataList.addAll(contactsList);
		filteredList.clear();
		filteredList.addAll(contactsList);
        notifyDataSetChanged();
    }
       
    
    /**
     * Empties only filteredList, but while it is still the same object as dataList the full list
     * is emptied too.
     */
    public void clearItems(){
    	filteredList.clear();
    	notifyDataSetChanged();
    }

	private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
    
    /**
     * filteredList starts as the very list passed in, so until a non-empty filter runs, a change
     * through either field shows in both.
     */
    public ExpensesListAdapter(Context context,List<ExpensesList> dataList, ExpensesFragment expensesFragment) {
        this.mContext = context;
        this.dataList = dataList;
        this.filteredList = dataList;
        this.expensesFragment = expensesFragment;
        selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();
        
    }
 
    @SuppressWarnings("deprecation")
	@Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
 
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expenses_vertical_row, parent, false);
        return new MyViewHolder(itemView);
    }
     
	@Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
		// position is an index into filteredList, the shown list, not into dataList.
		ExpensesList li = filteredList.get(position);
		
		// Both cases are set because holders are reused across positions; only the first row hides
		// its separator.
		if(position==0){
			holder.line.setVisibility(View.GONE);
		}else{
			holder.line.setVisibility(View.VISIBLE);
		}

		// Read from the preference manager on every bind, so a changed currency shows on the next
		// bind; the symbol comes from the map's "currency" entry.
		HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
		String currencySymbol = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));
		
		String title = li.getTitle().toUpperCase();
		holder.titleTxt.setText(title);
		
		
		// With a null date the text is cleared, so a recycled holder shows no earlier date.
		if(li.getExpensesDate()!=null){
			String milliSeconds = li.getExpensesDate(); 
			holder.dateTxt.setText(MilisDate.changeDateFormat(milliSeconds));
		} else {
			holder.dateTxt.setText("");
		}
		
		// The price is followed by a space and then the symbol: for a symbol S, a price of 25
		// shows as "25 S".
		holder.priceTxt.setText(li.getPrice()+" "+currencySymbol);
		
		
		if(li.getImageUrl()!= null){
      		// Loaded at 300 by 300, with the card icon shown until the image arrives.
      		OctoImage.withContext(mContext).loadURLWithSize(li.getImageUrl(),300,300).withPlaceholder(R.drawable.ic_credit_card_icon).intoImageView(holder.imageView);
		}

		
		
	
		// A new listener is set on each bind and captures this bind's position, which is a
		// filteredList index.
		holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				expensesFragment.deleteExpensesDialog(position);
			}
		});
        
        
    }
	 
	
	 @Override
    public int getItemCount() {
        return filteredList.size();
    }
	 
	 
	 /**
	  * The item is removed from filteredList and from dataList, and no notify call is made here,
	  * so the caller must tell the RecyclerView about the removal.
	  */
	 public void removeData(int position) {
		 ExpensesList removed = filteredList.remove(position);
		 // When a filter has given filteredList its own list, the same entry is also removed from
		 // dataList by equality. When the two are one object, the first remove is enough, and a
		 // second would drop another entry.
		 if (filteredList != dataList) {
			 dataList.remove(removed);
		 }
	        resetCurrentIndex();
	    }
	 
	
		 
	 
	 @Override
		public Filter getFilter() {
			// Each call returns a new Filter; Android runs performFiltering on a worker thread and
			// publishResults on the main thread.
			return new Filter() {
				@SuppressWarnings("unchecked")
				@Override
				protected FilterResults performFiltering(CharSequence charSequence) {

					// The result is built in a local on the filter's worker thread; the field is
					// only reassigned in publishResults.
					List<ExpensesList> results;
					// An empty query shows dataList itself, which puts both fields back onto one
					// object.
					if (charSequence.length() == 0) {
						results = dataList;
					} else {
						results = filterByTitle(charSequence.toString().toLowerCase());
					}
					FilterResults filterResults = new FilterResults();
					filterResults.values = results;
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
					// Swaps which list is shown; notifyDataSetChanged then rebinds every visible
					// row.
					filteredList = (List<ExpensesList>) filterResults.values;
					notifyDataSetChanged();
				}
			};
		}


}
