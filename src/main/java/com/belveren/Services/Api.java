/*
 * Holds the server endpoint addresses the app calls, each built by appending a script path, and
 * sometimes a query string, to one base address. The base address is read from the posa.baseurl
 * system property, with a built-in fallback, and every other constant is concatenated from it when
 * the class is first loaded. Constants ending in '=' or '?' are prefixes that need a value
 * appended before they are usable as a full address.
 */
package com.belveren.Services;

public class Api {

    /**
     * Resolved from the system property when the class initializes; if the property is unset the
     * fallback address is used. Reassigning this field later does not change the other constants,
     * because they were already concatenated from the earlier value.
     */
    public static String BASEURL = System.getProperty("posa.baseurl", "http://203.0.113.10/api/pos/");
    public static String service_URL_LOGIN          = Api.BASEURL + "login.php";
    public static String service_URL_REGISTER       = Api.BASEURL + "register.php";
    public static String service_URL_ME         = Api.BASEURL + "me.php";
    /**
     * Points to the same users.php script as service_URL_USERS, so either constant reaches one
     * endpoint.
     */
    public static String service_URL_USER            = Api.BASEURL + "users.php";
    public static String service_URL_REPORT               = Api.BASEURL + "report.php";
    public static String service_URL_FORGOT         = Api.BASEURL + "forgetpassword.php";
    public static String service_URL_CATEGORY       = Api.BASEURL + "categories.php";
    public static String service_URL_USERS       = Api.BASEURL + "users.php";
    public static String service_URL_SECTION        = Api.BASEURL + "sections.php";
    public static String service_URL_TABLES         = Api.BASEURL + "tables.php";

    /**
     * Ends with the type parameter's '=', so the caller appends the image type; appending x gives
     * image_upload.php?type=x under the base address.
     */
    public static String service_URL_UPLOADS_IMAGE  = Api.BASEURL + "image_upload.php?type=";
    public static String service_URL_ALL_PRODUCTS  = Api.BASEURL + "products.php";
    /**
     * Ends with a bare '?', so whatever query the caller appends follows it directly; appending
     * id=5 gives tableorder.php?id=5.
     */
    public static String service_URL_ALL_TABLE_ORDERS        = Api.BASEURL + "tableorder.php?";

    public static String service_URL_ORDER   = Api.BASEURL + "order.php";
    public static String service_URL_ORDERS  = Api.BASEURL + "orders.php";
    /**
     * Same address as service_URL_ALL_PRODUCTS.
     */
    public static String service_URL_PRODUCT  = Api.BASEURL + "products.php";
    public static String service_URL_SERVING  = Api.BASEURL + "product_servings.php";
    public static String service_URL_ADDITIVES         = Api.BASEURL + "product_additives.php";
    public static String service_URL_PAYMENT_METHOD   = Api.BASEURL + "paymenttypes.php";
    public static String service_URL_ORDER_DISCOUNT             = Api.BASEURL + "orderdiscount.php";
    public static String service_URL_ORDER_CANCEL       = Api.BASEURL + "ordercancel.php";
    /**
     * Shares cancel.php with service_URL_CANCELLED_ORDER.
     */
    public static String service_URL_TABLE_CANCEL       = Api.BASEURL + "cancel.php";
    public static String service_URL_TABLE_DISCOUNT              = Api.BASEURL + "tablediscount.php";
    public static String service_URL_CANCEL_DISCOUNT             = Api.BASEURL + "tablecanceldiscount.php";

    public static String service_URL_COMPLETE_ORDER_PRICE         = Api.BASEURL + "completeorder.php";
    public static String service_URL_COMPLETE_ORDER_CARD         = Api.BASEURL + "customerpayment.php";
    public static String service_URL_COMPLETE               = Api.BASEURL + "complete.php";
    public static String service_URL_PART_PAYMENT          = Api.BASEURL + "partpayment.php";
    public static String service_URL_STOCK                  = Api.BASEURL + "stocks.php";
    public static String service_URL_PAYMENT_METHOD_REPORT = Api.BASEURL + "paymentreport.php";
    public static String service_URL_ORDER_SLIP_PAYMENT = Api.BASEURL + "splitpayment.php";
    /**
     * Several constants target kitchenorders.php and differ only by the query flag (admin,
     * kitchenv2, kitchenlistv2) or by a sales_idv2= prefix; the bare address is
     * service_URL_KITCHEN_READY_PRODUCT.
     */
    public static String service_URL_KITCHEN_ORDERS = Api.BASEURL + "kitchenorders.php?admin";
    public static String service_URL_TOP_ORDERS = Api.BASEURL + "toporders.php";
    public static String service_URL_COMPANY_REPORT = Api.BASEURL + "companyreport.php";

