/*
 * Shows a privacy text fetched from a remote endpoint. The first onCreateView inflates the layout,
 * binds privacyTxt and then calls getPrivacy. Its success callback parses the JSON response and
 * renders the "text" value as HTML into privacyTxt. Later onCreateView calls return the cached
 * root without fetching again, and failures in the request or in parsing are only logged.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseFragment;
import com.belveren.Services.ApiRequest;

import org.json.JSONObject;

public class UserAgreementFragment extends BaseFragment {
    View rootView = null;
    @BindView(R.id.privacyTxt)
    TextView privacyTxt;
    String privacyUrl = "http://privacy-host.example/privacy";
    /**
     * Raw HTML from the last successful response; stays null until one arrives.
     */
    String privacyHtml;

    private OnFragmentInteractionListener mListener;

    public UserAgreementFragment() {
        // Required empty public constructor
    }

    /**
     * Three callbacks are handed to ApiRequest; only the success one changes state, while the
     * error and status callbacks just log and leave privacyTxt unchanged.
     */
    public void getPrivacy() {
        ApiRequest.getInstance().fetch(false, Request.Method.GET, privacyUrl, null, "Hata Oluştu", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("getStockListRes", response.toString());
                // A response that is not a JSON object, or that lacks a "text" key, throws
                // JSONException; the catch below prints it and leaves the view as it was.
                try {
                    JSONObject jsonObj = new JSONObject(response.toString());

                    privacyHtml = jsonObj.getString("text");
                    privacyTxt.setText(Html.fromHtml(privacyHtml));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getStockListError", "" + error.getMessage());
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int number) {
                Log.v("getPrivacy", "" + number);

            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_agreement, container, false);
            ButterKnife.bind(this, rootView);
            // The fetch must follow binding, since the success callback writes to privacyTxt,
            // which ButterKnife.bind assigns.
            getPrivacy();
        }
        return rootView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
