// Plain stand-in for the app's customer-service ("KF") SDK: records the calls made to it.
package standin;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomerService {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        calls.add("init");
    }

    public static void logout() {
        calls.add("logout");
    }
}
