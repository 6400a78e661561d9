/*
 * Maps the account endpoint names to handlers that read a Req and answer with maps built by Req.ok
 * or Req.fail, keeping all state in memory in Store's shared lists, with passwords kept as
 * lowercase hex SHA-256 digests. registerOrg creates an organization with a 30-day licence, an
 * owner user and two payment types, then answers like login, whose reply includes the user's
 * random token. The role sent as "admin" is stored as "owner" and a missing role as "staff", and
 * users.php refuses to demote or delete an organization's last owner. licence.php always fails,
 * and forgetpassword.php only checks that the user exists.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** register, login, me, logincheck, forgetpassword, users, setupwizard, organization, licence. */
class Accounts {

    static void register(Map<String, Handler> routes) {
        routes.put("register.php", Accounts::registerOrg);
        routes.put("login.php", Accounts::login);
        routes.put("me.php", r -> loginReply(r.user, ""));
        routes.put("logincheck.php", Accounts::loginCheck);
        routes.put("forgetpassword.php", Accounts::forgetPassword);
        routes.put("users.php", Accounts::users);
        routes.put("setupwizard.php", Accounts::setupWizard);
        routes.put("organization.php", Accounts::organization);
        routes.put("licence.php", r -> Req.fail("Lisans satın alınamadı"));
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The role codes the app sends; "admin" (QuantityHelper.getRoleForString("Yönetici")) is the owner. */
    static String role(String s) {
        if (s == null) return "staff";
        if (s.equals("admin")) return "owner";
        return s;
    }

    static Store.User newUser(long orgId, String name, String surname, String email, String phone, String password, String role) {
        Store.User u = new Store.User();
        u.id = Store.nextId();
        u.orgId = orgId;
        u.name = name == null ? "" : name;
        u.surname = surname == null ? "" : surname;
        u.email = email == null || email.isEmpty() ? null : email.trim();
        u.phone = phone == null ? "" : phone.replaceAll("\\s+", "");
        u.password = hash(password);
        u.role = role(role);
        u.token = UUID.randomUUID().toString().replace("-", "");
        Store.users.add(u);
        return u;
    }

    /** Whether another user already has this email or phone. */
    static boolean taken(String email, String phone, Store.User except) {
        for (Store.User u : Store.users) {
            if (u == except) continue;
            if (email != null && !email.isEmpty() && email.trim().equalsIgnoreCase(u.email)) return true;
            if (phone != null && !phone.isEmpty() && phone.replaceAll("\\s+", "").equals(u.phone)) return true;
        }
        return false;
    }

    static Map<String, Object> userJson(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("name", u.name);
        m.put("surname", u.surname);
        m.put("email", u.email);
        m.put("phone", u.phone);
        m.put("role", u.role);
        m.put("active", u.active);
        m.put("image_url", u.imageUrl);
        m.put("selected", false);
        return m;
    }

    static Map<String, Object> orgJson(Store.Org o) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("setup_wizard_1", o.setupWizard1);
        s.put("setup_wizard_2", o.setupWizard2);
        s.put("setup_wizard_3", o.setupWizard3);
        s.put("staff_complete_order", o.staffCompleteOrder);
        s.put("staff_move_table", o.staffMoveTable);
        s.put("staff_table_price", o.staffTablePrice);
        s.put("staff_cancel_table", o.staffCancelTable);
        s.put("staff_cancel_order", o.staffCancelOrder);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("name", o.name);
        m.put("currency", o.currency);
        m.put("type", o.type);
        m.put("phone_number", o.phone);
        m.put("settings", s);
        return m;
    }

    /** The reply of login.php and me.php (LoginModel). */
    static Map<String, Object> loginReply(Store.User u, String msg) {
        Store.Org o = Store.org(u.orgId);
        Map<String, Object> m = Req.ok(msg);
        Map<String, Object> lu = new LinkedHashMap<>();
        lu.put("id", u.id);
        lu.put("name", u.name);
        lu.put("surname", u.surname);
        lu.put("email", u.email);
        lu.put("phone", u.phone);
        lu.put("organization_name", o.name);
        lu.put("token", u.token);
        lu.put("role", u.role);
        m.put("user", lu);
        m.put("organization", orgJson(o));
        return m;
    }

    static Object registerOrg(Req r) {
        String email = r.s("email"), password = r.s("password"), orgName = r.s("organization_name");
        if (email == null || email.trim().isEmpty()) return Req.fail("E-posta gerekli");
        if (password == null || password.isEmpty()) return Req.fail("Şifre gerekli");
        if (orgName == null || orgName.trim().isEmpty()) return Req.fail("İşletme adı gerekli");
        if (taken(email, null, null)) return Req.fail("Bu kullanıcı zaten kayıtlı");
        Store.Org o = new Store.Org();
        o.id = Store.nextId();
        o.name = orgName.trim();
        o.licenceEnd = LocalDateTime.now().plusDays(30);
        Store.orgs.add(o);
        Store.User u = newUser(o.id, r.s("name"), r.s("surname"), email, null, password, "owner");
        for (String t : new String[]{"Nakit", "Kredi Kartı"}) {
            Store.PaymentType p = new Store.PaymentType();
            p.id = Store.nextId();
            p.orgId = o.id;
            p.title = t;
            Store.paymentTypes.add(p);
        }
        return loginReply(u, "Kayıt başarılı");
    }

