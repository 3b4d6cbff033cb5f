// Stand-in for the app's backend server: VIP goods, WeChat and Alipay prepay orders and the user's orders.
// Orders stay unpaid: only a test's own Backend.markPaid(tradeNo) pays one and grants the VIP time.
package stubserver;

import stubserver.Backend.Req;
import stubserver.Backend.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.bad;

final class PayApi {
    /** The WeChat app id the app registers (wxapi/) and a stand-in merchant number. */
    private static final String APP_ID = "YOUR_WX_APP_ID", PARTNER_ID = "1900000001";
    private static final List<GoodsDataState> GOODS = List.of(
            good(1, "月卡", 30, 3000, 1990, 0),
            good(2, "季卡", 90, 9000, 4990, 1),
            good(3, "年卡", 365, 36000, 14800, 0));
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();

    private static final class Order {
        String tradeNo, payWay, createTime;
        User user;
        GoodsDataState good;
        boolean paid;
    }

    record GoodsDataState(int id, String desc, String description, int price, int isRecommendation,
                          int payPercentage, int actualPrice, int duration, String product_id, double amountPerDay,
                          int gIdx) {
    }

    record VipDataState(List<GoodsDataState> goods) {
    }

    record InWxPay(String appid, String partnerid, String packageValue, String noncestr, String prepayid,
                   long timestamp, String sign) {
    }

    record WXPayBean(String prepayId, String tradeNo, String partnerId, InWxPay signature) {
    }

    record AliPayBean(String orderStr) {
    }

    record PurchaseInfo(String orderNo, int goodId, String desc, int price, String payWay, boolean paid,
                        String createTime) {
    }

    /** Prices in fen; payPercentage and amountPerDay (yuan) follow from them. */
    private static GoodsDataState good(int id, String name, int days, int price, int actual, int recommended) {
        return new GoodsDataState(id, name, days + "天会员，问答和创作不限次数", price, recommended, actual * 100 / price,
                actual, days, "vip_" + days, Math.round((double) actual / days) / 100.0, id);
    }

    static void routes() {
        // category is not checked: the app only asks for category 2, the VIP goods.
        Backend.route("GET v2/good/virtual", q -> new VipDataState(GOODS));
        Backend.route("POST v1/wechat/pay/prepay", PayApi::wxPay);
        Backend.route("POST v1/ali/pay/prepay", PayApi::aliPay);
        Backend.route("POST v1/balance/order/all", PayApi::orders);
    }

    static void reset() {
        ORDERS.clear();
    }

    private static Order order(Req q, String payWay) {
        Order o = new Order();
        o.user = q.user();
        int id = q.intParam("goodId", 0);
        o.good = GOODS.stream().filter(g -> g.id() == id).findFirst().orElseThrow(() -> bad("商品不存在"));
        o.payWay = payWay;
        o.tradeNo = Backend.newNo(payWay.equals("wechat") ? "WX" : "ALI");
        o.createTime = Backend.now();
        ORDERS.put(o.tradeNo, o);
        return o;
    }

    private static Object wxPay(Req q) {
        Order o = order(q, "wechat");
        String prepayId = Backend.newNo("wx"), nonce = Backend.newNo("");
        long timestamp = System.currentTimeMillis() / 1000;
        // The sign is an unkeyed SHA-256 hex digest of these fields, which the WeChat SDK would
        // not accept. Real WeChat Pay signs an app pay request with the merchant's secret key or
        // certificate.
        String sign = sha256("appid=" + APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + PARTNER_ID
                + "&prepayid=" + prepayId + "&timestamp=" + timestamp);
        return new WXPayBean(prepayId, o.tradeNo, PARTNER_ID,
                new InWxPay(APP_ID, PARTNER_ID, "Sign=WXPay", nonce, prepayId, timestamp, sign));
    }

    private static Object aliPay(Req q) {
        Order o = order(q, "alipay");
        int fen = o.good.actualPrice();
        // The order string has no app_id, method, biz_content or sign, so Alipay's SDK cannot
        // start a payment with it. A real Alipay app-pay order needs a signed string carrying
        // those fields.
        return new AliPayBean("out_trade_no=" + enc(o.tradeNo) + "&total_amount=" + String.format("%d.%02d", fen / 100, fen % 100)
                + "&subject=" + enc("会员" + o.good.desc()) + "&timestamp=" + enc(o.createTime));
    }

    private static Object orders(Req q) {
        User u = q.user();
        List<PurchaseInfo> out = new ArrayList<>();
        for (Order o : ORDERS.values()) {
            if (o.user != u) continue;
            out.add(new PurchaseInfo(o.tradeNo, o.good.id(), o.good.desc(), o.good.actualPrice(), o.payWay, o.paid,
                    o.createTime));
        }
        return out;
    }

    /** Pays the order and extends the user's VIP time (from now, or from a still running expiry). */
    static boolean markPaid(String tradeNo) {
        Order o = ORDERS.get(tradeNo);
        if (o == null || o.paid) return false;
        o.paid = true;
        User u = o.user;
        u.vipExpireDate = Math.max(System.currentTimeMillis(), u.vipExpireDate) + o.good.duration() * 86_400_000L;
        u.vipGrade = 1;
        u.updateTime = Backend.now();
        return true;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
