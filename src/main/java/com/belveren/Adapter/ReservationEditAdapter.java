/*
 * Lists reservations in a RecyclerView, with each row showing the title, the note and the
 * reservation date split into day and hour text. Each row's delete button hands its bound position
 * back to the MenuReservationList screen, which carries out the deletion. The adapter itself
 * changes the list only through removeData and clearItems.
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
import com.belveren.CustomDesigns.MenuReservationList;
import com.belveren.Helpers.MilisDate;
import com.belveren.Models.Reservation;

import java.util.List;

public class ReservationEditAdapter extends RecyclerView.Adapter<ReservationEditAdapter.MyViewHolder> {

	public List dataList;
	/**
	 * Receives delete requests from every row's delete button.
	 */
	MenuReservationList menuReservationList;
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
		public RelativeLayout itemRow;

		public TextView title;
		public TextView noteTxt;
		public ImageView image;
		public RelativeLayout deleteBtn;
		public TextView timeDay;
		public TextView timeHour;


		public MyViewHolder(View view) {
			super(view);
			itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
			title = (TextView) view.findViewById(R.id.title);
			noteTxt = (TextView) view.findViewById(R.id.noteTxt);

			image = (ImageView) view.findViewById(R.id.image);

			deleteBtn = (RelativeLayout) view.findViewById(R.id.deleteBtn);

			timeDay = (TextView) view.findViewById(R.id.timeDay);
			timeHour = (TextView) view.findViewById(R.id.timeHour);

			view.setOnLongClickListener(this);
		}

		@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press after the haptic pulse.
			v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			return true;
		}
	}
	private SparseBooleanArray selectedItems;

	private SparseBooleanArray animationItemsIndex;
	/**
	 * Static, shared by every instance of this class; removeData resets it to -1.
	 */
	private static int currentSelectedIndex = -1;
	private Context mContext;
	public ReservationEditAdapter(Context mContext, List dataList, MenuReservationList menuReservationList) {
		this.mContext = mContext;
		this.dataList = dataList;
		this.menuReservationList = menuReservationList;
		selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();

	}

	private void resetCurrentIndex() {
		currentSelectedIndex = -1;
	}

	@Override
	public ReservationEditAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.reservation_edit_list_rows, parent, false);

		return new ReservationEditAdapter.MyViewHolder(itemView);
	}

	/**
	 * Removes the entry and resets the shared index without calling any notify method.
	 */
	public void removeData(int position) {
		dataList.remove(position);
		resetCurrentIndex();
	}

	public void clearItems() {
		dataList.clear();
		notifyDataSetChanged();

	}
	@Override
	public void onBindViewHolder(ReservationEditAdapter.MyViewHolder holder, final int position) {
		Reservation reservation = (Reservation) dataList.get(position);

		holder.title.setText(reservation.getTitle());
		// Rows are recycled, so the null case must still clear the view; otherwise a previous
		// reservation's note would stay on screen.
		if (reservation.getNote()!=null) {
			holder.noteTxt.setText(reservation.getNote());
		} else {
			holder.noteTxt.setText("");
		}
		// The same date string feeds both helpers: MilisDate derives the hour text and the day
		// text from it separately.
		String dateTime = reservation.getReservationDate();
		String hour = MilisDate.getOnlyHour(dateTime);
		String day = MilisDate.getOnlyDay(dateTime);
		holder.timeHour.setText(hour);
		holder.timeDay.setText(day);


		// A new listener is set on every bind, replacing the one left from the holder's previous
		// item.
		holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// position is the value captured when this row was bound.
				menuReservationList.deleteReservation(position);
			}
		});

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