    static Object login(Req r) {
        String username = r.s("username");
        Store.User u = Store.userByLogin(username == null ? null : username.replaceAll("\\s+", ""));
        if (u == null || !u.active || !u.password.equals(hash(r.s("password")))) {
            return Req.fail("Kullanıcı adı veya şifre hatalı");
        }
        return loginReply(u, "Giriş başarılı");
    }

    static Object loginCheck(Req r) {
        String h = hash(r.s("password"));
        for (Store.User u : Store.of(Store.users, r.org.id)) {
            boolean may = u == r.user || u.role.equals("owner") || u.role.equals("staff");
            if (may && u.active && u.password.equals(h)) return Req.ok("");
        }
        return Req.fail("Yetkiniz Yok");
    }

    static Object forgetPassword(Req r) {
        String login = r.s("email");
        Store.User u = Store.userByLogin(login == null ? null : login.replaceAll("\\s+", ""));
        if (u == null) return Req.fail("Kullanıcı bulunamadı");
        return Req.ok("Şifre sıfırlama bağlantısı gönderildi");
    }

    static Object users(Req r) {
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.User u : Store.of(Store.users, r.org.id)) list.add(userJson(u));
                return Req.ok("", "users", list);
            }
            case "POST": {
                String email = r.s("email"), phone = r.s("phone");
                if (r.s("password") == null || r.s("password").isEmpty()) return Req.fail("Şifre gerekli");
                if (taken(email, phone, null)) return Req.fail("Bu e-posta veya telefon zaten kayıtlı");
                Store.User u = newUser(r.org.id, r.s("name"), r.s("surname"), email, phone, r.s("password"), r.s("role"));
                if (r.hasBody("active")) u.active = r.b("active");
                return Req.ok("Kullanıcı eklendi", "user", userJson(u));
            }
            case "PUT": {
                Store.User u = Store.find(Store.users, r.l("id"), r.org.id);
                if (u == null) return Req.fail("Kullanıcı bulunamadı");
                if (r.hasBody("old_password") || r.hasBody("password")) {
                    if (u != r.user) return Req.fail("Kullanıcı bulunamadı");
                    if (!u.password.equals(hash(r.s("old_password")))) return Req.fail("Mevcut şifre hatalı");
                    if (r.s("password") == null || r.s("password").isEmpty()) return Req.fail("Yeni şifre gerekli");
                    u.password = hash(r.s("password"));
                    return Req.ok("Şifreniz güncellendi");
                }
                if (taken(r.s("email"), r.s("phone"), u)) return Req.fail("Bu e-posta veya telefon zaten kayıtlı");
                if (r.hasBody("name")) u.name = r.s("name");
                if (r.hasBody("surname")) u.surname = r.s("surname");
                if (r.hasBody("email")) u.email = r.s("email").isEmpty() ? null : r.s("email");
                if (r.hasBody("phone")) u.phone = r.s("phone").replaceAll("\\s+", "");
                if (r.hasBody("role")) {
                    String role = role(r.s("role"));
                    if (u.role.equals("owner") && !role.equals("owner") && owners(r.org.id) == 1) return Req.fail("Son yönetici değiştirilemez");
                    u.role = role;
                }
                if (r.hasBody("active")) u.active = r.b("active");
                return Req.ok("Kullanıcı güncellendi");
            }
            case "DELETE": {
                Store.User u = Store.find(Store.users, r.qLong("user_id"), r.org.id);
                if (u == null) return Req.fail("Kullanıcı bulunamadı");
                if (u == r.user) return Req.fail("Kendinizi silemezsiniz");
                if (u.role.equals("owner") && owners(r.org.id) == 1) return Req.fail("Son yönetici silinemez");
                Store.users.remove(u);
                return Req.ok("Kullanıcı silindi");
            }
        }
        return Req.fail("");
    }

    static int owners(long orgId) {
        int n = 0;
        for (Store.User u : Store.of(Store.users, orgId)) if (u.role.equals("owner")) n++;
        return n;
    }

    static Object setupWizard(Req r) {
        String page = r.s("page");
        if ("1".equals(page)) {
            if (r.hasBody("type")) r.org.type = r.s("type");
            if (r.hasBody("phone")) r.org.phone = r.s("phone");
            if (r.s("currency") != null && !r.s("currency").isEmpty()) r.org.currency = r.s("currency");
            if (r.hasBody("company_name")) r.org.name = r.s("company_name");
            r.org.setupWizard1 = true;
        } else if ("2".equals(page)) {
            r.org.setupWizard2 = true;
        } else if ("3".equals(page)) {
            r.org.setupWizard3 = true;
        } else {
            return Req.fail("Geçersiz adım");
        }
        return Req.ok("");
    }

    static Object organization(Req r) {
        Store.Org o = r.org;
        if (r.hasBody("complete_order")) o.staffCompleteOrder = r.b("complete_order");
        if (r.hasBody("move_table")) o.staffMoveTable = r.b("move_table");
        if (r.hasBody("table_price")) o.staffTablePrice = r.b("table_price");
        if (r.hasBody("cancel_table")) o.staffCancelTable = r.b("cancel_table");
        if (r.hasBody("cancel_order")) o.staffCancelOrder = r.b("cancel_order");
        return Req.ok("Ayarlar güncellendi");
    }
}
