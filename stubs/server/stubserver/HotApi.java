// Stand-in for the app's backend server: the hot Q&A list with each user's like/collect/thumb/dislike
// state and the thumb counts, hot titles, the danmaku list and the counselors (ids 1..10).
package stubserver;

import stubserver.Backend.Req;
import stubserver.Backend.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.bad;

final class HotApi {
    private static final String[][] SEED = {
            {"如何提高睡眠质量？", "固定作息时间，睡前一小时远离手机屏幕，卧室保持安静、昏暗和凉爽；白天适量运动，晚上少喝咖啡和浓茶。"},
            {"中国朝代的顺序是什么？", "夏、商、周、秦、汉、三国、晋、南北朝、隋、唐、五代十国、宋、元、明、清。"},
            {"怎样开始学习编程？", "先选一门入门语言（如Python），掌握变量、条件、循环和函数，再通过小项目练手，遇到问题多查文档。"},
            {"感冒了应该注意什么？", "多休息、多喝水，饮食清淡；发烧超过三天或症状加重时应及时就医，不要自行滥用抗生素。"},
            {"如何写好一份工作总结？", "按“完成情况—成果数据—问题不足—改进计划”的顺序写，多用事实和数字，少说空话。"},
            {"第一次出国旅游要准备什么？", "护照和签证、往返机票与住宿确认单、当地货币或银行卡、转换插头、常用药品，并提前了解当地习俗。"},
            {"怎么做一道简单的番茄炒蛋？", "鸡蛋打散炒至凝固盛出，番茄切块炒出汁，加少许盐和糖，再倒回鸡蛋翻炒均匀即可。"},
            {"租房合同要注意哪些条款？", "核对房东身份和房产证明，写清租金、押金、付款方式、维修责任和退租条件，入住前拍照记录房屋状况。"},
    };
    private static final int[] SEED_THUMBS = {128, 96, 85, 77, 64, 52, 41, 33};
    private static final String[] EXTRA_DANMAKU = {
            "宇宙有多大？", "怎样坚持每天锻炼？", "猫为什么喜欢晒太阳？", "如何快速记住英语单词？",
            "年轻人应该怎样理财？", "怎么缓解工作压力？"};
    private static final Object[][] TITLES = {
            {"#人工智能会取代哪些工作", 356}, {"#年轻人为什么爱上了露营", 298}, {"春季养生小常识", 245},
            {"#考研还是直接工作", 231}, {"如何高效开会", 187}, {"#夏天最适合去哪里旅游", 164},
            {"居家健身从哪开始", 120}, {"新手如何学做饭", 98}};
    private static final String[][] COUNSELORS = {
            {"医疗顾问", "常见病症、用药和健康咨询", "经常熬夜对身体有什么影响？", "熬夜会打乱生物钟，导致免疫力下降、注意力不集中和皮肤变差；建议尽量在23点前入睡，白天适当补觉不超过30分钟。"},
            {"法律顾问", "合同、劳动、婚姻等法律问题", "公司拖欠工资该怎么办？", "先保留劳动合同、考勤和工资记录等证据，与公司协商；协商不成可向劳动监察部门投诉，或申请劳动仲裁。"},
            {"学习顾问", "学习方法、考试规划与升学建议", "怎样制定一份有效的复习计划？", "先列出考试范围和薄弱点，按天分配任务，每天留出复盘时间，并定期做模拟题检验效果。"},
            {"美食顾问", "菜谱推荐、烹饪技巧和饮食搭配", "晚餐吃什么既简单又健康？", "可以做一份清炒时蔬、一份蒸鱼或鸡胸肉，再配杂粮饭，营养均衡且做法简单。"},
            {"形象顾问", "穿搭、发型与个人形象建议", "面试应该怎么穿？", "以干净整洁为主，选择合身的深色正装或商务休闲装，鞋子擦亮，饰品从简。"},
            {"语言顾问", "外语学习、翻译与表达", "怎样提高英语口语？", "每天跟读原声材料，模仿语音语调；找机会多开口，录下自己的表达再对照改进。"},
            {"旅游顾问", "目的地推荐、行程和攻略", "三天假期去哪里玩比较好？", "可以选高铁三小时内的城市，安排一天游景点、一天逛街品尝美食、一天休闲返程，避免行程过满。"},
            {"私人顾问", "情感、生活与个人成长", "如何处理和朋友之间的矛盾？", "先冷静下来，站在对方的角度想一想，再找合适的时机坦诚沟通，说出感受而不是指责。"},
            {"营销顾问", "文案、推广与品牌策划", "小店如何做线上推广？", "先在本地生活平台完善店铺信息，再用短视频展示特色产品，配合新客优惠和老客回访。"},
            {"AI助手", "什么都可以问我", "你能帮我做什么？", "我可以回答各类问题、帮你写文章和总结、提供学习与生活建议，直接把问题告诉我就好。"},
    };
    /** Thumb count of each hot entry (index = hotId - 1). */
    private static int[] thumbs;
    /** "userId:hotId" -> {collected, liked, disliked, thumb}. */
    private static final Map<String, boolean[]> FLAGS = new HashMap<>();
    private static final int COLLECT = 0, LIKE = 1, DISLIKE = 2, THUMB = 3;

