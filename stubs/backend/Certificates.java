// Part of the API server stand-in (see BackendServer): certificate exams, schools, practice and my certificates.
// A sign-up makes an order that stays unpaid here (the payment service can't be had), an exam is marked
// from the answers sent against the question bank's right answers.
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.text;

/**
 * Registers signed-in handlers on the given server that keep certificate sign-ups, exam results,
 * school sign-ups and uploaded certificates as rows in the server's named tables, each row tied to
 * an account by ownerPk. A certificate sign-up (cert/exam/create) adds a certExams row with status
 * UNPAID and answers with an order from order(), which hands back the account's open order for the
 * same forId rather than making a second one. The paper and its submission need a status of at
 * least TO_EXAM, and the submission marks the row PASSED or FAILED unless it has already passed.
 * Only a passed exam accepts a photo, which moves it to PHOTO_SENT.
 */
final class Certificates {

    /** A registration's status as CertificateObjectActivity reads it (certExamStatus). */
    static final int UNPAID = 1, TO_EXAM = 2, FAILED = 3, PASSED = 4, PHOTO_SENT = 5;
    private static final String[] INFO = {"未报名", "待支付", "待考试", "考试未通过", "考试通过，待上传照片", "证书办理中",
            "已领证"};

    private Certificates() {
    }

