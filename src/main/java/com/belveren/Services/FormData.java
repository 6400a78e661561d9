/*
 * Builds the JSON request bodies for the app's service calls, with one static factory per form.
 * Each factory makes a fresh JSONObject, puts its arguments under fixed keys, logs the result at
 * warning level and returns it. No state is shared between calls, so the factories can be called
 * in any order. A JSONException inside a try block is printed and swallowed, so the caller still
 * gets an object holding only the keys put before the failure. Forms that carry password or
 * old_password are logged through withoutPasswords, so those values stay out of the log text while
 * the returned object keeps them.
 */
package com.belveren.Services;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class has no fields, so nothing carries over from one form to the
 * next.
 */
public class FormData {
    // Returns the form as text with password fields left out, for logging.
    private static String withoutPasswords(JSONObject userJson) {
        try {
            // The copy is made by serializing and reparsing, so removing keys from it leaves the
            // object the caller will send untouched. Calling remove on an absent key does nothing,
            // so forms that hold only one of the two password keys work too. If a JSONException
            // occurs, the method returns an empty string, so the log line is blank and the
            // original is not used.
            JSONObject copy = new JSONObject(userJson.toString());
            copy.remove("password");
            copy.remove("old_password");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Addresses one staff member through user_id, while callAllStaff sends only the message.
     */
    public static JSONObject CallStaff(Long id, String message){
        JSONObject userJson = new JSONObject();
        try {
            // A null id is not an error, because Android's JSONObject.put removes a name whose
            // value is null. The body would then hold only message, and the same rule applies to
            // every boxed argument in this class.
            userJson.put("user_id", id);
            userJson.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole body, including the message text, is logged under the tag FormData.
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * pass1 goes under old_password and pass2 under password, so the argument order alone decides
     * which value is which.
     */
    public static JSONObject ChangePassword(String pass1, String pass2, Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("old_password", pass1);
            userJson.put("password", pass2);
            userJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both password keys are stripped only from the logged copy.
        Log.w("FormData",withoutPasswords(userJson));

        return userJson;
    }

    public static JSONObject ForgotPassword(String phone){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("email", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * Produces the same single-key body as getId, so either builder can be used for an id-only
     * request.
     */
    public static JSONObject Id(Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * month is a primitive int, so it is always present, even at 0. purchaseToken is added only
     * when non-null, so Licence(12, null) gives {"month":12}.
     */
    public static JSONObject Licence(int month, String purchaseToken){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("month", month);
            if (purchaseToken!=null) userJson.put("purchaseToken", purchaseToken);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The phone argument is sent under username, not under a phone key.
     */
    public static JSONObject Login(String phone, String pass){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("username", phone);
            userJson.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The logged text shows only username, because password is removed from the copy.
        Log.w("FormData",withoutPasswords(userJson));

        return userJson;
    }

    /**
     * phone is checked explicitly. The other fields are put as given, and any null among them also
     * leaves its key out.
     */
    public static JSONObject Register(String email, String password, String name, String surname, String phone, String organization_name){
        JSONObject userJson = new JSONObject();

        try {
            userJson.put("email", email);
            userJson.put("password", password);
            userJson.put("name", name);
            userJson.put("surname", surname);
            if (phone != null){userJson.put("phone", phone);}
            userJson.put("organization_name", organization_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",withoutPasswords(userJson));

        return userJson;
    }

    /**
     * With id null the body has no id key, so the same builder yields a body with or without an
     * id.
     */
    public static JSONObject addExpensesCategory(Long id, String title, String image_url){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null)userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("image_url", image_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * commission is always sent as 0, and callers cannot set it.
     */
    public static JSONObject addPayment(Long id, String title){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null)userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("commission", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * childCount and chairCount are strings and go under the all-lowercase keys childcount and
     * chaircount. note and card_id are optional, and the remaining values are put as given.
     */
    public static JSONObject addReservation(Long id, String title, Long field_id,Long table_id, String reservation_date,
                                            String childCount, String chairCount, String phone, String note, Long card_id){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null) userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("field_id", field_id);
            userJson.put("table_id", table_id);
            userJson.put("reservation_date", reservation_date);
            userJson.put("phone", phone);
            userJson.put("childcount", childCount);
            userJson.put("chaircount", chairCount);
            if (note!=null) userJson.put("note", note);
            if (card_id!=null) userJson.put("card_id", card_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * table_count and table_chair_count are ints, so both are always present, even when zero.
     */
    public static JSONObject addSection(String title, int table_count, int table_chair_count){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("title", title);
            userJson.put("table_count", table_count);
            userJson.put("table_chair_count", table_chair_count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The quantities are ints and always sent. price is a boxed Double: a null price drops the
     * key, and a NaN or infinite price makes put throw. In that case the body holds only id,
     * title, total_quantity and warning_quantity, because those keys are put before price.
     */
    public static JSONObject addStock(Long id, String title, int total_quantity, int warning_quantity, Double price, String piece_type){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null)userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("total_quantity", total_quantity);
            userJson.put("warning_quantity", warning_quantity);
            userJson.put("price", price);
            userJson.put("piece_type", piece_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    public static JSONObject addUserForm(String name, String surname, String email, String phone, String password, String role, Boolean active){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("name", name);
            userJson.put("surname", surname);
            userJson.put("email", email);
            userJson.put("phone", phone);
            userJson.put("password", password);
            userJson.put("role", role);
            userJson.put("active", active);
            // Every user built here gets the same one-element projects array holding a fixed
            // string. To send more projects, extend arr before it is put.
            JSONArray arr = new JSONArray();
            arr.put("fiopos");
            userJson.put("projects", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The password is removed from the logged copy, and the text is prefixed with "userJson :
        // ".
        Log.w("FormData","userJson : "+withoutPasswords(userJson));

        return userJson;
    }

    /**
     * The body holds only message, with no user id, which is what separates it from CallStaff.
     */
    public static JSONObject callAllStaff(String message){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("message", message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The product is identified by id, and reason is added only when non-null.
     */
    public static JSONObject cancelProduct(Long id, String reason){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            if (reason!=null)userJson.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The id argument is sent under order_id, not under id. cancel_reason is optional.
     */
    public static JSONObject cancelTableForm(Long id, String cancel_reason){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("order_id", id);
            if (cancel_reason!=null)userJson.put("cancel_reason", cancel_reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The order goes under order_id, and re_open is fixed to true, so there is no way to send
     * false from here.
     */
    public static JSONObject cancelledOrderReturn(Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("order_id", id);
            userJson.put("re_open", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    public static JSONObject categoryCreate(String title, String description, Long kitchen_id, String kitchen_name){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("title", title);
            userJson.put("description", "");
            // kitchen_name is sent only together with kitchen_id. A null kitchen_id drops both
            // keys, even if a name was given.
            if (kitchen_id!=null){
                userJson.put("kitchen_id", kitchen_id);
                userJson.put("kitchen_name", kitchen_name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * active, title and description are put as objects, so any null among them leaves its key out.
     * kitchen_id is checked explicitly, with the same effect.
     */
    public static JSONObject categoryUpdate(Long id, Boolean active, String title, String description, Long kitchen_id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("active", active);
            userJson.put("title", title);
            userJson.put("description", description);
            if(kitchen_id!=null)userJson.put("kitchen_id",kitchen_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The body carries only the password, so the logged copy after withoutPasswords is the empty
     * object {}.
     */
    public static JSONObject checkLogin(String pass){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",withoutPasswords(userJson));

        return userJson;
    }

    /**
     * The first argument is sent as payment_id and the second as id, so the parameters do not
     * follow the key names. Mind the order at call sites.
     */
    public static JSONObject completeCardOrder(Long card_id, Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("payment_id", card_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The id argument goes under order_id. payment_type is a free string, put without any check.
     */
    public static JSONObject completePayment(Long id, Long payment_id, String payment_type){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("order_id", id);
            userJson.put("payment_id", payment_id);
            userJson.put("payment_type", payment_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The arguments arrive as table_id, field_id, id, card_id but are put as id, table_id,
     * field_id, card_id. JSON readers do not rely on key order, but callers must follow the
     * parameter order.
     */
    public static JSONObject completePaymentFormCard(Long table_id, Long field_id, Long id, Long card_id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("table_id", table_id);
            userJson.put("field_id", field_id);
            userJson.put("card_id", card_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    public static JSONObject completePaymentFormPrice(Long table_id, Long field_id, Long payment_id, Double order_price, Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            // table_id decides whether both table keys are sent. For example,
            // completePaymentFormPrice(null, 7L, 2L, 45.5, 10L) gives id 10, payment_id 2 and
            // order_price 45.5 with no field_id, because field_id is put only inside this branch.
            if (table_id!=null){
                userJson.put("table_id", table_id);
                userJson.put("field_id", field_id);
            }
            userJson.put("payment_id", payment_id);
            userJson.put("order_price", order_price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * All three ids are put unconditionally. A null id simply leaves its key out.
     */
    public static JSONObject completeTable(Long table_id, Long field_id, Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("table_id", table_id);
            userJson.put("field_id", field_id);
            userJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The id argument is the section and goes under section_id. chair_count is an int, so it is
     * always sent.
     */
    public static JSONObject createTable(String title, Long id, int chair_count){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("title", title);
            userJson.put("chair_count", chair_count);
            userJson.put("section_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * unvan is put unconditionally, and every other field, id included, is added only when
     * non-null. For example, customerCreate(null, "X", null, null, null, null, null, null, null,
     * null, null) gives just {"unvan":"X"}.
     */
    public static JSONObject customerCreate(Long id, String unvan, String name, String phone, String fax, String email, String address, String tc, String vd, String vno, String note){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null)userJson.put("id", id);
            userJson.put("unvan", unvan);
            if (name!=null)userJson.put("name", name);
            if (phone!=null)userJson.put("phone", phone);
            if (fax!=null)userJson.put("fax", fax);
            if (email!=null)userJson.put("email", email);
            if (address!=null)userJson.put("address", address);
            if (tc!=null)userJson.put("tc", tc);
            if (vd!=null)userJson.put("vd", vd);
            if (vno!=null)userJson.put("vno", vno);
            if (note!=null)userJson.put("note", note);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The value goes under subcategory_id, the same key subCategoryUpdate uses.
     */
    public static JSONObject deleteSubCategory(Long subcategory_id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("subcategory_id",subcategory_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    public static JSONObject ekUrunEkle(Long product_id, String title, String description, Double fark){
        JSONObject userJson = new JSONObject();
        try {
            // The single product_id is wrapped in a one-element product_ids array, so 5L becomes
            // "product_ids":[5]. fark is a Double put as an object.
            JSONArray productIds = new JSONArray();
            productIds.put(product_id);
            userJson.put("product_ids", productIds);
            userJson.put("title", title);
            userJson.put("description", description);
            userJson.put("fark", fark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * title and price are always put, and every field after them is optional. tax_rate is passed
     * as a string and sent unchanged.
     */
    public static JSONObject expensesCreate(Long id, String title, Double price, String expenses_date, String tax_rate, String note, String payment_type, String fno, String vd, String vno, String barcode, Long expcategory_id){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null)userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("price", price);

            if (expenses_date!=null)userJson.put("expenses_date", expenses_date);
            if (tax_rate!=null)userJson.put("tax_rate", tax_rate);
            if (note!=null)userJson.put("note", note);
            if (payment_type!=null)userJson.put("payment_type", payment_type);
            if (fno!=null)userJson.put("fno", fno);
            if (vd!=null)userJson.put("vd", vd);
            if (vno!=null)userJson.put("vno", vno);
            if (barcode!=null)userJson.put("barcode", barcode);
            if (expcategory_id!=null)userJson.put("expcategory_id", expcategory_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    public static JSONObject getId(Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The body is like getId's, but the value goes under section_id.
     */
    public static JSONObject getSectionId(Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("section_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    public static JSONObject getSubCategory(String title, Long id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("subcategories", "subcategories");
            userJson.put("field_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * product_id goes under id, and pay_price goes under price.
     */
    public static JSONObject giftProduct(Long product_id, Double pay_price){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", product_id);
            userJson.put("price", pay_price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * new_sales_id is optional, and the four other ids are put as given.
     */
    public static JSONObject moveTable(Long field_id, Long table_id, Long sales_id, Long old_table_id, Long new_sales_id){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("field_id", field_id);
            userJson.put("table_id", table_id);
            userJson.put("sales_id", sales_id);
            userJson.put("old_table_id", old_table_id);
            if (new_sales_id != null){userJson.put("new_sales_id", new_sales_id);}

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This method logs under its own tag, FormDataMove, so a log filter on the FormData tag
        // alone does not show it.
        Log.w("FormDataMove",userJson.toString());

        return userJson;
    }

    /**
     * discount is a Double. A NaN or infinite value makes put throw, and the returned body then
     * holds only id.
     */
    public static JSONObject orderDiscount(Long product_id, Double discount){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", product_id);
            userJson.put("discount", discount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * This form follows the same table rule as completePaymentFormPrice: field_id is sent only
     * when table_id is non-null. The amount goes under paid rather than order_price.
     */
    public static JSONObject partPaymentForm(Long id, Long table_id, Long field_id, Long payment_id, Double paid){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            if (table_id!=null){
                userJson.put("table_id", table_id);
                userJson.put("field_id", field_id);
            }
            userJson.put("payment_id", payment_id);
            userJson.put("paid", paid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * Unlike ekUrunEkle, the product goes under a plain product_id key, not inside an array.
     */
    public static JSONObject porsiyonEkle(Long product_id, String title, Double fark){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("product_id", product_id);
            userJson.put("title", title);
            userJson.put("fark", fark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * Same body shape as callAllStaff: a single message key.
     */
    public static JSONObject sendFeedBack(String message){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * companyName is optional. page, type, phone and currency are put as given, so each is dropped
     * only when null.
     */
    public static JSONObject setupFirstStep(String companyName, String page, String type, String phone, String currency){
        JSONObject userJson = new JSONObject();
        try {
            if (companyName!=null)userJson.put("company_name", companyName);
            userJson.put("page", page);
            userJson.put("type", type);
            userJson.put("phone", phone);
            userJson.put("currency", currency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * Only page is sent. It is the same key setupFirstStep and updateAndOfDay use.
     */
    public static JSONObject setupOtherStep(String page){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * label_enable is a Boolean object, so null leaves the key out rather than sending false. The
     * same applies to price and slider_id.
     */
    public static JSONObject sliderImage(Long slider_id, String image_title, Double price, String image_url, Boolean label_enable){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("slider_id", slider_id);
            userJson.put("image_title", image_title);
            userJson.put("price", price);
            userJson.put("image_url", image_url);
            userJson.put("label_enable", label_enable);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * period is an int and always sent, while id is optional.
     */
    public static JSONObject sliderSettings(Long id, String title, int period, String rotation, String logo_url){
        JSONObject userJson = new JSONObject();
        try {
            if (id!=null)userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("period", period);
            userJson.put("rotation", rotation);
            userJson.put("logo_url", logo_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The id argument is the parent category and goes under category_id.
     */
    public static JSONObject subCategoryCreate(Long id, String title, String description){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("category_id", id);
            userJson.put("title", title);
            userJson.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * id goes under subcategory_id, and description is always sent as an empty string.
     */
    public static JSONObject subCategoryUpdate(Long id, String title){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("subcategory_id", id);
            userJson.put("title", title);
            userJson.put("description", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * The arguments arrive as table_id, field_id, discount, id, while the body puts id first. Call
     * sites must follow the parameter order.
     */
    public static JSONObject totalDiscount(Long table_id, Long field_id, Double discount, Long id) {
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("table_id", table_id);
            userJson.put("field_id", field_id);
            userJson.put("discount", discount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData", userJson.toString());

        return userJson;
    }

    /**
     * Both values are strings, and end_time is sent as given, with no format check.
     */
    public static JSONObject updateAndOfDay(String page,String end_time) {
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("page", page);
            userJson.put("end_time", end_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData", userJson.toString());

        return userJson;
    }

    /**
     * id and title are optional. is_default, price, is_gram and gram_value are boxed, so each one
     * is dropped when null. The log line carries a "Gram : " prefix.
     */
    public static JSONObject updateGram(Long gram_id, Long productId, String title, Boolean isDefault, Double price,Boolean isGram,Double gram_value) {
        JSONObject userJson = new JSONObject();
        try {
            if(gram_id!=null)  userJson.put("id", gram_id);
            userJson.put("product_id", productId);
            if(title!=null)   userJson.put("title", title);
            userJson.put("is_default", isDefault);
            userJson.put("price", price);
            userJson.put("is_gram", isGram);
            userJson.put("gram_value", gram_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData", "Gram : "+userJson.toString());

        return userJson;
    }

    /**
     * allsales_id is sent under sales_idv2, and username is put as given.
     */
    public static JSONObject updateKitchenAllOrder(Long allsales_id, String title, String username ){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("sales_idv2", allsales_id);
            userJson.put("title", title);
            userJson.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());
        return userJson;
    }

    /**
     * The salesid argument goes under a plain id key.
     */
    public static JSONObject updateKitchenOneProduct(Long salesid){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", salesid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * active is a Boolean object, so a null leaves it out of the body.
     */
    public static JSONObject updateSection(Long id, String title, Boolean active){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("title", title);
            userJson.put("active", active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());
        return userJson;
    }

    /**
     * Same shape as updateGram without is_gram and gram_value. Here title is put directly, so a
     * null title drops its key in the same way.
     */
    public static JSONObject updateServingData(Long serve_id, Long productId, String title, Boolean isDefault, Double price) {
        JSONObject userJson = new JSONObject();
        try {
            if(serve_id!=null)userJson.put("id", serve_id);
            userJson.put("product_id", productId);
            userJson.put("title", title);
            userJson.put("is_default", isDefault);
            userJson.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());

        return userJson;
    }

    /**
     * Each permission flag is sent only when non-null, so a caller can change one flag and leave
     * the rest out. For example, updateStaffSettings(true, null, null, null, null) gives
     * {"complete_order":true}.
     */
    public static JSONObject updateStaffSettings(Boolean completeOrder, Boolean moveTable, Boolean tablePrice,Boolean cancelTable,Boolean cancelOrder) {
        JSONObject userJson = new JSONObject();
        try {
            if (completeOrder!=null)userJson.put("complete_order", completeOrder);
            if (moveTable!=null)userJson.put("move_table", moveTable);
            if (tablePrice!=null)userJson.put("table_price", tablePrice);
            if (cancelTable!=null)userJson.put("cancel_table", cancelTable);
            if (cancelOrder!=null)userJson.put("cancel_order", cancelOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData", userJson.toString());
        return userJson;
    }
    /**
     * status and title are optional and are added only when non-null.
     */
    public static JSONObject updateTable(Long id, String status, String title){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("chair_count", 1);
            if(status!=null)userJson.put("status", status);
            if(title!=null) userJson.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData",userJson.toString());
        return userJson;
    }

    /**
     * There is no password field, so the whole body is logged directly, with the same "userJson :
     * " prefix that addUserForm uses.
     */
    public static JSONObject updateUserForm(Long id, String name, String surname, String email, String phone, String role, Boolean active){
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("id", id);
            userJson.put("name", name);
            userJson.put("surname", surname);
            userJson.put("email", email);
            userJson.put("phone", phone);
            userJson.put("role", role);
            userJson.put("active", active);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("FormData","userJson : "+userJson.toString());

        return userJson;
    }

}