    record HotState(int id, String question, String answer) {
    }

    record HotSearchState(List<HotState> list, boolean isCollected, boolean isLiked, boolean isDisliked,
                          boolean isThumb, int thumbNum, int hotId) {
    }

    record HotChangeState(int id, String title, int thumbNum, boolean isCollected, boolean isDisliked,
                          boolean isLiked, boolean isThumb) {
    }

    record TopTitleState(int id, String title, int thumbNum) {
    }

    record CounselorListState(int id, String title, String avatar, String button, String description,
                              String question, String answer) {
    }

    static void routes() {
        Backend.route("GET v1/chatgpt/hot/search/list", HotApi::hotList);
        Backend.route("POST v1/chatgpt/hot/collect", q -> toggle(q, COLLECT));
        Backend.route("POST v1/chatgpt/hot/like", q -> toggle(q, LIKE));
        Backend.route("POST v1/chatgpt/hot/dislike", q -> toggle(q, DISLIKE));
        Backend.route("POST v1/chatgpt/hot/thumb", q -> toggle(q, THUMB));
        Backend.route("GET v1/chatgpt/hot/list", HotApi::titles);
        Backend.route("GET v1/chatgpt/hot/chat/list", q -> danmaku());
        Backend.route("GET v1/chatgpt/counselor/list", q -> counselors());
    }

    static void reset() {
        thumbs = SEED_THUMBS.clone();
        FLAGS.clear();
    }

    private static boolean[] flags(User u, int hotId) {
        return u == null ? new boolean[4] : FLAGS.getOrDefault(u.userId + ":" + hotId, new boolean[4]);
    }

    /** Works without login (all flags false); with a token it shows that user's flags. */
    private static Object hotList(Req q) {
        User u = q.userOrNull();
        List<HotSearchState> out = new ArrayList<>();
        for (int id = 1; id <= SEED.length; id++) {
            boolean[] f = flags(u, id);
            out.add(new HotSearchState(new ArrayList<>(List.of(hot(id))), f[COLLECT], f[LIKE], f[DISLIKE], f[THUMB],
                    thumbs[id - 1], id));
        }
        return out;
    }

    private static HotState hot(int id) {
        return new HotState(id, SEED[id - 1][0], SEED[id - 1][1]);
    }

    /**
     * Flips one flag of the token's user. Only a thumb moves thumbNum (+1/-1); a dislike returns the stored
     * count unchanged.
     */
    private static Object toggle(Req q, int flag) {
        User u = q.user();
        int id = q.intParam("hotId", 0);
        if (id < 1 || id > SEED.length) throw bad("热门问题不存在");
        boolean[] f = FLAGS.computeIfAbsent(u.userId + ":" + id, k -> new boolean[4]);
        f[flag] = !f[flag];
        if (flag == THUMB) thumbs[id - 1] += f[THUMB] ? 1 : -1;
        return new HotChangeState(id, SEED[id - 1][0], thumbs[id - 1], f[COLLECT], f[DISLIKE], f[LIKE], f[THUMB]);
    }

    /** Hot titles for hType=1; any other hType has none. */
    private static Object titles(Req q) {
        List<TopTitleState> out = new ArrayList<>();
        if (!q.param("hType").trim().equals("1")) return out;
        for (int i = 0; i < TITLES.length; i++) out.add(new TopTitleState(i + 1, (String) TITLES[i][0], (int) TITLES[i][1]));
        return out;
    }

    /** The hot questions followed by more questions whose answers the chat stand-in composes. */
    private static Object danmaku() {
        List<HotState> out = new ArrayList<>();
        for (int id = 1; id <= SEED.length; id++) out.add(hot(id));
        for (String question : EXTRA_DANMAKU) out.add(new HotState(out.size() + 1, question, ChatApi.compose(question)));
        return out;
    }

    private static Object counselors() {
        List<CounselorListState> out = new ArrayList<>();
        for (int i = 0; i < COUNSELORS.length; i++) {
            String[] c = COUNSELORS[i];
            out.add(new CounselorListState(i + 1, c[0], "", "问" + c[0], c[1], c[2], c[3]));
        }
        return out;
    }
}
