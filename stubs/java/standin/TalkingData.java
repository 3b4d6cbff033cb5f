// Plain stand-in for the TalkingData analytics SDK: records the calls made to it.
package standin;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TalkingData {
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        calls.add("init");
    }
}
