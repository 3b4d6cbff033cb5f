// Plain stand-in for the "Mountain" SDK (an unknown analytics SDK keyed by user id): records the calls.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Mountain {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    public static void init(int userId) {
        calls.add("init " + userId);
    }
}
