/*
 * Lists products as striped text rows and filters them by title; each row shows a title and a
 * price with the stored currency symbol in front. dataList holds every product and filteredList
 * holds what is shown, and they start as one object. addAll gives filteredList a separate copy. An
 * empty query points filteredList back at dataList, and any other query gives it a new list of
 * matches. Tapping a row passes its Product to StaffMenusActivity.siparisEkleDialog.
 */
package com.belveren.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Activity.StaffMenusActivity;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodChildListAdapter extends RecyclerView.Adapter<FoodChildListAdapter.MyViewHolder> implements Filterable {
	
	private Context mContext;
	public List<Product> dataList;
	public List<Product> filteredList;
	private SparseBooleanArray selectedItems;
	private SparseBooleanArray animationItemsIndex;
	StaffMenusActivity staffMenusActivity = null;
	int mode = 0;
	/**
	 * Holds the position of the most recent bind, which follows scrolling rather than the list's
	 * end.
	 */
	int lastPosition = 0;
    
    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnLongClickListener{
    	public TextView title,price,detailBtn;
    	public RelativeLayout itemRow;


		public MyViewHolder(View view) {
            super(view);

			itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
			title = (TextView) view.findViewById(R.id.title);
			price = (TextView) view.findViewById(R.id.price);
			detailBtn = (TextView) view.findViewById(R.id.detailBtn);


            
            view.setOnLongClickListener(this);
            
        }
 
        @Override
        public boolean onLongClick(View v) {
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            return true;
        }
    }
    
    
    /**
     * Keeps the dataList products whose lowercased title contains the already-lowercased query, in
     * dataList order; typing "Cay" is passed as "cay" and matches a title "Cay Large".
     */
    protected List<Product> filterByTitle(String query) {
		List<Product> results = new ArrayList<>();
	        for (Product n : dataList) {
	            if (n.getTitle().toLowerCase().contains(query)) {
	                results.add(n);
	            }
	        }
	        return results;
	    }
	
	
	/**
	 * filteredList is given its own copy of dataList, so items are added once even when both
	 * fields pointed to one object.
	 */
	public void addAll(List contactsList) { 
		dataList.clear();
		dataList.addAll(contactsList);
		filteredList = new ArrayList<>(dataList);

        notifyDataSetChanged();
    }
    
    /**
     * Takes a raw List, and filteredList starts as that same object, so changes through either
     * field show in both until addAll or a non-empty filter separates them.
     */
    public FoodChildListAdapter(Context context, List dataList, StaffMenusActivity activity, int mode) {
        this.mContext = context;
        this.dataList = dataList;
        this.filteredList = dataList;
        this.staffMenusActivity = activity;
        this.mode = mode;

        selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();
        
    }
 
    @SuppressWarnings("deprecation")
	@Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
 
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_list_child_rows, parent, false);

        return new MyViewHolder(itemView);
    }
     
	@Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
		// position indexes filteredList, the shown list.
		final Product li = filteredList.get(position);
		
		HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
		String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));
		
		this.lastPosition = position;

		// Stripes alternate by shown position: 0, 2, 4 are white and 1, 3, 5 light grey, so
		// position 3 gives 3 % 2 = 1 and a grey row. Both branches set a colour, so reused rows
		// are repainted.
		if(position%2 == 0){
			holder.itemRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white)); 
		}else{
			holder.itemRow.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_grey));
		}

		
		holder.title.setText(li.getTitle());
		
		// The symbol comes before the price with no space: for a symbol S, a price of 12 shows as
		// "S12".
		holder.price.setText(moneySymbol+li.getPrice());

       AppController.getInstance().getImageLoader();
		
        // The listener captures this bind's Product, so a tap always passes the product the row
        // was last bound to.
        holder.itemRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { staffMenusActivity.siparisEkleDialog(li); }
		});
        
        holder.detailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
        
        

     
        
        
        
        
    }
	 
	
	 @Override
    public int getItemCount() {
        return filteredList.size();
    }


	 @Override
		public Filter getFilter() {
			return new Filter() {
				@SuppressWarnings("unchecked")
				@Override
				protected FilterResults performFiltering(CharSequence charSequence) {

					List<Product> results = null;
					// An empty query shows dataList itself, making both fields one object again.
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
					// Swaps the shown list on the main thread; notifyDataSetChanged then rebinds
					// every visible row.
					filteredList = (List<Product>) filterResults.values;
					notifyDataSetChanged();
				}
			};
		}
		 
	
	 

}
