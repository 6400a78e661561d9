/*
 * Shows settings entries, each with an upper-cased title, a description, an icon and a highlighted
 * background when selected. The icon is picked in two steps: the entry's source string is mapped
 * to a number, and the number to a drawable or mipmap resource. addAll replaces the list contents,
 * while removeData only edits the list.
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
import com.belveren.Models.Settings;

import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.MyViewHolder> {

	public List dataList;

	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

		public TextView titleTxt;
		public TextView descriptionTxt;
		public RelativeLayout itemRow;
		public ImageView logoImg;

		public MyViewHolder(View view) {
			super(view);
			titleTxt = (TextView) view.findViewById(R.id.titleTxt);
			descriptionTxt = (TextView) view.findViewById(R.id.descriptionTxt);
			itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
			logoImg = (ImageView) view.findViewById(R.id.logoImg);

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
	public SettingsListAdapter(Context mContext, List dataList) {
		this.mContext = mContext;
		this.dataList = dataList;
		selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();

	}

	private void resetCurrentIndex() {
		currentSelectedIndex = -1;
	}

	@Override
	public SettingsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.setting_list_row, parent, false);

		return new SettingsListAdapter.MyViewHolder(itemView);
	}

	public void removeData(int position) {
		dataList.remove(position);
		resetCurrentIndex();
	}

	/**
	 * Clears first so the list holds exactly adds after the call, then rebinds every row.
	 */
	public void addAll(List adds){
		dataList.clear();
		dataList.addAll(adds);
		notifyDataSetChanged();
	}

	public void clearItems() {
		dataList.clear();
		notifyDataSetChanged();

	}
	@Override
	public void onBindViewHolder(SettingsListAdapter.MyViewHolder holder, final int position) {
		Settings settings = (Settings) dataList.get(position);
		// The title is shown fully upper-case, e.g. "Printer" becomes "PRINTER".
		String staticTitle = settings.getTitle().toUpperCase();

		holder.titleTxt.setText(staticTitle);
		// toString turns the description into a String before it is set, so getDescription must
		// not return null.
		holder.descriptionTxt.setText(settings.getDescription().toString());

		String source = settings.getSource();
		int number = 0;
		// A switch on a String calls hashCode, so a null source throws NullPointerException.
		switch (source){
			case "general":
				number = 0;
				break;
			case "company":
				number = 1;
				break;
			case "update_password":
				number = 2;
				break;
			case "user":
				number = 3;
				break;
			case "user_agreement":
				number = 4;
				break;
			case "posa":
				number = 5;
				break;
			case "printer":
				number = 6;
				break;
			case "exitapp":
				number = 7;
				break;
			// Sources not listed above map to -1, which matches no case in the next switch.
			default: number = -1;
		}
		// Example: "printer" maps to 6 and shows ic_printer_icon, and "posa" maps to 5 and uses
		// the login_logo mipmap. For -1 no image is set, so a recycled row keeps the icon it
		// showed before.
		switch (number){
			case 0:
				holder.logoImg.setImageResource(R.drawable.ic_general_settings_icon);
				break;
			case 1:
				holder.logoImg.setImageResource(R.drawable.ic_company_icon);
				break;
			case 2:
				holder.logoImg.setImageResource(R.drawable.ic_password_icon);
				break;
			case 3:
				holder.logoImg.setImageResource(R.drawable.ic_user_update_icon);
				break;
			case 4:
				holder.logoImg.setImageResource(R.drawable.ic_user_agreement_icon);
				break;
			case 5:
				holder.logoImg.setImageResource(R.mipmap.login_logo);
				break;
			case 6:
				holder.logoImg.setImageResource(R.drawable.ic_printer_icon);
				break;
			case 7:
				holder.logoImg.setImageResource(R.drawable.ic_exitapp_icon);
				break;
		}




		// The selected flag is read on each bind, so a change appears only once the row is
		// rebound.
		if (settings.getSelected()){
			holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg_active);
		}else {
			holder.itemRow.setBackgroundResource(R.drawable.report_item_row_bg);
		}

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
