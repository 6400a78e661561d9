/*
 * Supplies report titles to a RecyclerView, one row per Report inflated from
 * report_list_horizontal_rows. Binding normalises each title's case, makes it bold, and swaps the
 * background and text colour on the report's selected flag. A change of selection therefore shows
 * only after the list is notified and rows are rebound. addAll replaces the whole list in place,
 * while removeData only edits the list.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.Models.Report;

import java.util.List;

public class ReportsPhoneHorizontalAdapter extends RecyclerView.Adapter<ReportsPhoneHorizontalAdapter.MyViewHolder> {

	/**
	 * Holds Report objects in a raw List, so onBindViewHolder casts each element, and an element
	 * of another type fails with ClassCastException.
	 */
	public List dataList;
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

		public TextView titleTxt;

		public MyViewHolder(View view) {
			super(view);
			titleTxt = (TextView) view.findViewById(R.id.titleTxt);
			view.setOnLongClickListener(this);
		}

		@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press, so nothing else handles it after the haptic
			// pulse.
			v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			return true;
		}
	}
	private SparseBooleanArray selectedItems;

	private SparseBooleanArray animationItemsIndex;
	/**
	 * Static, so every instance of this adapter shares one value; removeData sets it back to -1.
	 */
	private static int currentSelectedIndex = -1;
	private Context mContext;
	public ReportsPhoneHorizontalAdapter(Context mContext, List dataList) {
		this.mContext = mContext;
		this.dataList = dataList;
		selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();

	}

	private void resetCurrentIndex() {
		currentSelectedIndex = -1;
	}

	@Override
	public ReportsPhoneHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.report_list_horizontal_rows, parent, false);

		return new ReportsPhoneHorizontalAdapter.MyViewHolder(itemView);
	}

	/**
	 * Drops the item and resets the shared index; no notify call is made here.
	 */
	public void removeData(int position) {
		dataList.remove(position);
		resetCurrentIndex();
	}
	public void addAll(List purchases){
		// Clears first so the list ends up holding exactly purchases, even when it was filled
		// before.
		dataList.clear();
		dataList.addAll(purchases);
		notifyDataSetChanged();
	}

	public void clearItems() {
		dataList.clear();
		notifyDataSetChanged();

	}
	@Override
	public void onBindViewHolder(ReportsPhoneHorizontalAdapter.MyViewHolder holder, final int position) {
		Report report = (Report) dataList.get(position);

		String staticTitle = report.getTitle();
		// Requires a non-empty title: "dAILY" becomes "D" plus "aily", giving "Daily".
		String firstLetter = staticTitle.substring(0, 1).toUpperCase();
		String lastLetters = staticTitle.substring(1).toLowerCase();

		staticTitle = firstLetter+lastLetters;

		holder.titleTxt.setText(staticTitle);
		holder.titleTxt.setTypeface(null, Typeface.BOLD);
		if (report.getSelected()){
			holder.titleTxt.setBackgroundResource(R.drawable.food_category_active);
			holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));

		}else {
			holder.titleTxt.setBackgroundResource(R.drawable.food_category_passive);
			holder.titleTxt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
		}

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
