/*
 * Stand-in replacement of the app's backend API (the Router endpoints), for the tests and the
 * local start: a small HTTP server on 127.0.0.1 built on the JDK's HttpServer and Gson. It keeps
 * everything in memory, seeded on each start from a fresh copy of /stubserver/seed.json, and does
 * the real work of accounts, bearer tokens, catalogue filters, wishlist, discounts, orders and
 * reviews. Replies are {"result": ...}; failures are HTTP 4xx with {"error":{code,message,details}}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/**
 * Every request passes through handle, which holds the server's lock for the whole exchange, so
 * the in-memory maps and seed lists change one request at a time. handle reads the body, rejects
 * any method but POST, and maps an "Authorization: Bearer" token through the tokens map to a
 * Member. It answers 401 when no member is found and the path is not in OPEN, then parses the body
 * as a JSON object unless the Content-Type is multipart. route then dispatches on the path to one
 * handler per endpoint. A Fail thrown anywhere becomes its own HTTP status and error code, and any
 * other RuntimeException, such as a bad number in parseInt or parseDouble, becomes a 400 whose
 * details carry the exception message.
 */
public class StubServer {
    static class Emirate { int id; String name; }
    static class Category { int id, parentId; String name, imageFullPath; }
    static class Service { int id, categoryId; String name; double price; }
    static class Image { int id; String mediaFileName; }
    static class Provider {
        int id, emirateId; String name, phoneNumber, logo, description, addressOnMap;
        double latitude, longitude; List<Image> images; List<Service> services;
    }
    static class Offer { int id, companyId; String offerName; double price, priceAfterDiscount; }
    static class Coupon { int id; String code, expiresAt; double discountPercentage; }
    static class Member {
        int id, gender; String name, emailAddress, password, phoneNumber, address;
        List<String> logins = new ArrayList<>(); Set<Integer> wishlist = new LinkedHashSet<>();
    }
    static class Voucher { int id, memberId; String code, expiresAt; double discountAmount; boolean used; }
    static class Line { int id, companyServiceId, usedCount; double price; String notes; }
    static class Order {
        int id, memberId, companyId, orderStatus; String address, startedAt, reason; double price;
        boolean reviewed; List<Line> services = new ArrayList<>();
    }
    static class Review { int companyId; String memberName, creationTime, reviewText; double rate; }
    static class Seed {
        List<Emirate> emirates; List<Category> categories; List<Provider> providers; List<Offer> offers;
        List<Coupon> coupons; List<Member> members; List<Voucher> vouchers; List<Order> orders;
        List<Review> reviews; Map<String, String> contact;
    }

    /** A rule error answered as HTTP status with the error body. */
    static class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
        Fail(int status, String message) { this(status, status, message); }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String IMAGES = "images/companies/";
    /** The endpoints served without a member's token; all others answer 401 without one. */
    static final Set<String> OPEN = Set.of("account/Signup", "account/Authenticate", "account/ExternalLogin",
            "account/ForgetPassword", "account/ResetPassword", "services/app/emirate/GetActiveEmirates",
            "services/app/Category/GetTree", "services/app/Company/GetAll", "services/app/Company/Get",
            "services/app/CompanyService/GetOffers", "services/app/order/GetCompanyReviews", "services/app/setting/GetContactUsForApp");

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Seed db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("/stubserver/seed.json is not on the class path");
            db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/"; }

    public void stop() { server.stop(0); }

