package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** sections.php, tables.php, reservations.php. */
class Floor {

    static void register(Map<String, Handler> routes) {
        routes.put("sections.php", Floor::sections);
        routes.put("tables.php", Floor::tables);
        routes.put("reservations.php", Floor::reservations);
    }

    /** A table counts as reserved from an hour before a reservation to half an hour after it. */
    static Store.Reservation nearReservation(Store.Table t) {
        LocalDateTime now = LocalDateTime.now();
        Store.Reservation best = null;
        for (Store.Reservation v : Store.reservations) {
            if (v.tableId != t.id) continue;
            if (v.date.isAfter(now.plusMinutes(60)) || v.date.isBefore(now.minusMinutes(30))) continue;
            if (best == null || v.date.isBefore(best.date)) best = v;
        }
        return best;
    }

    static String status(Store.Table t) {
        if (!t.active) return "passive";
        if (Store.openOrderOfTable(t.id) != null) return "full";
        if (nearReservation(t) != null) return "reserved";
        return "empty";
    }

    static Map<String, Object> tableJson(Store.Table t) {
        String st = status(t);
        Store.Order o = Store.openOrderOfTable(t.id);
        StringBuilder raw = new StringBuilder();
        for (Store.Reservation v : todaysReservations(t)) {
            if (raw.length() > 0) raw.append(", ");
            raw.append(v.date.format(DateTimeFormatter.ofPattern("HH:mm"))).append(' ').append(v.title);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("table_status", st);
        m.put("order_id", o == null ? null : o.id);
        if (st.equals("full")) {
            m.put("table_last_date", Store.fmt(o.createDate));
        } else if (st.equals("reserved")) {
            m.put("table_last_date", nearReservation(t).date.format(DateTimeFormatter.ofPattern("HH:mm")));
        } else {
            m.put("table_last_date", null);
        }
        m.put("table_price", o == null ? 0.0 : o.remaining());
        m.put("todays_reservations_raw", raw.length() == 0 ? null : raw.toString());
        return m;
    }

    static List<Store.Reservation> todaysReservations(Store.Table t) {
        List<Store.Reservation> list = new ArrayList<>();
        for (Store.Reservation v : Store.reservations) {
            if (v.tableId == t.id && v.date.toLocalDate().equals(LocalDate.now())) list.add(v);
        }
        list.sort(Comparator.comparing(v -> v.date));
        return list;
    }

    static void newTable(long orgId, long sectionId, String title) {
        Store.Table t = new Store.Table();
        t.id = Store.nextId();
        t.orgId = orgId;
        t.sectionId = sectionId;
        t.title = title;
        Store.tables.add(t);
    }

    static Object sections(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.Section s : Store.of(Store.sections, org)) {
                    int full = 0;
                    for (Store.Table t : Store.tables) if (t.sectionId == s.id && status(t).equals("full")) full++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", s.id);
                    m.put("title", s.title);
                    m.put("active", s.active);
                    m.put("badge", full);
                    m.put("selected", false);
                    list.add(m);
                }
                return Req.ok("", "sections", list);
            }
            case "POST": {
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                Store.Section s = Store.newOrFind(r, Store.sections, Store.Section::new);
                s.title = title;
                long count = r.l("table_count") == null ? 0 : r.l("table_count");
                long start = r.l("table_chair_count") == null ? 1 : r.l("table_chair_count");
                for (long i = 0; i < count; i++) newTable(org, s.id, String.valueOf(start + i));
                return Req.ok("Bölüm eklendi");
            }
            case "PUT": {
                Store.Section s = Store.find(Store.sections, r.l("id"), org);
                if (s == null) return Req.fail("Bölüm bulunamadı");
                if (r.s("title") != null) s.title = r.s("title");
                if (r.hasBody("active")) s.active = r.b("active");
                return Req.ok("Bölüm güncellendi");
            }
            case "DELETE": {
                Store.Section s = Store.find(Store.sections, r.qLong("id"), org);
                if (s == null) return Req.fail("Bölüm bulunamadı");
                for (Store.Table t : Store.tables) {
                    if (t.sectionId == s.id && Store.openOrderOfTable(t.id) != null) return Req.fail("Açık masası olan bölüm silinemez");
                }
                Store.tables.removeIf(t -> t.sectionId == s.id);
                Store.sections.remove(s);
                return Req.ok("Bölüm silindi");
            }
        }
        return Req.fail("");
    }

    static Object tables(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                Long sid = r.has("section_id") ? r.qLong("section_id") : r.qLong("id");
                Store.Section s = Store.find(Store.sections, sid, org);
                List<Object> list = new ArrayList<>();
                if (s == null) {
                    Map<String, Object> m = Req.fail("Masa bulunamadı");
                    m.put("tables", list);
                    return m;
                }
                for (Store.Table t : Store.tables) if (t.sectionId == s.id) list.add(tableJson(t));
                return Req.ok("", "tables", list);
            }
            case "POST": {
                Store.Section s = Store.find(Store.sections, r.l("section_id"), org);
                if (s == null) return Req.fail("Bölüm bulunamadı");
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("Başlık gerekli");
                newTable(org, s.id, title);
                return Req.ok("Masa eklendi");
            }
            case "PUT": {
                Store.Table t = Store.find(Store.tables, r.l("id"), org);
                if (t == null) return Req.fail("Masa bulunamadı");
                if (r.hasBody("status")) t.active = !"passive".equals(r.s("status"));
                if (r.s("title") != null && !r.s("title").isEmpty()) t.title = r.s("title");
                return Req.ok("Masa güncellendi");
            }
            case "DELETE": {
                Store.Table t = Store.find(Store.tables, r.qLong("id"), org);
                if (t == null) return Req.fail("Masa bulunamadı");
                if (Store.openOrderOfTable(t.id) != null) return Req.fail("Açık siparişi olan masa silinemez");
                Store.tables.remove(t);
                return Req.ok("Masa silindi");
            }
        }
        return Req.fail("");
    }

    static Map<String, Object> reservationJson(Store.Reservation v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("title", v.title);
        m.put("note", v.note);
        m.put("reservation_date", Store.fmt(v.date));
        return m;
    }

    static Object reservations(Req r) {
        long org = r.org.id;
        switch (r.method) {
            case "GET": {
                Long tid = r.qLong("table_id");
                List<Store.Reservation> rows = new ArrayList<>();
                LocalDateTime from = LocalDate.now().atStartOfDay();
                for (Store.Reservation v : Store.of(Store.reservations, org)) {
                    if (tid != null && v.tableId == tid && !v.date.isBefore(from)) rows.add(v);
                }
                rows.sort(Comparator.comparing(v -> v.date));
                List<Object> list = new ArrayList<>();
                for (Store.Reservation v : rows) list.add(reservationJson(v));
                return Req.ok("", "reservations", list);
            }
            case "POST": {
                Store.Table t = Store.find(Store.tables, r.l("table_id"), org);
                if (t == null) return Req.fail("Masa bulunamadı");
                String title = r.s("title");
                if (title == null || title.trim().isEmpty()) return Req.fail("İsim gerekli");
                LocalDateTime date;
                try {
                    date = LocalDateTime.parse(r.s("reservation_date"), Store.FMT);
                } catch (RuntimeException e) {
                    return Req.fail("Geçersiz tarih");
                }
                Store.Reservation v = Store.newOrFind(r, Store.reservations, Store.Reservation::new);
                v.tableId = t.id;
                v.title = title;
                v.note = r.s("note");
                v.date = date;
                return Req.ok("Rezervasyon eklendi");
            }
            case "DELETE":
                return Store.delete(r, Store.reservations, "Rezervasyon bulunamadı", "Rezervasyon silindi");
        }
        return Req.fail("");
    }
}
