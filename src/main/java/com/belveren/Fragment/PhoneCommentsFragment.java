/*
 * Shows the list of feedback messages on the phone layout and lets the user open one in a detail
 * dialog. onCreateView builds the view once and binds it. It then connects the RecyclerView to an
 * adapter over mFeedback and starts getFeedbacks, whose response either fills the adapter or shows
 * noDataArea. Tapping a row calls openAdresDetay with the row position, which reads the message
 * from mFeedback; that dialog's delete button leads to deleteProductDialog. The back button hands
 * control to the PhoneActivity taken from its static sharedInstance field.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.PhoneCommentsAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Feedback;
import com.belveren.Models.FeedbackModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * <b> PhoneCommentsFragment </b>
 * <p>
 * Bu sınıfta, telefonlar için Yorumlar ve Şikayetler ekranı oluşturulur.
 * </p>
 *
 * @beans activity, rootView
 * @see com.belveren.BaseFragment
 **/

public class PhoneCommentsFragment extends BaseFragment {

    @BindView(R.id.listRecyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.noDataArea)
    RelativeLayout noDataArea;

    /**
     * Cached inflated view. While it is non-null, onCreateView returns it unchanged, so binding,
     * adapter setup and the feedback request happen once per fragment instance even if the view is
     * requested again.
     */
    View rootView = null;
    PhoneCommentsAdapter adapter;
    /**
     * Starts as an empty list so the adapter built in onCreateView gets a non-null list.
     * getFeedbacks later replaces this reference with the parsed list, and openAdresDetay indexes
     * whichever list it holds at that moment.
     */
    private List<Feedback> mFeedback = new ArrayList<Feedback>();

    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.addBtn)
    ImageView addBtn;
    @BindView(R.id.logoArea)
    RelativeLayout logoArea;

    /**
     * Set in onCreateView from PhoneActivity.sharedInstance. backBtnClick depends on it, which
     * holds because the back button's click handler is bound in that same setup step.
     */
    PhoneActivity activity;

    /**
     * Yorumlar Listesini alır.
     */
    private void getFeedbacks() {
        String url = Api.service_URL_FEED_BACKS;
        Log.v("getFeedbacks", url);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, url, null, "Hata Oluştu",
                getActivity(), new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getFeedbacks", response.toString());
                        try {
                            // Any failure while parsing or reading the result lands in the catch
                            // below and shows the empty state. For example, a null model raises
                            // NullPointerException on getFeedbacks().
                            FeedbackModel feedbackModel = gson.fromJson(response.toString(),
                                    FeedbackModel.class);
                            // Reassigns the field rather than filling the list given to the
                            // adapter, so later position lookups in openAdresDetay read from this
                            // new list.
                            mFeedback = feedbackModel.getFeedbacks();
                            if (mFeedback != null) {
                                // Rows are added and the placeholder is hidden only for a
                                // non-empty list; a null list and an empty list both show the
                                // placeholder.
                                if (mFeedback.size() != 0) {
                                    adapter.addAll(mFeedback);
                                    noDataArea.setVisibility(View.GONE);
                                } else {
                                    noDataArea.setVisibility(View.VISIBLE);
                                }
                            } else {
                                noDataArea.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.v("getFeedbacks", String.valueOf(e.getMessage()));
                            noDataArea.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.v("getFeedbacks", String.valueOf(error.getMessage()));
                        // A failed request also makes the placeholder visible, matching the
                        // parse-failure path above.
                        noDataArea.setVisibility(View.VISIBLE);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int errorCode) {
                        // This status callback only logs the code; what the user sees comes from
                        // the error listener above.
                        Log.v("getFeedbacks", errorCode + "");
                    }
                });
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        activity.onBack();
    }

    //Silme işlemi sırasında açılacak popup
    public void deleteProductDialog(final int position) {
        // Builds a confirmation dialog from dialog_general_delete_screen with no title bar and a
        // transparent window background, so only the layout's own shape shows. Both the confirm
        // and cancel buttons only dismiss it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_general_delete_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        TextView cancelTitle = (TextView) dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = (TextView) dialog.findViewById(R.id.selectTitle);

        titleTxt.setText("ÜRÜNÜ SİLMEK İSTİYOR MUSUNUZ?");

        RelativeLayout selectBtn = (RelativeLayout) dialog.findViewById(R.id.selectBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RelativeLayout cancelBtn = (RelativeLayout) dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and configuration run only on the first call; later calls return the same view
        // with its data already loaded.
        if(rootView == null) {
        rootView = inflater.inflate(R.layout.fragment_comment_phone, container, false);
        ButterKnife.bind(this, rootView);

        activity = PhoneActivity.sharedInstance;
        // Header setup for this screen: the back button and title are shown, while the add button
        // and logo are hidden.
        backBtn.setVisibility(View.VISIBLE);
        pageName.setVisibility(View.VISIBLE);
        pageName.setText("Yorumlar ve Şikayetler");
        addBtn.setVisibility(View.GONE);
        logoArea.setVisibility(View.GONE);

            // The adapter receives the current mFeedback, which is still the empty initial list
            // here because getFeedbacks runs afterwards.
            adapter = new PhoneCommentsAdapter(getActivity().getApplicationContext(), mFeedback);

            LinearLayoutManager phLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            listRecyclerView.setLayoutManager(phLayoutManager);
            listRecyclerView.setAdapter(adapter);


            listRecyclerView.setHasFixedSize(true);
            // Keeps up to 20 off-screen row views ready for reuse without rebinding, alongside the
            // fixed-size flag and the high-quality drawing cache.
            listRecyclerView.setItemViewCacheSize(20);
            listRecyclerView.setDrawingCacheEnabled(true);
            listRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            listRecyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), listRecyclerView,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Log.w("categoryPosition", position + "");
                                    // The tapped position is used directly as an index into
                                    // mFeedback inside openAdresDetay.
                                    openAdresDetay(position);
                                }

                                @Override
                                public void onLongItemClick(View view, int position) {
                                }
                            }));

            // Called last so that adapter and noDataArea are already bound before the response
            // callback touches them.
            getFeedbacks();

        }
        return rootView;
    }

    /**
     * yorumlar ve şikayetler detayı
     *
     * @param position yorum listesindeki position
     */

    public void openAdresDetay(final int position) {
        // Detail dialog for one feedback entry. position must be a valid index into mFeedback, or
        // the get below throws IndexOutOfBoundsException.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback_detail);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtFeedBack = (TextView) dialog.findViewById(R.id.txtFeedBack);
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // failing.
        txtFeedBack.setText("" + mFeedback.get(position).getMessage());

        ImageView deleteBtn = (ImageView) dialog.findViewById(R.id.deleteBtn);
        // The delete icon starts hidden; the listener set below still defines what a tap on it
        // does.
        deleteBtn.setVisibility(View.INVISIBLE);


        TextView okBtn = (TextView) dialog.findViewById(R.id.tamamButon);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Sil butonu
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the detail dialog first, so the confirmation dialog opened by
                // deleteProductDialog is the only one on screen. It passes on the same position.
                dialog.dismiss();
                deleteProductDialog(position);
            }
        });
        // Keeps the soft keyboard hidden while the dialog is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
    }
}
