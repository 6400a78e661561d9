/*
 * Shows the users list in a RecyclerView and lets the user open one for editing or start a new
 * one. The view is built and bound once, then getUsers fetches the list through ApiRequest, parses
 * it with Gson into UsersModel and hands it to PhoneUserAdapter; the fetch repeats on every
 * onResume. Tapping a row or the add button records the mode, and for a row the chosen User, in
 * the static CacheDatas.userDetail before NavigationHelper opens the user screen, so that screen's
 * input travels through this shared state.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Activity.PhoneActivity;
import com.belveren.Adapter.PhoneUserAdapter;
import com.belveren.BaseFragment;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.User;
import com.belveren.Models.UsersModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public class PhoneUsersFragment extends BaseFragment {

    @BindView(R.id.userRecyclerView)
    RecyclerView userRecyclerView;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.tab_name)
    TextView pageName;

    @BindView(R.id.addBtn)
    ImageView addBtn;

    @BindView(R.id.logoArea)
    RelativeLayout logoArea;

    PhoneUserAdapter userAdapter;
    /**
     * Taken from PhoneActivity.sharedInstance when the view is first built; backBtnClick calls
     * onBack on it.
     */
    PhoneActivity phoneActivity;
    View rootView = null;

    /**
     * Holds the most recently fetched users; the row click handler indexes into this list, so a
     * tapped row position selects the element at the same index here.
     */
    private List<User> mUsers = new ArrayList<>();

    private void getUsers() {

        String usersURL = Api.service_URL_USERS;

        Log.v("getUsersUrl", usersURL);

        ApiRequest.getInstance().fetch(true,
                0,
                usersURL,
                null,
                "Hata Oluştu",
                getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("getUsers", response.toString());

                        try {

                            // If the body is not valid JSON for UsersModel, Gson throws and the
                            // catch below only prints the trace, leaving mUsers and the adapter as
                            // they were.
                            UsersModel usersModel = gson.fromJson(response.toString(), UsersModel.class);

                            // mUsers is replaced by the parsed list rather than filled in, so it
                            // no longer refers to the list the adapter was constructed with.
                            mUsers = usersModel.getUsers();

                            // An empty result leaves the adapter untouched; otherwise the whole
                            // list is passed to addAll.
                            if (mUsers.size() != 0) {
                                userAdapter.addAll(mUsers);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.v("getCategoriesError", String.valueOf(error.getMessage()));
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("getUsers", status + "");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.v("onResume", "onResumeStart");
        getUsers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView is cached, so on later calls the layout is not re-inflated and the setup and
        // first fetch below run only once per fragment instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_users_phone, container, false);

            // Must come before any use of the annotated fields below, which stay null until
            // binding.
            ButterKnife.bind(this, rootView);

            phoneActivity = PhoneActivity.sharedInstance;

            userAdapter = new PhoneUserAdapter(getActivity().getApplicationContext(), mUsers);

            backBtn.setVisibility(View.VISIBLE);
            pageName.setVisibility(View.VISIBLE);

            pageName.setText("Kullanıcılar");
            addBtn.setVisibility(View.VISIBLE);

            logoArea.setVisibility(View.GONE);

            LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            userRecyclerView.setLayoutManager(myLayoutManager);

            userRecyclerView.setAdapter(userAdapter);

            // Fixed size lets RecyclerView skip re-measuring itself when items change, and up to
            // 20 off-screen item views are kept for reuse without rebinding.
            userRecyclerView.setHasFixedSize(true);
            userRecyclerView.setItemViewCacheSize(20);
            userRecyclerView.setDrawingCacheEnabled(true);
            userRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            userRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), userRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {

                    Log.w("categoryPosition", position + "");

                    // Mode and user are stored in CacheDatas.userDetail before the user screen is
                    // opened; position indexes mUsers, the list the adapter rows were last filled
                    // from.
                    CacheDatas.userDetail.type = "update";
                    CacheDatas.userDetail.user = mUsers.get(position);
                    NavigationHelper.shared.AdminPhoneNewUserActivity(getActivity());
                }

                @Override public void onLongItemClick(View view, int position) {
                }
            }));

            getUsers();
        }

        return rootView;
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        phoneActivity.onBack();
    }

    @OnClick(R.id.addBtn)
    public void addBtnClick() {
        // Only the mode is set for a new user; userDetail.user keeps whatever value it already
        // had.
        CacheDatas.userDetail.type = "new";
        NavigationHelper.shared.AdminPhoneNewUserActivity(getActivity());
    }
}
