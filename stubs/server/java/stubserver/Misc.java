package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * paymenttypes, stocks, customercards, expensescategories, expenses, image_upload, documents, feedbacks,
 * callstaff, callstaffs, slidersettings, slider, and the files (static data and uploads).
 */
class Misc {

    static void register(Map<String, Handler> routes) {
        routes.put("paymenttypes.php", Misc::paymentTypes);
        routes.put("stocks.php", Misc::stocks);
        routes.put("customercards.php", Misc::customers);
        routes.put("expensescategories.php", Misc::expenseCategories);
        routes.put("expenses.php", Misc::expenses);
        routes.put("image_upload.php", Misc::imageUpload);
        routes.put("documents.php", Misc::documents);
        routes.put("feedbacks.php", Misc::feedbacks);
        routes.put("callstaff.php", Misc::callStaff);
        routes.put("callstaffs.php", Misc::callStaffs);
        routes.put("slidersettings.php", Misc::sliderSettings);
        routes.put("slider.php", Misc::slider);
    }

    // ---------------------------------------------------------------- payment types

    static Object paymentTypes(Req r) {
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.PaymentType p : Store.of(Store.paymentTypes, r.org.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.id);
                    m.put("title", p.title);
                    m.put("active", p.active);
                    m.put("selected", false);
                    list.add(m);
                }
                return Req.ok("", "paymentTypes", list);
            }
            case "POST":
            case "PUT": {
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                Store.PaymentType p = Store.newOrFind(r, Store.paymentTypes, Store.PaymentType::new);
                if (p == null) return Req.fail("Ödeme tipi bulunamadı");
                p.title = title;
                return Req.ok("Ödeme tipi kaydedildi");
            }
            case "DELETE":
                return Store.delete(r, Store.paymentTypes, "Ödeme tipi bulunamadı", "Ödeme tipi silindi");
        }
        return Req.fail("");
    }

    // ---------------------------------------------------------------- stocks

    static String stockLevel(Store.Stock s) {
        if (s.totalQuantity <= 0) return "alert";
        if (s.totalQuantity <= s.warningQuantity) return "warning";
        return "normal";
    }

    static Object stocks(Req r) {
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.Stock s : Store.of(Store.stocks, r.org.id)) {
                    String level = stockLevel(s);
                    if (r.has("alerts") && level.equals("normal")) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", s.id);
                    m.put("title", s.title);
                    m.put("total_quantity", s.totalQuantity);
                    m.put("warning_quantity", s.warningQuantity);
                    m.put("price", s.price);
                    m.put("piece_type", s.pieceType);
                    m.put("quantity_status", level);
                    list.add(m);
                }
                return Req.ok("", "stocks", list);
            }
            case "POST":
            case "PUT": {
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                Store.Stock s = Store.newOrFind(r, Store.stocks, Store.Stock::new);
                if (s == null) return Req.fail("Stok bulunamadı");
                s.title = title;
                s.totalQuantity = r.l("total_quantity") == null ? 0 : r.l("total_quantity").intValue();
                s.warningQuantity = r.l("warning_quantity") == null ? 0 : r.l("warning_quantity").intValue();
                s.price = r.d("price") == null ? 0 : r.d("price");
                s.pieceType = r.s("piece_type");
                return Req.ok("Stok kaydedildi");
            }
            case "DELETE":
                return Store.delete(r, Store.stocks, "Stok bulunamadı", "Stok silindi");
        }
        return Req.fail("");
    }

    // ---------------------------------------------------------------- customers

    static Map<String, Object> customerJson(Store.Customer c) {
        double paid = 0;
        for (Store.Order o : Store.orders) {
            if (o.cardId != null && o.cardId == c.id && o.status.equals(Store.COMPLETED)) paid += o.totalPaid();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("unvan", c.unvan);
        m.put("name", c.name);
        m.put("alacak", Store.round2(paid));
        m.put("selected", false);
        return m;
    }

    static Object customers(Req r) {
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.Customer c : Store.of(Store.customers, r.org.id)) list.add(customerJson(c));
                return Req.ok("", "cards", list);
            }
            case "POST":
            case "PUT": {
                String unvan = r.s("unvan");
                if (unvan == null || unvan.trim().isEmpty()) return Req.fail("Ünvan gerekli");
                Store.Customer c;
                if (r.l("id") == null) {
                    c = new Store.Customer();
                    c.id = Store.nextId();
                    c.orgId = r.org.id;
                    Store.customers.add(c);
                } else {
                    c = Store.find(Store.customers, r.l("id"), r.org.id);
                    if (c == null) return Req.fail("Cari bulunamadı");
                }
                c.unvan = unvan;
                c.name = r.s("name");
                return Req.ok("Cari kaydedildi", "card", customerJson(c));
            }
            case "DELETE": {
                Store.Customer c = Store.find(Store.customers, r.qLong("id"), r.org.id);
                if (c == null) return Req.fail("Cari bulunamadı");
                for (Store.Order o : Store.orders) {
                    if (o.cardId != null && o.cardId == c.id && o.status.equals(Store.WAITING)) return Req.fail("Ödenmemiş borcu olan cari silinemez");
                }
                Store.customers.remove(c);
                return Req.ok("Cari silindi");
            }
        }
        return Req.fail("");
    }

    // ---------------------------------------------------------------- expenses

    static Object expenseCategories(Req r) {
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.ExpenseCategory c : Store.of(Store.expenseCategories, r.org.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.id);
                    m.put("title", c.title);
                    m.put("image_url", c.imageUrl);
                    list.add(m);
                }
                return Req.ok("", "expensesCategories", list);
            }
            case "POST":
            case "PUT": {
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                Store.ExpenseCategory c = Store.newOrFind(r, Store.expenseCategories, Store.ExpenseCategory::new);
                if (c == null) return Req.fail("Kategori bulunamadı");
                c.title = title;
                c.imageUrl = r.s("image_url");
                return Req.ok("Kategori kaydedildi");
            }
            case "DELETE": {
                Store.ExpenseCategory c = Store.find(Store.expenseCategories, r.qLong("id"), r.org.id);
                if (c == null) return Req.fail("Kategori bulunamadı");
                for (Store.Expense e : Store.expenses) {
                    if (e.categoryId != null && e.categoryId == c.id) return Req.fail("Gideri olan kategori silinemez");
                }
                Store.expenseCategories.remove(c);
                return Req.ok("Kategori silindi");
            }
        }
        return Req.fail("");
    }

    static LocalDateTime parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return s.length() > 10 ? LocalDateTime.parse(s, Store.FMT) : LocalDate.parse(s).atStartOfDay();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Object expenses(Req r) {
        switch (r.method) {
            case "POST":
            case "PUT": {
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                Double price = r.d("price");
                if (price == null || price <= 0) return Req.fail("Tutar gerekli");
                LocalDateTime date = parseDate(r.s("expenses_date"));
                if (r.s("expenses_date") != null && date == null) return Req.fail("Geçersiz tarih");
                if (r.l("expcategory_id") != null && Store.find(Store.expenseCategories, r.l("expcategory_id"), r.org.id) == null) {
                    return Req.fail("Kategori bulunamadı");
                }
                Store.Expense e = Store.newOrFind(r, Store.expenses, Store.Expense::new);
                if (e == null) return Req.fail("Gider bulunamadı");
                if (date != null) e.expensesDate = date;
                else if (e.expensesDate == null) e.expensesDate = LocalDate.now().atStartOfDay();
                e.title = title;
                e.price = price;
                e.categoryId = r.l("expcategory_id");
                return Req.ok("Gider kaydedildi");
            }
            case "DELETE":
                return Store.delete(r, Store.expenses, "Gider bulunamadı", "Gider silindi");
        }
        return Req.fail("");
    }

    // ---------------------------------------------------------------- images and files

    /** The file part of a multipart/form-data body (the first part that has a filename), or null. */
    static byte[] filePart(Req r) {
        String ct = r.contentType;
        if (ct == null || !ct.startsWith("multipart/") || !ct.contains("boundary=")) return null;
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] b = r.raw;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length + 2;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) return null;
            int next = indexOf(b, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) return null;
            String head = new String(b, headStart, headEnd - headStart, StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) return Arrays.copyOfRange(b, headEnd + 4, next);
            pos = next + 2;
        }
        return null;
    }

    static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpg";
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[8] == 'W' && d[9] == 'E') return "webp";
        return null;
    }

    static Map<String, Object> uploadReply(boolean ok, String msg, String url) {
        Map<String, Object> m = ok ? Req.ok(msg) : Req.fail(msg);
        m.put("update_status", ok);
        m.put("image_url", url);
        return m;
    }

    /** POST image_upload.php?type=users|products&id=N (part "photo") or ?type=slider (part "fileToUpload"). */
    static Object imageUpload(Req r) {
        String type = r.q("type");
        Store.User u = null;
        Store.Product p = null;
        if ("users".equals(type)) {
            u = Store.find(Store.users, r.qLong("id"), r.org.id);
            if (u == null) return uploadReply(false, "Kullanıcı bulunamadı", null);
        } else if ("products".equals(type)) {
            p = Store.find(Store.products, r.qLong("id"), r.org.id);
            if (p == null) return uploadReply(false, "Ürün bulunamadı", null);
        } else if (!"slider".equals(type)) {
            return uploadReply(false, "Geçersiz tür", null);
        }
        byte[] data = filePart(r);
        if (data == null || data.length == 0) return uploadReply(false, "Dosya bulunamadı", null);
        String ext = imageType(data);
        if (ext == null) ext = "jpg";
        Store.Upload up = new Store.Upload();
        up.contentType = ext.equals("jpg") ? "image/jpeg" : "image/" + ext;
        up.data = data;
        String name = type + "_" + Store.nextId() + "." + ext;
        Store.uploads.put(name, up);
        String url = r.baseUrl + "images/uploads/" + name;
        if (u != null) u.imageUrl = url;
        if (p != null) p.imageUrl = url;
        return uploadReply(true, "Resim yüklendi", url);
    }

    /** GET files: images/uploads/*, and the shipped data under stubs/server/static (JSON gets {BASEURL} filled in). */
    static Req.Raw file(Req r, String path) throws Exception {
        if (!r.method.equals("GET")) return new Req.Raw(405, "text/plain", new byte[0]);
        if (path.startsWith("images/uploads/")) {
            Store.Upload up = Store.uploads.get(path.substring("images/uploads/".length()));
            if (up != null) return new Req.Raw(200, up.contentType, up.data);
        } else if (path.startsWith("images/static_images/") || path.startsWith("static_json/")) {
            byte[] d = StubServer.readStatic(path);
            if (d != null && path.endsWith(".json")) {
                String s = new String(d, StandardCharsets.UTF_8).replace("{BASEURL}", r.baseUrl);
                return new Req.Raw(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
            }
            if (d != null) {
                String ct = path.endsWith(".png") ? "image/png" : "image/jpeg";
                return new Req.Raw(200, ct, d);
            }
        }
        return new Req.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** GET documents.php?type=eula|privacy: an HTML page for the app's web view. */
    static Object documents(Req r) {
        String title, body;
        if ("privacy".equals(r.q("type"))) {
            title = "Gizlilik Politikası";
            body = "<p>Bu uygulama, hesabınız ve işletmeniz için girdiğiniz bilgileri (kullanıcılar, ürünler, "
                    + "siparişler, ödemeler, giderler) yalnızca hizmeti sunmak için saklar ve üçüncü kişilerle paylaşmaz.</p>"
                    + "<p>Hesabınızı sildiğinizde bu bilgiler de silinir.</p>";
        } else if ("eula".equals(r.q("type"))) {
            title = "Kullanıcı Sözleşmesi";
            body = "<p>Uygulamayı kullanarak, hesabınızın güvenliğinden ve girdiğiniz bilgilerin doğruluğundan "
                    + "sorumlu olduğunuzu kabul edersiniz.</p>"
                    + "<p>Hizmet, lisans süresi boyunca kullanılabilir; süre bittiğinde lisans yenilenmelidir.</p>";
        } else {
            return new Req.Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
        return new Req.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- feedback and staff calls

    static Object feedbacks(Req r) {
        if (r.method.equals("GET")) {
            List<Object> list = new ArrayList<>();
            List<Store.Feedback> rows = Store.of(Store.feedbacks, r.org.id);
            for (int i = rows.size() - 1; i >= 0; i--) {
                Store.Feedback f = rows.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("message", f.message);
                m.put("create_date", Store.fmt(f.createDate));
                list.add(m);
            }
            return Req.ok("", "feedbacks", list);
        }
        String msg = r.s("message");
        if (msg == null || msg.trim().isEmpty()) return Req.fail("Mesaj gerekli");
        Store.Feedback f = new Store.Feedback();
        f.id = Store.nextId();
        f.orgId = r.org.id;
        f.message = msg;
        f.createDate = LocalDateTime.now();
        Store.feedbacks.add(f);
        return Req.ok("Yorumunuz iletildi");
    }

    /** The app only shows the answer; nothing reads a call back, so none is kept. */
    static Object callStaff(Req r) {
        if (Store.find(Store.users, r.l("user_id"), r.org.id) == null) return Req.fail("Kullanıcı bulunamadı");
        return Req.ok("Garson çağrıldı");
    }

    static Object callStaffs(Req r) {
        if (r.s("message") == null || r.s("message").isEmpty()) return Req.fail("Mesaj gerekli");
        return Req.ok("Garson çağrıldı");
    }

    // ---------------------------------------------------------------- TV slider

    static Map<String, Object> sliderSettingJson(Store.SliderSettings s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("title", s.title);
        m.put("period", s.period);
        m.put("rotation", s.rotation);
        return m;
    }

    static Object sliderSettings(Req r) {
        List<Store.SliderSettings> mine = Store.of(Store.sliderSettings, r.org.id);
        if (r.method.equals("GET")) {
            List<Object> list = new ArrayList<>();
            for (Store.SliderSettings s : mine) list.add(sliderSettingJson(s));
            return Req.ok("", "sliderSettings", list);
        }
        Long period = r.l("period");
        if (period == null || period < 1) return Req.fail("Süre en az 1 saniye olmalı");
        String rotation = r.s("rotation");
        if (!"landscape".equals(rotation) && !"portrait".equals(rotation)) return Req.fail("Geçersiz yön");
        Store.SliderSettings s;
        if (r.method.equals("PUT")) {
            s = Store.find(Store.sliderSettings, r.l("id"), r.org.id);
            if (s == null) return Req.fail("Ayar bulunamadı");
        } else if (!mine.isEmpty()) {
            s = mine.get(0);
        } else {
            s = new Store.SliderSettings();
            s.id = Store.nextId();
            s.orgId = r.org.id;
            Store.sliderSettings.add(s);
        }
        s.title = r.s("title");
        s.period = period.intValue();
        s.rotation = rotation;
        return Req.ok("Ayarlar kaydedildi", "sliderSettings", sliderSettingJson(s));
    }

    static Map<String, Object> sliderJson(Store.SliderImage i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", i.id);
        m.put("image_url", i.imageUrl);
        return m;
    }

    static Object slider(Req r) {
        switch (r.method) {
            case "GET": {
                Store.SliderSettings s = Store.find(Store.sliderSettings, r.qLong("id"), r.org.id);
                List<Object> list = new ArrayList<>();
                if (s != null) {
                    for (Store.SliderImage i : Store.sliderImages) if (i.sliderId == s.id) list.add(sliderJson(i));
                }
                return Req.ok("", "slider", list);
            }
            case "POST": {
                Store.SliderSettings s = Store.find(Store.sliderSettings, r.l("slider_id"), r.org.id);
                if (s == null) return Req.fail("Ayar bulunamadı");
                if (r.s("image_url") == null || r.s("image_url").isEmpty()) return Req.fail("Resim gerekli");
                Store.SliderImage i = Store.newOrFind(r, Store.sliderImages, Store.SliderImage::new);
                i.sliderId = s.id;
                i.imageUrl = r.s("image_url");
                return Req.ok("Resim eklendi");
            }
            case "DELETE":
                return Store.delete(r, Store.sliderImages, "Resim bulunamadı", "Resim silindi");
        }
        return Req.fail("");
    }
}