    public static String service_URL_CUSTOMER_LIST = Api.BASEURL + "customercards.php";
    public static String service_URL_EXPENSES_LIST = Api.BASEURL + "expenses.php";
    public static String service_URL_EXPENSES_CATEGORY_LIST = Api.BASEURL + "expensescategories.php";
    public static String service_URL_CUSTOMER_DEBT_LIST = Api.BASEURL + "cardorders.php";
    public static String service_URL_COMPLETE_CARD_ORDER = Api.BASEURL + "completecardorder.php";


    public static String service_URL_KITCHEN_SCREEN_LIST = Api.BASEURL + "kitchenorders.php?kitchenv2";
    /**
     * Needs the sale id appended after the '='.
     */
    public static String service_URL_KITCHEN_SCREEN_DETAIL = Api.BASEURL + "kitchenorders.php?sales_idv2=";
    public static String service_URL_DIRECT_SALE = Api.BASEURL + "directsales.php";

    public static String service_URL_RESERVATION = Api.BASEURL + "reservations.php";
    public static String service_URL_KITCHEN_READY_PRODUCT = Api.BASEURL + "kitchenorders.php";
    public static String service_URL_CANCELLED_ORDER = Api.BASEURL + "cancel.php";
    public static String service_URL_SETUP_WIZARD = Api.BASEURL + "setupwizard.php";
    public static String service_URL_CHANGE_PASSWORD = Api.BASEURL + "changepassword.php";

    public static String service_URL_MOVE_TABLE = Api.BASEURL + "movetable.php";
    public static String service_URL_CALL_STAFF = Api.BASEURL + "callstaff.php";
    /**
     * Prefix for one direct sale, completed by appending the sales id; service_URL_DIRECT_SALES
     * instead queries order.php with status=cashier.
     */
    public static String service_URL_DIRECT_SALES_DETAIL = Api.BASEURL + "directsales.php?sales_id=";
    public static String service_URL_DIRECT_SALES = Api.BASEURL + "order.php?status=cashier";
    public static String service_URL_CALL_LICENCE = Api.BASEURL + "licence.php";
    public static String service_URL_CHECK_LOGIN = Api.BASEURL + "logincheck.php";
    public static String service_URL_CALL_STAFFS = Api.BASEURL + "callstaffs.php";
    public static String service_URL_FEED_BACKS = Api.BASEURL + "feedbacks.php";
    public static String service_URL_SLIDER_SETTINGS = Api.BASEURL + "slidersettings.php";
    public static String service_URL_SLIDER = Api.BASEURL + "slider.php";
    public static String service_URL_PERMISSION_STAFF = Api.BASEURL + "organization.php";

    /**
     * Same script as service_URL_EXPENSES_REPORT, with the valueless permonth flag added.
     */
    public static String service_URL_EXPENSES_MONTH_LIST = Api.BASEURL + "expensesreport.php?permonth";
    public static String service_URL_EXPENSES_REPORT = Api.BASEURL + "expensesreport.php";

    public static String service_URL_ORDER_GIFT = Api.BASEURL + "ordergift.php";
    public static String service_URL_ORDER_CANCEL_GIFT = Api.BASEURL + "ordercancelgift.php";

    /**
     * These two differ only by the type=hour parameter; both carry the today flag with no value.
     */
    public static String service_URL_REPORT_DAY_TODAY       = Api.BASEURL + "salesreport.php?today";
    public static String service_URL_REPORT_HOUR_TODAY      = Api.BASEURL + "salesreport.php?type=hour&today";
    public static String service_URL_PAYMENT_METHOD_TODAY   = Api.BASEURL + "paymentreport.php?today";
    public static String service_URL_SALES_LIST             = Api.BASEURL + "saleslist.php";
    /**
     * Prefix completed by appending the sale id; id 12 gives salesdetail.php?id=12.
     */
    public static String service_URL_SALES_DETAIL           = Api.BASEURL + "salesdetail.php?id=";
    public static String service_URL_KITCHEN_lIST           = Api.BASEURL + "kitchenorders.php?kitchenlistv2";
    public static String service_URL_DASHBOARD              = Api.BASEURL + "dashboard.php";

    /**
     * Points at a static JSON file under the base address rather than a script.
     */
    public static String service_URL_EXPEN_CATEGORY_IMAGE_URL = Api.BASEURL + "static_json/expen_category.json";

    /**
     * Uses BASEURL without the class prefix, which resolves to the same field; the result is an
     * image file address, not a script.
     */
    public static String service_URL_ORDER_IMAGE = BASEURL + "images/static_images/default_food_image.jpg";

    public static String service_URL_TEST = Api.BASEURL + "test.php";
}
