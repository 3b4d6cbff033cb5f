// Stand-in for the app's backend server: users. SMS codes (issued per phone, kept in memory, used once),
// phone, WeChat and one-tap logins (the first login creates the user) and user info by token.
package stubserver;

import stubserver.Backend.Req;
import stubserver.Backend.User;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static stubserver.Backend.bad;

final class UserApi {
    static final Map<String, String> SMS = new HashMap<>();
    private static final Map<String, User> USERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int lastId;

    record SmsBean(String phoneNum) {
    }

    record UserInfo(int userId, String nickName, String openId, String headUrl, String createTime,
                    String createTimeTimestamp, String updateTime, String phoneNum, String token, String status,
                    int vipGrade, long vipExpireDate) {
    }

    static void routes() {
        Backend.route("POST v1/verification/code/issue", UserApi::issueCode);
        Backend.route("POST v5/user/login", UserApi::phoneLogin);
        Backend.route("POST v1/user/login", UserApi::wxLogin);
        Backend.route("POST v2/jg/token/verify", UserApi::fastLogin);
        Backend.route("GET v1/user/info", q -> info(q.user()));
    }

    static void reset() {
        SMS.clear();
        USERS.clear();
        lastId = 10000;
    }

    private static String phone(Req q) {
        String phone = q.param("phoneNum").trim();
        if (!phone.matches("\\d{11}")) throw bad("请输入正确的手机号");
        return phone;
    }

    private static Object issueCode(Req q) {
        String phone = phone(q);
        // The code is only kept in SMS for a test to read, and no text message goes to the phone.
        // A real verification-code service sends one.
        SMS.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return new SmsBean(phone);
    }

    private static Object phoneLogin(Req q) {
        String phone = phone(q);
        String code = q.param("code").trim();
        if (code.isEmpty() || !code.equals(SMS.get(phone))) throw bad("验证码错误或已失效");
        SMS.remove(phone);
        return info(login("phone:" + phone, phone, "", "用户" + phone.substring(7)));
    }

    private static Object wxLogin(Req q) {
        String code = q.param("code").trim();
        if (code.isEmpty()) throw bad("微信授权失败");
        String openId = "wx_" + code;
        return info(login("wx:" + openId, null, openId, "微信用户" + Integer.toHexString(openId.hashCode() & 0xffff)));
    }

    private static Object fastLogin(Req q) {
        String token = q.param("loginToken").trim();
        String phone = token.isEmpty() ? null : standin.JVerification.verify(token);
        if (phone == null || !phone.matches("\\d{11}")) throw bad("一键登录失败");
        return info(login("phone:" + phone, phone, "", "用户" + phone.substring(7)));
    }

    /** The user behind this key, created on the first login. */
    private static User login(String key, String phone, String openId, String nickName) {
        User u = USERS.get(key);
        if (u == null) {
            u = new User();
            u.userId = ++lastId;
            u.nickName = nickName;
            u.openId = openId;
            u.phoneNum = phone;
            u.token = Backend.newNo("");
            u.createTime = Backend.now();
            USERS.put(key, u);
            Backend.TOKENS.put(u.token, u);
        }
        u.updateTime = Backend.now();
        return u;
    }

    /** UserInfoState; the grade reads 0 once the VIP time has run out. */
    static UserInfo info(User u) {
        return new UserInfo(u.userId, u.nickName, u.openId, "", u.createTime, String.valueOf(u.created),
                u.updateTime, u.phoneNum, u.token, "1", u.vip() ? u.vipGrade : 0, u.vipExpireDate);
    }
}
