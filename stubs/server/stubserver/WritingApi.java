// Stand-in for the app's backend server: writing tasks. Submit under the free quota, poll (status 1, then 2
// with a title and text composed from the request, a plain stand-in for the AI, or -1) and the paged list.
package stubserver;

import stubserver.Backend.Req;
import stubserver.Backend.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.bad;

final class WritingApi {
    /** tType 1..10 as the app's tool screen numbers them. */
    private static final String[] TYPES = {"工作总结", "演讲稿", "营销策划", "小说", "短文案", "一起创作", "续写", "心情", "作文", "短视频脚本"};
    private static final String[] LINES = {
            "“%s”是这篇的重点，先交代它的背景和来龙去脉。",
            "围绕“%s”，用具体的事例和细节把内容写实写细。",
            "从读者的角度看，“%s”带来的变化和意义值得认真对待。",
            "面对“%s”，下一步要明确目标，把想法落到行动上。",
            "说到“%s”，不妨加入一段亲身经历，让文字更有温度。",
            "写到小结时，再回到“%s”，用一两句话点明主题。"};
    private static final List<Task> TASKS = new ArrayList<>();
    private static final Map<String, Task> BY_NO = new HashMap<>();
    static String failNext;

    private static final class Task {
        int tType, seqLen, status;
        User user;
        String taskNo, text, createTime, title = "", content = "", failure;
    }

    record WirtingSubmitState(String taskNo) {
    }

    record WiritingSubmitDetailsState(String taskNo, int tType, String title, String content, int status,
                                      String createTime) {
    }

    record PageBean(int pageIdx, int totalPage, List<WiritingSubmitDetailsState> list) {
    }

    static void routes() {
        Backend.route("POST v1/article/submit", WritingApi::submit);
        Backend.route("GET v1/article/info", WritingApi::details);
        Backend.route("GET v1/article/list", WritingApi::list);
    }

    static void reset() {
        TASKS.clear();
        BY_NO.clear();
        failNext = null;
    }

    private static Object submit(Req q) {
        User u = q.user();
        String text = q.param("text").trim();
        if (text.isEmpty()) throw bad("请输入创作内容");
        int tType = q.intParam("tType", 0);
        if (tType < 1 || tType > TYPES.length) throw bad("创作类型不正确");
        Backend.spend(u, true);
        Task t = new Task();
        t.user = u;
        t.taskNo = Backend.newNo("T");
        t.text = text;
        t.tType = tType;
        t.seqLen = q.intParam("seqLen", 0);
        t.createTime = Backend.now();
        t.failure = failNext;
        failNext = null;
        TASKS.add(t);
        BY_NO.put(t.taskNo, t);
        return new WirtingSubmitState(t.taskNo);
    }

    /** First poll: status 1; next poll: status 2 with title and content, or -1 with the reason as content. */
    private static Object details(Req q) {
        Task t = BY_NO.get(q.param("taskNo").trim());
        if (t == null) throw bad("任务不存在");
        if (t.status == 0) {
            t.status = 1;
        } else if (t.status == 1 && t.failure != null) {
            t.status = -1;
            t.content = t.failure;
        } else if (t.status == 1) {
            t.status = 2;
            compose(t);
        }
        return state(t);
    }

    private static WiritingSubmitDetailsState state(Task t) {
        return new WiritingSubmitDetailsState(t.taskNo, t.tType, t.title, t.content, t.status, t.createTime);
    }

    /** The stand-in for the AI: lines built from the parts of the text, up to about seqLen characters (100..2000). */
    private static void compose(Task t) {
        String name = TYPES[t.tType - 1];
        t.title = name + "：" + (t.text.length() > 12 ? t.text.substring(0, 12) + "…" : t.text);
        List<String> parts = new ArrayList<>();
        for (String p : t.text.split("[，,；;、。？?！!\\s]+")) if (!p.isBlank()) parts.add(p);
        if (parts.isEmpty()) parts.add(t.text);
        int target = Math.max(100, Math.min(t.seqLen, 2000));
        StringBuilder b = new StringBuilder("这篇" + name + "围绕“" + t.text + "”展开，共分几部分。\n");
        // each part of the text gets the lines in turn, no sentence twice, until the target length
        for (int i = 0; b.length() < target && i < LINES.length * parts.size(); i++) {
            b.append(i + 1).append(". ").append(String.format(LINES[i % LINES.length], parts.get(i / LINES.length))).append('\n');
        }
        t.content = b.append("以上是关于“").append(parts.get(0)).append("”的").append(name).append("，请按需要修改补充。").toString();
    }

    /** The user's tasks newest first, pageSize a page. needShuffle is accepted and ignored. */
    private static Object list(Req q) {
        User u = q.user();
        int page = q.intParam("pageIdx", 0);
        if (page < 1) throw bad("页码不正确");
        List<WiritingSubmitDetailsState> mine = new ArrayList<>();
        for (int i = TASKS.size() - 1; i >= 0; i--) if (TASKS.get(i).user == u) mine.add(state(TASKS.get(i)));
        int size = Math.max(1, Backend.pageSize);
        int from = (int) Math.min((long) (page - 1) * size, mine.size());
        return new PageBean(page, Math.max(1, (mine.size() + size - 1) / size),
                new ArrayList<>(mine.subList(from, Math.min(from + size, mine.size()))));
    }
}
