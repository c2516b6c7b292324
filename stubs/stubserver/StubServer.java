// Stands in for the app's server: the JSON API over an in-memory state, the recommend, portal and pickup pages, AP speeds and speed test bytes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    interface Endpoint {
        JsonElement handle(JsonObject req);
    }

    interface Page {
        String html(JsonObject query);
    }

    /** A refused request: answered with status.state false and this message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject seed;
    private int seq;

    private final Map<String, String> codes = new HashMap<>();
    private final JsonArray accounts = new JsonArray();
    private final Map<String, JsonObject> cards = new HashMap<>();
    private final JsonArray addresses = new JsonArray();
    private final JsonArray cardOrders = new JsonArray();
    private final JsonArray flowOrders = new JsonArray();
    private final Set<String> usedCoupons = new HashSet<>();
    private final Map<String, JsonObject> shipments = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final List<JsonObject> speeds = new ArrayList<>();

    private StubServer(String host, int port) throws IOException {
        seed = loadSeed();
        for (JsonElement card : seed.getAsJsonArray("cards")) {
            addCard(str(card, "iccid"), str(card, "balance"));
        }
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::dispatch);
        http.createContext("/speedtest", this::speedtest);
        page("/recommend", this::recommend);
        page("/portal", this::portal);
        page("/portal/login", q -> "<h3>" + esc(str(q, "ssid")) + "</h3><p>认证成功,已可上网</p>");
        page("/pickupSites", this::pickupSites);
        routes.put("/user/verifyCode", this::verifyCode);
        routes.put("/user/bindPhone", this::bindPhone);
        routes.put("/user/info", this::userInfo);
        routes.put("/feedback", this::feedback);
        routes.put("/voip/config", req -> seed.get("voip"));
        routes.put("/hotline", req -> seed.get("hotline"));
        routes.put("/ap/speed", this::apSpeed);
        routes.put("/card/info", this::cardInfo);
        routes.put("/card/bind", this::bindCard);
        routes.put("/member/addresses", this::addressList);
        routes.put("/member/records", this::records);
        routes.put("/address/save", this::saveAddress);
        routes.put("/address/regions", req -> seed.get("regions"));
        routes.put("/cardOrder/fee", this::cardFee);
        routes.put("/cardOrder/commit", this::commitCardOrder);
        routes.put("/cardOrder/list", this::cardOrderList);
        routes.put("/cardOrder/detail", req -> cardOrder(req, "12345678", null));
        routes.put("/cardOrder/cancel", req -> cardOrder(req, "1", "6"));
        routes.put("/cardOrder/refund", this::refundCardOrder);
        routes.put("/cardOrder/confirmReceive", req -> received(cardOrder(req, "34", "5")));
        routes.put("/cardOrder/confirmCargo", req -> received(cardOrder(req, "4", "5")));
        routes.put("/cardOrder/delete", req -> deleted(cardOrder(req, "678", null)));
        routes.put("/logistic/traces", this::traces);
        routes.put("/flow/goods", req -> seed.get("goods"));
        routes.put("/flow/dayPasses", req -> matching(seed.getAsJsonArray("dayPasses"), "goodsId", str(req, "goodsId")));
        routes.put("/flow/packages", req -> matching(seed.getAsJsonArray("flowPackages"), "goodsId", str(req, "goodsId")));
        routes.put("/flowOrder/coupons", this::couponAndActivity);
        routes.put("/flowOrder/commit", this::commitFlowOrder);
        routes.put("/flowOrder/free", this::freeFlowOrder);
        routes.put("/flowOrder/list", this::flowOrderList);
        routes.put("/flowOrder/detail", req -> flowOrder(req, 0, ""));
        routes.put("/flowOrder/cancel", this::cancelFlowOrder);
        routes.put("/flowOrder/refund", this::refundFlowOrder);
        routes.put("/flowOrder/delete", req -> deleted(flowOrder(req, 0, "2-")));
        routes.put("/flowOrder/apnInfo", this::apnInfo);
        routes.put("/flowOrder/apns", this::apns);
    }

    public static StubServer start(String host, int port) throws IOException {
        StubServer server = new StubServer(host, port);
        server.http.start();
        log("listening on http://" + host + ":" + server.port());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start("127.0.0.1", 8080);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- for tests: what the server received, and what the payment service and the carrier do

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The AP speed uploads, each {"bssid","ssid","speed"}. */
    public synchronized List<JsonObject> speeds() {
        return new ArrayList<>(speeds);
    }

    /** The verify code last sent to a mobile and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Makes an ICCID known, so a member may bind it. */
    public synchronized void addCard(String iccid, String balance) {
        cards.put(iccid, obj("iccid", iccid, "balance", balance, "whiteListCardId", ""));
    }

    /** A card order, or a flow order ({orderInfo, sonOrderList, ...}), by id or bizCode, as the server holds it. */
    public synchronized JsonObject order(String idOrBizCode) {
        for (JsonElement o : cardOrders) {
            if (idOrBizCode.equals(str(o, "id")) || idOrBizCode.equals(str(o, "bizCode"))) {
                return o.getAsJsonObject();
            }
        }
        for (JsonElement o : flowOrders) {
            if (idOrBizCode.equals(str(info(o), "id")) || idOrBizCode.equals(str(info(o), "bizCode"))) {
                return o.getAsJsonObject();
            }
        }
        throw new Refused("订单不存在");
    }

    /** The payment service reports an unpaid order paid. */
    public synchronized void markPaid(String idOrBizCode) {
        JsonObject o = order(idOrBizCode);
        if (o.has("orderInfo")) {
            check(num(info(o), "paymentStatus") == 100 && str(info(o), "orderStatus").startsWith("1-"), "订单不是待支付状态");
            setFlowStatus(o, "1-2", 200, "200");
            info(o).addProperty("payTime", now());
        } else {
            check("1".equals(str(o, "receive_status")), "订单不是待支付状态");
            o.addProperty("receive_status", "2");
            o.addProperty("pay_time", now());
        }
    }

    /** Ships a paid card order: by mail ("4", with a tracking number of the seed's carrier) or ready for pickup ("3"). */
    public synchronized JsonObject shipCardOrder(String orderId) {
        JsonObject o = order(orderId);
        check("2".equals(str(o, "receive_status")), "订单不是待发货状态");
        if (!"1".equals(str(o, "receive_way"))) {
            o.addProperty("receive_status", "3");
            return o;
        }
        String number = String.valueOf(100000000000L + (long) (random.nextDouble() * 899999999999L));
        JsonObject logistic = obj("EBussinessID", "stub", "OrderCode", str(o, "bizCode"), "ShipperCode", str(seed, "shipper"),
                "LogisticCode", number, "State", "2", "Traces", new JsonArray());
        addTrace(logistic, "仓库", "快件已揽收");
        addTrace(logistic, "转运中心", "快件运输中");
        shipments.put(number, logistic);
        o.addProperty("receive_status", "4");
        o.addProperty("logistics_code", str(seed, "shipper"));
        o.addProperty("logistics_number", number);
        return o;
    }

    // ---- accounts, feedback, AP speeds

    JsonElement verifyCode(JsonObject req) {
        String mobile = str(req, "mobile");
        check(mobile != null && mobile.matches("1\\d{10}"), "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        log("SMS to " + mobile + ": verify code " + code);
        return GSON.toJsonTree("验证码已发送");
    }

    JsonElement bindPhone(JsonObject req) {
        String mobile = str(req, "mobile");
        check(codes.containsKey(mobile), "请先获取验证码");
        check(codes.get(mobile).equals(str(req, "code")), "验证码错误");
        codes.remove(mobile);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        for (JsonElement account : accounts) {
            if (mobile.equals(str(account.getAsJsonObject().get("user"), "mobile"))) {
                account.getAsJsonObject().getAsJsonObject("member").addProperty("token", token);
                return account;
            }
        }
        seq++;
        JsonObject account = obj("user", obj("id", "u" + seq, "mobile", mobile), "member", obj("id", "m" + seq, "token", token));
        accounts.add(account);
        return account;
    }

    JsonElement userInfo(JsonObject req) {
        return account("user", str(req, "userId")).get("user");
    }

    JsonElement feedback(JsonObject req) {
        check(str(req, "content") != null && !str(req, "content").trim().isEmpty(), "反馈内容不能为空");
        feedbacks.add(str(req, "content"));
        return GSON.toJsonTree("感谢您的反馈");
    }

    JsonElement apSpeed(JsonObject req) {
        check(str(req, "bssid") != null && req.has("speed"), "缺少bssid或speed");
        speeds.add(req);
        return null;
    }

    // ---- cards and addresses

    JsonElement cardInfo(JsonObject req) {
        String iccid = str(member(str(req, "memberId")), "iccid");
        return iccid != null ? cards.get(iccid) : obj("whiteListCardId", "");
    }

    JsonElement bindCard(JsonObject req) {
        JsonObject member = member(str(req, "memberId"));
        JsonObject card = cards.get(str(req, "iccid"));
        check(card != null, "卡号不存在");
        check(str(card, "whiteListCardId").isEmpty() || str(card, "iccid").equals(str(member, "iccid")), "该卡已被绑定");
        if (str(member, "iccid") != null) {
            cards.get(str(member, "iccid")).addProperty("whiteListCardId", "");
        }
        card.addProperty("whiteListCardId", "w" + (++seq));
        member.addProperty("iccid", str(card, "iccid"));
        return card;
    }

    JsonElement addressList(JsonObject req) {
        return matching(addresses, "memberId", str(member(str(req, "memberId")), "id"));
    }

    JsonElement saveAddress(JsonObject req) {
        String memberId = str(account("user", str(req, "userId")).get("member"), "id");
        JsonObject region = find(seed.getAsJsonArray("regions"), "id", str(req, "regionId"), "所在区域不存在");
        for (String key : new String[]{"consigneeName", "consigneeMobphone", "detailAddress"}) {
            check(str(req, key) != null && !str(req, key).isEmpty(), "地址信息不完整");
        }
        JsonArray own = matching(addresses, "memberId", memberId);
        JsonObject address = str(req, "addressId") == null ? obj("id", "a" + (++seq), "memberId", memberId)
                : find(own, "id", str(req, "addressId"), "地址不存在");
        for (String key : new String[]{"consigneeName", "consigneeMobphone", "regionId", "detailAddress", "postcode"}) {
            address.add(key, req.get(key));
        }
        address.add("regionAbbreviation", region.get("name"));
        boolean isDefault = "1".equals(str(req, "isDefault")) || own.size() == 0;
        for (JsonElement other : own) {
            other.getAsJsonObject().addProperty("isDefault", isDefault ? 0 : num(other, "isDefault"));
        }
        address.addProperty("isDefault", isDefault ? 1 : 0);
        if (str(req, "addressId") == null) {
            addresses.add(address);
        }
        return address;
    }

    // ---- card orders; receive_status 1 unpaid, 2 to ship, 3 to pick up, 4 shipped, 5 done, 6 cancelled, 7 refunded, 8 expired

    /** The first card (no order but cancelled or refunded ones) costs nothing. */
    JsonElement cardFee(JsonObject req) {
        boolean first = true;
        for (JsonElement o : matching(cardOrders, "memberId", str(member(str(req, "memberId")), "id"))) {
            first &= "67".contains(str(o, "receive_status"));
        }
        JsonObject fee = seed.getAsJsonObject("cardFee").deepCopy();
        fee.addProperty("first", first);
        if (first) {
            fee.addProperty("cardMoney", "0.00");
        }
        return fee;
    }

    JsonElement commitCardOrder(JsonObject req) {
        JsonObject fee = cardFee(req).getAsJsonObject();
        String way = str(req, "receiveWay");
        check("1".equals(way) || "2".equals(way), "领取方式不正确");
        check(!"1".equals(way) || str(req, "address") != null, "未填写地址");
        double cardFee = Integer.parseInt(str(req, "number")) * Double.parseDouble(str(fee, "cardMoney"));
        double mailFee = "1".equals(way) ? Double.parseDouble(str(fee, "postage")) : 0;
        String total = money(cardFee + mailFee);
        JsonObject o = obj("id", "c" + (++seq), "bizCode", bizCode("C"), "memberId", str(req, "memberId"),
                "receive_status", cardFee + mailFee > 0 ? "1" : "2", "receive_way", way, "receive_name", str(req, "name"),
                "receive_phone", str(req, "phone"), "address", str(req, "address"), "card_fee", money(cardFee),
                "mail_fee", money(mailFee), "total_amount", total, "pay_amount", total, "pay_channel", str(req, "payChannel"));
        cardOrders.asList().add(0, o);
        return o;
    }

    JsonArray cardOrderList(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement o : matching(cardOrders, "memberId", str(member(str(req, "memberId")), "id"))) {
            if (!o.getAsJsonObject().has("deleted")) {
                list.add(o);
            }
        }
        return list;
    }

    /** The get-card records: the member's card orders. */
    JsonElement records(JsonObject req) {
        return cardOrderList(req);
    }

    JsonElement refundCardOrder(JsonObject req) {
        JsonObject o = cardOrder(req, "23", "7");
        if (Double.parseDouble(str(o, "pay_amount")) == 0) {
            o.addProperty("receive_status", "6");
        }
        return o;
    }

    /** The order of req's orderId, which must be in one of the statuses from; it moves to status to (unless null). */
    private JsonObject cardOrder(JsonObject req, String from, String to) {
        JsonObject o = order(String.valueOf(str(req, "orderId")));
        check(o.has("receive_status") && !o.has("deleted"), "订单不存在");
        check(from.contains(str(o, "receive_status")), "订单当前状态不能进行此操作");
        if (to != null) {
            o.addProperty("receive_status", to);
        }
        return o;
    }

    private JsonObject received(JsonObject o) {
        o.addProperty("receive_time", now());
        JsonObject logistic = shipments.get(str(o, "logistics_number"));
        if (logistic != null) {
            addTrace(logistic, "收件地址", "已签收");
            logistic.addProperty("State", "3");
        }
        return o;
    }

    JsonElement traces(JsonObject req) {
        JsonObject logistic = shipments.get(str(req, "logisticCode"));
        check(logistic != null && str(logistic, "ShipperCode").equals(str(req, "shipperCode")), "暂无物流信息");
        return logistic;
    }

    // ---- flow orders; orderStatus "1-x" ongoing, "2-x" ended; paymentStatus 100 unpaid, 200 paid, 210 refunded

    /** The usable coupons, the one asked for (else the best), the activity's saving and what is left to pay after it. */
    JsonElement couponAndActivity(JsonObject req) {
        JsonObject pkg = findPackage(str(req, "packageId"));
        double total = Double.parseDouble(str(req, "totalAmount"));
        double pay = round(total - activity(pkg, total));
        JsonArray usable = usableCoupons(str(account("user", str(req, "userId")).get("user"), "id"), total);
        String couponId = str(req, "couponId");
        JsonObject best = null;
        for (JsonElement c : usable) {
            if (couponId == null ? best == null || saving(c, pay) > saving(best, pay) : couponId.equals(str(c, "id"))) {
                best = c.getAsJsonObject();
            }
        }
        check(couponId == null || best != null, "优惠券不可用");
        return obj("coupons", usable, "coupon", best, "activityPreferential", activity(pkg, total), "payAmount", pay);
    }

    JsonElement commitFlowOrder(JsonObject req) {
        JsonObject account = account("user", str(req, "userId"));
        JsonObject pkg = findPackage(str(req, "packageId"));
        String userId = str(account.get("user"), "id");
        JsonObject coupon = null;
        if (str(req, "couponId") != null) {
            coupon = find(usableCoupons(userId, price(pkg)), "id", str(req, "couponId"), "优惠券不可用");
            usedCoupons.add(userId + "/" + str(coupon, "id"));
        }
        return newFlowOrder(account, pkg, coupon, str(req, "payMode"));
    }

    /** A package of activityType 3, once per member, at no charge; answers the order's id. */
    JsonElement freeFlowOrder(JsonObject req) {
        JsonObject account = account("member", str(req, "memberId"));
        JsonObject pkg = findPackage(str(req, "packageId"));
        check(pkg.has("activityType") && num(pkg, "activityType") == 3, "该套餐不能免费领取");
        for (JsonElement o : matching(flowOrders, "packageId", str(pkg, "packageId"))) {
            check(!str(info(o), "memberId").equals(str(account.get("member"), "id")), "您已领取过该套餐");
        }
        return info(newFlowOrder(account, pkg, null, str(req, "payMode"))).get("id");
    }

    JsonElement flowOrderList(JsonObject req) {
        String memberId = str(member(str(req, "memberId")), "id");
        JsonArray list = new JsonArray();
        for (JsonElement o : flowOrders) {
            JsonObject info = info(o);
            if (memberId.equals(str(info, "memberId")) && !o.getAsJsonObject().has("deleted")
                    && str(info, "orderStatus").startsWith(str(req, "type") + "-")) {
                String key = o.getAsJsonObject().has("orderFlowPackage") ? "orderFlowPackage" : "dayPassPackage";
                list.add(obj("id", info.get("id"), "orderStatus", info.get("orderStatus"), key, o.getAsJsonObject().get(key)));
            }
        }
        return list;
    }

    JsonElement cancelFlowOrder(JsonObject req) {
        JsonObject o = flowOrder(req, 100, "1-");
        setFlowStatus(o, "2-1", 100, "300");
        usedCoupons.remove(str(o, "userId") + "/" + str(o, "couponId"));
        return o;
    }

    /** A paid order not in use; one paid nothing for is cancelled instead. */
    JsonElement refundFlowOrder(JsonObject req) {
        JsonObject o = flowOrder(req, 200, "1-");
        check(matching(o.getAsJsonArray("sonOrderList"), "packageStatus", "110").size() == 0, "套餐已在使用中,不能退款");
        boolean paid = info(o).get("payableTotalAmount").getAsDouble() > 0;
        setFlowStatus(o, paid ? "2-2" : "2-1", paid ? 210 : 200, paid ? "310" : "300");
        return o;
    }

    JsonElement apnInfo(JsonObject req) {
        JsonObject o = order(String.valueOf(str(req, "orderNo")));
        check(o.has("orderInfo") && num(info(o), "paymentStatus") == 200, "订单未支付");
        return seed.getAsJsonObject("apns").get(str(o, "goodsId"));
    }

    /** The APN settings of the member's paid ongoing orders, with their package. */
    JsonElement apns(JsonObject req) {
        String memberId = str(member(str(req, "memberId")), "id");
        JsonArray list = new JsonArray();
        for (JsonElement o : flowOrders) {
            if (memberId.equals(str(info(o), "memberId")) && str(info(o), "orderStatus").startsWith("1-") && num(info(o), "paymentStatus") == 200) {
                JsonObject apn = o.getAsJsonObject().getAsJsonArray("sonOrderList").get(0).getAsJsonObject().deepCopy();
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("apns").getAsJsonObject(str(o, "goodsId")).entrySet()) {
                    apn.add(e.getKey(), e.getValue());
                }
                list.add(apn);
            }
        }
        return list;
    }

    private JsonObject newFlowOrder(JsonObject account, JsonObject pkg, JsonObject coupon, String payMode) {
        double total = price(pkg);
        double pay = round(total - activity(pkg, total));
        double deduction = coupon == null ? 0 : Math.min(pay, saving(coupon, pay));
        double payable = round(pay - deduction);
        JsonObject payModes = seed.getAsJsonObject("payModes");
        JsonObject info = obj("id", "f" + (++seq), "bizCode", bizCode("F"), "creationTime", now(),
                "memberId", str(account.get("member"), "id"), "paymentModeId", payMode,
                "paymentModeName", payModes.has(payMode) ? str(payModes, payMode) : payMode, "packageNum", 1, "amount", total,
                "activityPreferential", activity(pkg, total), "deduction", deduction, "payableTotalAmount", payable,
                "payTime", payable == 0 ? now() : null);
        boolean dayPass = !pkg.has("packageId");
        JsonArray sons = new JsonArray();
        sons.add(obj("packageName", pkg.get(dayPass ? "name" : "packageName"), "goodsName", pkg.get("goodsName"),
                "goodsEnglishName", pkg.get("goodsEnglishName"), "goodsType", dayPass ? 1 : 2, "goodsImageUrl", pkg.get("imageUrl"),
                "appGoodsImageUrl", pkg.get("imageUrl"), "days", pkg.get("days"), "periodicPrice", total));
        JsonObject o = obj("orderInfo", info, "sonOrderList", sons, "goodsId", pkg.get("goodsId"),
                "packageId", pkg.get(dayPass ? "id" : "packageId"), "couponId", coupon == null ? null : coupon.get("id"),
                "userId", str(account.get("user"), "id"), dayPass ? "dayPassPackage" : "orderFlowPackage", pkg);
        setFlowStatus(o, payable == 0 ? "1-2" : "1-1", payable == 0 ? 200 : 100, payable == 0 ? "200" : "100");
        flowOrders.asList().add(0, o);
        return o;
    }

    /** The flow order of req's orderId; paymentStatus (unless 0) and the start of orderStatus must match. */
    private JsonObject flowOrder(JsonObject req, int paymentStatus, String statusPrefix) {
        JsonObject o = order(String.valueOf(str(req, "orderId")));
        check(o.has("orderInfo") && !o.has("deleted"), "订单不存在");
        check(str(info(o), "orderStatus").startsWith(statusPrefix)
                && (paymentStatus == 0 || num(info(o), "paymentStatus") == paymentStatus), "订单当前状态不能进行此操作");
        return o;
    }

    private static void setFlowStatus(JsonObject o, String orderStatus, int paymentStatus, String packageStatus) {
        info(o).addProperty("orderStatus", orderStatus);
        info(o).addProperty("paymentStatus", paymentStatus);
        for (JsonElement son : o.getAsJsonArray("sonOrderList")) {
            son.getAsJsonObject().addProperty("packageStatus", packageStatus);
        }
    }

    private JsonObject findPackage(String id) {
        JsonArray found = matching(seed.getAsJsonArray("flowPackages"), "packageId", id);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : find(seed.getAsJsonArray("dayPasses"), "id", id, "套餐不存在");
    }

    private static double price(JsonObject pkg) {
        return pkg.get(pkg.has("packageId") ? "totalAmount" : "price").getAsDouble();
    }

    /** The activity's saving: the seed's rate for the package's activityType (a day pass has none). */
    private double activity(JsonObject pkg, double total) {
        JsonElement rate = seed.getAsJsonObject("activityRates").get(pkg.has("activityType") ? str(pkg, "activityType") : "0");
        return rate == null ? 0 : round(total * rate.getAsDouble());
    }

    private JsonArray usableCoupons(String userId, double total) {
        JsonArray usable = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("minTotal").getAsDouble() <= total && !usedCoupons.contains(userId + "/" + str(c, "id"))) {
                usable.add(c);
            }
        }
        return usable;
    }

    /** What a coupon takes off an amount: type 3 is a discount rate, the others an amount. */
    private static double saving(JsonElement coupon, double amount) {
        JsonObject c = coupon.getAsJsonObject();
        return round(num(c, "type") == 3 ? amount * (1 - c.get("discount").getAsDouble()) : c.get("amount").getAsDouble());
    }

    // ---- pages and bytes

    String recommend(JsonObject q) {
        StringBuilder items = new StringBuilder();
        for (JsonElement p : seed.getAsJsonArray("flowPackages")) {
            items.append("<li>").append(esc(str(p, "packageName"))).append(" ¥").append(str(p, "totalAmount")).append("</li>");
        }
        return "<h3>推荐</h3><ul>" + items + "</ul>";
    }

    String portal(JsonObject q) {
        return "<h3>" + esc(str(q, "ssid")) + "</h3><p>" + esc(str(q, "bssid")) + "</p><form action=\"/portal/login\">"
                + "<input type=\"hidden\" name=\"ssid\" value=\"" + esc(str(q, "ssid")) + "\"><input name=\"phone\" placeholder=\"手机号\">"
                + "<button type=\"submit\">登录上网</button></form>";
    }

    String pickupSites(JsonObject q) {
        StringBuilder items = new StringBuilder();
        for (JsonElement site : seed.getAsJsonArray("pickupSites")) {
            items.append("<li>").append(esc(site.getAsString())).append("</li>");
        }
        return "<h3>自提点</h3><ul>" + items + "</ul>";
    }

    private void page(String path, Page page) {
        http.createContext(path, ex -> {
            String html;
            synchronized (this) {
                html = page.html(read(ex));
            }
            send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>");
        });
    }

    /** 4 MB of random bytes, chunked and paced (about 1.6 MB/s), so a client reading for a while measures a speed. */
    private void speedtest(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, 0);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < 64; i++) {
                random.nextBytes(chunk);
                out.write(chunk);
                out.flush();
                Thread.sleep(40);
            }
        } catch (InterruptedException | IOException e) {
            log("speedtest ended: " + e);
        }
    }

    // ---- the envelope and shared helpers

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject req = read(ex);
        log(path + " " + req);
        Endpoint endpoint = routes.get(path);
        if (endpoint == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such path " + path);
            return;
        }
        JsonObject resp;
        try {
            JsonElement bizData;
            synchronized (this) {
                bizData = endpoint.handle(req);
            }
            resp = obj("status", obj("state", true, "code", "0", "message", "成功"), "bizData", bizData);
        } catch (Refused e) {
            resp = obj("status", obj("state", false, "code", "1", "message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
            return;
        }
        log("-> " + resp);
        send(ex, 200, "application/json; charset=utf-8", resp.toString());
    }

    /** Query parameters, then a JSON or form body, as one object. */
    private static JsonObject read(HttpExchange ex) throws IOException {
        JsonObject req = new JsonObject();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            req = JsonParser.parseString(body).getAsJsonObject();
            body = null;
        }
        for (String form : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return req;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The seed: stubserver/seed.json on the class path, else stubs/stubserver/seed.json under the working directory. */
    static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(new File("stubs/stubserver/seed.json").toPath());
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The account ({user, member}) whose user (part "user") or member (part "member") has this id. */
    private JsonObject account(String part, String id) {
        for (JsonElement account : accounts) {
            if (str(account.getAsJsonObject().get(part), "id").equals(id)) {
                return account.getAsJsonObject();
            }
        }
        throw new Refused("用户不存在,请重新登录");
    }

    private JsonObject member(String memberId) {
        return account("member", memberId).getAsJsonObject("member");
    }

    private static JsonObject info(JsonElement flowOrder) {
        return flowOrder.getAsJsonObject().getAsJsonObject("orderInfo");
    }

    private static JsonObject deleted(JsonObject order) {
        order.addProperty("deleted", true);
        return order;
    }

    private static JsonArray matching(JsonArray items, String key, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement item : items) {
            if (value != null && value.equals(str(item, key))) {
                list.add(item);
            }
        }
        return list;
    }

    private static JsonObject find(JsonArray items, String key, String value, String refusal) {
        JsonArray found = matching(items, key, value);
        check(found.size() > 0, refusal);
        return found.get(0).getAsJsonObject();
    }

    /** An object of keys and values in turn; values go through Gson (null stays null). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], keyValues[i + 1] instanceof JsonElement ? (JsonElement) keyValues[i + 1] : GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsInt();
    }

    static void check(boolean ok, String refusal) {
        if (!ok) {
            throw new Refused(refusal);
        }
    }

    private static void addTrace(JsonObject logistic, String station, String remark) {
        logistic.getAsJsonArray("Traces").add(obj("AcceptTime", now(), "AcceptStation", station, "Remark", remark));
    }

    private String bizCode(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }
}
