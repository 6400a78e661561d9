/*
 * Shows products as image cards in a grid and filters them by title. Each card has a name, a price
 * formatted by Para.Cevir and an image loaded by Glide. dataList holds every product and
 * filteredList holds what is shown; they start as one object. An empty query returns filteredList
 * to dataList, and any other query gives it a new list of matches. When a StaffMenusActivity is
 * supplied, tapping a card's image passes its Product to siparisEkleDialog, and each bind waits
 * for the image area's layout to size the image.
 */
package com.belveren.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.Activity.StaffMenusActivity;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Helpers.Para;
import com.belveren.Models.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodChildGridAdapter extends RecyclerView.Adapter<FoodChildGridAdapter.MyViewHolder> implements Filterable {
	
	private Context mContext;
	public List<Product> dataList;
	public List<Product> filteredList;
	private SparseBooleanArray selectedItems;
	private SparseBooleanArray animationItemsIndex;
    private static int currentSelectedIndex = -1;
	/**
	 * May be null; then images get no click listener.
	 */
	StaffMenusActivity staffMenusActivity = null;
	int mode = 0;
	/**
	 * Holds the position of the most recent bind, which follows scrolling order rather than the
	 * end of the list.
	 */
	int lastPosition = 0;
    /**
     * Shared by all holders: each layout callback overwrites it with the width of whichever image
     * area was measured last.
     */
    int imageWidth = 0;
    int extraValue = 0;
    
    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnLongClickListener{
    	public TextView title,price;
    	public RelativeLayout itemRow,detailBtn,imageArea;
    	public ImageView image;
    	public CardView cardView;
    	
    	
    	public MyViewHolder(View view) {
            super(view);
			itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
			image = (ImageView) view.findViewById(R.id.image);
			title = (TextView) view.findViewById(R.id.title);
			price = (TextView) view.findViewById(R.id.price);
			cardView = (CardView) view.findViewById(R.id.cardView);
			detailBtn = (RelativeLayout) view.findViewById(R.id.detailBtn);
			imageArea = (RelativeLayout) view.findViewById(R.id.imageArea);

            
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
     * dataList order; typing "PIZ" is passed as "piz" and matches "Pizza".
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
	 * Both lists are cleared before either is filled. When filteredList is the same object as
	 * dataList, the items are added only once.
	 */
	public void addAll(List contactsList) { 
		dataList.clear();
		filteredList.clear();
		dataList.addAll(contactsList);
		if (filteredList != dataList) filteredList.addAll(contactsList);

        notifyDataSetChanged();
    }
    
    /**
     * Takes a raw List, and filteredList starts as that same object, so changes through either
     * field show in both until a non-empty filter runs.
     */
    public FoodChildGridAdapter(Context context, List dataList,StaffMenusActivity activity,int mode) {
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
 
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_grid_child_rows, parent, false);

        return new MyViewHolder(itemView);
    }
     
	@Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
		// position indexes filteredList, the shown list.
		final Product li = filteredList.get(position);
		
		HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
		String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));
		
		this.lastPosition = position;

		// Card settings are reapplied on every bind; setRadius and setCardElevation take pixel
		// values, so the corner radius is 20 px and the elevation is 5 px.
		holder.cardView.setPreventCornerOverlap(true);
		holder.cardView.setRadius(20);
		holder.cardView.setCardElevation(5);
		holder.cardView.setMaxCardElevation(5);
		holder.cardView.setUseCompatPadding(true);

		
		// The shown text comes from getName, while filterByTitle matches on getTitle, so a search
		// and the visible name can differ.
		holder.title.setText(li.getName());
		
		holder.price.setText(Para.Cevir(String.valueOf(li.getTotalPrice()), true));

	    // Once the image area is laid out, make the image at least as tall as it is wide
	    ViewTreeObserver vto = holder.imageArea.getViewTreeObserver(); 
	    // A new listener is added on each bind; because it removes itself first, it runs once, on
	    // the next layout pass. Below Jelly Bean only the older removeGlobalOnLayoutListener
	    // exists.
	    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
	        @SuppressWarnings("deprecation")
	        @Override 
	        public void onGlobalLayout() {
	             if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
	                 holder.imageArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	             } else {
	                 holder.imageArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	             }

	             imageWidth = holder.imageArea.getMeasuredWidth();
	             holder.image.setMinimumHeight(imageWidth);
	        }
	    });

		// Glide replaces any earlier request on this ImageView, so a reused holder does not end up
		// with the previous product's image.
		Glide.with(mContext).load(li.getImageUrl()).into(holder.image);


		// The click listener is set only when an activity was supplied.
		if(this.staffMenusActivity != null) {
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					staffMenusActivity.siparisEkleDialog(li);
				}
			});
		}
        
        
        
        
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

					// Computed into a local list on the worker thread; publishResults assigns
					// filteredList on the main thread.
					List<Product> results;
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
