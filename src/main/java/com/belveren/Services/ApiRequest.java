/*
 * Sends the app's HTTP calls through one shared Volley queue and routes their results back to the
 * caller's listeners. fetch is the single entry point: it records the calling activity, optionally
 * shows a loading indicator, and builds a string request for GET and DELETE or a JSON-body request
 * for POST and PUT. Every request takes its headers from one static map, filled from the stored
 * user, the device registration id and the device id when Volley asks for them. Success and error
 * callbacks run the caller's listener first and then hide the indicator, and errors with a 401 or
 * 402 status close the activity and open the login or payment screen.
 */
package com.belveren.Services;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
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

public class ApiRequest extends Application {

    /**
     * One indicator shared by all requests; fetch replaces it when showing a new one, and the
     * callbacks create one only so they have something to hide.
     */
    private PosaIndicatorView indicatorView;
    /**
     * Static and never cleared, so a header put for one request stays in every later one;
     * content-type is set only by Get, yet POST and DELETE requests sent after any GET also carry
     * it.
     */
    private static HashMap<String, String> mHeaderParams = new HashMap<String, String>();
    /**
     * Set by getInstance on its first call; the constructor refuses to run once it is set.
     */
    private static ApiRequest sharedInstance;
    /**
     * Computed once at class load from the default locale: ISO3 language 'tur' gives 'tr', any
     * other gives 'en'.
     */
    private static String lang = Locale.getDefault().getISO3Language().equals("tur")? "tr" : "en";
    /**
     * Created on the first fetch and reused for every request afterwards.
     */
    RequestQueue requestQueue=null;
    /**
     * Replaced by each fetch; getHeaders reads the device id through this field when the request
     * runs, so with overlapping calls it uses the activity of the most recent fetch, not the one
     * that built the request.
     */
    Activity currentActivity=null;
    StringRequest stringRequest=null;
    JsonObjectRequest jsonObjectRequest=null;



    /**
     * Private, so instances come only from getInstance; the check throws if one has already been
     * stored.
     */
    private ApiRequest() {
        if (sharedInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiRequest getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ApiRequest();
        }

        return sharedInstance;
    }

