/*
 * Lists a food's servings with upper-case titles, each price with the stored currency symbol, and
 * a visible select icon on the default serving. The adapter works directly on the list passed to
 * its constructor, so addAll, clearItems and removeData change that list as well. Of these three,
 * only addAll and clearItems notify the RecyclerView.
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
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Servings;

import java.util.HashMap;
import java.util.List;

public class FoodDetailServingAdapter extends RecyclerView.Adapter<FoodDetailServingAdapter.MyViewHolder> {
	
	private Context mContext;
	/**
	 * A raw list; each element is cast to Servings when bound, so an element of another type fails
	 * at bind time.
	 */
	public List dataList;
	private SparseBooleanArray selectedItems;
	private SparseBooleanArray animationItemsIndex;
    	
    /**
     * Static, so it is shared by every instance of this adapter.
     */
    private static int currentSelectedIndex = -1;
    
    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnLongClickListener{
    	public TextView titleTxt, priceTxt;
    	public RelativeLayout itemRow;
    	public ImageView selectBtn;
		public View line;
    	
    	public MyViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            selectBtn = (ImageView) view.findViewById(R.id.selectBtn);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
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
	 * Clears first and then adds, so passing dataList itself as contactsList leaves the list
	 * empty.
	 */
	public void addAll(List contactsList) { 
		dataList.clear();
		dataList.addAll(contactsList);
        notifyDataSetChanged();
    }
       
    
    public void clearItems(){
    	dataList.clear();
    	notifyDataSetChanged();
    }

	private void resetCurrentIndex() {
        currentSelectedIndex = -1;
    }
    
    public FoodDetailServingAdapter(Context context, List dataList) {
        this.mContext = context;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();
        
    }
 
    @SuppressWarnings("deprecation")
	@Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
 
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.serving_food_detail_rows, parent, false);
 
        return new MyViewHolder(itemView);
    }
     
	@Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

		// The first row hides the separator line above it.
		if(position == 0){
			holder.line.setVisibility(View.GONE);
		}
		
		Servings li = (Servings) dataList.get(position);
		
		String title = li.getTitle().toUpperCase();
		holder.titleTxt.setText(title);
		
		// The currency is read from the preference manager on every bind, using the map's
		// "currency" entry.
		HashMap<String, String> currency = AppController.getInstance().getPrefManager().getCurrency();
		String currencySymbol = ChangeCurrenyFormat.getMoneySymbol(currency.get("currency"));
	
		// The price is followed by a space and the symbol: for a symbol S, a price of 8 shows as
		// "8 S".
		holder.priceTxt.setText(li.getPrice()+" "+currencySymbol);
		
		// INVISIBLE keeps the icon's space, so titles line up whether or not a serving is the
		// default. Both branches set visibility, so reused rows are updated.
		if(li.getDefault()){
			holder.selectBtn.setVisibility(View.VISIBLE);
		}else{
			holder.selectBtn.setVisibility(View.INVISIBLE);
		}
		
		
        
        
    }
	 
	
	 @Override
    public int getItemCount() {
        return dataList.size();
    }
	 
	 
	 /**
	  * Removes by index and makes no notify call, so the caller must tell the RecyclerView about
	  * the removal.
	  */
	 public void removeData(int position) {
		 dataList.remove(position);  
	        resetCurrentIndex();
	    }

}
