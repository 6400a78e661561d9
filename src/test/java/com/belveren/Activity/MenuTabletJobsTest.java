/*
 * Drives the customer's menu tablet end to end. menuTablet() builds an organisation with two
 * categories, a serving, a gram price and a two-table section through the backend, then signs a
 * "menu" user in. Each test taps through the screens and then checks the backend's tables, kitchen
 * orders or feedback. owner, token and section are set by menuTablet(), or by the TV test for
 * itself, and are read by tables() and the direct calls. Because the cart is static, emptyCart()
 * clears it before every test.
 */
package com.belveren.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.adisyon.posa.R;
import com.belveren.AppTestBase;
import com.belveren.Helpers.CacheDatas;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The customer's menu tablet, its food detail, the TV screen and the report screen. */
public class MenuTabletJobsTest extends AppTestBase {

    /**
     * Set per test by menuTablet() or by the TV test, never shared between tests.
     */
    private JsonObject owner;
    private String token;
    /**
     * The id of the "Salon" section, which tables() needs; it is only set by menuTablet().
     */
    private long section;

    /** An empty cart (CacheDatas is static). */
    @Before
    public void emptyCart() {
        // The static list would otherwise carry cart lines from an earlier test in the same run.
        CacheDatas.cardMenuModelList = null;
    }

    @Test
    public void customerOrdersByServingAndGramForAChosenTable() throws Exception {
        MenuDashboardActivity a = menuTablet();
        RecyclerView categories = a.findViewById(R.id.categoryRecyclerView);
        // Two categories: Yemek (index 0) and İçecek (index 1).
        assertEquals(2, categories.getAdapter().getItemCount());
        // Index 1 opens İçecek, whose first product is Ayran.
        tap(categories, 1);
        settle();
        product(a, 0).findViewById(R.id.image).performClick();          // Ayran: one serving, straight in
        tap(categories, 0);
        settle();
        product(a, 0).findViewById(R.id.image).performClick();          // Çorba: pick "Büyük"
        // The serving list holds the default serving at 0 and Büyük at 1.
        tap(dialog().findViewById(R.id.servingRecyclerView), 1);
        product(a, 1).findViewById(R.id.image).performClick();          // Köfte: 250 g
        Dialog grams = dialog();
        ((TextView) grams.findViewById(R.id.edtNewGram)).setText("250");
        grams.findViewById(R.id.saveNewGramBtn).performClick();
        // Three cart lines: Ayran, Çorba Büyük and Köfte 250 g.
        assertEquals("3", text(a, R.id.orderCount));

        chooseTable(a);
        assertEquals("SALON -  MASA : 2", text(a, R.id.selectTabletBtn));
        click(a, R.id.shoppingCartArea);
        RecyclerView cart = a.findViewById(R.id.recyclerView);
        // Row 0 is Ayran, the first item added; raising it to two makes the count 4.
        row(cart, 0).findViewById(R.id.increaseBtn).performClick();     // two Ayran
        assertEquals("4", text(a, R.id.orderCount));
        click(a, R.id.addOrderBtn);
        waitUntil("the thank-you", () -> "Siparişiniz Alındı. Teşekkürler".equals(dialogText(R.id.title)));
        // Sending the order empties the static cart.
        assertEquals(0, CacheDatas.cardMenuModelList.size());

        // Index 1 is table 2, the table chooseTable() tapped.
        JsonObject table = tables().get(1).getAsJsonObject();
        assertEquals("full", table.get("table_status").getAsString());
        // Traced: Ayran 2 × 15 = 30, Çorba Büyük 40 + 10 = 50, and Köfte 250 g at 80 per 100 g =
        // 200, giving 30 + 50 + 200 = 280.
        assertEquals(280.0, table.get("table_price").getAsDouble(), 0.001);   // 2 x 15 + 50 + 250 g at 80 a 100 g
        JsonArray kitchen = call("GET", "kitchenorders.php?kitchenlistv2", token, null).getAsJsonObject().getAsJsonArray("kitchen_orders");
        // Three kitchen lines, because the two Ayran are one line with a count.
        assertEquals(3, kitchen.size());
    }