    /**
     * Builds but does not queue a string request; fetch adds it to the queue. The result is also
     * kept in stringRequest, which each later build overwrites.
     */
    private StringRequest Get (int requestType,final String URL, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final Activity activity, String requestTag){

        stringRequest = new StringRequest(requestType, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The caller's listener gets the body first; the indicator is hidden
                        // afterwards, creating one bound to this activity if none exists yet.
                        listener.onResponse(response); // returns response
                        if(indicatorView== null){
                            indicatorView = new PosaIndicatorView(activity);
                        }
                        indicatorView.hide();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error); // Error
                if(indicatorView== null){
                    indicatorView = new PosaIndicatorView(activity);
                }
                indicatorView.hide();
                // No network response means the failure happened before any status arrived, such
                // as a connection failure, so there is no code to act on.
                if (error.networkResponse == null) {
                    return;
                }
                int statusCode = error.networkResponse.statusCode;
                switch (statusCode){
                    // Clears the stored preferences, finishes the current activity and opens the
                    // login screen, in that order.
                    case 401:
                        MyPreferenceManager.getInstance(activity).clear();
                        activity.finish();

                        NavigationHelper.shared.LoginActivity(activity);
                        break;

                    // Keeps stored data and only swaps the current activity for the payment
                    // screen.
                    case 402:
                        activity.finish();
                        NavigationHelper.shared.PaymentActivity(activity);
                        break;

                    default:
                        break;
                }

            }
        })
        {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Only logs the status; parsing is left to StringRequest.
                Log.e("StatusCode",""+response.statusCode); // response code

                return super.parseNetworkResponse(response);
            }
            @Override
            public Map<String, String> getHeaders() {
                // Called by Volley when the request is sent, not when it is built, so the values
                // reflect the stored user at send time.
                mHeaderParams.put("DEVICE","android");
                mHeaderParams.put("PROJECT","fiopos");
                mHeaderParams.put("content-type","application/json");
                // The single quotes are part of the value that is sent.
                mHeaderParams.put("VERSION", "'1.1.20'");
                if(MyPreferenceManager.getInstance(activity).getUser() != null){
                    mHeaderParams.put("TOKEN",MyPreferenceManager.getInstance(activity).getUser().getToken());
                }

                if(MyPreferenceManager.getInstance(activity).getUser() != null){
                    // Added only when a user is stored; concatenating with an empty string turns a
                    // missing registration id into the text null instead of a null header value.
                    mHeaderParams.put("FCM_TOKEN", "" + MyPreferenceManager.getInstance(activity).getDeviceRegId().get("device_reg_id"));
                }

                try {
                    // Reads the device id through currentActivity, not the activity argument; any
                    // exception, including one from a null currentActivity, is swallowed and
                    // DEVICE_ID keeps whatever the shared map already held from an earlier
                    // request.
                    String android_id = Settings.Secure.getString(currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    Log.v("DEVICE_ID", android_id);

                    mHeaderParams.put("DEVICE_ID", android_id);
                }catch (Exception e){

                }
                // only header names are logged, the values carry the session token
                Log.v("headerParams",mHeaderParams.keySet().toString());

                return mHeaderParams;
            }
        };

        // Zero initial timeout and a retry count of -1: Volley makes a single attempt and never
        // retries, and the default stack passes the zero timeout to the connection, where it means
        // no time limit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return stringRequest;
    }
    /**
     * Same flow as Get, except the headers omit content-type and the status is logged at verbose
     * level; the request is returned unqueued for fetch to add.
     */
    private StringRequest Delete(int requestType,final String URL, final Response.Listener<String> listener, final Response.ErrorListener errorListener, final Activity activity, String requestTag){

        stringRequest = new StringRequest(requestType, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onResponse(response); // returns response
                        if(indicatorView== null){
                            indicatorView = new PosaIndicatorView(activity);
                        }
                        indicatorView.hide();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error); // Error
                if(indicatorView== null){
                    indicatorView = new PosaIndicatorView(activity);
                }
                indicatorView.hide();
                if (error.networkResponse == null) {
                    return;
                }
                int statusCode = error.networkResponse.statusCode;
                switch (statusCode){
                    case 401:
                        MyPreferenceManager.getInstance(activity).clear();
                        activity.finish();

                        NavigationHelper.shared.LoginActivity(activity);
                        break;

                    case 402:
                        activity.finish();
                        NavigationHelper.shared.PaymentActivity(activity);
                        break;

                    default:
                        break;
                }


            }
        })
        {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Log.v("StatusCode",""+response.statusCode); // response code

                return super.parseNetworkResponse(response);
            }
            @Override
            public Map<String, String> getHeaders() {
                mHeaderParams.put("DEVICE","android");
                mHeaderParams.put("PROJECT","fiopos");
                mHeaderParams.put("VERSION", "'1.1.20'");
                if(MyPreferenceManager.getInstance(activity).getUser() != null){
                    mHeaderParams.put("TOKEN",MyPreferenceManager.getInstance(activity).getUser().getToken());
                }
                if(MyPreferenceManager.getInstance(activity).getUser() != null){
                    mHeaderParams.put("FCM_TOKEN", "" + MyPreferenceManager.getInstance(activity).getDeviceRegId().get("device_reg_id"));
                }
                try {
                    String android_id = Settings.Secure.getString(currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    Log.v("DEVICE_ID", android_id);

                    mHeaderParams.put("DEVICE_ID", android_id);
                }catch (Exception e){

                }

                // only header names are logged, the values carry the session token
                Log.v("headerParams",mHeaderParams.keySet().toString());

                return mHeaderParams;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return stringRequest;
    }
    /**
     * Builds the JSON request used for both POST and PUT, sending params as the body and
     * delivering the parsed JSON object; status must be non-null because parsing calls it for
     * every response.
     */
    private JsonObjectRequest Post(int requestType, final String URL, final JSONObject params, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener, final Activity activity, String requestTag, final apiStatus status){

        jsonObjectRequest = new JsonObjectRequest(requestType, URL, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onResponse(response); // returns response
                        if(indicatorView== null){
                            indicatorView = new PosaIndicatorView(activity);
                        }
                        indicatorView.hide();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error); // Error

                if(indicatorView== null){
                    indicatorView = new PosaIndicatorView(activity);
                }
                indicatorView.hide();
                if (error.networkResponse == null) {
                    return;
                }
                int statusCode = error.networkResponse.statusCode;
                switch (statusCode){

                    // A 200 only reaches here if an error still carries a success status; it is
                    // just logged with the URL.
                    case 200:
                        Log.v("JsonObjectRequest",URL);
                        break;
                    case 401:

                        MyPreferenceManager.getInstance(activity).clear();
                        activity.finish();

                        NavigationHelper.shared.LoginActivity(activity);
                        break;

                    case 402:
                        activity.finish();
                        NavigationHelper.shared.PaymentActivity(activity);
                        break;

                    default:
                        break;

                }

            }
        })
        {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode; // response code
                Log.v("StatusCode","JsonObjectRequest : "+statusCode);
                // Reports the raw status to the caller from inside parsing, which Volley runs on
                // its network thread, before the body is decoded.
                status.onClick(statusCode);
                try {
                    // Decodes with the charset from the Content-Type header, falling back to utf-8
                    // when none is given.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    return Response.success(new JSONObject(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (JSONException je) {
                    // A body that is not a JSON object, such as an empty body or a JSON array,
                    // becomes a ParseError and goes to the error listener; that error carries no
                    // network response, so the status switch is skipped.
                    return Response.error(new ParseError(je));
                }

            }

            @Override
            public Map<String, String> getHeaders() {
                // No content-type entry is put here; JsonObjectRequest supplies its own body
                // content type.
                mHeaderParams.put("DEVICE","android");
                mHeaderParams.put("PROJECT","fiopos");
                mHeaderParams.put("VERSION", "'1.1.20'");
                if(MyPreferenceManager.getInstance(activity).getUser() != null){
                    mHeaderParams.put("TOKEN",MyPreferenceManager.getInstance(activity).getUser().getToken());
                }
                if(MyPreferenceManager.getInstance(activity).getUser() != null){
                    mHeaderParams.put("FCM_TOKEN", "" + MyPreferenceManager.getInstance(activity).getDeviceRegId().get("device_reg_id"));
                }
                try {
                    String android_id = Settings.Secure.getString(currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    Log.v("DEVICE_ID", android_id);

                    mHeaderParams.put("DEVICE_ID", android_id);
                }catch (Exception e){

                }
                // only header names are logged, the values carry the session token
                Log.v("headerParams",mHeaderParams.keySet().toString());

                return mHeaderParams;
            }


        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        return jsonObjectRequest;
    }

    /**
     * Entry point for every call. listener must accept String for GET and DELETE and JSONObject
     * for POST and PUT, since the raw listener is cast unchecked and a mismatch fails only when
     * the response is delivered. params and status are used only by POST and PUT.
     */
    public void fetch(Boolean showIndicator,int requestMethod, final String URL, final JSONObject params, final String requestTag, final Activity activity, final Response.Listener listener, final Response.ErrorListener errorListener, final apiStatus status){

        // Stored first because the indicator and the header code both read this field.
        this.currentActivity = activity;
        if(showIndicator){
            if(indicatorView== null) {
                indicatorView = new PosaIndicatorView(currentActivity);
            }
            else {
                indicatorView.hide();
                indicatorView = null;
                indicatorView = new PosaIndicatorView(currentActivity);
            }
            indicatorView.show();
        }

        // With no activity nothing is queued and no listener is ever called.
        if(currentActivity == null)
            return;

        // Built from the application context, so the queue outlives the activity that first
        // triggered it.
        if (requestQueue==null){
            requestQueue = Volley.newRequestQueue(currentActivity.getApplicationContext());
        }

        RequestQueue queue = null;
        StringRequest request = null;
        // GET and DELETE fall through to the shared add below; POST and PUT add their request and
        // return immediately.
        switch (requestMethod) {
            case Request.Method.GET : // GET

                queue = requestQueue;
                request = Get(requestMethod, URL,
                        (Response.Listener<String>) listener,
                        (Response.ErrorListener)  errorListener,
                        currentActivity,
                        requestTag);
                break;

            case Request.Method.DELETE : // DELETE

                queue = requestQueue;
                request = Delete(requestMethod, URL,
                        (Response.Listener<String>) listener,
                        (Response.ErrorListener)  errorListener,
                        currentActivity,
                        requestTag);
                break;

            case Request.Method.POST: // POST

                requestQueue.add(
                        Post(
                                requestMethod,
                                URL,
                                params,
                                (Response.Listener<JSONObject>) listener,
                                (Response.ErrorListener) errorListener,
                                currentActivity,
                                requestTag,
                                status));
                return;

            // Reuses Post, so a PUT sends params as a JSON body and reports status just like POST.
            case Request.Method.PUT: // PUT

                requestQueue.add(
                        Post(
                                requestMethod,
                                URL,
                                params,
                                (Response.Listener<JSONObject>) listener,
                                (Response.ErrorListener) errorListener,
                                currentActivity,
                                requestTag,
                                status));
                return;

            // Any other method, such as PATCH or HEAD, queues nothing and no callback runs.
            default:
                return;
        }

        // Reached only for GET and DELETE, where queue and request were both set.
        queue.add(request);

    }

    /**
     * Callback handed the HTTP status of each POST or PUT response; it runs during parsing on
     * Volley's network thread, so work on views has to be posted to the main thread.
     */
    public interface apiStatus{
        void onClick(int code);
    }
}
