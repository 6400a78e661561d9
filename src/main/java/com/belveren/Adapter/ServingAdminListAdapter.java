/*
 * Lists servings with a delete icon per row for a product editing host, which is either a
 * MenuAddProductScreen view or an AdminPhoneNewProductActivity. Whichever host is supplied
 * receives removeServingRow calls with the row's position. Binding shows the title upper-cased and
 * the getFark value with a ₺ sign. addAll replaces the list contents in place.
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
import com.belveren.Activity.AdminPhoneNewProductActivity;
import com.belveren.CustomDesigns.MenuAddProductScreen;
import com.belveren.Models.Serving;

import java.util.List;

public class ServingAdminListAdapter extends RecyclerView.Adapter<ServingAdminListAdapter.MyViewHolder> {

	public List dataList;
	/**
	 * Only one of these two hosts is used per click: the screen when it is non-null, otherwise the
	 * activity.
	 */
	MenuAddProductScreen menuAddProductScreen = null;
	AdminPhoneNewProductActivity adminPhoneNewProductActivity = null;
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

		public TextView titleTxt;
		public TextView priceTxt;
		public RelativeLayout itemRow;
		public ImageView deleteBtn;

		public MyViewHolder(View view) {
			super(view);
			titleTxt = (TextView) view.findViewById(R.id.titleTxt);
			itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
			deleteBtn = (ImageView) view.findViewById(R.id.deleteBtn);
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
	 * Static, shared by every instance; removeData resets it to -1.
	 */
	private static int currentSelectedIndex = -1;
	private Context mContext;
	public ServingAdminListAdapter(Context mContext, List dataList,
								   MenuAddProductScreen menuAddProductScreen,
								   AdminPhoneNewProductActivity adminPhoneNewProductActivity) {
		this.mContext = mContext;
		this.dataList = dataList;
		// Null arguments leave the fields at their null defaults, so the result matches a plain
		// assignment.
		if (menuAddProductScreen!=null){
			this.menuAddProductScreen = menuAddProductScreen;
		}
		if (adminPhoneNewProductActivity!=null){this.adminPhoneNewProductActivity = adminPhoneNewProductActivity;}

		selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();

	}

	private void resetCurrentIndex() {
		currentSelectedIndex = -1;
	}

	@Override
	public ServingAdminListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.serving_admin_vertical_rows, parent, false);

		return new ServingAdminListAdapter.MyViewHolder(itemView);
	}

	/**
	 * Removes the serving and resets the shared index; no notify call is made.
	 */
	public void removeData(int position) {
		dataList.remove(position);
		resetCurrentIndex();
	}
	/**
	 * Clears and refills the same list object the caller passed in, then rebinds all rows.
	 */
	public void addAll(List purchases){
		dataList.clear();
		dataList.addAll(purchases);
		notifyDataSetChanged();
	}

	public void clearItems() {
		dataList.clear();
		notifyDataSetChanged();

	}
	@Override
	public void onBindViewHolder(ServingAdminListAdapter.MyViewHolder holder, final int position) {
		Serving serving = (Serving) dataList.get(position);
		String staticTitle = serving.getTitle().toUpperCase();

		holder.titleTxt.setText(staticTitle);
		// The ₺ sign is fixed text here rather than taken from the currency setting.
		holder.priceTxt.setText(serving.getFark()+" ₺");

		holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The screen takes precedence when both hosts were given; with only the activity
				// set, the call goes there.
				if (menuAddProductScreen!=null){
					// position is the index captured at bind time.
					menuAddProductScreen.removeServingRow(position);
				}else {
					adminPhoneNewProductActivity.removeServingRow(position);
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