    @Test
    public void customerCallsAWaiterAndSendsFeedback() throws Exception {
        MenuDashboardActivity a = menuTablet();
        chooseTable(a);
        click(a, R.id.callStaffBtn);
        // Calling a waiter needs the chosen table, so chooseTable() runs first.
        waitUntil("the call answered", () -> "Garson Çağırıldı.".equals(message()));

        click(a, R.id.openCommentBtn);
        Dialog comment = dialog();
        ((TextView) comment.findViewById(R.id.edtNote)).setText("Çok lezzetliydi");
        comment.findViewById(R.id.sendBtn).performClick();
        waitUntil("the thanks", () -> "Yorumunuz İletildi. Teşekkürler :)".equals(message()));
        // The organisation is new, so the first feedback is the one just sent.
        JsonObject feedback = call("GET", "feedbacks.php", token, null).getAsJsonObject().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("Çok lezzetliydi", feedback.get("message").getAsString());
    }

    @Test
    public void logoutNeedsTheStaffPassword() throws Exception {
        MenuDashboardActivity a = menuTablet();
        // A wrong staff password must be refused and the user must stay signed in.
        password(a, R.id.logoutBtn, "yanlis");
        waitUntil("the refusal", () -> "Yetkiniz Yok, Garson Çağırın".equals(message()));
        assertNotNull(MyPreferenceManager.getInstance(a).getUser());

        // The same password chooseTable() uses, which lets the logout through.
        password(a, R.id.logoutBtn, "secret1");
        waitUntil("the logout", () -> MyPreferenceManager.getInstance(a).getUser() == null);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void foodDetailAddsAPortionOrAGramAmount() throws Exception {
        MenuDashboardActivity a = menuTablet();
        // Product 0 of the first subcategory is Çorba.
        FoodDetailActivity d = detail(a, 0);
        assertEquals("Çorba", text(d, R.id.foodNameTxt));
        // Row 1 is Büyük, so the shown price becomes 40 + 10 = 50.
        tap(d.findViewById(R.id.servingRecyclerView), 1);               // Büyük
        assertTrue(text(d, R.id.selectedServingPriceTxt).contains("50"));
        click(d, R.id.addOrderBtn);
        d = detail(a, 1);                                                // Köfte: 250 g
        type(d, R.id.edtNewGram, "250");
        click(d, R.id.saveNewGramBtn);
        click(d, R.id.addOrderBtn);
        // Resumes the menu by hand, as returning from the detail screen would; the cart count is
        // read only after this.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);    // back on the menu
        assertEquals("2", text(a, R.id.orderCount));

        chooseTable(a);
        click(a, R.id.shoppingCartArea);
        click(a, R.id.addOrderBtn);
        waitUntil("the thank-you", () -> "Siparişiniz Alındı. Teşekkürler".equals(dialogText(R.id.title)));
        // 50 for Çorba Büyük plus 250 g at 80 per 100 g (200) gives 250.
        assertEquals(250.0, tables().get(1).getAsJsonObject().get("table_price").getAsDouble(), 0.001);   // 50 + 250 g at 80 a 100 g
        JsonArray kitchen = call("GET", "kitchenorders.php?kitchenlistv2", token, null).getAsJsonObject().getAsJsonArray("kitchen_orders");
        assertEquals(2, kitchen.size());
    }

    @Test
    public void foodDetailKeepsTheNoteOnItsOwnLine() throws Exception {
        MenuDashboardActivity a = menuTablet();
        // A first Çorba without a note is added from the detail screen.
        click(detail(a, 0), R.id.addOrderBtn);                          // Çorba, no note
        FoodDetailActivity d = detail(a, 0);                             // Çorba again, with a note
        type(d, R.id.edtFoodDescription, "Acısız");
        click(d, R.id.addOrderBtn);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);    // back on the menu

        chooseTable(a);
        click(a, R.id.shoppingCartArea);
        RecyclerView cart = a.findViewById(R.id.recyclerView);
        // The same product twice gives two rows because the second carries a note; that second one
        // is row 1.
        assertEquals(2, count(cart));
        assertEquals("Acısız", rowText(cart, 1, R.id.noteTxt));
        click(a, R.id.addOrderBtn);
        waitUntil("the thank-you", () -> "Siparişiniz Alındı. Teşekkürler".equals(dialogText(R.id.title)));
        JsonArray kitchen = call("GET", "kitchenorders.php?kitchenlistv2", token, null).getAsJsonObject().getAsJsonArray("kitchen_orders");
        // The note is sent with the order, on the kitchen's second line.
        assertEquals("Acısız", kitchen.get(1).getAsJsonObject().get("note").getAsString());
    }

