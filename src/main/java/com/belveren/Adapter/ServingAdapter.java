/*
 * Shows serving options with their prices in a RecyclerView built from serving_list_row. Each bind
 * appends the active currency symbol, fetched from the app's preferences. The first row hides its
 * line view, and addAll appends rather than replaces.
 */
package com.belveren.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.Helpers.ChangeCurrenyFormat;
import com.belveren.Models.Servings;

import java.util.List;

public class ServingAdapter extends RecyclerView.Adapter<ServingAdapter.MyViewHolder> {

	public List dataList;
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

		public View line;
		public TextView titleTxt;
		public TextView priceTxt;

		public MyViewHolder(View view) {
			super(view);

			line = (View) view.findViewById(R.id.line);
			titleTxt = (TextView) view.findViewById(R.id.titleTxt);
			priceTxt = (TextView) view.findViewById(R.id.priceTxt);

			view.setOnLongClickListener(this);
		}

		@Override
		public boolean onLongClick(View v) {
			v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

			return true;
		}
	}
	private SparseBooleanArray selectedItems;

	private SparseBooleanArray animationItemsIndex;
	/**
	 * Static and shared across instances; removeData resets it to -1.
	 */
	private static int currentSelectedIndex = -1;
	private Context mContext;
	public ServingAdapter(Context mContext, List dataList) {
		this.mContext = mContext;
		this.dataList = dataList;
		selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();

	}

	private void resetCurrentIndex() {
		currentSelectedIndex = -1;
	}

	@Override
	public ServingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.serving_list_row, parent, false);

		return new ServingAdapter.MyViewHolder(itemView);
	}

	public void removeData(int position) {
		dataList.remove(position);
		resetCurrentIndex();
	}
	/**
	 * Appends to the current items without clearing them, then rebinds all rows.
	 */
	public void addAll(List comments){
		dataList.addAll(comments);
		notifyDataSetChanged();
	}

	public void clearItems() {
		dataList.clear();
		notifyDataSetChanged();

	}
	@Override
	public void onBindViewHolder(ServingAdapter.MyViewHolder holder, final int position) {
		Servings servings = (Servings) dataList.get(position);
		// Read from preferences on every bind, so a currency change shows up at the next rebind;
		// ChangeCurrenyFormat maps the stored "currency" value to its symbol.
		String moneySymbol = ChangeCurrenyFormat.getMoneySymbol(AppController.getInstance().getPrefManager().getCurrency().get("currency"));
		// The line view is hidden only for position 0, so the first row has no line.
		if (position == 0){
			holder.line.setVisibility(View.GONE);
		}

		holder.titleTxt.setText(servings.getTitle());
		// The symbol follows after a space, e.g. price 12.5 and symbol $ give "12.5 $".
		holder.priceTxt.setText(servings.getPrice()+" "+moneySymbol);

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
