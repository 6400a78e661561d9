/*
 * Shows slider images as cards titled by their 1-based position, loading each image with Glide
 * from its own URL or from a default image URL when none is set. After a row's image area is laid
 * out, its measured width sets the image's minimum height, at 60% for landscape and 160%
 * otherwise. Delete buttons pass the row position to TvScreenFragment's deleteSliderImageDialog.
 * addAll replaces the items and updates the orientation used by later binds.
 */
package com.belveren.Adapter;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adisyon.posa.R;
import com.bumptech.glide.Glide;
import com.belveren.Fragment.TvScreenFragment;
import com.belveren.Models.Slider;
import com.belveren.Services.Api;

import java.util.List;

public class SliderListAdapter extends RecyclerView.Adapter<SliderListAdapter.MyViewHolder> {

	public List dataList;
	TvScreenFragment tvScreenFragment = null;
	/**
	 * Shared by all rows: each row's layout callback overwrites both values with its own
	 * measurement.
	 */
	int imageAreaWidth = 0;
	int imageMinHeight = 0;
	/**
	 * Any value other than "landscape" selects the taller 160% ratio.
	 */
	String orientation = "landscape";
	public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
		public RelativeLayout itemRow;
		public ImageView image;
		public TextView titleTxt;
		public CardView cardView;
		public RelativeLayout imageArea;
		public ImageView deleteBtn;

		public MyViewHolder(View view) {
			super(view);
			itemRow = (RelativeLayout) view.findViewById(R.id.itemRow);
			image = (ImageView) view.findViewById(R.id.image);
			titleTxt = (TextView) view.findViewById(R.id.titleTxt);
			cardView = (CardView) view.findViewById(R.id.cardView);
			imageArea = (RelativeLayout) view.findViewById(R.id.imageArea);
			deleteBtn = (ImageView) view.findViewById(R.id.deleteBtn);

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
	public SliderListAdapter(Context mContext, List dataList, TvScreenFragment tvScreenFragment, String orientation) {
		this.mContext = mContext;
		this.dataList = dataList;
		this.tvScreenFragment = tvScreenFragment;
		this.orientation = orientation;
		selectedItems = new SparseBooleanArray();
		animationItemsIndex = new SparseBooleanArray();

	}

	private void resetCurrentIndex() {
		currentSelectedIndex = -1;
	}

	@Override
	public SliderListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.slider_image_list_row, parent, false);

		return new SliderListAdapter.MyViewHolder(itemView);
	}

	public void removeData(int position) {
		dataList.remove(position);
		resetCurrentIndex();
	}
	/**
	 * The new orientation is stored before notifyDataSetChanged, so every rebound row measures
	 * with it.
	 */
	public void addAll(List purchases, String orientation){
		this.orientation = orientation;
		dataList.clear();
		dataList.addAll(purchases);
		notifyDataSetChanged();
	}

	public void clearItems() {
		dataList.clear();
		notifyDataSetChanged();

	}
	@Override
	public void onBindViewHolder(final SliderListAdapter.MyViewHolder holder, final int position) {
		Slider slider = (Slider) dataList.get(position);

		holder.cardView.setPreventCornerOverlap(true);
		holder.cardView.setRadius(20);
		holder.cardView.setCardElevation(10);
		holder.cardView.setMaxCardElevation(10);
		holder.cardView.setUseCompatPadding(true);

		// Titles use position plus one, so the first row reads "Slider :1".
		holder.titleTxt.setText("Slider :"+(position+1));

		// Fallback used when the slider has no image URL of its own.
		String imgURL = Api.service_URL_ORDER_IMAGE;
		if (slider.getImageUrl()!=null){ imgURL = slider.getImageUrl(); }


		// The width is unknown during binding, so the height is set from a one-shot layout
		// listener.
		holder.imageArea.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// called once layout is done, so the measured width is available
						if (Build.VERSION.SDK_INT < 16) {
							// Before API 16 only the older removeGlobalOnLayoutListener name
							// exists; removing the listener keeps the callback from running on
							// every later layout pass.
							holder.imageArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							holder.imageArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
						imageAreaWidth = holder.imageArea.getMeasuredWidth();
						// Integer division truncates first: a width of 1080 gives 10, so the
						// height is 600 in landscape and 1600 otherwise, and widths under 100 give
						// 0.
						imageMinHeight = orientation.equals("landscape") ? (imageAreaWidth/100)*60 : (imageAreaWidth/100)*160;
						holder.image.setMinimumHeight(imageMinHeight);
					}
				});
		// The load starts right away and does not wait for the minimum height to be set.
		Glide.with(this.mContext).load(imgURL).into(holder.image);



		holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// position is the index captured at bind time.
				tvScreenFragment.deleteSliderImageDialog(position);
			}
		});

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
