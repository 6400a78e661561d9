/*
 * Shows two server-hosted documents, a user agreement and a privacy policy, in two WebViews, with
 * two tab-like buttons switching which one is visible. Both pages start loading when the view is
 * first built, so switching only changes visibility and button backgrounds without reloading
 * either page.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.BaseFragment;
import com.belveren.Services.Api;

public class PrivacyFragment extends BaseFragment {

    @BindView(R.id.userAgreementWebView)
    WebView userAgreementWebView;

    @BindView(R.id.privacyWebView)
    WebView privacyWebView;

    @BindView(R.id.userAgreementBtn)
    RelativeLayout userAgreementBtn;

    @BindView(R.id.privacyPolicyBtn)
    RelativeLayout privacyPolicyBtn;

    View rootView = null;

    /**
     * Cleared in onDetach; onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is cached, so binding and page loading happen once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_privacy, container, false);

            ButterKnife.bind(this, rootView);

            // JavaScript is enabled before loadUrl so the page's scripts can run on this first
            // load.
            userAgreementWebView.getSettings().setJavaScriptEnabled(true);
            // Both documents come from the same documents.php endpoint under Api.BASEURL, chosen
            // by the type query parameter.
            userAgreementWebView.loadUrl(Api.BASEURL + "documents.php" + "?type=eula");

            privacyWebView.getSettings().setJavaScriptEnabled(true);
            privacyWebView.loadUrl(Api.BASEURL + "documents.php" + "?type=privacy");
        }

        return rootView;
    }

    @OnClick(R.id.userAgreementBtn)
    public void userAgreementBtnClick() {
        // The chosen button gets the menu_bar_left_passive_bg drawable and the other the ARGB
        // colour #00000000, which is fully transparent; privacyPolicyBtnClick does the mirror
        // image.
        userAgreementBtn.setBackgroundResource(R.drawable.menu_bar_left_passive_bg);
        privacyPolicyBtn.setBackgroundColor(Color.parseColor("#00000000"));

        userAgreementWebView.setVisibility(View.VISIBLE);
        privacyWebView.setVisibility(View.GONE);
    }

    @OnClick(R.id.privacyPolicyBtn)
    public void privacyPolicyBtnClick() {
        userAgreementBtn.setBackgroundColor(Color.parseColor("#00000000"));
        privacyPolicyBtn.setBackgroundResource(R.drawable.menu_bar_left_passive_bg);

        userAgreementWebView.setVisibility(View.GONE);
        privacyWebView.setVisibility(View.VISIBLE);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
