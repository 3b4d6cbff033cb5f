// Sign-in stand-in for JiGuang one-tap login (JVerification): hands out single-use random tokens bound
// to this device's phone number; the backend stand-in turns a token back into the phone with verify().
package standin;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JVerification {
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    /** The phone number of this device, as the carrier would report it. */
    public static volatile String devicePhone = "13800000000";
    private static final Map<String, String> issued = new ConcurrentHashMap<>();
    private static volatile boolean initialised;

    public static void init(Context context) {
        calls.add("init");
        initialised = true;
    }

    public static boolean isInitSuccess() {
        return initialised;
    }

    public static String getLoginToken() {
        calls.add("getLoginToken");
        if (!initialised) return null;
        String token = UUID.randomUUID().toString();
        issued.put(token, devicePhone);
        return token;
    }

    public static String verify(String token) {
        return token == null ? null : issued.remove(token);
    }
}