    /** The lines the server printed (its stand-in for mail), oldest first. */
    public List<String> log() { synchronized (log) { return new ArrayList<>(log); } }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.url());
    }

    private void say(String line) {
        log.add(line);
        System.out.println(line);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (!ex.getRequestMethod().equals("POST")) throw new Fail(405, "Only POST is served");
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Member me = auth != null && auth.startsWith("Bearer ") ? member(tokens.get(auth.substring(7).trim())) : null;
            if (me == null && !OPEN.contains(path)) throw new Fail(401, "Unauthorized");
            JsonObject in = type != null && type.startsWith("multipart/") ? null : json(new String(body, StandardCharsets.UTF_8));
            reply.add("result", GSON.toJsonTree(route(path, in, me, type, body)));
        } catch (Fail f) {
            status = f.status;
            reply.add("error", obj("code", f.code, "message", f.getMessage(), "details", null));
        } catch (RuntimeException e) {
            status = 400;
            reply.add("error", obj("code", 400, "message", "Bad request", "details", String.valueOf(e.getMessage())));
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object route(String path, JsonObject in, Member me, String type, byte[] body) {
        switch (path) {
            case "account/Signup": return signup(in);
            case "account/Authenticate": return authenticate(in);
            case "account/ExternalLogin": return externalLogin(in);
            case "account/ChangePassword": return changePassword(in, me);
            case "account/ForgetPassword": return forgetPassword(in);
            case "account/ResetPassword": return resetPassword(in);
            case "services/app/member/GetProfile": return profile(me);
            case "services/app/member/UpdateProfile": return updateProfile(in, me);
            case "services/app/member/GetMyPoints": return points(me);
            case "services/app/RegisteredDevice/Check": return checkDevice(in, me);
            case "services/app/emirate/GetActiveEmirates": return db.emirates;
            case "services/app/Category/GetTree": return tree(in);
            case "services/app/Company/GetAll": return companies(in, me);
            case "services/app/Company/Get": return provider(company(num(in, "Id")), me);
            case "services/app/CompanyService/GetOffers": return db.offers.stream().map(this::offer).collect(Collectors.toList());
            case "services/app/order/GetCompanyReviews": return reviews(company(num(in, "id")).id);
            case "services/app/setting/GetContactUsForApp": return db.contact;
            case "services/app/MemberWishlist/Add": return wish(in, me, true);
            case "services/app/MemberWishlist/Remove": return wish(in, me, false);
            case "services/app/MemberWishlist/GetMyWishlist": return me.wishlist.stream().map(id -> provider(company(id), me)).collect(Collectors.toList());
            case "services/app/Coupon/Use": return obj("coupon", coupon(str(in, "Code"), null));
            case "services/app/Voucher/GetAllByMemberId": return voucherList(in, me);
            case "services/app/Voucher/Use": return obj("voucher", voucherOut(voucher(str(in, "Code"), null, me)));
            case "services/app/order/Checkout": return checkout(in, me);
            case "services/app/order/getMyOrders": return myOrders(me);
            case "services/app/order/GetOrderDetails": return details(own(num(in, "OrderId"), me));
            case "services/app/order/UpdateStatus": return updateStatus(in, me);
            case "services/app/order/AddReview": return addReview(multipartField(type, body, "Order"), me);
            default: throw new Fail(404, "No such endpoint: " + path);
        }
    }

    // ---- accounts

    private String signup(JsonObject in) {
        String email = str(in, "EmailAddress"), password = str(in, "Password");
        if (blank(email) || blank(password)) throw new Fail(400, "E-mail and password are required");
        if (byEmail(email) != null) throw new Fail(400, "This e-mail is already registered");
        Member m = newMember(str(in, "Name"), email, str(in, "PhoneNumber"));
        m.password = password;
        String gender = str(in, "Gender");
        m.gender = blank(gender) ? 0 : Integer.parseInt(gender);
        return token(m);
    }

    private String authenticate(JsonObject in) {
        Member m = byEmail(str(in, "EmailAddress"));
        if (m == null || m.password == null || !m.password.equals(str(in, "Password")))
            throw new Fail(400, "Invalid e-mail or password");
        return token(m);
    }

    private String externalLogin(JsonObject in) {
        String provider = str(in, "LoginProvider"), key = str(in, "ProviderKey");
        if (blank(provider) || blank(key)) throw new Fail(400, "LoginProvider and ProviderKey are required");
        String login = provider + ":" + key;
        for (Member m : db.members) if (m.logins.contains(login)) return token(m);
        Member m = byEmail(str(in, "EmailAddress"));
        if (m == null) {
            if (blank(str(in, "PhoneNumber"))) throw new Fail(400, 1001, "A phone number is needed");
            m = newMember(str(in, "Name"), str(in, "EmailAddress"), str(in, "PhoneNumber"));
        }
        m.logins.add(login);
        return token(m);
    }

    private String changePassword(JsonObject in, Member me) {
        if (me.password == null || !me.password.equals(str(in, "CurrentPassword")))
            throw new Fail(400, "The current password is wrong");
        me.password = required(in, "NewPassword");
        return "Password changed";
    }

    private String forgetPassword(JsonObject in) {
        Member m = byEmail(str(in, "EmailAddress"));
        if (m == null) throw new Fail(400, "No account has this e-mail");
        String code = String.format("%06d", random.nextInt(1_000_000));
        resetCodes.put(m.emailAddress.toLowerCase(), code);
        say("reset code for " + m.emailAddress + ": " + code);
        return "A reset code was sent to " + m.emailAddress;
    }

    private String resetPassword(JsonObject in) {
        Member m = byEmail(str(in, "EmailAddress"));
        String code = str(in, "PasswordResetCode");
        if (m == null || code == null || !code.equals(resetCodes.get(m.emailAddress.toLowerCase())))
            throw new Fail(400, "The reset code is wrong");
        m.password = required(in, "NewPassword");
        resetCodes.remove(m.emailAddress.toLowerCase());
        return "Password reset";
    }

    private Member newMember(String name, String email, String phone) {
        Member m = new Member();
        m.id = next(db.members, x -> x.id);
        m.name = name;
        m.emailAddress = email;
        m.phoneNumber = phone;
        db.members.add(m);
        return m;
    }

    private String token(Member m) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, m.id);
        return t;
    }

    private Member byEmail(String email) {
        return email == null ? null : db.members.stream().filter(m -> email.equalsIgnoreCase(m.emailAddress)).findFirst().orElse(null);
    }

    private Member member(Integer id) {
        return id == null ? null : db.members.stream().filter(m -> m.id == id).findFirst().orElse(null);
    }

    // ---- member

    private JsonObject profile(Member me) {
        return obj("name", me.name, "emailAddress", me.emailAddress, "phoneNumber", me.phoneNumber, "gender", me.gender, "address", me.address);
    }

    private String updateProfile(JsonObject in, Member me) {
        String email = str(in, "emailAddress");
        if (email != null) {
            Member other = byEmail(email);
            if (blank(email) || other != null && other != me) throw new Fail(400, "This e-mail can't be used");
            me.emailAddress = email;
        }
        if (str(in, "name") != null) me.name = str(in, "name");
        if (str(in, "phoneNumber") != null) me.phoneNumber = str(in, "phoneNumber");
        if (str(in, "address") != null) me.address = str(in, "address");
        if (num(in, "gender") != null) me.gender = num(in, "gender");
        return "Profile updated";
    }

    /** One point per whole 10 AED of the prices of the member's finished orders (status 4). */
    private String points(Member me) {
        double sum = db.orders.stream().filter(o -> o.memberId == me.id && o.orderStatus == 4).mapToDouble(o -> o.price).sum();
        return String.valueOf((long) Math.floor(sum / 10));
    }

    private boolean checkDevice(JsonObject in, Member me) {
        String t = required(in, "RegistrationToken");
        in.addProperty("memberId", me.id);
        return devices.put(t, in) == null;
    }

    // ---- catalogue

    private List<JsonObject> tree(JsonObject in) {
        int parent = orZero(num(in, "ParentId"));
        return db.categories.stream().filter(c -> c.parentId == parent)
                .map(c -> obj("id", c.id, "name", c.name, "imageFullPath", c.imageFullPath)).collect(Collectors.toList());
    }

    private List<JsonObject> companies(JsonObject in, Member me) {
        int category = orZero(num(in, "CategoryId")), emirate = orZero(num(in, "EmirateId"));
        Integer order = num(in, "Order");
        String name = str(in, "Name"), lat = str(in, "Latitude"), lng = str(in, "Longitude");
        List<Provider> list = db.providers.stream()
                .filter(p -> category == 0 || p.services.stream().anyMatch(s -> within(s.categoryId, category)))
                .filter(p -> emirate == 0 || p.emirateId == emirate)
                .filter(p -> blank(name) || p.name.toLowerCase().contains(name.trim().toLowerCase()))
                .sorted(Comparator.comparingInt(p -> p.id)).collect(Collectors.toList());
        if (order != null) {
            Comparator<Provider> by = order == 0 ? Comparator.comparingDouble(p -> -rate(p.id))
                    : order == 1 ? Comparator.comparingDouble(p -> minPrice(p))
                    : Comparator.comparingInt(p -> -reviewsOf(p.id).size());
            list.sort(by);
        } else if (!blank(lat) && !blank(lng)) {
            double y = Double.parseDouble(lat), x = Double.parseDouble(lng), k = Math.cos(Math.toRadians(y));
            list.sort(Comparator.comparingDouble(p -> Math.pow(p.latitude - y, 2) + Math.pow((p.longitude - x) * k, 2)));
        }
        return list.stream().map(p -> provider(p, me)).collect(Collectors.toList());
    }

    /** Whether category id is cat or one of its descendants. */
    private boolean within(int id, int cat) {
        for (int c = id; c != 0; ) {
            if (c == cat) return true;
            int cur = c;
            c = db.categories.stream().filter(x -> x.id == cur).mapToInt(x -> x.parentId).findFirst().orElse(0);
        }
        return false;
    }

    private Provider company(Integer id) {
        return db.providers.stream().filter(p -> id != null && p.id == id).findFirst()
                .orElseThrow(() -> new Fail(404, "No such company"));
    }

    private List<Review> reviewsOf(int companyId) {
        return db.reviews.stream().filter(r -> r.companyId == companyId).collect(Collectors.toList());
    }

    private double rate(int companyId) {
        return Math.round(reviewsOf(companyId).stream().mapToDouble(r -> r.rate).average().orElse(0) * 10) / 10.0;
    }

    private static double minPrice(Provider p) { return p.services.stream().mapToDouble(s -> s.price).min().orElse(0); }

    /** The company fields that providers, offers and orders all show. */
    private JsonObject companyFields(Provider p) {
        return obj("companyId", p.id, "companyName", p.name, "companyLogo", p.logo, "companyLogoPath", IMAGES + p.logo,
                "phoneNumber", p.phoneNumber, "rate", rate(p.id), "reviewsCount", reviewsOf(p.id).size());
    }

    private JsonObject provider(Provider p, Member me) {
        JsonObject o = companyFields(p);
        o.addProperty("id", p.id);
        o.addProperty("categoryName", p.services.stream().map(s -> top(s.categoryId)).distinct().collect(Collectors.joining(", ")));
        o.addProperty("latitude", p.latitude);
        o.addProperty("longitude", p.longitude);
        o.addProperty("description", p.description);
        o.addProperty("addressOnMap", p.addressOnMap);
        o.addProperty("minPrice", minPrice(p));
        o.addProperty("maxPrice", p.services.stream().mapToDouble(s -> s.price).max().orElse(0));
        o.addProperty("isOnMyWishList", me != null && me.wishlist.contains(p.id));
        JsonArray images = new JsonArray(), services = new JsonArray();
        p.images.forEach(i -> images.add(obj("id", i.id, "mediaFileName", i.mediaFileName, "mediaFileUrl", IMAGES + i.mediaFileName)));
        p.services.forEach(s -> services.add(obj("id", s.id, "name", s.name, "price", s.price)));
        o.add("companyImages", images);
        o.add("companyServices", services);
        return o;
    }

    private String top(int categoryId) {
        Category c = db.categories.stream().filter(x -> x.id == categoryId).findFirst().orElseThrow();
        return c.parentId == 0 ? c.name : top(c.parentId);
    }

    private JsonObject offer(Offer f) {
        Provider p = company(f.companyId);
        JsonObject o = companyFields(p);
        o.addProperty("id", f.id);
        o.addProperty("offerName", f.offerName);
        o.addProperty("price", f.price);
        o.addProperty("priceAfterDiscount", f.priceAfterDiscount);
        o.addProperty("latitude", p.latitude);
        o.addProperty("longitude", p.longitude);
        o.addProperty("addressOnMap", p.addressOnMap);
        return o;
    }

    private List<JsonObject> reviews(int companyId) {
        return reviewsOf(companyId).stream().sorted(Comparator.comparing((Review r) -> r.creationTime).reversed())
                .map(r -> obj("memberName", r.memberName, "creationTime", r.creationTime, "reviewText", r.reviewText, "rate", r.rate))
                .collect(Collectors.toList());
    }

    private String wish(JsonObject in, Member me, boolean add) {
        int id = company(num(in, "CompanyId")).id;
        if (add) me.wishlist.add(id); else me.wishlist.remove(id);
        return add ? "Added to the wishlist" : "Removed from the wishlist";
    }

    // ---- discounts

    private static boolean expired(String date) { return LocalDate.now().isAfter(LocalDate.parse(date)); }

    /** A usable coupon by code or by id (the other null). */
    private JsonObject coupon(String code, Integer id) {
        Coupon c = db.coupons.stream().filter(x -> code != null ? x.code.equalsIgnoreCase(code.trim()) : id != null && x.id == id)
                .findFirst().orElseThrow(() -> new Fail(400, "Unknown coupon"));
        if (expired(c.expiresAt)) throw new Fail(400, "This coupon has expired");
        return obj("id", c.id, "discountPercentage", c.discountPercentage);
    }

    private static int status(Voucher v) { return v.used ? 1 : expired(v.expiresAt) ? 2 : 0; }

    /** An available voucher of the member, by code or by id (the other null). */
    private Voucher voucher(String code, Integer id, Member me) {
        Voucher v = db.vouchers.stream().filter(x -> x.memberId == me.id
                && (code != null ? x.code.equalsIgnoreCase(code.trim()) : id != null && x.id == id)).findFirst()
                .orElseThrow(() -> new Fail(400, "Unknown voucher"));
        if (status(v) != 0) throw new Fail(400, status(v) == 2 ? "This voucher has expired" : "This voucher was already used");
        return v;
    }

    private static JsonObject voucherOut(Voucher v) {
        return obj("id", v.id, "code", v.code, "discountAmount", v.discountAmount, "expired", status(v) == 2);
    }

    private JsonObject voucherList(JsonObject in, Member me) {
        int s = orZero(num(in, "Status"));
        return obj("vouchers", db.vouchers.stream().filter(v -> v.memberId == me.id && status(v) == s)
                .map(StubServer::voucherOut).collect(Collectors.toList()));
    }

    // ---- orders

    private String checkout(JsonObject in, Member me) {
        JsonObject o = in.has("order") && in.get("order").isJsonObject() ? in.getAsJsonObject("order") : new JsonObject();
        Provider p = company(num(o, "CompanyId"));
        JsonArray lines = in.has("OrderServices") && in.get("OrderServices").isJsonArray() ? in.getAsJsonArray("OrderServices") : new JsonArray();
        if (lines.size() == 0) throw new Fail(400, "No services were chosen");
        Order order = new Order();
        int lineId = next(db.orders.stream().flatMap(x -> x.services.stream()).collect(Collectors.toList()), x -> x.id);
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            Integer sid = num(l, "CompanyServiceId"), count = num(l, "usedCount");
            Service s = p.services.stream().filter(x -> sid != null && x.id == sid).findFirst()
                    .orElseThrow(() -> new Fail(400, "Service " + sid + " is not offered by this company"));
            if (count == null || count < 1) throw new Fail(400, "A service count must be at least 1");
            Line line = new Line();
            line.id = lineId++;
            line.companyServiceId = s.id;
            line.usedCount = count;
            line.price = s.price;
            line.notes = str(l, "notes");
            order.services.add(line);
            order.price += s.price * count;
        }
        Integer couponId = num(o, "CouponId"), voucherId = num(o, "VoucherId");
        if (couponId != null && voucherId != null) throw new Fail(400, "A coupon and a voucher can't be used together");
        if (couponId != null) order.price -= order.price * coupon(null, couponId).get("discountPercentage").getAsDouble() / 100;
        Voucher v = voucherId == null ? null : voucher(null, voucherId, me);
        if (v != null) order.price = Math.max(0, order.price - v.discountAmount);
        String started = str(o, "StartedAt");
        try {
            order.startedAt = (blank(started) ? LocalDateTime.now() : LocalDateTime.parse(started.trim(), APP_TIME)).format(TIME);
        } catch (DateTimeParseException e) {
            throw new Fail(400, "StartedAt must be yyyy-MM-dd HH:mm");
        }
        if (v != null) v.used = true;
        order.id = next(db.orders, x -> x.id);
        order.memberId = me.id;
        order.companyId = p.id;
        order.address = str(o, "Address");
        db.orders.add(order);
        return String.valueOf(order.id);
    }

    private Order own(Integer id, Member me) {
        return db.orders.stream().filter(o -> id != null && o.id == id && o.memberId == me.id).findFirst()
                .orElseThrow(() -> new Fail(404, "No such order"));
    }

    private Service service(Provider p, int id) {
        return p.services.stream().filter(s -> s.id == id).findFirst().orElseThrow();
    }

    private JsonObject orderFields(Order o) {
        JsonObject j = companyFields(company(o.companyId));
        j.addProperty("id", o.id);
        j.addProperty("address", o.address);
        j.addProperty("price", o.price);
        j.addProperty("orderStatus", o.orderStatus);
        j.addProperty("startedAt", o.startedAt);
        return j;
    }

    private List<JsonObject> myOrders(Member me) {
        return db.orders.stream().filter(o -> o.memberId == me.id).sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).map(o -> {
            Provider p = company(o.companyId);
            List<String> names = o.services.stream().map(l -> service(p, l.companyServiceId).name).collect(Collectors.toList());
            JsonObject j = orderFields(o);
            j.addProperty("services", String.join(", ", names));
            j.add("servicesList", GSON.toJsonTree(names));
            return j;
        }).collect(Collectors.toList());
    }

    private JsonObject details(Order o) {
        Provider p = company(o.companyId);
        JsonArray lines = new JsonArray();
        o.services.forEach(l -> lines.add(obj("id", l.id, "orderId", o.id, "CompanyServiceId", String.valueOf(l.companyServiceId),
                "companyServiceName", service(p, l.companyServiceId).name, "usedCount", l.usedCount, "price", l.price, "notes", l.notes)));
        JsonObject j = orderFields(o);
        j.add("orderServices", lines);
        return j;
    }

    private String updateStatus(JsonObject in, Member me) {
        Order o = own(num(in, "OrderId"), me);
        if (!Integer.valueOf(3).equals(num(in, "Status"))) throw new Fail(400, "Members may only cancel an order");
        if (o.orderStatus != 0) throw new Fail(400, "Only a new order can be cancelled");
        o.orderStatus = 3;
        o.reason = str(in, "Reason");
        return "Order cancelled";
    }

    private String addReview(JsonObject in, Member me) {
        Order o = own(num(in, "OrderId"), me);
        if (o.orderStatus != 4) throw new Fail(400, "Only a finished order can be reviewed");
        if (o.reviewed) throw new Fail(400, "This order was already reviewed");
        double rate = Double.parseDouble(required(in, "Rate"));
        if (rate < 0 || rate > 5) throw new Fail(400, "Rate must be between 0 and 5");
        Review r = new Review();
        r.companyId = o.companyId;
        r.memberName = me.name;
        r.creationTime = LocalDateTime.now().format(TIME);
        r.reviewText = str(in, "ReviewText");
        r.rate = rate;
        db.reviews.add(r);
        o.reviewed = true;
        return "Thank you for your review";
    }

    /** The text of the multipart/form-data part with that name, as JSON; file parts are skipped. */
    private static JsonObject multipartField(String type, byte[] body, String name) {
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) throw new Fail(400, "Expected multipart/form-data");
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            if (!head.contains("name=\"" + name + "\"") || head.contains("filename=")) continue;
            String text = part.substring(split + 4);
            if (text.endsWith("\r\n")) text = text.substring(0, text.length() - 2);
            return json(new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        throw new Fail(400, "The part \"" + name + "\" is missing");
    }

    // ---- helpers

    private static JsonObject json(String text) {
        if (text.isBlank()) return new JsonObject();
        JsonElement e = new JsonParser().parse(text);
        if (!e.isJsonObject()) throw new Fail(400, "The body must be a JSON object");
        return e.getAsJsonObject();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in == null ? null : in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A whole number sent as a number or as a string; null when absent or empty. */
    private static Integer num(JsonObject in, String key) {
        String s = str(in, key);
        try {
            return blank(s) ? null : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, key + " must be a number");
        }
    }

    private static String required(JsonObject in, String key) {
        String s = str(in, key);
        if (blank(s)) throw new Fail(400, key + " is required");
        return s;
    }

    private static int orZero(Integer i) { return i == null ? 0 : i; }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static <T> int next(Collection<T> items, ToIntFunction<T> id) {
        return items.stream().mapToInt(id).max().orElse(0) + 1;
    }
}