    @Test
    public void tvScreenShowsTheSlidesOnTheirPeriod() throws Exception {
        // This test builds its own organisation without menuTablet(), because the TV screen needs
        // only slider settings and slides.
        owner = newOrganisation();
        token = owner.get("token").getAsString();
        JsonObject settings = new JsonObject();
        settings.addProperty("title", "Vitrin");
        // Two seconds per slide, which the later() steps below are sized to.
        settings.addProperty("period", 2);
        settings.addProperty("rotation", "landscape");
        long slider = call("POST", "slidersettings.php", token, settings).getAsJsonObject()
                .getAsJsonObject("sliderSettings").get("id").getAsLong();
        for (String image : new String[]{"a.png", "b.png"}) {
            JsonObject b = new JsonObject();
            b.addProperty("slider_id", slider);
            // The slide images are served under the test backend's baseUrl.
            b.addProperty("image_url", baseUrl + image);
            call("POST", "slider.php", token, b);
        }
        Activity tv = signIn(addUser(owner, "tvScreen"), "tablet", TvScreenDashboardActivity.class);
        ViewPager pager = tv.findViewById(R.id.viewPager);
        later(pager, 5);                             // the first tick reads the settings and the slides
        // The adapter may still be null before the first reply, so that is checked first.
        waitUntil("the slides", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // After the slides load, page 0 is still shown after five more seconds.
        later(pager, 5);
        assertEquals(0, pager.getCurrentItem());
        // Each two-second period moves on by one and wraps: 0, then 1, then back to 0.
        later(pager, 2);
        assertEquals(1, pager.getCurrentItem());
        later(pager, 2);
        assertEquals(0, pager.getCurrentItem());
        // 150 ticks of 2 s is 300 s, which is enough to pass the settings reload.
        for (int tick = 0; tick < 150; tick++) later(pager, 2);   // past the reload of the settings (every 300 s)
        int shown = pager.getCurrentItem();
        later(pager, 2);
        // With two slides, one more period flips the index, so 1 − shown is the expected page,
        // whichever was shown.
        assertEquals(1 - shown, pager.getCurrentItem());
    }

    @Test
    public void reportScreenOpensAndCloses() throws Exception {
        MenuDashboardActivity a = menuTablet();
        // Opens the report screen directly through the navigation helper, not through a button.
        NavigationHelper.shared.ReportActivity(a);
        Activity report = next(a, ReportActivity.class);
        click(report, R.id.closeBtn);
        assertTrue(report.isFinishing());
    }

    /**
     * A menu tablet signed in; its organisation has "Yemek" (Çorba 40 with Büyük +10; Köfte 60 with
     * 100 g at 80), "İçecek" (Ayran 15) and a section "Salon" of two tables.
     */
    private MenuDashboardActivity menuTablet() throws Exception {
        owner = newOrganisation();
        token = owner.get("token").getAsString();
        long food = subcategory("Yemek");
        long soup = product(food, "Çorba", 40);
        JsonObject big = new JsonObject();
        big.addProperty("product_id", soup);
        big.addProperty("title", "Büyük");
        // Büyük adds 10 to Çorba's base price of 40.
        big.addProperty("fark", 10);
        call("POST", "product_servings.php", token, big);
        JsonObject gram = new JsonObject();
        gram.addProperty("product_id", product(food, "Köfte", 60));
        gram.addProperty("title", "Gram");
        gram.addProperty("is_gram", true);
        gram.addProperty("gram_value", 100);
        gram.addProperty("price", 80);
        // The gram serving is sent with PUT, unlike Büyük's POST: 100 g for 80.
        call("PUT", "product_servings.php", token, gram);
        // Ayran sits in its own category İçecek, which becomes the second category row.
        product(subcategory("İçecek"), "Ayran", 15);
        JsonObject s = new JsonObject();
        s.addProperty("title", "Salon");
        s.addProperty("table_count", 2);
        call("POST", "sections.php", token, s);
        // Kept so tables() can list this section's tables later.
        section = call("GET", "sections.php", token, null).getAsJsonObject().getAsJsonArray("sections")
                .get(0).getAsJsonObject().get("id").getAsLong();
        // A "menu" user signed in on a "tablet" device; settle() lets the categories and products
        // load.
        MenuDashboardActivity a = (MenuDashboardActivity) signIn(addUser(owner, "menu"), "tablet", MenuDashboardActivity.class);
        settle();
        return a;
    }

    private long subcategory(String title) throws Exception {
        // The body is posted twice: first as a category, then with category_id added as its
        // subcategory of the same title. No kitchen is set here.
        JsonObject b = new JsonObject();
        b.addProperty("title", title);
        long cat = call("POST", "categories.php", token, b).getAsJsonObject().getAsJsonObject("category").get("id").getAsLong();
        b.addProperty("category_id", cat);
        return call("POST", "categories.php", token, b).getAsJsonObject().getAsJsonObject("category").get("id").getAsLong();
    }

    private long product(long subcategory, String name, double price) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("subcategory_id", subcategory);
        p.addProperty("name", name);
        p.addProperty("price", price);
        return call("POST", "products.php", token, p).getAsJsonObject().get("id").getAsLong();
    }

