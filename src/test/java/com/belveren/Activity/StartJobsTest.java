/*
 * Drives the app's start-up, login, registration, password and setup-wizard screens under
 * Robolectric, checking what each screen opens next and what the stub server stored. Each test
 * builds its own owner or staff account through server calls, so tests share no accounts. The
 * tests then work the screens through the base class's click, type and next helpers. Saved session
 * state lives in the MyPreferenceManager singleton, which carries over between screens within a
 * test. The tests read it back to see who is logged in. Server-side results are checked with
 * direct call requests that use the owner's token.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.adisyon.posa.R;
import com.android.billingclient.api.BillingClient;
import com.belveren.AppTestBase;
import com.belveren.Helpers.MyPreferenceManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and the account screens: LaunchActivity, SelectDeviceActivity, RegisterActivity. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void firstStartChoosesDeviceRegistersAndLogsIn() {
        // Nothing is saved yet, so the launch screen sends the user to device selection first.
        Activity launch = start(LaunchActivity.class, null);
        Activity select = next(launch, SelectDeviceActivity.class);
        click(select, R.id.selectTabletBtn);
        // Choosing the tablet reopens LaunchActivity, which now routes to the login screen instead
        // of device selection.
        Activity login = next(next(select, LaunchActivity.class), LoginActivity.class);

        click(login, R.id.registerBtn);
        Activity register = next(login, RegisterActivity.class);
        // The nanoTime suffix makes each run's address new, so registering never collides with an
        // account left by an earlier run.
        String mail = "owner" + System.nanoTime() + "@example.com";
        type(register, R.id.edtMail, mail);
        type(register, R.id.edtPassword, "secret1");
        type(register, R.id.edtCompanyName, "Lokanta");
        type(register, R.id.edtName, "Ayşe");
        type(register, R.id.edtSurname, "Yılmaz");
        ((CheckBox) register.findViewById(R.id.check)).setChecked(true);
        click(register, R.id.registerBtn);
        // A successful registration closes RegisterActivity, which hands control back to the same
        // login instance used below.
        waitUntil("registration", register::isFinishing);

        type(login, R.id.edtMail, mail);
        type(login, R.id.edtPassword, "secret1");
        click(login, R.id.loginBtn);
        // A freshly registered owner is routed through LaunchActivity to the setup wizard rather
        // than to a dashboard.
        next(next(login, LaunchActivity.class), SetupWizardActivity.class);
    }

    @Test
    public void logsInWithEmailOrPhoneAndRefusesWrongInput() throws Exception {
        JsonObject owner = newOrganisation();
        String digits = uniquePhone();
        // The staff account is stored with the "+90-" prefix, while the login screen below is
        // given only the bare digits.
        JsonObject staff = newUser(owner, "+90-" + digits);

        Activity login = loginScreen();
        // An empty address is rejected before any request is sent, so the message is asserted at
        // once without waiting.
        type(login, R.id.edtMail, "");
        type(login, R.id.edtPassword, "secret1");
        click(login, R.id.loginBtn);
        assertEquals(login.getString(R.string.register_mail_error_title), message());
        // Runs the main-thread tasks left by the first refusal before the next attempt is typed.
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.edtMail, owner.get("email").getAsString());
        type(login, R.id.edtPassword, "wrong1");
        click(login, R.id.loginBtn);
        // A wrong password needs a server round trip, so the check waits for the refusal message
        // to appear.
        waitUntil("refusal", () -> "Kullanıcı adı veya şifre hatalı".equals(message()));
        type(login, R.id.edtPassword, "secret1");
        click(login, R.id.loginBtn);
        // A successful login goes back to LaunchActivity for routing, and the saved user must be
        // the owner.
        assertEquals(LaunchActivity.class.getName(), nextStarted(login));
        assertEquals(owner.get("id").getAsString(), prefs().getUser().getId());

        // Clearing the preferences drops the owner's session, so the phone login starts from
        // nothing saved.
        prefs().clear();
        login = loginScreen();
        // Switches the form to phone login; idling lets the switch finish before the phone field
        // is filled.
        click(login, R.id.conectNumberBtn);
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.edtUserPhone, digits);
        type(login, R.id.edtPassword, "secret1");
        click(login, R.id.loginBtn);
        assertEquals(LaunchActivity.class.getName(), nextStarted(login));
        assertEquals(staff.get("id").getAsString(), prefs().getUser().getId());
    }

    @Test
    public void forgotPasswordSendsTheMailOnlyForAKnownUser() throws Exception {
        JsonObject owner = newOrganisation();
        Activity login = loginScreen();
        click(login, R.id.forgotPasswordBtn);
        Activity forgot = next(login, ForgotActivity.class);
        type(forgot, R.id.edtMail, "nobody" + System.nanoTime() + "@example.com");
        click(forgot, R.id.sendMailBtn);
        // An unknown address gets a refusal and leaves the screen open, while a known one closes
        // it and shows the sent-mail toast.
        waitUntil("refusal", () -> "Kullanıcı bulunamadı".equals(message()));
        type(forgot, R.id.edtMail, owner.get("email").getAsString());
        click(forgot, R.id.sendMailBtn);
        waitUntil("mail sent", forgot::isFinishing);
        assertEquals(forgot.getString(R.string.new_password_send_mail_txt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setupWizardSavesTheCompanyAWaiterAndAKitchenUser() throws Exception {
        JsonObject owner = registeredOwner();
        Activity wizard = companyStep(owner);
        String waiter = uniquePhone(), kitchen = uniquePhone();
        type(wizard, R.id.edtStaffName, "Mehmet");
        type(wizard, R.id.edtStaffSurname, "Demir");
        type(wizard, R.id.edtStaffPhone, waiter);
        type(wizard, R.id.edtStaffPassword, "1234");
        click(wizard, R.id.nextBtn);
        waitUntil("step 3", () -> shown(wizard, R.id.thirdStepLayout));
        type(wizard, R.id.edtKitchenName, "Zeynep");
        type(wizard, R.id.edtKitchenSurname, "Ak");
        type(wizard, R.id.edtKitchenPhone, kitchen);
        type(wizard, R.id.edtKitchenPassword, "1234");
        click(wizard, R.id.nextBtn);
        waitUntil("end of the wizard", () -> shown(wizard, R.id.successLayout));
        // The success layout shows first, and the move to LaunchActivity only follows after the
        // clock is advanced by 1.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LaunchActivity.class.getName(), nextStarted(wizard));

        String token = owner.get("token").getAsString();
        JsonObject org = call("GET", "me.php", token, null).getAsJsonObject().getAsJsonObject("organization");
        assertEquals("Kafe", org.get("type").getAsString());
        // Only "2125550000" was typed on the phone field, so the stored number shows that the
        // wizard adds the "+90-" prefix.
        assertEquals("+90-2125550000", org.get("phone_number").getAsString());
        assertEquals("USD", org.get("currency").getAsString());
        assertTrue(org.getAsJsonObject("settings").get("setup_wizard_3").getAsBoolean());
        String users = call("GET", "users.php", token, null).toString();
        // These contains checks depend on users.php writing "phone" directly before "role" in each
        // user object.
        assertTrue(users, users.contains("\"phone\":\"+90-" + waiter + "\",\"role\":\"staff\""));
        assertTrue(users, users.contains("\"phone\":\"+90-" + kitchen + "\",\"role\":\"kitchen\""));
    }

    @Test
    public void setupWizardSkipsTheWaiterAndTheKitchenUser() throws Exception {
        JsonObject owner = registeredOwner();
        Activity wizard = companyStep(owner);
        click(wizard, R.id.skipBtn);
        waitUntil("step 3", () -> shown(wizard, R.id.thirdStepLayout));
        click(wizard, R.id.skipBtn);
        waitUntil("end of the wizard", () -> shown(wizard, R.id.successLayout));

        String token = owner.get("token").getAsString();
        JsonObject settings = call("GET", "me.php", token, null).getAsJsonObject()
                .getAsJsonObject("organization").getAsJsonObject("settings");
        assertTrue(settings.get("setup_wizard_2").getAsBoolean() && settings.get("setup_wizard_3").getAsBoolean());
        // With both steps skipped, the owner is the only user, so the list has exactly one entry.
        assertEquals(1, call("GET", "users.php", token, null).getAsJsonObject().getAsJsonArray("users").size());
    }

    @Test
    public void eachRoleOpensItsOwnScreen() throws Exception {
        JsonObject owner = newOrganisation();
        signIn(owner, "tablet", AdminDashboardActivity.class);
        signIn(owner, "phone", PhoneActivity.class);
        signIn(addUser(owner, "staff"), "tablet", StaffTablesActivity.class);
        signIn(addUser(owner, "kitchen"), "tablet", KitchenDashboardActivity.class);
        signIn(addUser(owner, "checkout"), "tablet", CheckOutDashboardActivity.class);
        signIn(addUser(owner, "menu"), "tablet", MenuDashboardActivity.class);
        signIn(addUser(owner, "tvScreen"), "tablet", TvScreenDashboardActivity.class);
    }

    @Test
    public void endedLicenceOpensPaymentWhereBuyingStaysUnpaid() throws Exception {
        JsonObject owner = newOrganisation();
        // The licence end is set on the stub server's Store class. It is looked up by name through
        // the system class loader and invoked statically, with yesterday as the end date.
        ClassLoader.getSystemClassLoader().loadClass("stubserver.Store")
                .getMethod("setLicenceEnd", String.class, LocalDateTime.class)
                .invoke(null, owner.get("email").getAsString(), LocalDateTime.now().minusDays(1));
        Activity payment = signIn(owner, "tablet", PaymentActivity.class);
        assertEquals(payment.getString(R.string.payment_licence_google_play), ShadowToast.getTextOfLatestToast());
        click(payment, R.id.buyProductBtn);
        // With no test purchase token set, a buy attempt must leave the payment screen open and
        // start no other screen.
        settle();
        assertFalse(payment.isFinishing());
        assertNull(shadowOf(payment).peekNextStartedActivity());

        // Even a purchase that Play had accepted gets no licence: licence.php refuses it.
        try {
            BillingClient.setTestPurchaseToken("purchase-1");
            click(payment, R.id.buyProductBtn);
            waitUntil("refusal", () -> "Lisans satın alınamadı".equals(message()));
        } finally {
            // The purchase token is static, so it is reset in finally to keep it from leaking into
            // later tests.
            BillingClient.setTestPurchaseToken(null);
        }
        assertFalse(payment.isFinishing());
        // me.php must still fail for the owner's token, with a message containing 402, showing the
        // licence was never renewed.
        try {
            call("GET", "me.php", owner.get("token").getAsString(), null);
            fail("licence still ended");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("402"));
        }
    }

    @Test
    public void anOwnerOnATabletChoosesTheAdminDashboardOrTheStaffTables() throws Exception {
        JsonObject owner = newOrganisation();
        // After the owner signs in on a tablet, the chooser opens each dashboard and closes
        // itself.
        Activity choose = signIn(owner, "tablet", ChangeScreenActivity.class);
        click(choose, R.id.adminScreen);
        next(choose, AdminDashboardActivity.class);
        assertTrue(choose.isFinishing());
        choose = signIn(owner, "tablet", ChangeScreenActivity.class);
        click(choose, R.id.staffScreen);
        next(choose, StaffTablesActivity.class);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        JsonObject staff = addUser(newOrganisation(), "staff");
        Activity account = account(staff);
        click(account, R.id.changePasswordBtn);
        Activity change = next(account, ChangePasswordActivity.class);
        type(change, R.id.currentPasswordTxt, "secret1");
        type(change, R.id.newPasswordTxt, "newpass2");
        // A mismatched repeat is rejected locally, so the message is checked without waiting; the
        // repeat is then corrected.
        type(change, R.id.newPasswordAgainTxt, "newpass3");
        click(change, R.id.changePasswordBtn);
        assertEquals("Yeni Şifreler Uyuşmuyor", message());
        shadowOf(Looper.getMainLooper()).idle();
        type(change, R.id.newPasswordAgainTxt, "newpass2");
        click(change, R.id.changePasswordBtn);
        waitUntil("change", () -> "Şifreniz güncellendi".equals(message()));

        String mail = staff.get("email").getAsString();
        assertEquals(staff.get("id").getAsString(), login(mail, "newpass2").get("id").getAsString());
        // The login helper returns null on refusal, so the old password must no longer work.
        assertNull(login(mail, "secret1"));
    }

    @Test
    public void logoutAndARejectedSessionReturnToLoginWithoutTheSession() throws Exception {
        JsonObject staff = addUser(newOrganisation(), "staff");
        Activity account = account(staff);
        click(account, R.id.logoutAppBtn);
        assertEquals(LoginActivity.class.getName(), nextStarted(account));
        assertNull(prefs().getUser());

        // The deep copy keeps the staff object intact while the copy carries a token the server
        // rejects. Signing in with it must land on login with no saved user.
        JsonObject stale = staff.deepCopy();
        stale.addProperty("token", "no-longer-valid");
        signIn(stale, "tablet", LoginActivity.class);
        assertNull(prefs().getUser());
    }

    /** The staff user's "my account" screen, opened from the tables screen the app starts with. */
    private static Activity account(JsonObject staff) {
        // Staff users start on the tables screen, whose user button opens the account screen.
        Activity tables = signIn(staff, "tablet", StaffTablesActivity.class);
        click(tables, R.id.userBtn);
        return next(tables, StaffUserActivity.class);
    }

    /** The first start for a new owner up to the wizard's step 2: business type, phone and a currency from the list. */
    private static Activity companyStep(JsonObject owner) {
        // The cast gives access to the wizard's organization field, which stays null until the
        // me.php response arrives.
        SetupWizardActivity wizard = (SetupWizardActivity) signIn(owner, "tablet", SetupWizardActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("the step from me.php", () -> wizard.organization != null);
        type(wizard, R.id.edtCompanyType, "Kafe");
        type(wizard, R.id.edtCompanyPhone, "2125550000");
        click(wizard, R.id.txtMoneyType);
        // Position 1 of the currency dialog's list is the entry the next line expects to read
        // "USD".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.moneyRecyclerView), 1);
        assertEquals("USD", text(wizard, R.id.txtMoneyType));
        click(wizard, R.id.nextBtn);
        waitUntil("step 2", () -> shown(wizard, R.id.secondStepLayout));
        return wizard;
    }

    /** An owner just registered, before the setup wizard. */
    private static JsonObject registeredOwner() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", "owner" + System.nanoTime() + "@example.com");
        body.addProperty("password", "secret1");
        body.addProperty("organization_name", "Lokanta");
        // Returns the user object of the register response; later code reads its "token" and
        // "email" fields.
        return call("POST", "register.php", null, body).getAsJsonObject().getAsJsonObject("user");
    }

    /** A waiter who logs in with a phone number. */
    private static JsonObject newUser(JsonObject owner, String phone) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", "Ali");
        body.addProperty("phone", phone);
        body.addProperty("password", "secret1");
        body.addProperty("role", "staff");
        return call("POST", "users.php", owner.get("token").getAsString(), body).getAsJsonObject().getAsJsonObject("user");
    }

    private static String uniquePhone() {
        // Keeps the last nine digits of nanoTime, zero-padded, after a leading 5. For example, a
        // remainder of 42 gives "5000000042".
        return "5" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
    }

    private static Activity loginScreen() {
        // With a device already saved, LaunchActivity skips device selection and goes straight to
        // login.
        prefs().setSelectDevice("tablet");
        return next(start(LaunchActivity.class, null), LoginActivity.class);
    }

    /** The screen the app asked to open next, without opening it. */
    private static String nextStarted(Activity from) {
        waitUntil("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        // Unlike the peek above, this call takes the intent off the queue, so a later check sees
        // only newer starts.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static MyPreferenceManager prefs() {
        // The singleton is bound to the test application, so every screen in a test reads and
        // writes the same preferences.
        return MyPreferenceManager.getInstance(RuntimeEnvironment.getApplication());
    }
}
