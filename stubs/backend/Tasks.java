// Part of the API server stand-in (see BackendServer): tasks and orders. "tasks" holds the published
// tasks (publisherPk, state open/started/completed/closed, paid once its order is paid), "taskSignups" each
// worker's sign-up to a task (workerPk, status: 0 signed up, 10 chosen, 20 started, 30 done and waiting for the
// publisher, 40 ended, 90 cancelled by the worker, 99 not chosen) with the two ratings, "workerProfiles" the task
// profile of a personal account (ownerPk), "orders" the orders to pay (ownerPk; orderStatus 0 to pay, 1 paid,
// 2 closed; an unpaid one closes 24 hours after it was made). A task's ages and positions are the jobs' ones
// (Jobs' "jobConditions"), its place follows from the district code by Profile's "areas".
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.COMPANY;
import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Tasks {

    private static final List<String> GENDERS = Arrays.asList("男士", "女士", "不限");

    private Tasks() {
    }

    static void register(BackendServer s) {
        // task lists: the publisher's own tasks by state, the square, one publisher's more tasks, a worker's own
        s.signedIn("task/manage/list", (body, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> task : newest(s.table("tasks"))) {
                if (me.get("pk").equals(task.get("publisherPk")) && status(s, task) == number(body, "status", 10)) {
                    out.add(view(s, task, me));
                }
            }
            return list(page(out, body));
        });
        s.signedIn("square/task/list", (body, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String keyword = text(body, "keyword");
            for (Map<String, Object> task : newest(s.table("tasks"))) {
                if (onSquare(s, task) && !me.get("pk").equals(task.get("publisherPk"))
                        && (keyword.isEmpty() || (text(task, "positionName") + text(task, "taskDsc")
                        + publisherName(s, task)).contains(keyword))
                        && (text(body, "cityCode").isEmpty() || text(body, "cityCode").equals(text(task, "workCityCode")))
                        && among(body.get("districtCode"), task.get("workDistrictCode"))
                        && among(body.get("genderType"), task.get("genderRequireType"))
                        && among(body.get("ageType"), task.get("ageRangeType"))
                        && among(body.get("industryType"), task.get("positionTypeId"))) {
                    out.add(view(s, task, me));
                }
            }
            return list(page(out, body));
        });
        s.signedIn("square/task/more", (body, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> task : newest(s.table("tasks"))) {
                if (onSquare(s, task) && text(body, "publisherId").equals(task.get("publisherPk"))) {
                    out.add(view(s, task, me));
                }
            }
            return list(page(out, body));
        });
        s.signedIn("worker/task/mine/list", (body, me) -> {
            List<Integer> wanted = mineStates(number(body, "queryStatus", 10));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> task : newest(s.table("tasks"))) {
                Map<String, Object> signup = signup(s, task, me.get("pk"));
                if (signup != null && wanted.contains(number(signup, "status", 0))) {
                    out.add(view(s, task, me));
                }
            }
            return list(page(out, body));
        });

        // task detail, for the publisher's screens and the square alike
        s.signedIn("task/manage/detail", (body, me) -> view(s, task(s, body), me));
        s.signedIn("square/task/detail", (body, me) -> view(s, task(s, body), me));

        // publish (an order to pay) and modify
        s.signedIn("task/manage/publish", (body, me) -> publish(s, body, me));
        s.signedIn("task/manage/edit", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            if (!"open".equals(task.get("state"))) {
                throw new BackendServer.Fail("任务已开始或已结束，不能修改");
            }
            check(body, false);
            for (String key : new String[]{"ageRangeType", "genderRequireType", "signUpExpireTime", "taskDsc",
                    "workAddress", "workStartTime", "workEndTime", "phone"}) {
                task.put(key, body.get(key));
            }
            if (!text(body, "workDistrictCode").isEmpty() && !"null".equals(text(body, "workDistrictCode"))) {
                task.put("workDistrictCode", body.get("workDistrictCode"));
                place(s, task);
            }
            return order(s, task);
        });
        s.signedIn("task/execute/close", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            if (!"open".equals(task.get("state"))) {
                throw new BackendServer.Fail("任务已开始或已结束，不能关闭");
            }
            task.put("state", "closed");
            drop(s, task, 0, 10);
            Map<String, Object> order = order(s, task);
            if (order != null && number(order, "orderStatus", 0) == 0) {
                order.put("orderStatus", 2);
            }
            return null;
        });
        s.signedIn("task/execute/start", (body, me) -> start(s, own(s, body, me)));

        // a worker's actions
        s.signedIn("square/task/registration", (body, me) -> {
            Map<String, Object> task = task(s, body);
            if (me.get("pk").equals(task.get("publisherPk"))) {
                throw new BackendServer.Fail("不能报名自己发布的任务");
            }
            if (!onSquare(s, task)) {
                throw new BackendServer.Fail("任务已停止报名");
            }
            if (!Boolean.TRUE.equals(me.get("taskWorkInfoOpened"))) {
                throw new BackendServer.Fail("请先维护个人资料");
            }
            Map<String, Object> signup = signup(s, task, me.get("pk"));
            if (signup != null && number(signup, "status", 0) != 90) {
                throw new BackendServer.Fail("您已报名该任务");
            }
            if (signup == null) {
                signup = new LinkedHashMap<>();
                signup.put("taskId", task.get("taskId"));
                signup.put("workerPk", me.get("pk"));
                s.table("taskSignups").add(signup);
            }
            signup.put("status", 0);
            return null;
        });
        s.signedIn("worker/task/cancel", (body, me) -> move(mine(s, body, me), "任务已开始，不能取消", 90, 0, 10));
        s.signedIn("worker/task/start", (body, me) -> {
            Map<String, Object> task = task(s, body);
            // the publisher's own start button of a personal account comes here too
            if (me.get("pk").equals(task.get("publisherPk"))) {
                return start(s, task);
            }
            if (!"started".equals(task.get("state"))) {
                throw new BackendServer.Fail("发布者尚未开始任务");
            }
            return move(mine(s, body, me), "您不能开始该任务", 20, 10);
        });
        s.signedIn("worker/task/complete", (body, me) -> {
            Map<String, Object> signup = mine(s, body, me);
            move(signup, "任务尚未开始", 30, 20);
            rate(signup, "evalPublisher", body);
            return null;
        });

        // the publisher's sign-ups and the worker's record
        s.signedIn("task/worker/list", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> signup : s.table("taskSignups")) {
                if (task.get("taskId").equals(signup.get("taskId"))) {
                    Map<String, Object> worker = account(s, signup.get("workerPk"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("taskId", task.get("taskId"));
                    row.put("workerUserId", signup.get("workerPk"));
                    row.put("realName", worker == null ? null : worker.get("realName"));
                    row.put("avatar", worker == null ? null : worker.get("avatar"));
                    row.put("status", signup.get("status"));
                    row.put("statusInfo", statusInfo(number(signup, "status", 0)));
                    rows.add(row);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", task.get("positionName"));
            out.put("list", rows);
            out.put("buttonList", "open".equals(task.get("state")) && Boolean.TRUE.equals(task.get("paid"))
                    ? Arrays.asList(3) : new ArrayList<>());
            return out;
        });
        s.signedIn("task/worker/detail", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            Map<String, Object> signup = worker(s, task, body);
            Map<String, Object> out = profile(s, account(s, signup.get("workerPk")));
            int status = number(signup, "status", 0);
            List<Integer> buttons = new ArrayList<>();
            if (status == 0 && "open".equals(task.get("state"))) {
                buttons.addAll(Arrays.asList(1, 2));
            } else if (status == 10 && "open".equals(task.get("state"))) {
                buttons.add(2);
            } else if (status == 10 || status == 20) {
                buttons.add(3);
            } else if (status == 30) {
                buttons.add(4);
            }
            out.put("buttonList", buttons);
            out.put("taskNodeInfo", status == 40 ? "已完成" : statusInfo(status));
            return out;
        });
        s.signedIn("task/execute/specify", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            int chosen = 0;
            for (Map<String, Object> signup : s.table("taskSignups")) {
                if (task.get("taskId").equals(signup.get("taskId")) && number(signup, "status", 0) == 10) {
                    chosen++;
                }
            }
            if (chosen >= number(task, "peopleNum", 0)) {
                throw new BackendServer.Fail("指定人数已满");
            }
            return move(worker(s, task, body), "该用户不能被指定", 10, 0);
        });
        s.signedIn("task/execute/cancel/specify",
                (body, me) -> move(worker(s, own(s, body, me), body), "该用户不能取消指定", 99, 0, 10));
        s.signedIn("task/execute/cancel", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            move(worker(s, task, body), "该用户的任务不能取消", 99, 10, 20);
            return finish(s, task);
        });
        s.signedIn("task/execute/sub/end", (body, me) -> {
            Map<String, Object> task = own(s, body, me);
            Map<String, Object> signup = worker(s, task, body);
            move(signup, "该用户尚未完成任务", 40, 30);
            rate(signup, "evalWorker", body);
            // the task money the publisher paid for one person goes into the worker's wallet
            if (Boolean.TRUE.equals(task.get("paid"))) {
                Income.credit(s, account(s, signup.get("workerPk")), text(task, "salary"),
                        "任务金-" + task.get("positionName"), 3);
            }
            return finish(s, task);
        });

        // ratings: a worker's received ones, mine as a worker, mine as a publisher
        s.signedIn("task/worker/eval/list", (body, me) -> received(s, text(body, "workerUserId"), body));
        s.signedIn("square/task/mine/ratings", (body, me) -> received(s, String.valueOf(me.get("pk")), body));
        s.signedIn("task/publisher/eval/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> signup : s.table("taskSignups")) {
                Map<String, Object> task = find(s, signup.get("taskId"));
                if (task != null && me.get("pk").equals(task.get("publisherPk")) && signup.get("evalPublisherStar") != null) {
                    Map<String, Object> worker = account(s, signup.get("workerPk"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("workerName", worker == null ? null : worker.get("realName"));
                    row.put("workerUserId", signup.get("workerPk"));
                    row.put("evalPublisherStar", signup.get("evalPublisherStar"));
                    row.put("evalPublisherDsc", signup.get("evalPublisherDsc"));
                    row.put("evalPublisherTime", signup.get("evalPublisherTime"));
                    rows.add(row);
                }
            }
            return ratings(rows, "evalPublisherStar", body);
        });

        // the task profile
        s.signedIn("worker/info/detail", (body, me) -> profile(s, me));
        s.signedIn("worker/info/edit", (body, me) -> {
            Map<String, Object> profile = workerProfile(s, me.get("pk"));
            if (profile == null) {
                profile = new LinkedHashMap<>();
                profile.put("ownerPk", me.get("pk"));
                s.table("workerProfiles").add(profile);
            }
            for (String key : new String[]{"height", "weight", "advantage", "lifePhotos", "positionIds"}) {
                profile.put(key, body.get(key));
            }
            me.put("taskWorkInfoOpened", true);
            return null;
        });

        // orders
        s.signedIn("order/list", (body, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> order : newest(s.table("orders"))) {
                if (me.get("pk").equals(order.get("ownerPk")) && orderStatus(order) == number(body, "orderStatus", 0)) {
                    out.add(orderView(order));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderList", page(out, body));
            return answer;
        });
        s.signedIn("order/detail", (body, me) -> {
            for (Map<String, Object> order : s.table("orders")) {
                if (me.get("pk").equals(order.get("ownerPk")) && text(body, "orderId").equals(order.get("orderId"))) {
                    return orderView(order);
                }
            }
            throw new BackendServer.Fail("订单不存在");
        });
    }

    // ---- tasks ----

    private static Object publish(BackendServer s, Map<String, Object> body, Map<String, Object> me) {
        check(body, true);
        Object position = Jobs.positionType(s, body.get("positionTypeId"));
        if (position == null) {
            throw new BackendServer.Fail("请选择职位");
        }
        double salary;
        try {
            salary = Double.parseDouble(text(body, "salary"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("请设置正确的任务薪资");
        }
        int people = number(body, "peopleNum", 0);
        if (salary <= 0 || people < 1) {
            throw new BackendServer.Fail("任务薪资和人数须大于0");
        }
        Map<String, Object> task = new LinkedHashMap<>(body);
        task.put("taskId", "t-" + (s.table("tasks").size() + 1) + "-" + System.nanoTime() % 100000);
        task.put("publisherPk", me.get("pk"));
        task.put("positionTypeId", text(body, "positionTypeId"));
        task.put("positionName", position);
        task.put("peopleNum", people);
        task.put("state", "open");
        task.put("paid", false);
        task.put("createDate", now());
        place(s, task);
        s.table("tasks").add(task);
        // a publisher manages its tasks from then on (a personal account's 任务管理 on the Mine tab)
        me.put("taskManaged", true);

        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", "o-" + task.get("taskId"));
        order.put("orderNo", "T" + System.currentTimeMillis());
        order.put("ownerPk", me.get("pk"));
        order.put("orderType", 1);
        order.put("orderTypeInfo", "任务发布");
        order.put("orderStatus", 0);
        order.put("totalAmount", String.format(Locale.ROOT, "%.2f", salary * people));
        order.put("info", position + "任务金 " + text(body, "salary") + "元 × " + people + "人");
        order.put("createDate", task.get("createDate"));
        order.put("taskId", task.get("taskId"));
        s.table("orders").add(order);
        return orderView(order);
    }

    /** The publish form's required fields, in the form's order. */
    private static void check(Map<String, Object> body, boolean fresh) {
        String[][] fields = {{"taskDsc", "请输入任务描述"}, {"signUpExpireTime", "请选择任务截止日期"},
                {"workAddress", "请输入详细的工作地址"}, {"workStartTime", "请选择工作开始时间"},
                {"workEndTime", "请选择工作结束时间"}, {"phone", "请填写联系电话"}};
        for (String[] field : fields) {
            if (text(body, field[0]).trim().isEmpty()) {
                throw new BackendServer.Fail(field[1]);
            }
        }
        if (fresh && (text(body, "workDistrictCode").isEmpty() || "null".equals(text(body, "workDistrictCode")))) {
            throw new BackendServer.Fail("请选择工作地址");
        }
        if (text(body, "workEndTime").compareTo(text(body, "workStartTime")) <= 0) {
            throw new BackendServer.Fail("工作结束时间须晚于开始时间");
        }
    }

    /** The task's province, city (and the city's code, which the square filters by) and district, from its district code. */
    private static void place(BackendServer s, Map<String, Object> task) {
        String[] level = {"workDistrict", "workCity", "workProvince"};
        Map<String, Object> area = Profile.area(s, text(task, "workDistrictCode"));
        for (int i = 0; i < level.length && area != null; i++, area = Profile.area(s, text(area, "pcode"))) {
            task.put(level[i], area.get("name"));
            if (i == 1) {
                task.put("workCityCode", area.get("code"));
            }
        }
    }

    private static Object start(BackendServer s, Map<String, Object> task) {
        if (!"open".equals(task.get("state")) || !Boolean.TRUE.equals(task.get("paid"))) {
            throw new BackendServer.Fail("任务当前不能开始");
        }
        boolean chosen = false;
        for (Map<String, Object> signup : s.table("taskSignups")) {
            chosen |= task.get("taskId").equals(signup.get("taskId")) && number(signup, "status", 0) == 10;
        }
        if (!chosen) {
            throw new BackendServer.Fail("至少要指定一个成员才能开始任务");
        }
        task.put("state", "started");
        drop(s, task, 0);
        return null;
    }

    /** A started task is complete once none of its workers is still at work, and one finished. */
    private static Object finish(BackendServer s, Map<String, Object> task) {
        boolean working = false, ended = false;
        for (Map<String, Object> signup : s.table("taskSignups")) {
            if (task.get("taskId").equals(signup.get("taskId"))) {
                int status = number(signup, "status", 0);
                working |= status == 10 || status == 20 || status == 30;
                ended |= status == 40;
            }
        }
        if ("started".equals(task.get("state")) && !working) {
            task.put("state", ended ? "completed" : "closed");
        }
        return null;
    }

    /** Sign-ups of the task in one of these states are not chosen. */
    private static void drop(BackendServer s, Map<String, Object> task, Integer... from) {
        for (Map<String, Object> signup : s.table("taskSignups")) {
            if (task.get("taskId").equals(signup.get("taskId")) && Arrays.asList(from).contains(number(signup, "status", 0))) {
                signup.put("status", 99);
            }
        }
    }

    private static Object move(Map<String, Object> signup, String refusal, int to, Integer... from) {
        if (!Arrays.asList(from).contains(number(signup, "status", -1))) {
            throw new BackendServer.Fail(refusal);
        }
        signup.put("status", to);
        return null;
    }

    private static void rate(Map<String, Object> signup, String who, Map<String, Object> body) {
        int star = number(body, "star", 0);
        if (star < 1 || star > 5) {
            throw new BackendServer.Fail("请选择评分");
        }
        signup.put(who + "Star", star);
        signup.put(who + "Dsc", text(body, "dsc"));
        signup.put(who + "Time", now());
    }

    /** 10 open without sign-ups, 20 open with some, 30 started, 40 complete, 90 closed. */
    private static int status(BackendServer s, Map<String, Object> task) {
        switch (text(task, "state")) {
            case "started":
                return 30;
            case "completed":
                return 40;
            case "closed":
                return 90;
            default:
                return count(s, task, 0, 10) > 0 ? 20 : 10;
        }
    }

    private static boolean onSquare(BackendServer s, Map<String, Object> task) {
        return "open".equals(task.get("state")) && Boolean.TRUE.equals(task.get("paid"))
                && text(task, "signUpExpireTime").compareTo(now().substring(0, 10)) >= 0;
    }

    private static int count(BackendServer s, Map<String, Object> task, Integer... states) {
        int n = 0;
        for (Map<String, Object> signup : s.table("taskSignups")) {
            if (task.get("taskId").equals(signup.get("taskId")) && Arrays.asList(states).contains(number(signup, "status", 0))) {
                n++;
            }
        }
        return n;
    }

    /** What the app reads of a task, with the buttons this account has on it. */
    private static Map<String, Object> view(BackendServer s, Map<String, Object> task, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(task);
        v.remove("publisherPk");
        Map<String, Object> publisher = account(s, task.get("publisherPk"));
        boolean own = me.get("pk").equals(task.get("publisherPk"));
        int gender = number(task, "genderRequireType", 2);
        String age = ageName(s, task.get("ageRangeType"));
        v.put("status", status(s, task));
        v.put("publisher", own);
        v.put("publisherId", task.get("publisherPk"));
        v.put("publisherName", publisherName(s, task));
        v.put("publisherAvatar", publisher == null ? null : publisher.get("avatar"));
        v.put("managerName", publisherName(s, task));
        if (publisher != null && COMPANY.equals(publisher.get("userType"))) {
            Map<String, Object> place = Company.ownPlace(s, publisher);  // its page's address and avatar (Jobs)
            v.put("placeId", place.get("placeId"));
            v.put("placeName", publisher.get("placeName"));
            v.put("placeAddress", place.get("address"));
            v.put("placeAvatar", place.get("placeAvatar"));
        }
        v.put("genderRequireTypeInfo", gender >= 0 && gender < 3 ? GENDERS.get(gender) : "");
        v.put("ageRangeTypeInfo", age);
        v.put("taskTags", Arrays.asList(GENDERS.get(Math.max(0, Math.min(2, gender))), age));
        v.put("peopleNumInfo", text(task, "peopleNum").replace(".0", "") + "人");
        v.put("peopleNum", text(task, "peopleNum").replace(".0", ""));
        v.put("workTime", text(task, "workStartTime") + " - " + text(task, "workEndTime"));
        v.put("signUpExpireTimeInfo", "报名截止：" + text(task, "signUpExpireTime"));
        v.put("signUpNum", count(s, task, 0, 10, 20, 30, 40));
        v.put("unconfirmedNum", count(s, task, 30));
        v.put("finishedNum", count(s, task, 40));
        List<Integer> buttons = new ArrayList<>();
        String node;
        if (own) {
            node = "open".equals(task.get("state")) ? (Boolean.TRUE.equals(task.get("paid")) ? "报名中" : "待支付")
                    : "started".equals(task.get("state")) ? "任务进行中" : "completed".equals(task.get("state")) ? "任务已完成" : "任务已关闭";
            if ("open".equals(task.get("state"))) {
                buttons.addAll(Boolean.TRUE.equals(task.get("paid")) ? Arrays.asList(1, 2, 3) : Arrays.asList(1, 2));
            }
        } else {
            Map<String, Object> signup = signup(s, task, me.get("pk"));
            int status = signup == null ? 90 : number(signup, "status", 0);
            node = signup == null ? (onSquare(s, task) ? "" : "任务已停止报名") : statusInfo(status);
            if (status == 90 && onSquare(s, task)) {
                buttons.add(1);
            } else if (status == 0) {
                buttons.add(2);
                node = "已报名，等待发布者指定";
            } else if (status == 10) {
                buttons.addAll("started".equals(task.get("state")) ? Arrays.asList(3) : Arrays.asList(2));
                node = "您已被指定接单";
            } else if (status == 20) {
                buttons.add(4);
            }
        }
        v.put("buttonList", buttons);
        v.put("taskNodeInfo", node);
        return v;
    }

    private static String statusInfo(int status) {
        switch (status) {
            case 0:
                return "已报名";
            case 10:
                return "已指定";
            case 20:
                return "进行中";
            case 30:
                return "待确认";
            case 40:
                return "已完成";
            case 90:
                return "已取消";
            default:
                return "未被指定";
        }
    }

    /** The worker states each tab of a worker's own tasks shows. */
    private static List<Integer> mineStates(int query) {
        switch (query) {
            case 10:
                return Arrays.asList(0);
            case 20:
                return Arrays.asList(10);
            case 30:
                return Arrays.asList(20, 30);
            case 40:
                return Arrays.asList(40);
            default:
                return Arrays.asList(90, 99);
        }
    }

    private static String publisherName(BackendServer s, Map<String, Object> task) {
        Map<String, Object> publisher = account(s, task.get("publisherPk"));
        if (publisher == null) {
            return "";
        }
        return text(publisher, COMPANY.equals(publisher.get("userType")) ? "placeName" : "realName");
    }

    private static String ageName(BackendServer s, Object value) {
        for (Map<String, Object> age : (List<Map<String, Object>>) s.table("jobConditions").get(0).get("ageList")) {
            if (String.valueOf(value).replace(".0", "").equals(text(age, "value").replace(".0", ""))) {
                return text(age, "name");
            }
        }
        return "不限";
    }

    private static Map<String, Object> find(BackendServer s, Object taskId) {
        for (Map<String, Object> task : s.table("tasks")) {
            if (String.valueOf(taskId).equals(task.get("taskId"))) {
                return task;
            }
        }
        return null;
    }

    private static Map<String, Object> task(BackendServer s, Map<String, Object> body) {
        Map<String, Object> task = find(s, text(body, "taskId"));
        if (task == null) {
            throw new BackendServer.Fail("任务不存在");
        }
        return task;
    }

    private static Map<String, Object> own(BackendServer s, Map<String, Object> body, Map<String, Object> me) {
        Map<String, Object> task = task(s, body);
        if (!me.get("pk").equals(task.get("publisherPk"))) {
            throw new BackendServer.Fail("只有任务发布者可以操作");
        }
        return task;
    }

    private static Map<String, Object> signup(BackendServer s, Map<String, Object> task, Object workerPk) {
        for (Map<String, Object> signup : s.table("taskSignups")) {
            if (task.get("taskId").equals(signup.get("taskId")) && String.valueOf(workerPk).equals(signup.get("workerPk"))) {
                return signup;
            }
        }
        return null;
    }

    private static Map<String, Object> mine(BackendServer s, Map<String, Object> body, Map<String, Object> me) {
        Map<String, Object> signup = signup(s, task(s, body), me.get("pk"));
        if (signup == null) {
            throw new BackendServer.Fail("您未报名该任务");
        }
        return signup;
    }

    private static Map<String, Object> worker(BackendServer s, Map<String, Object> task, Map<String, Object> body) {
        Map<String, Object> signup = signup(s, task, text(body, "workerUserId"));
        if (signup == null) {
            throw new BackendServer.Fail("该用户未报名此任务");
        }
        return signup;
    }

    // ---- profiles and ratings ----

    private static Map<String, Object> account(BackendServer s, Object pk) {
        for (Map<String, Object> account : s.table("accounts")) {
            if (String.valueOf(pk).equals(account.get("pk"))) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> workerProfile(BackendServer s, Object pk) {
        for (Map<String, Object> profile : s.table("workerProfiles")) {
            if (String.valueOf(pk).equals(profile.get("ownerPk"))) {
                return profile;
            }
        }
        return null;
    }

    /** A worker's task profile as the app reads it, with the rating its tasks earned. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(BackendServer s, Map<String, Object> worker) {
        if (worker == null) {
            throw new BackendServer.Fail("用户不存在");
        }
        Map<String, Object> profile = workerProfile(s, worker.get("pk"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("workerName", worker.get("realName"));
        out.put("phone", worker.get("phone"));
        out.put("avatar", worker.get("avatar"));
        out.put("age", age(worker));
        out.put("height", profile == null ? "" : profile.get("height"));
        out.put("weight", profile == null ? "" : profile.get("weight"));
        out.put("advantage", profile == null ? "" : profile.get("advantage"));
        out.put("lifePhotos", profile == null || profile.get("lifePhotos") == null ? new ArrayList<>() : profile.get("lifePhotos"));
        List<Map<String, Object>> certs = new ArrayList<>();
        for (Map<String, Object> cert : s.table("userCerts")) {
            if (worker.get("pk").equals(cert.get("ownerPk"))) {
                certs.add(cert);
            }
        }
        out.put("certs", certs);
        List<Map<String, Object>> positions = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        if (profile != null && profile.get("positionIds") instanceof List) {
            for (Object id : (List<Object>) profile.get("positionIds")) {
                Object name = Jobs.positionType(s, id);
                if (name != null) {
                    Map<String, Object> position = new LinkedHashMap<>();
                    position.put("positionTypeId", id);
                    position.put("positionName", name);
                    positions.add(position);
                    names.add(name);
                }
            }
        }
        out.put("list", positions);
        out.put("positions", names);
        Map<String, Object> ratings = received(s, String.valueOf(worker.get("pk")), new LinkedHashMap<>());
        out.put("avgStar", ratings.get("avgStar"));
        out.put("evalNum", ratings.get("total"));
        out.put("buttonList", new ArrayList<>());
        return out;
    }

    /** The worker's age: as the account has it, or from the birth date in its ID card number. */
    private static Object age(Map<String, Object> worker) {
        String idCard = text(worker, "idCard");
        if (worker.get("age") == null && idCard.length() == 18) {
            String born = idCard.substring(6, 14);
            String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
            return Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(born.substring(0, 4))
                    - (today.substring(4).compareTo(born.substring(4)) < 0 ? 1 : 0);
        }
        return worker.get("age");
    }

    /** The ratings publishers gave this worker. */
    private static Map<String, Object> received(BackendServer s, String workerPk, Map<String, Object> body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> signup : s.table("taskSignups")) {
            Map<String, Object> task = find(s, signup.get("taskId"));
            if (task != null && workerPk.equals(signup.get("workerPk")) && signup.get("evalWorkerStar") != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("evaluationId", signup.get("taskId") + "-" + workerPk);
                row.put("publisherName", publisherName(s, task));
                row.put("evalWorkerStar", signup.get("evalWorkerStar"));
                row.put("evalWorkerDsc", signup.get("evalWorkerDsc"));
                row.put("evalWorkerTime", signup.get("evalWorkerTime"));
                rows.add(row);
            }
        }
        return ratings(rows, "evalWorkerStar", body);
    }

    private static Map<String, Object> ratings(List<Map<String, Object>> rows, String star, Map<String, Object> body) {
        double sum = 0;
        for (Map<String, Object> row : rows) {
            sum += ((Number) row.get(star)).doubleValue();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("avgStar", rows.isEmpty() ? 0 : Math.round(sum / rows.size() * 10) / 10.0);
        out.put("total", rows.size());
        out.put("list", page(rows, body));
        return out;
    }

    // ---- orders ----

    private static Map<String, Object> order(BackendServer s, Map<String, Object> task) {
        for (Map<String, Object> order : s.table("orders")) {
            if (task.get("taskId").equals(order.get("taskId"))) {
                return order;
            }
        }
        return null;
    }

    /** An unpaid order closes 24 hours after it was made. */
    static int orderStatus(Map<String, Object> order) {
        int status = number(order, "orderStatus", 0);
        if (status == 0 && number(order, "orderType", 1) != 2) {
            try {
                Date made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text(order, "createDate"));
                if (made.getTime() + 24 * 3600_000L < System.currentTimeMillis()) {
                    return 2;
                }
            } catch (java.text.ParseException e) {
                return status;
            }
        }
        return status;
    }

    private static Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> v = new LinkedHashMap<>(order);
        v.remove("ownerPk");
        v.put("orderStatus", orderStatus(order));
        v.put("orderType", text(order, "orderType").replace(".0", ""));
        return v;
    }

    // ---- shared ----

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", rows);
        return out;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> text(b, "createDate").compareTo(text(a, "createDate")));
        return out;
    }

    /** Whether the value is among the wanted ones; no wanted ones (or none sent) let everything through. */
    private static boolean among(Object wanted, Object value) {
        if (!(wanted instanceof List) || ((List<?>) wanted).isEmpty()) {
            return true;
        }
        for (Object one : (List<?>) wanted) {
            if (String.valueOf(one).replace(".0", "").equals(String.valueOf(value).replace(".0", ""))) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
