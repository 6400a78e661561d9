/*
 * Persists the signed-in user, the selected company with its option flags, and three single device
 * settings as strings in one private SharedPreferences file. A lazily created shared instance owns
 * one preferences handle and one editor; each write method puts its values on that editor and ends
 * with commit, so no edit stays pending between calls. The readers rebuild SaveUser or SaveCompany
 * only when a marker key is present and return null otherwise. clear() wipes the whole file,
 * device settings included.
 */
package com.belveren.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.belveren.Models.SaveCompany;
import com.belveren.Models.SaveUser;

import java.util.HashMap;

public class MyPreferenceManager {
    private String TAG = MyPreferenceManager.class.getSimpleName();

    /**
     * Holds the instance built by the first getInstance call; later calls reuse it whatever
     * Context they pass.
     */
    public static MyPreferenceManager myPreferenceManager;
    Context context;
    int mode = Context.MODE_PRIVATE;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    // Sharedpref file name
    private static final String PREF_NAME = "piblo_business";

    // All Shared Preferences Keys
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_LASTNAME = "user_lastname";
    private static final String KEY_USER_MAIL = "user_mail";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_USER_COMPANY = "user_company";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_ROLE = "user_role";

    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_CUSTOMER_NAME = "customer_name";
    private static final String KEY_CUSTOMER_CURRENCY = "customer_currency";
    private static final String KEY_CUSTOMER_PHONE = "customer_phone";

    private static final String KEY_TABLE_PRICE = "tablePrice";
    private static final String KEY_COMPLETE_ORDER = "comleteOrder";
    private static final String KEY_MOVE_TABLE = "moveTable";
    private static final String KEY_CANCEL_TABLE = "cancelTable";
    private static final String KEY_CANCEL_ORDER = "cancelOrder";

    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_USER_TITLE = "user_title";

    public static final String KEY_DEVICE_REG_ID = "device_reg_id";
    public static final String KEY_SELECT_DEVICE = "select_device";

    public static final String KEY_CURRENCY = "currency";

    public MyPreferenceManager(Context context) {

        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        this.preferences = this.context.getSharedPreferences(PREF_NAME,mode);
        // This single editor is reused by every write method for the object's lifetime.
        this.editor = preferences.edit();
    }

    /**
     * Returns the shared manager, creating it with the given context on the first call.
     */
    public static MyPreferenceManager getInstance(Context context){

        if( myPreferenceManager == null){
            myPreferenceManager = new MyPreferenceManager(context);
        }
        return myPreferenceManager;
    }

    /**
     * A null user removes the stored user keys and commits at once; other keys are kept.
     */
    public void storeUser(SaveUser saveUser){

        if(saveUser !=null) {
            editor.putString(KEY_USER_ID, saveUser.getId());
            editor.putString(KEY_USER_NAME, saveUser.getName());
            editor.putString(KEY_USER_LASTNAME, saveUser.getSurname());
            editor.putString(KEY_USER_MAIL, saveUser.getMail());
            editor.putString(KEY_USER_PHONE, saveUser.getPhone());
            editor.putString(KEY_USER_COMPANY, saveUser.getCompany());
            editor.putString(KEY_USER_TOKEN, saveUser.getToken());
            editor.putString(KEY_USER_ROLE, saveUser.getRole());
            editor.commit();
        }
        else {
            editor.remove(KEY_USER_ID);
            editor.remove(KEY_USER_NAME);
            editor.remove(KEY_USER_LASTNAME);
            editor.remove(KEY_USER_MAIL);
            editor.remove(KEY_USER_PHONE);
            editor.remove(KEY_USER_COMPANY);
            editor.remove(KEY_USER_TOKEN);
            editor.remove(KEY_USER_ROLE);
            editor.commit();
        }
    }

    /**
     * Writes the company and its five flags as strings. The id and every flag must be non-null
     * because toString is called on each, while name, currency and phone may be null. Values from
     * an earlier company are overwritten key by key, not cleared first.
     */
    public void storeCompany(SaveCompany saveCompany){

            editor.putString(KEY_CUSTOMER_ID, saveCompany.getId().toString());
            editor.putString(KEY_CUSTOMER_NAME, saveCompany.getName());
            editor.putString(KEY_CUSTOMER_CURRENCY, saveCompany.getCurrency());
            editor.putString(KEY_CUSTOMER_PHONE, saveCompany.getPhoneNumber());
            // Flags are stored as "true" or "false" text and read back with Boolean.valueOf in
            // getCompany.
            editor.putString(KEY_TABLE_PRICE, saveCompany.getTablePrice().toString());
            editor.putString(KEY_COMPLETE_ORDER, saveCompany.getComleteOrder().toString());
            editor.putString(KEY_MOVE_TABLE, saveCompany.getMoveTable().toString());
            editor.putString(KEY_CANCEL_TABLE, saveCompany.getCancelTable().toString());
            editor.putString(KEY_CANCEL_ORDER, saveCompany.getCancelOrder().toString());
            editor.commit();

    }

