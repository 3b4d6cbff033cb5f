// Stand-in for the app's backend server: chat. Sessions per user, questions under the free quota, answers
// that advance over polls (status 1, then 2) and are composed from the question text (a plain stand-in for
// the AI), history and deletion.
package stubserver;

import stubserver.Backend.Req;
import stubserver.Backend.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.bad;

final class ChatApi {
    private static final Map<String, Session> SESSIONS = new HashMap<>();
    private static final Map<String, Chat> CHATS = new HashMap<>();
    private static int lastId;

    private static final class Session {
        User user;
        final List<Chat> chats = new ArrayList<>();
    }

    private static final class Chat {
        int id, vType, status;
        User user;
        Session session;
        String chatNo, question, createTime, answer = "";
    }

    record SessionState(String title, String conversationNo, String createTime) {
    }

    record SendMessage(int id, int status, String answer, String question, String chatNo, String createTime,
                       int vType) {
    }

    record AnswerState(String chatNo, int status, String answer) {
    }

    record ChatHistoryData(String chatNo, String question, String answer, int status, String createTime) {
    }

    static void routes() {
        Backend.route("GET v1/chatgpt/conversation/submit", ChatApi::createSession);
        Backend.route("POST v1/chatgpt/chat/submit", ChatApi::send);
        Backend.route("GET v1/chatgpt/chat/info", ChatApi::answer);
        Backend.route("GET v1/chatgpt/chat/list", ChatApi::history);
        Backend.route("POST v1/chatgpt/chat/delete", ChatApi::delete);
    }

    static void reset() {
        SESSIONS.clear();
        CHATS.clear();
        lastId = 0;
    }

    private static Object createSession(Req q) {
        Session s = new Session();
        s.user = q.user();
        String no = Backend.newNo("S");
        SESSIONS.put(no, s);
        long count = SESSIONS.values().stream().filter(x -> x.user == s.user).count();
        return new SessionState("会话" + count, no, Backend.now());
    }

    private static Session ownSession(Req q, User u) {
        Session s = SESSIONS.get(q.param("conversationNo").trim());
        if (s == null || s.user != u) throw bad("会话不存在");
        return s;
    }

    private static Object send(Req q) {
        User u = q.user();
        Session s = ownSession(q, u);
        String question = q.param("question").trim();
        if (question.isEmpty()) throw bad("问题不能为空");
        Backend.spend(u, false);
        Chat c = new Chat();
        c.id = ++lastId;
        c.user = u;
        c.session = s;
        c.chatNo = Backend.newNo("C");
        c.question = question;
        c.vType = q.intParam("vType", 0);
        c.createTime = Backend.now();
        s.chats.add(c);
        CHATS.put(c.chatNo, c);
        return new SendMessage(c.id, 0, "", question, c.chatNo, c.createTime, c.vType);
    }

    /** First poll: status 1 without an answer; later polls: status 2 with the composed answer. Unknown: -1. */
    private static Object answer(Req q) {
        String no = q.param("chatNo").trim();
        Chat c = CHATS.get(no);
        if (c == null) return new AnswerState(no, -1, "");
        if (c.status == 1) {
            c.status = 2;
            c.answer = compose(c.question);
        } else if (c.status == 0) {
            c.status = 1;
        }
        return new AnswerState(no, c.status, c.answer);
    }

    /** The session's chats in ask order; answers not yet done read as status 0. */
    private static Object history(Req q) {
        List<ChatHistoryData> out = new ArrayList<>();
        for (Chat c : ownSession(q, q.user()).chats) {
            out.add(new ChatHistoryData(c.chatNo, c.question, c.answer, c.status == 2 ? 2 : 0, c.createTime));
        }
        return out;
    }

    /** chatNo "a" or "a,b,c": removes those chats of the user; unknown numbers are ignored. */
    private static Object delete(Req q) {
        User u = q.user();
        for (String no : q.param("chatNo").split(",")) {
            Chat c = CHATS.get(no.trim());
            if (c == null || c.user != u) continue;
            CHATS.remove(c.chatNo);
            c.session.chats.remove(c);
        }
        return Map.of();
    }

    /** The stand-in for the AI: restates the question, splits it into its parts and adds advice by its kind. */
    static String compose(String question) {
        String t = question.trim().replaceAll("[？?。！!…\\s]+$", "");
        if (t.isEmpty()) t = question.trim();
        List<String> parts = new ArrayList<>();
        for (String p : t.replaceAll("请问|怎么办|怎么样|怎么|如何|怎样|为什么|为何|是什么|什么|哪些|哪个|是否|多少|吗|呢|吧", "")
                .split("[，,；;、。？?！!\\s]+")) if (!p.isBlank()) parts.add(p);
        if (parts.isEmpty()) parts.add(t);
        String kind, advice;
        if (t.matches(".*(怎么|如何|怎样|方法).*")) {
            kind = "做法";
            advice = "先定目标，再分步骤去做，每做完一步检查效果并及时调整";
        } else if (t.matches(".*(为什么|为何|原因).*")) {
            kind = "原因";
            advice = "从直接原因和背后的深层原因两方面去看，找出最关键的一条";
        } else if (t.matches(".*(什么|哪些|哪个|是否|吗|多少).*")) {
            kind = "答案";
            advice = "先弄清相关概念，再对照可靠资料核实具体内容";
        } else {
            kind = "看法";
            advice = "结合自己的实际情况，多听听不同的意见再下结论";
        }
        return "关于“" + t + "”，可以分三点来看：\n"
                + "1. 明确问题：你想了解的是“" + t + "”的" + kind + "。\n"
                + "2. 要点拆解：" + (parts.size() == 1 ? "核心是“" + parts.get(0) + "”"
                : "可分成" + parts.size() + "点——" + String.join("；", parts)) + "，需逐一理清。\n"
                + "3. 建议：" + advice + "。";
    }
}
