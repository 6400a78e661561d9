/*
 * Sends HTTP requests through one shared Volley queue, showing a busy indicator while a request
 * runs and reacting to authorization and payment status codes. Callers get the single instance and
 * call fetch, which stores the handler, runnable and activity on that instance, optionally shows
 * the indicator, and queues a request built by Get, Post or Delete. Each built request sends
 * language, version, model, token and device headers from one static map, is not retried, and
 * hides the indicator when it completes. On a 401 error the stored preferences are cleared, the
 * login screen opens and the stored runnable is removed from the handler; a 402 opens the payment
 * screen.
 */
package com.belveren.Services;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.PosaIndicatorView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestForKitchen extends Application {
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static ApiRequestForKitchen sharedInstance;
    /**
     * Static and replaced on every fetch, so the 401 handling of any request removes whichever
     * runnable was stored last.
     */
    public static Runnable runnable;
    /**
     * One indicator shared by all requests; fetch replaces it, and every success or error callback
     * hides it.
     */
    private PosaIndicatorView indicatorView;
    /**
     * Static map shared by every request and returned from getHeaders as is. Keys are overwritten
     * on each call but never removed, so a TOKEN or FCM entry put for one request stays for later
     * ones.
     */
    private static HashMap<String, String> mHeaderParams = new HashMap<>();
    /**
     * Created on the first fetch that has a non-null activity, then reused for all later requests.
     */
    RequestQueue requestQueue=null;
    public Handler handler=null;
    Activity activity=null;
    /**
     * Computed once when the class loads: a device locale whose three-letter code is "tur" gives
     * "tr", and any other locale gives "en" (a German locale yields "deu", so "en").
     */
    private static String lang = Locale.getDefault().getISO3Language().equals("tur") ? "tr" : "en";
    static public String getLanguage(){
        return lang;
    }



    /**
     * Builds the instance on first use; later calls return the same object, so fields such as
     * activity and handler carry over between fetches.
     */
    public static ApiRequestForKitchen getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ApiRequestForKitchen();
        }

        return sharedInstance;
    }

    /**
     * Throws if the shared instance already exists, so after the first build getInstance only
     * hands out that one object.
     */
    private ApiRequestForKitchen(){

        if (sharedInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }

    }
    /**
     * Stores the handler, runnable and activity on the shared instance before building the
     * request, so the callbacks of every request still in flight use whatever the most recent
     * fetch stored.
     */
    public void fetch(Boolean indicator , Handler h, Runnable r,int method,String link, JSONObject json, String tag, Activity activity, Response.Listener resposneListener, Response.ErrorListener errorListener){
        handler = h;
        runnable = r;
        this.activity=activity;
        // An indicator that is still showing is hidden before a new one is made, so at most one
        // stays visible.
        if (indicator){
            if (indicatorView==null){
                indicatorView = new  PosaIndicatorView(this.activity);
            }
            else{
                indicatorView.hide();
                indicatorView=null;
                indicatorView = new  PosaIndicatorView(this.activity);
            }
            indicatorView.show();
        }
        // With a null activity no queue is built and nothing is sent.
        if (this.activity!=null){
            if (requestQueue==null){
                // Built from the application context rather than the activity passed in.
                requestQueue=Volley.newRequestQueue(this.activity.getApplicationContext());
            }
            // The codes follow Volley's Request.Method values: 0 is GET, 1 POST, 2 PUT, 3 DELETE.
            // POST and PUT both go through Post with a JSON body, and any other value queues
            // nothing.
            if (method==0){
                requestQueue.add(Get(method,link, resposneListener,errorListener,this.activity,tag));
            }
            else if (method==1||method==2){
                requestQueue.add(Post(method,link, json,resposneListener,errorListener,this.activity,tag));
            }
            else if (method==3){
                requestQueue.add(Delete(method,link, resposneListener,errorListener,this.activity,tag));
            }
        }


    }


    /**
     * Builds a string request whose success callback passes the raw body to the caller's listener
     * and then hides the indicator.
     */
    private StringRequest Get(int method, String link, final  Response.Listener<String> resposneListener, final  Response.ErrorListener errorListener, final Activity activity, String tag){
        this.activity = activity;

        StringRequest request = new StringRequest(method,
                link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        resposneListener.onResponse(response);
                        // A fetch without the indicator may leave the field null, so one is
                        // created here only so that hide can be called on it.
                        if (indicatorView==null){
                            indicatorView = new  PosaIndicatorView(ApiRequestForKitchen.this.activity);
                        }
                        indicatorView.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (indicatorView==null){
                            indicatorView = new  PosaIndicatorView(ApiRequestForKitchen.this.activity);
                        }
                        indicatorView.hide();
                        errorListener.onErrorResponse(error);
                        // Errors that carry no HTTP response, such as a failed connection, skip
                        // the status handling and only reach the caller's error listener.
                        if(error.networkResponse != null) {
                            switch (error.networkResponse.statusCode) {
                                case 401:

                                    MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).clear();
                                    NavigationHelper.shared.LoginActivity(ApiRequestForKitchen.this.activity);
                                    // Removes pending posts of the last stored runnable from the
                                    // last stored handler, so that task stops running after the
                                    // session is cleared.
                                    handler.removeCallbacks(runnable);
                                    break;
                                case 402:
                                    NavigationHelper.shared.PaymentActivity(ApiRequestForKitchen.this.activity);
                                    break;
                            }
                        }

                    }
                }


        ){

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The status is logged, and parsing is left to StringRequest, which decodes the
                // body as text.
                int statusCode = response.statusCode;
                Log.e("StatusCode", "" + statusCode);
                return super.parseNetworkResponse(response);

            }

            @Override
            public Map<String, String> getHeaders() {

                String web = System.getProperty("http.agent");

                mHeaderParams.put("LANG",ApiRequestForKitchen.getLanguage());
                // The quote marks are stripped, so the header carries only the bare version text.
                String version = "'1.1.20'".replace("'", "");
                mHeaderParams.put("VERSION",version);
                String model = Build.MODEL;
                mHeaderParams.put("MODEL",model);
                // The token header is added only while a user is stored in preferences.
                if (MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser()!=null){
                    mHeaderParams.put("TOKEN",MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser().getToken());
                }

                if (MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser()!=null){
                    // Concatenating with an empty string turns a missing device id into the text
                    // "null" instead of a null header value.
                    mHeaderParams.put("FCM",""+MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getDeviceRegId().get("device_reg_id"));
                }
                // The logged copy drops TOKEN so the token is not written to the log; the other
                // headers, including FCM, are logged.
                HashMap<String, String> loggedHeaders = new HashMap<>(mHeaderParams);
                loggedHeaders.remove("TOKEN");
                Log.v("apiHeaderLog", loggedHeaders.toString());

                // Returns the shared static map itself, so every request reads the same map.
                return mHeaderParams;
            }


        };
        // A zero initial timeout and a retry count of -1 make Volley give up after the first
        // attempt instead of retrying.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1));
        return request;

    }



    /**
     * Same as Get apart from the order in its error callback, and it sends no body.
     */
    private StringRequest Delete(int method, String link, final  Response.Listener<String> resposneListener, final  Response.ErrorListener errorListener, final Activity activity, String tag){
        this.activity = activity;

        StringRequest request = new StringRequest(method,
                link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        resposneListener.onResponse(response);
                        if (indicatorView==null){
                            indicatorView = new  PosaIndicatorView(ApiRequestForKitchen.this.activity);
                        }
                        indicatorView.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // DELETE forwards the error to the caller before the indicator is hidden;
                        // GET and POST forward it just after. All do so before the status code is
                        // handled.
                        errorListener.onErrorResponse(error);
                        if (indicatorView==null){
                            indicatorView = new  PosaIndicatorView(ApiRequestForKitchen.this.activity);
                        }
                        indicatorView.hide();
                        if(error.networkResponse != null) {
                            switch (error.networkResponse.statusCode) {
                                case 401:

                                    MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).clear();
                                    NavigationHelper.shared.LoginActivity(ApiRequestForKitchen.this.activity);
                                    handler.removeCallbacks(runnable);
                                    break;
                                case 402:
                                    NavigationHelper.shared.PaymentActivity(ApiRequestForKitchen.this.activity);
                                    break;
                            }
                        }

                    }
                }


        ){

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode;
                Log.e("StatusCode", "" + statusCode);
                return super.parseNetworkResponse(response);

            }

            @Override
            public Map<String, String> getHeaders() {

                String web = System.getProperty("http.agent");

                mHeaderParams.put("LANG",ApiRequestForKitchen.getLanguage());
                String version = "'1.1.20'".replace("'", "");
                mHeaderParams.put("VERSION",version);
                String model = Build.MODEL;
                mHeaderParams.put("MODEL",model);
                if (MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser()!=null){
                    mHeaderParams.put("TOKEN",MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser().getToken());
                }

                if (MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser()!=null){
                    mHeaderParams.put("FCM",""+MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getDeviceRegId().get("device_reg_id"));
                }
                HashMap<String, String> loggedHeaders = new HashMap<>(mHeaderParams);
                loggedHeaders.remove("TOKEN");
                Log.v("apiHeaderLog", loggedHeaders.toString());
                return mHeaderParams;
            }


        };
        // Same no-retry policy as the GET and POST requests.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1));
        return request;

    }

    /**
     * Used for both POST and PUT; the JSON object becomes the request body, and a null object
     * sends no body.
     */
    private JsonObjectRequest Post(int method, String url, JSONObject json, final Response.Listener<JSONObject> resposneListener, final  Response.ErrorListener errorListener, final Activity activity, String tag){
        this.activity = activity;

        JsonObjectRequest request = new JsonObjectRequest (method,
                url,
                json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        resposneListener.onResponse(response);
                        if (indicatorView==null){
                            indicatorView = new  PosaIndicatorView(ApiRequestForKitchen.this.activity);
                        }
                        indicatorView.hide();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (indicatorView==null){
                            indicatorView = new  PosaIndicatorView(ApiRequestForKitchen.this.activity);
                        }
                        indicatorView.hide();
                        errorListener.onErrorResponse(error);
                        if(error.networkResponse != null) {
                            switch (error.networkResponse.statusCode) {

                                case 401:
                                    MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).clear();
                                    NavigationHelper.shared.LoginActivity(ApiRequestForKitchen.this.activity);
                                    handler.removeCallbacks(runnable);
                                    break;
                                case 402:
                                    NavigationHelper.shared.PaymentActivity(ApiRequestForKitchen.this.activity);
                                    break;
                            }
                        }

                    }
                }


        ){

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the bytes with the charset named in the response headers, falling
                    // back to UTF-8 when none is given.
                    String  jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    // A body that is not a JSON object, including an empty body, throws
                    // JSONException and reaches the error listener as a ParseError instead of the
                    // success listener.
                    return Response.success(new JSONObject(jsonString),  HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            public Map<String, String> getHeaders() {

                String web = System.getProperty("http.agent");
                mHeaderParams.put("LANG",ApiRequestForKitchen.getLanguage());
                String version = "'1.1.20'".replace("'", "");
                mHeaderParams.put("VERSION",version);
                String model = Build.MODEL;
                mHeaderParams.put("MODEL",model);
                if (MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser()!=null){
                    mHeaderParams.put("TOKEN",MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser().getToken());
                }

                if (MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getUser()!=null){
                    mHeaderParams.put("FCM",""+MyPreferenceManager.getInstance(ApiRequestForKitchen.this.activity).getDeviceRegId().get("device_reg_id"));
                }
                HashMap<String, String> loggedHeaders = new HashMap<>(mHeaderParams);
                loggedHeaders.remove("TOKEN");
                Log.v("apiHeaderLog", loggedHeaders.toString());
                return mHeaderParams;
            }


        };
        // Same no-retry policy as the GET and DELETE requests.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1));
        return request;


    }

}