    static void register(BackendServer s) {
        s.signedIn("cert/job/list", (body, me) -> {
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (Map<String, Object> job : s.table("certJobs")) {
                if (BackendServer.number(body, "type", 0) == BackendServer.number(job, "type", -1)) {
                    Map<String, Object> row = new LinkedHashMap<>(job);
                    Map<String, Object> exam = exam(s, me, job.get("certJobId"));
                    row.put("during", exam != null && status(exam) < PHOTO_SENT);
                    jobs.add(row);
                }
            }
            return one("certJobList", jobs);
        });
        s.signedIn("cert/job/info", (body, me) -> {
            Map<String, Object> job = find(s.table("certJobs"), "certJobId", body.get("certJobId"), "没有该证书");
            Map<String, Object> info = new LinkedHashMap<>(job);
            Map<String, Object> exam = exam(s, me, job.get("certJobId"));
            info.put("certExamStatus", exam == null ? 0 : status(exam));
            info.put("examId", exam == null ? null : exam.get("examId"));
            return info;
        });
        s.signedIn("cert/exam/create", (body, me) -> {
            Map<String, Object> job = find(s.table("certJobs"), "certId", body.get("certId"), "没有该证书");
            Map<String, Object> exam = exam(s, me, job.get("certJobId"));
            if (exam != null && status(exam) > UNPAID) {
                throw new BackendServer.Fail("您已报名该考试");
            }
            if (exam == null) {
                exam = new LinkedHashMap<>();
                exam.put("ownerPk", me.get("pk"));
                exam.put("examId", "e-" + UUID.randomUUID());
                exam.put("certJobId", job.get("certJobId"));
                exam.put("status", UNPAID);
                exam.put("signupDate", LocalDate.now().toString());
                exam.put("examDate", job.get("examDate"));
                s.table("certExams").add(exam);
            }
            return order(s, me, job.get("price"), "考试报名", "报名：" + job.get("certName"), exam.get("examId"));
        });
        s.signedIn("cert/exam/list", (body, me) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> exam : s.table("certExams")) {
                if (me.get("pk").equals(exam.get("ownerPk"))) {
                    Map<String, Object> job = find(s.table("certJobs"), "certJobId", exam.get("certJobId"), "没有该证书");
                    Map<String, Object> row = new LinkedHashMap<>(exam);
                    row.put("certName", job.get("certName"));
                    row.put("jobType", job.get("type"));
                    row.put("examInfo", INFO[status(exam)]);
                    // 0 waiting (orange), 1 passed (blue), 2 failed (red), as MyRegistrationAdapter colours them
                    row.put("passStatus", status(exam) == FAILED ? 2 : status(exam) >= PASSED ? 1 : 0);
                    mine.add(row);
                }
            }
            // a skill training is signed up for at a school (school/create): to be paid, then the exam
            for (Map<String, Object> signUp : s.table("schoolSignUps")) {
                if (me.get("pk").equals(signUp.get("ownerPk"))) {
                    Map<String, Object> job = find(s.table("certJobs"), "certId", signUp.get("certId"), "没有该证书");
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"certJobId", "certName", "examDate"}) {
                        row.put(key, job.get(key));
                    }
                    row.put("jobType", job.get("type"));
                    row.put("examInfo", INFO[Boolean.TRUE.equals(signUp.get("paid")) ? TO_EXAM : UNPAID]);
                    row.put("passStatus", 0);
                    mine.add(row);
                }
            }
            return one("examList", BackendServer.page(mine, body));
        });
        s.signedIn("cert/exam/paper", (body, me) -> {
            Map<String, Object> exam = myExam(s, me, body);
            if (status(exam) < TO_EXAM) {
                throw new BackendServer.Fail("请先报名并支付");
            }
            return one("questions", questions(s, exam));
        });
        s.signedIn("cert/exam/paper/submit", (body, me) -> {
            Map<String, Object> exam = myExam(s, me, body);
            List<Map<String, Object>> questions = questions(s, exam);
            int wrong = questions.size();
            Object sent = body.get("qs");
            for (Object q : sent instanceof List ? (List<?>) sent : new ArrayList<>()) {
                Map<?, ?> answer = (Map<?, ?>) q;
                Map<String, Object> question = find(questions, "id", answer.get("id"), "没有该题目");
                Object chosen = answer.get("as");
                if (rightAnswers(question).equals(new HashSet<>(chosen instanceof List ? (List<?>) chosen
                        : new ArrayList<>()))) {
                    wrong--;
                }
            }
            // the pass mark: at least six in ten answered right
            boolean passed = (questions.size() - wrong) * 10 >= questions.size() * 6;
            if (status(exam) < PASSED) {
                exam.put("status", passed ? PASSED : FAILED);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("passed", passed);
            result.put("wrongCount", wrong);
            result.put("photoUploaded", exam.get("photo") != null);
            return result;
        });
        s.signedIn("cert/exam/photo/upload", (body, me) -> {
            Map<String, Object> exam = myExam(s, me, body);
            if (text(body, "photo").isEmpty()) {
                throw new BackendServer.Fail("请上传照片");
            }
            if (status(exam) < PASSED) {
                throw new BackendServer.Fail("考试通过后才能领取证书");
            }
            exam.put("photo", body.get("photo"));
            exam.put("status", PHOTO_SENT);
            return null;
        });
        s.signedIn("school/list", (body, me) -> {
            List<Map<String, Object>> schools = new ArrayList<>();
            for (Map<String, Object> school : s.table("schools")) {
                if (((List<?>) school.get("certIds")).contains(text(body, "certId"))
                        && text(school, "name").contains(text(body, "keyword"))) {
                    schools.add(school);
                }
            }
            return one("schoolList", schools);
        });
        s.signedIn("school/detail", (body, me) -> {
            Map<String, Object> school = find(s.table("schools"), "schoolId", body.get("schoolId"), "没有该学校");
            Map<String, Object> detail = new LinkedHashMap<>(school);
            detail.put("schoolName", school.get("name"));
            Map<String, Object> signUp = schoolSignUp(s, me, body);
            detail.put("registered", signUp != null && Boolean.TRUE.equals(signUp.get("paid")));
            return detail;
        });
        s.signedIn("school/create", (body, me) -> {
            Map<String, Object> school = find(s.table("schools"), "schoolId", body.get("schoolId"), "没有该学校");
            Map<String, Object> signUp = schoolSignUp(s, me, body);
            if (signUp == null) {
                signUp = new LinkedHashMap<>();
                signUp.put("ownerPk", me.get("pk"));
                signUp.put("schoolId", school.get("schoolId"));
                signUp.put("certId", text(body, "certId"));
                signUp.put("paid", false);
                s.table("schoolSignUps").add(signUp);
            } else if (Boolean.TRUE.equals(signUp.get("paid"))) {
                throw new BackendServer.Fail("您已报名该学校");
            }
            return order(s, me, school.get("price"), "学校报名", "报名：" + school.get("name"), school.get("schoolId"));
        });
        s.signedIn("cert/mine/list", (body, me) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> cert : s.table("userCerts")) {
                if (me.get("pk").equals(cert.get("ownerPk"))) {
                    mine.add(cert);
                }
            }
            return one("userCertList", mine);
        });
        s.signedIn("cert/upload", (body, me) -> {
            if (text(body, "certName").isEmpty()) {
                throw new BackendServer.Fail("请输入证书名称");
            }
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("ownerPk", me.get("pk"));
            cert.put("userCertId", "uc-" + UUID.randomUUID());
            for (String key : new String[]{"certName", "certCoverUrl", "certLevelUrl", "certPersonalUrl"}) {
                cert.put(key, body.get(key));
            }
            s.table("userCerts").add(cert);
            return null;
        });
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return data;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value, String missing) {
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) {
                return row;
            }
        }
        throw new BackendServer.Fail(missing);
    }

    private static int status(Map<String, Object> exam) {
        return ((Number) exam.get("status")).intValue();
    }

    /** The account's registration for a certificate job, or null. */
    private static Map<String, Object> exam(BackendServer s, Map<String, Object> me, Object certJobId) {
        for (Map<String, Object> exam : s.table("certExams")) {
            if (me.get("pk").equals(exam.get("ownerPk")) && String.valueOf(certJobId).equals(exam.get("certJobId"))) {
                return exam;
            }
        }
        return null;
    }

    private static Map<String, Object> myExam(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        Map<String, Object> exam = find(s.table("certExams"), "examId", body.get("examId"), "没有该考试");
        if (!me.get("pk").equals(exam.get("ownerPk"))) {
            throw new BackendServer.Fail("没有该考试");
        }
        return exam;
    }

    /** The question bank of the exam's certificate; each option says whether it is right (r). */
    private static List<Map<String, Object>> questions(BackendServer s, Map<String, Object> exam) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> question : s.table("certQuestions")) {
            if (exam.get("certJobId").equals(question.get("certJobId"))) {
                questions.add(question);
            }
        }
        return questions;
    }

    private static HashSet<Object> rightAnswers(Map<String, Object> question) {
        HashSet<Object> right = new HashSet<>();
        for (Object option : (List<?>) question.get("as")) {
            if (Boolean.TRUE.equals(((Map<?, ?>) option).get("r"))) {
                right.add(((Map<?, ?>) option).get("id"));
            }
        }
        return right;
    }

    private static Map<String, Object> schoolSignUp(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        for (Map<String, Object> signUp : s.table("schoolSignUps")) {
            if (me.get("pk").equals(signUp.get("ownerPk")) && text(body, "schoolId").equals(signUp.get("schoolId"))) {
                return signUp;
            }
        }
        return null;
    }

    /**
     * An unpaid order for a sign-up, answered as SignExamBean reads it and listed with the orders (Tasks.java); a
     * sign-up still to pay answers its open order again.
     */
    private static Map<String, Object> order(BackendServer s, Map<String, Object> me, Object price, String typeInfo,
                                             String info, Object forId) {
        for (Map<String, Object> open : s.table("orders")) {
            if (me.get("pk").equals(open.get("ownerPk"))
                    && String.valueOf(forId).equals(String.valueOf(open.get("forId")))
                    && Tasks.orderStatus(open) == 0) {
                return open;
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", "o-" + UUID.randomUUID());
        order.put("orderNo", "C" + System.currentTimeMillis());
        order.put("ownerPk", me.get("pk"));
        order.put("orderType", 3);
        order.put("orderTypeInfo", typeInfo);
        order.put("orderStatus", 0);
        order.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        order.put("totalAmount", price);
        order.put("info", info);
        order.put("forId", forId);
        order.put("paid", false);
        s.table("orders").add(order);
        return order;
    }
}
