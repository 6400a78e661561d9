/*
 * Runs a fullscreen, screen-on slideshow driven by one Handler runnable that repeats every
 * sliderPeriod seconds. On its first tick it requests the slider settings. That response sets the
 * slider id, the period and the orientation, then requests the image list, and the image response
 * builds a new pager adapter. Later ticks advance the pager one slide each and wrap at
 * sliderCount. elapsedTime adds up the periods, and once it passes cycleLength, settingsLoaded is
 * reset so the next tick fetches settings and images again. Each new instance finishes the
 * previous one through the static sharedInstance.
 */
package com.belveren.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.ViewPagerAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Models.Slider;
import com.belveren.Models.SliderModel;
import com.belveren.Models.SliderSetting;
import com.belveren.Models.SliderSettingsModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

import java.util.ArrayList;
import java.util.List;

public  class TvScreenDashboardActivity extends BaseActivity {

    private static final String TAG = "TvScreenDashboardActivity";
    /**
     * Points at the most recently created instance; onCreate finishes any earlier one, so only the
     * newest slideshow keeps running.
     */
    public static TvScreenDashboardActivity sharedInstance = null;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    public static Runnable runnableSlider;
    public Handler handlerSlider = null;

    Long sliderId = null;
    private List<Slider> sliders = new ArrayList<>();
    private List<SliderSetting> sliderSettings = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter = null;

    /**
     * Seconds per tick, used both as the repost delay (times 1000 ms) and as the amount added to
     * elapsedTime each tick.
     */
    int sliderPeriod = 5;
    int currentSlideIndex = 0;
    int sliderCount = 0;
    String orientation = "landscape";
    /**
     * In the same seconds as sliderPeriod. At the default 5, elapsedTime reaches 305 on the 61st
     * tick, which exceeds 300, so settings are refetched on the 62nd.
     */
    int cycleLength = 300;
    int elapsedTime = 0;
    /**
     * Set to true as soon as the settings request is sent, not when it answers, so a failed
     * request is not retried until the next cycle resets this flag.
     */
    Boolean settingsLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tvscreen_dashboard);

        ButterKnife.bind(this);


        if(TvScreenDashboardActivity.sharedInstance != null){
            TvScreenDashboardActivity.sharedInstance.finish();
        }

        TvScreenDashboardActivity.sharedInstance = this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The first tick, and with it the first settings request, comes only after the initial
        // sliderPeriod delay.
        loadPagerService();
    }


    /**
     * Only the first settings entry is used. A false status or an empty list leaves the id, the
     * period and the orientation unchanged, and then no image request is made, because only
     * changeScreenRotation triggers one.
     */
    private void getSliderDetail() {

        Log.v("getSliderDetail",Api.service_URL_SLIDER_SETTINGS);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, Api.service_URL_SLIDER_SETTINGS, null, "Hata Oluştu", TvScreenDashboardActivity.this,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        Log.w("getSliderDetail",response.toString());

                        try {

                            SliderSettingsModel sliderSettingsModel = gson.fromJson(response.toString(), SliderSettingsModel.class);

                            if (sliderSettingsModel.getStatus()) {
                                sliderSettings = sliderSettingsModel.getSliderSettings();

                                if( sliderSettings != null && sliderSettings.size() != 0){

                                    sliderId = sliderSettings.get(0).getId();
                                    // The runnable has already reposted itself with the old period
                                    // by the time this response arrives. The new value applies
                                    // from the next tick's elapsed count and the delay that tick
                                    // posts.
                                    sliderPeriod = sliderSettings.get(0).getPeriod();

                                    changeScreenRotation(sliderSettings.get(0).getRotation());
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getCategoriesError", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSliderDetail",""+status);
            }
        });
    }


    private void getSliderImageList() {

        // Requested only after a settings response has set sliderId, so the id query carries the
        // slider chosen there.
        String url = Api.service_URL_SLIDER+"?id="+sliderId;
        Log.v("getSliderImageListURL",url);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, url, null, "Hata Oluştu", TvScreenDashboardActivity.this,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        Log.w("getSliderImageListRES",response.toString());

                        try {
                            SliderModel sliderModel = gson.fromJson(response.toString(), SliderModel.class);
                            // The old slides stay shown until this replaces them. A response without a
                            // slider list throws here, and the catch leaves the pager as it was.
                            sliders = sliderModel.getSlider();
                            // Drives the wrap-around in the runnable; currentSlideIndex is not
                            // reset here, but the wrap check sends it back to 0 if it now exceeds
                            // the new count.
                            sliderCount = sliders.size();

                            loadViewPager(sliders);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.v("getSliderImageListER", String.valueOf(error.getMessage()));
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("getSliderImageList",""+status);
            }
        });
    }

    /**
     * On the first load the adapter is still null, so the requested orientation is applied
     * directly. After that, a different rotation value finishes this activity and relaunches it
     * through NavigationHelper, so the new instance applies the orientation from scratch.
     */
    public void changeScreenRotation(String rotation){

        Log.v("loadPagerServiceRo",orientation+" - "+rotation);

        if(viewPagerAdapter != null) {

            if(!rotation.equals(orientation)) {
                TvScreenDashboardActivity.this.finish();
                NavigationHelper.shared.TvScreenDashboardActivity(TvScreenDashboardActivity.this);
            }

        }else{
            orientation = rotation;
            // Any value other than "landscape" gives portrait; for example, "portrait" or an
            // unexpected string both select SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation((orientation.equals("landscape" ) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        }

        // Called on every path, including right after finish(), so the image list is still fetched
        // for this instance.
        getSliderImageList();

    }

    public void loadPagerService(){

        // Created in onCreate on the UI thread, so the runnable runs there and may touch viewPager
        // directly.
        handlerSlider = new Handler();

        runnableSlider = new Runnable() {
            public void run() {

                if (TvScreenDashboardActivity.this != null) {

                    hideBackBar();

                    if(!settingsLoaded){
                        getSliderDetail();

                        settingsLoaded = true;
                    } else {

                        if (sliders != null && sliders.size() != 0) {

                            if (viewPagerAdapter != null) {


                                // With sliderCount 3 the index goes 0, 1, 2 and then 3; 3 is
                                // greater than 2, so it resets and the pager shows 0, 1, 2, 0 and
                                // so on.
                                if(currentSlideIndex > sliderCount-1){
                                    currentSlideIndex = 0;
                                }

                                viewPager.setCurrentItem(currentSlideIndex);
                                currentSlideIndex++;
                            }
                        }
                    }

                    elapsedTime = elapsedTime + sliderPeriod;

                    // Reload the slider settings once per cycle
                    if(elapsedTime > cycleLength){
                        settingsLoaded = false;
                        elapsedTime = 0;
                    }

                    Log.v("loadPagerService",elapsedTime+" - "+sliderPeriod);

                }

                // Reposts itself after every tick, so the loop runs until onDestroy removes the
                // pending callbacks.
                handlerSlider.postDelayed(this, sliderPeriod*1000);
            }
        };

        handlerSlider.postDelayed(runnableSlider, sliderPeriod*1000);
    }



    public void loadViewPager(List<Slider> sliders) {
        viewPagerAdapter = new ViewPagerAdapter(TvScreenDashboardActivity.this, sliders);
        viewPager.setAdapter(viewPagerAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume", "onResumeStart");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }


    @Override
    public void onDestroy() {
        // Drops every pending tick on this handler so the runnable stops touching the views once
        // the activity is gone.
        handlerSlider.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
