package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The stub server's whole state, in memory. Plain classes with public fields.
 * Every request runs while holding the lock on Store.class (see StubServer), so
 * handlers (Reports too) read and write these lists without further locking.
 * Times are LocalDateTime in the JVM's default zone (the device's zone in tests).
 */
public class Store {

    public static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static String fmt(LocalDateTime t) {
        return t == null ? null : t.format(FMT);
    }

    public static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private static long lastId = 0;

    public static long nextId() {
        return ++lastId;
    }

    public static class Org {
        public long id;
        public String name;
        public String type;
        public String phone;
        public String currency = "TRY";
        public boolean setupWizard1, setupWizard2, setupWizard3;
        public boolean staffCompleteOrder = true, staffMoveTable = true, staffTablePrice = true,
                staffCancelTable = true, staffCancelOrder = true;
        public LocalDateTime licenceEnd;
    }

    public static class User {
        public long id;
        public long orgId;
        public String name, surname, email, phone, password;
        public String role;            // owner, staff, kitchen, checkout, menu, tvScreen
        public String imageUrl;
        public String token;
        public boolean active = true;

        public String fullName() {
            return (name == null ? "" : name) + " " + (surname == null ? "" : surname);
        }
    }

    public static class Category {
        public long id, orgId;
        public String title, description = "";
        public boolean active = true;
        public Long kitchenId;          // a user with role kitchen
    }

    public static class Subcategory {
        public long id, orgId, categoryId;
        public String title;
    }

    public static class Product {
        public long id, orgId, categoryId, subcategoryId;
        public String name, description = "";
        public double price;            // tax-inclusive
        public double tax;              // fraction, 0.08 = 8%
        public boolean isDrink;
        public String imageUrl;
    }

    public static class Serving {
        public long id, productId;
        public String title;
        public double fark;             // tax-inclusive surcharge over the product price
        public boolean isDefault, isGram;
        public Integer gramValue;
    }

    public static class Additive {
        public long id, productId;
        public String title, description = "";
        public double fark;             // tax-inclusive
    }

    public static class Section {
        public long id, orgId;
        public String title;
        public boolean active = true;
    }

    public static class Table {
        public long id, orgId, sectionId;
        public String title;
        public boolean active = true;
    }

    /** An additive copied onto an order line. */
    public static class LineAdditive {
        public long id;
        public String title;
        public double priceWithTax;
    }

    /** One line of an order (a product with a serving, additives and a count). */
    public static class Line {
        public long id, orderId;
        public Long productId;
        public String productTitle;
        public String imageUrl;
        public int count;
        public double price;            // net unit price: gross / (1 + tax)
        public double tax;              // fraction
        public Long servingId;
        public String servingTitle;
        public double servingFark;
        public boolean isGram;
        public Integer gramValue;
        public List<LineAdditive> additives = new ArrayList<>();
        public String note;
        public boolean gift;
        public double paid;             // paid unit by unit through splitpayment.php
        public boolean cancelled;
        public String kitchenStatus = "waiting";   // waiting -> ready
        public Long kitchenId;                     // kitchen user of the product's category
        public LocalDateTime createDate;

        public double additivesTotal() {
            double s = 0;
            for (LineAdditive a : additives) s += a.priceWithTax;
            return s;
        }

        /** Tax-inclusive unit price with serving and additives. */
        public double unitGross() {
            return price * (1 + tax) + servingFark + additivesTotal();
        }

        /** Tax-inclusive line total (gift or not). */
        public double gross() {
            return round2(unitGross() * count);
        }

        public double taxAmount() {
            return round2(price * tax * count);
        }
    }

    public static final String OPEN = "open", COMPLETED = "completed", CANCELLED = "cancelled", WAITING = "waiting";

    public static class Order {
        public long id, orgId;
        public Long tableId, sectionId;             // null for a sale without a table
        public long userId;                         // who opened it (waiter, cashier or menu tablet)
        public String status = OPEN;                // open, completed, cancelled, waiting (a customer's debt)
        public double discount;                     // table discount (tablediscount.php)
        public Long cardId;                         // customer, once the bill became a debt
        public String cancelReason;
        public LocalDateTime createDate;
        public LocalDateTime completeDate;          // when paid and closed (also for a settled debt)
        public LocalDateTime cancelDate;
        public LocalDateTime cardDate;              // when it became a customer's debt
        public List<Line> lines = new ArrayList<>();

        public List<Line> activeLines() {
            List<Line> r = new ArrayList<>();
            for (Line l : lines) if (!l.cancelled) r.add(l);
            return r;
        }

        /** Sum of the non-gift, non-cancelled lines. */
        public double totalPrice() {
            double s = 0;
            for (Line l : activeLines()) if (!l.gift) s += l.gross();
            return round2(s);
        }

        public double totalGift() {
            double s = 0;
            for (Line l : activeLines()) if (l.gift) s += l.gross();
            return round2(s);
        }

        public double totalTax() {
            double s = 0;
            for (Line l : activeLines()) if (!l.gift) s += l.taxAmount();
            return round2(s);
        }

        public double totalPaid() {
            double s = 0;
            for (Payment p : payments) if (p.orderId == id) s += p.amount;
            return round2(s);
        }

