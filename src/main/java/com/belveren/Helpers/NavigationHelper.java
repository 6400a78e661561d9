/*
 * Starts app screens from a calling Activity through explicit Intents, one method per destination,
 * reached through the shared static instance. Most methods only start the target and leave the
 * caller on the back stack. LoginActivity and PaymentActivity also finish the caller, so Back does
 * not return to it. MenusActivity is the only method that passes data, as string extras, and
 * FoodDetailActivity is the only one that sets Intent flags.
 */
package com.belveren.Helpers;

import android.app.Activity;
import android.content.Intent;

import com.belveren.Activity.AdminDashboardActivity;
import com.belveren.Activity.AdminPhoneNewProductActivity;
import com.belveren.Activity.AdminPhoneNewUserActivity;
import com.belveren.Activity.ChangePasswordActivity;
import com.belveren.Activity.ChangeScreenActivity;
import com.belveren.Activity.CheckOutDashboardActivity;
import com.belveren.Activity.FoodDetailActivity;
import com.belveren.Activity.ForgotActivity;
import com.belveren.Activity.KitchenDashboardActivity;
import com.belveren.Activity.LaunchActivity;
import com.belveren.Activity.LoginActivity;
import com.belveren.Activity.MenuDashboardActivity;
import com.belveren.Activity.PaymentActivity;
import com.belveren.Activity.PhoneActivity;
import com.belveren.Activity.RegisterActivity;
import com.belveren.Activity.ReportActivity;
import com.belveren.Activity.SelectDeviceActivity;
import com.belveren.Activity.SetupWizardActivity;
import com.belveren.Activity.StaffMenusActivity;
import com.belveren.Activity.StaffTablesActivity;
import com.belveren.Activity.StaffUserActivity;
import com.belveren.Activity.TvScreenDashboardActivity;
import com.belveren.Activity.WaitingOrdersActivity;

public class NavigationHelper {

    /**
     * Created eagerly; the class has no instance fields, so this instance carries no state.
     */
    public static NavigationHelper shared = new NavigationHelper();

    /**
     * Methods share names with the target classes; Java keeps method and type names apart, so
     * SetupWizardActivity.class inside still refers to the imported Activity class.
     */
    public void SetupWizardActivity(Activity activity){
        Intent intent = new Intent(activity, SetupWizardActivity.class);
        activity.startActivity(intent);
    }

    public void LoginActivity(Activity activity){
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing the caller removes it from the back stack, so Back from the login screen does
        // not return to it.
        activity.finish();
    }

    public void RegisterActivity(Activity activity){
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    public void ForgotActivity(Activity activity){
        Intent intent = new Intent(activity, ForgotActivity.class);
        activity.startActivity(intent);
    }

    public void TvScreenDashboardActivity(Activity activity){

        Intent intent = new Intent(activity, TvScreenDashboardActivity.class);
        activity.startActivity(intent);
    }

    public void DashboardActivity(Activity activity){

        // Starts AdminDashboardActivity.
        Intent intent = new Intent(activity, AdminDashboardActivity.class);
        activity.startActivity(intent);
    }

    public void SelectDeviceActivity(Activity activity){

        Intent intent = new Intent(activity, SelectDeviceActivity.class);
        activity.startActivity(intent);
    }

    public void KitchenDashboardActivity(Activity activity){

        Intent intent = new Intent(activity, KitchenDashboardActivity.class);
        activity.startActivity(intent);
    }

    public void MenuDashboardActivity(Activity activity){

        Intent intent = new Intent(activity, MenuDashboardActivity.class);
        activity.startActivity(intent);
    }

    public void CheckOutDashboardActivity(Activity activity){

        Intent intent = new Intent(activity, CheckOutDashboardActivity.class);
        activity.startActivity(intent);
    }

    public void ChangeScreenActivity(Activity activity){

        Intent intent = new Intent(activity, ChangeScreenActivity.class);
        activity.startActivity(intent);
    }

    public void StaffUserActivity(Activity activity){

        Intent intent = new Intent(activity, StaffUserActivity.class);
        activity.startActivity(intent);
    }

    public void ChangePasswordActivity(Activity activity){

        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    public void TablesActivity(Activity activity){
        // Starts StaffTablesActivity.
        Intent intent = new Intent(activity, StaffTablesActivity.class);
        activity.startActivity(intent);
    }

    /**
     * fieldId and tableId are sent as string extras built by concatenation, so a null Long arrives
     * as the text "null" rather than as a missing extra, and the receiving screen has to parse
     * them back; page is passed as given.
     */
    public void MenusActivity(Activity activity, String page, Long fieldId, Long tableId){
        Intent intent = new Intent(activity, StaffMenusActivity.class);
        intent.putExtra("fieldId", "" + fieldId);
        intent.putExtra("tableId", "" + tableId);
        intent.putExtra("page", page);
        activity.startActivity(intent);
    }

    public void LaunchActivity(Activity activity){
        Intent intent = new Intent(activity, LaunchActivity.class);
        activity.startActivity(intent);
    }

    public void FoodDetailActivity(Activity activity){
        Intent intent = new Intent(activity, FoodDetailActivity.class);
        // With CLEAR_TOP, if a FoodDetailActivity is already in the task, the activities above it
        // are closed rather than a further copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void WaitingOrdersActivity(Activity activity){
        Intent intent = new Intent(activity, WaitingOrdersActivity.class);
        activity.startActivity(intent);
    }

    public void ReportActivity(Activity activity){
        Intent intent = new Intent(activity, ReportActivity.class);
        activity.startActivity(intent);
    }

    public void PhoneActivity(Activity activity){
        Intent intent = new Intent(activity, PhoneActivity.class);
        activity.startActivity(intent);
    }

    public void AdminPhoneNewProductActivity(Activity activity){
        Intent intent = new Intent(activity, AdminPhoneNewProductActivity.class);
        activity.startActivity(intent);
    }

    public void AdminPhoneNewUserActivity(Activity activity){
        Intent intent = new Intent(activity, AdminPhoneNewUserActivity.class);
        activity.startActivity(intent);
    }

    public void PaymentActivity(Activity activity){
        Intent intent = new Intent(activity, PaymentActivity.class);
        activity.startActivity(intent);
        // Like LoginActivity, finishes the caller so Back from the payment screen skips it.
        activity.finish();
    }
}