    private JsonArray tables() throws Exception {
        return call("GET", "tables.php?section_id=" + section, token, null).getAsJsonObject().getAsJsonArray("tables");
    }

    /** The table button, the staff password, then table 2 of the first section. */
    private void chooseTable(MenuDashboardActivity a) {
        // The table list sits behind the staff password.
        password(a, R.id.selectTabletBtn, "secret1");
        RecyclerView tables = a.findViewById(R.id.tablesRecyclerView);
        // The section has two tables; the wait covers their load.
        waitUntil("the tables", () -> tables.getAdapter().getItemCount() == 2);
        // Index 1 is table 2, which the price checks read back.
        tap(tables, 1);
    }

    private void password(MenuDashboardActivity a, int button, String password) {
        click(a, button);
        // The latest dialog is the password dialog the click just opened.
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.edtPassword)).setText(password);
        d.findViewById(R.id.sendBtn).performClick();
    }

    /** The n-th product of the first subcategory shown. */
    private static View product(MenuDashboardActivity a, int n) {
        // The first row of the product list is the first subcategory shown, and it holds its own
        // products grid.
        RecyclerView grid = row(a.findViewById(R.id.productRecyclerView), 0).findViewById(R.id.foodListGridView);
        return row(grid, n);
    }

    /** "Detay" on the n-th product of the first subcategory shown. */
    private static FoodDetailActivity detail(MenuDashboardActivity a, int n) {
        // The detail button starts FoodDetailActivity, which next() returns.
        press(product(a, n).findViewById(R.id.detailBtn));
        return (FoodDetailActivity) next(a, FoodDetailActivity.class);
    }

    private static Dialog dialog() {
        // Only the newest dialog is returned, even if older ones are still showing.
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the clock on, then the looper until the replies are in, laying the pager out after each step as frames would. */
    private static void later(ViewPager pager, int seconds) {
        // Timers due within the given seconds run first.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        do {
            // The queue is then drained again and again while busy() reports pending work, so
            // replies that arrive during the wait are handled too.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Forcing a layout and measure pass lets the pager apply the page changes it was asked
            // for.
            pager.forceLayout();
            pager.measure(0, 0);
        } while (busy());
    }
}
