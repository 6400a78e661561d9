/*
 * Shows a row of Section titles in upper case and colours each row by whether its Section is
 * marked selected. The adapter keeps the list it was given without copying it. addAll, clearItems
 * and removeData therefore change the caller's list as well, and only addAll and clearItems notify
 * the RecyclerView.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Section;

import java.util.List;

public class FieldAdapter extends RecyclerView.Adapter<FieldAdapter.MyViewHolder> {
	
	private Context mContext;
	/**
	 * A raw list; each element is cast to Section when bound, so an element of another type fails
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
    	public TextView pluginTitle;
    	public RelativeLayout itemRow;
    	
    	public MyViewHolder(View view) {
            super(view);
            pluginTitle = (TextView) view.findViewById(R.id.pluginTitle);
            itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
            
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
    
    public FieldAdapter(Context context, List dataList) {
        this.mContext = context;
        this.dataList = dataList;
        selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();
        
    }
 
    @SuppressWarnings("deprecation")
	@Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
 
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.field_horizontal_rows, parent, false);
 
        return new MyViewHolder(itemView);
    }
     
	@Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
		// position indexes dataList directly, because this adapter has no filtered list.
		Section li = (Section) dataList.get(position);
		
		String title = li.getTitle().toUpperCase();
		holder.pluginTitle.setText(title);
		
		// Both branches set the background and the text colour, so a reused holder never keeps the
		// look of a Section with the other selection state.
		if(li.getSelected()){
			holder.itemRow.setBackgroundResource(R.drawable.global_red_btn_bg);
			holder.pluginTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
		}else{
			holder.itemRow.setBackgroundResource(R.drawable.global_white_btn_bg);
			holder.pluginTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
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