        public double remaining() {
            return Math.max(0, round2(totalPrice() - discount - totalPaid()));
        }
    }

    public static class Payment {
        public long id, orgId, orderId;
        public String paymentType;                  // the type's title at the time of payment
        public double amount;
        public LocalDateTime createDate;
    }

    public static class PaymentType {
        public long id, orgId;
        public String title;
        public boolean active = true;
    }

    public static class Customer {
        public long id, orgId;
        public String unvan, name;
    }

    public static class Stock {
        public long id, orgId;
        public String title, pieceType;
        public int totalQuantity, warningQuantity;
        public double price;
    }

    public static class ExpenseCategory {
        public long id, orgId;
        public String title, imageUrl;
    }

    public static class Expense {
        public long id, orgId;
        public String title;
        public double price;
        public LocalDateTime expensesDate;
        public Long categoryId;
    }

    public static class Reservation {
        public long id, orgId;
        public long tableId;
        public String title, note;
        public LocalDateTime date;
    }

    public static class Feedback {
        public long id, orgId;
        public String message;
        public LocalDateTime createDate;
    }

    public static class SliderSettings {
        public long id, orgId;
        public String title, rotation = "landscape";
        public int period = 5;
    }

    public static class SliderImage {
        public long id, orgId, sliderId;
        public String imageUrl;
    }

    /** A stored upload, served back at /api/pos/uploads/<name>. */
    public static class Upload {
        public String contentType;
        public byte[] data;
    }

    public static final List<Org> orgs = new ArrayList<>();
    public static final List<User> users = new ArrayList<>();
    public static final List<Category> categories = new ArrayList<>();
    public static final List<Subcategory> subcategories = new ArrayList<>();
    public static final List<Product> products = new ArrayList<>();
    public static final List<Serving> servings = new ArrayList<>();
    public static final List<Additive> additives = new ArrayList<>();
    public static final List<Section> sections = new ArrayList<>();
    public static final List<Table> tables = new ArrayList<>();
    public static final List<Order> orders = new ArrayList<>();
    public static final List<Payment> payments = new ArrayList<>();
    public static final List<PaymentType> paymentTypes = new ArrayList<>();
    public static final List<Customer> customers = new ArrayList<>();
    public static final List<Stock> stocks = new ArrayList<>();
    public static final List<ExpenseCategory> expenseCategories = new ArrayList<>();
    public static final List<Expense> expenses = new ArrayList<>();
    public static final List<Reservation> reservations = new ArrayList<>();
    public static final List<Feedback> feedbacks = new ArrayList<>();
    public static final List<SliderSettings> sliderSettings = new ArrayList<>();
    public static final List<SliderImage> sliderImages = new ArrayList<>();
    public static final Map<String, Upload> uploads = new HashMap<>();

    /** Finds by id within one organisation, or null. Works for every class above that has id and orgId. */
    public static <T> T find(List<T> list, Long id, long orgId) {
        if (id == null) return null;
        for (T t : list) {
            try {
                if (t.getClass().getField("id").getLong(t) == id && t.getClass().getField("orgId").getLong(t) == orgId) return t;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** POST: a new row of the caller's organisation, added to the list; otherwise its row with the body's "id", or null. */
    public static <T> T newOrFind(Req r, List<T> list, Supplier<T> make) {
        if (!r.method.equals("POST")) return find(list, r.l("id"), r.org.id);
        T t = make.get();
        try {
            t.getClass().getField("id").setLong(t, nextId());
            t.getClass().getField("orgId").setLong(t, r.org.id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        list.add(t);
        return t;
    }

    /** DELETE ?id=N: removes the caller's organisation's row with that id. */
    public static <T> Object delete(Req r, List<T> list, String notFound, String done) {
        T t = find(list, r.qLong("id"), r.org.id);
        if (t == null) return Req.fail(notFound);
        list.remove(t);
        return Req.ok(done);
    }

    /** Every row of the list that belongs to the organisation. */
    public static <T> List<T> of(List<T> list, long orgId) {
        List<T> r = new ArrayList<>();
        for (T t : list) {
            try {
                if (t.getClass().getField("orgId").getLong(t) == orgId) r.add(t);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return r;
    }

    public static User userByLogin(String login) {
        if (login == null || login.isEmpty()) return null;
        for (User u : users) {
            if (login.equalsIgnoreCase(u.email) || login.equals(u.phone)) return u;
        }
        return null;
    }

    public static Org org(long id) {
        for (Org o : orgs) if (o.id == id) return o;
        return null;
    }

    /** The open order of a table, or null. */
    public static Order openOrderOfTable(long tableId) {
        for (Order o : orders) if (OPEN.equals(o.status) && o.tableId != null && o.tableId == tableId) return o;
        return null;
    }

    /** For tests: moves the licence end of the organisation of the user with this email or phone. */
    public static void setLicenceEnd(String login, LocalDateTime end) {
        synchronized (Store.class) {
            User u = userByLogin(login);
            if (u == null) throw new IllegalArgumentException("no user " + login);
            org(u.orgId).licenceEnd = end;
        }
    }
}