    /**
     * Rebuilds the user only when a token is stored, so the token marks a stored login; the other
     * fields come back null if they were stored as null.
     */
    public SaveUser getUser(){

        SaveUser saveUser = null;
        if(preferences.getString(KEY_USER_TOKEN, null)!= null) {
            String ID = preferences.getString(KEY_USER_ID, null);
            String name = preferences.getString(KEY_USER_NAME, null);
            String lastName = preferences.getString(KEY_USER_LASTNAME, null);
            String mail = preferences.getString(KEY_USER_MAIL, null);
            String phone = preferences.getString(KEY_USER_PHONE, null);
            String company = preferences.getString(KEY_USER_COMPANY, null);
            String token = preferences.getString(KEY_USER_TOKEN, null);
            String role = preferences.getString(KEY_USER_ROLE, null);

            saveUser = new SaveUser(ID, name, lastName, mail, phone, company, token, role);

            return saveUser;
        }else{
            return saveUser;
        }
    }

    public SaveCompany getCompany(){

        SaveCompany saveCompany = null;
        // The customer id key marks a stored company.
        if(preferences.getString(KEY_CUSTOMER_ID, null)!= null) {

            // Long.valueOf expects the decimal text written by storeCompany; any other text throws
            // NumberFormatException.
            Long customerId = Long.valueOf(preferences.getString(KEY_CUSTOMER_ID, null));
            String name = preferences.getString(KEY_CUSTOMER_NAME, null);
            String currency = preferences.getString(KEY_CUSTOMER_CURRENCY, null);
            String phone = preferences.getString(KEY_CUSTOMER_PHONE, null);
            // Boolean.valueOf is true only for "true" in any letter case, so a missing key (null)
            // reads as false.
            Boolean tablePrice = Boolean.valueOf(preferences.getString(KEY_TABLE_PRICE, null));
            Boolean comleteOrder = Boolean.valueOf(preferences.getString(KEY_COMPLETE_ORDER, null));
            Boolean moveTable = Boolean.valueOf(preferences.getString(KEY_MOVE_TABLE, null));
            Boolean cancelTable = Boolean.valueOf(preferences.getString(KEY_CANCEL_TABLE, null));
            Boolean cancelOrder = Boolean.valueOf(preferences.getString(KEY_CANCEL_ORDER, null));

            saveCompany = new SaveCompany(customerId, name, currency, phone, tablePrice, comleteOrder, moveTable,
                    cancelTable, cancelOrder);

            return saveCompany;
        }else{
            return saveCompany;
        }
    }

    /**
     * Removes every key in the file: device reg id, selected device and currency as well as user
     * and company.
     */
    public void clear(){
        editor.clear();
        editor.commit();
    }

    public void setDeviceRegId(String id){
        // Overwrites any earlier value; putString with a null value removes the key.
        editor.putString(KEY_DEVICE_REG_ID, id);
        editor.commit();
    }

    /**
     * Returns a one-entry map keyed by KEY_DEVICE_REG_ID whose value is null when nothing was
     * stored; getSelectDevice and getCurrency follow the same shape.
     */
    public HashMap<String, String> getDeviceRegId(){
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_DEVICE_REG_ID, preferences.getString(KEY_DEVICE_REG_ID, null));
        return map;
    }

    public void setSelectDevice(String id){

        editor.putString(KEY_SELECT_DEVICE, id);
        editor.commit();
    }

    public HashMap<String, String> getSelectDevice(){

        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_SELECT_DEVICE, preferences.getString(KEY_SELECT_DEVICE, null));
        return map;
    }

    public void setCurrency(String id){

        editor.putString(KEY_CURRENCY, id);
        editor.commit();
    }

    public HashMap<String, String> getCurrency(){

        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_CURRENCY, preferences.getString(KEY_CURRENCY, null));
        return map;
    }
}
