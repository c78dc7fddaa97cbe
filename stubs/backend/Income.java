// Part of the API server stand-in (see BackendServer): wallet, income, bank cards, company account, salaries and invoices.
// Tables, each row addressed to its account by ownerPk: "walletDetails" (a personal wallet's entries, read by
// Mine.java), "bankCards" (the tax and wallet card of a personal account), "companyAccounts" (a company's balance,
// the account it recharges into and the one it withdraws to), "recharges", "salaries" (payroll rows of the paying
// company, with the paid person's payeePk), "salaryStaff" (who it pays: made for each member of its staff too),
// "invoiceables" (rows a company or person may invoice; a salary paid makes one), "invoiceHeaders" and "invoices"
// (the invoices requested). "invoiceCategories" is the same for everyone. The bank and the account-opening provider
// can't be had: their page is served here, and confirming it opens the account.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.PERSONAL;
import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.BackendServer.text;

final class Income {

    private Income() {
    }

    static void register(BackendServer s) {
        // account opening pages; confirming the page sets the account's status
        s.signedIn("personal/wallet/open", (body, me) -> opening(s, me, "openUrl", "walletOpenStatus", 1));
        s.signedIn("tax/personal/account/open", (body, me) -> opening(s, me, "openUrl", "personalOpenStatus", 0));
        s.signedIn("tax/enterprise/account/open", (body, me) -> opening(s, me, "openUrl", "companyOpenStatus", 1));
        s.signedIn("tax/enterprise/account/auth", (body, me) -> opening(s, me, "authUrl", "companyAuthed", true));

        // a wallet entry, and a withdrawal to the wallet's bank card
        s.signedIn("personal/wallet/detail", (body, me) -> find(s, me, "walletDetails", "walletDetailId", body));
        s.signedIn("personal/wallet/withdraw", (body, me) -> {
            BigDecimal amount = money(text(body, "amount"));
            BigDecimal balance = money(text(me, "balance"));
            if (amount.signum() <= 0) {
                throw new BackendServer.Fail("请输入正确的金额");
            }
            if (amount.compareTo(balance) > 0) {
                throw new BackendServer.Fail("余额不足");
            }
            if (walletCard(s, me).isEmpty()) {  // the money goes to the wallet's card: none bound, nowhere to go
                throw new BackendServer.Fail("请先绑定银行卡");
            }
            me.put("balance", balance.subtract(amount).setScale(2).toPlainString());
            BigDecimal rate = money(text(me, "rate").isEmpty() ? "0" : text(me, "rate"));
            Map<String, Object> entry = walletEntry(s, me, "提现", "-" + amount.setScale(2).toPlainString(), 1);
            entry.put("withdrawAccount", walletCard(s, me));
            entry.put("fee", amount.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            return null;
        });

        // the salaries paid to this person, by month
        s.signedIn("tax/personal/salary/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> row : s.table("salaries")) {
                if (me.get("pk").equals(row.get("payeePk"))
                        && text(row, "payDate").startsWith(text(body, "queryPayDate"))) {
                    rows.add(row);
                    sum = sum.add(money(text(row, "amount")));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("monthAmount", sum.setScale(2).toPlainString());
            answer.put("list", page(rows, body));
            return answer;
        });

        // bank cards, bound with an SMS code sent to the account's phone (type 1 tax card, 2 wallet card)
        s.signedIn("tax/personal/account/bank/info", (body, me) -> {
            Map<String, Object> card = new LinkedHashMap<>(card(s, me));
            card.remove("ownerPk");
            card.put("realName", me.get("realName"));
            card.put("avatar", me.get("avatar"));
            return card;
        });
        s.signedIn("tax/personal/account/apply/msg/code", (body, me) -> {
            if (!text(body, "phone").equals(text(me, "phone"))) {
                throw new BackendServer.Fail("手机号与账号不符");
            }
            return s.sendCode(body);
        });
        s.signedIn("tax/personal/account/bank/update", (body, me) -> {
            String bankNo = text(body, "bankNo");
            if (bankNo.length() < 12) {
                throw new BackendServer.Fail("请输入正确的银行卡号");
            }
            s.checkCode(text(me, "phone"), text(body, "code"));
            card(s, me).put(number(body, "type", 1) == 2 ? "walletBankNo" : "taxBankNo", bankNo);
            return null;
        });

        // the company account, its payroll, its recharges
        s.signedIn("tax/enterprise/account/withdraw/cash", (body, me) -> {
            Map<String, Object> account = company(s, me);
            return info(account.get("balance"), account.get("cashBankName"), account.get("cashBankNo"),
                    account.get("cashBank"));
        });
        s.signedIn("tax/enterprise/recharge/account", (body, me) -> {
            Map<String, Object> account = company(s, me);
            return info(account.get("balance"), account.get("bankName"), account.get("bankNo"), account.get("bank"));
        });
        s.signedIn("tax/enterprise/salary/list", (body, me) -> {
            int status = number(body, "querySalaryStatus", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> row : owned(s, me, "salaries")) {
                if (text(row, "payDate").startsWith(text(body, "payDate"))
                        && (status == 0 || status == number(row, "payrollStatus", 0))) {
                    rows.add(row);
                    sum = sum.add(money(text(row, "payAmount")));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("expenditureAmount", sum.setScale(2).toPlainString());
            answer.put("list", page(rows, body));
            return answer;
        });
        s.signedIn("tax/enterprise/salary/detail", (body, me) -> find(s, me, "salaries", "salaryId", body));
        s.signedIn("tax/enterprise/recharge/record/list", (body, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : owned(s, me, "recharges")) {
                if (text(row, "payDate").startsWith(text(body, "queryDate"))) {
                    rows.add(row);
                }
            }
            return list(page(rows, body));
        });
        s.signedIn("tax/enterprise/recharge/detail", (body, me) -> find(s, me, "recharges", "rechargeId", body));

        // salaries: one amount to each chosen member of staff, from the company's balance into their wallets
        s.signedIn("tax/enterprise/salary/batch/pay", (body, me) -> pay(s, me, body));

        // invoiceable rows, headers, categories and the invoice request
        s.signedIn("invoice/common/list", (body, me) -> list(page(invoiceables(s, me, body, true), body)));
        s.signedIn("tax/enterprise/invoice/list", (body, me) -> {
            Map<String, List<Map<String, Object>>> byMonth = new LinkedHashMap<>();
            for (Map<String, Object> row : invoiceables(s, me, body, false)) {
                byMonth.computeIfAbsent(text(row, "created").substring(0, 7), k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("dateGroup", e.getKey());
                group.put("c", e.getValue());
                groups.add(group);
            }
            return list(page(groups, body));
        });
        s.signedIn("common/invoice/header/list", (body, me) -> list(page(owned(s, me, "invoiceHeaders"), body)));
        s.signedIn("common/invoice/header/detail",
                (body, me) -> find(s, me, "invoiceHeaders", "invoiceHeaderId", body));
        s.signedIn("common/invoice/header/create", (body, me) -> {
            Map<String, Object> header = new LinkedHashMap<>(body);
            header.put("ownerPk", me.get("pk"));
            header.put("invoiceHeaderId", UUID.randomUUID().toString());
            s.table("invoiceHeaders").add(header);
            onlyDefault(s, me, header);
            return null;
        });
        s.signedIn("common/invoice/header/edit", (body, me) -> {
            Map<String, Object> header = find(s, me, "invoiceHeaders", "invoiceHeaderId", body);
            header.putAll(body);
            onlyDefault(s, me, header);
            return null;
        });
        s.signedIn("tax/enterprise/invoice/title/list", (body, me) -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : s.table("invoiceCategories")) {
                answer.put("projectName", row.get("projectName"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("itemId", row.get("itemId"));
                item.put("itemContent", row.get("itemContent"));
                items.add(item);
            }
            answer.put("list", items);
            return answer;
        });
        s.signedIn("tax/enterprise/invoice/can", (body, me) -> invoice(s, me, body));
        s.signedIn("invoice/common/make", (body, me) -> invoice(s, me, body));
    }

    /** Whether the personal account of this phone has opened its wallet, which salaries are paid into. */
    static boolean walletOpen(BackendServer s, Object phone) {
        Map<String, Object> payee = s.findAccount(String.valueOf(phone), PERSONAL);
        return payee != null && number(payee, "walletOpenStatus", 0) == 1;
    }

    /** A header saved as the default (enabled) is the account's only default one. */
    private static void onlyDefault(BackendServer s, Map<String, Object> me, Map<String, Object> header) {
        if (Boolean.TRUE.equals(header.get("enabled"))) {
            for (Map<String, Object> other : owned(s, me, "invoiceHeaders")) {
                if (other != header) {
                    other.put("enabled", false);
                }
            }
        }
    }

    /** The wallet's bank card as the wallet list shows it; "" while none is bound. */
    static String walletCard(BackendServer s, Map<String, Object> me) {
        List<Map<String, Object>> cards = owned(s, me, "bankCards");
        return cards.isEmpty() ? "" : text(cards.get(0), "walletBankNo");
    }

    /**
     * A page of the provider, for this account alone; the page's confirm address (the page's address + "/confirm")
     * sets the account's status, as the provider would tell the server once the user is through.
     */
    private static Map<String, Object> opening(BackendServer s, Map<String, Object> me, String key, String field,
                                               Object opened) {
        String page = "provider/open/" + UUID.randomUUID().toString().replace("-", "");
        s.open(page, (body, nobody) -> "请确认开通");
        s.open(page + "/confirm", (body, nobody) -> {
            me.put(field, opened);
            return "开通成功";
        });
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, s.url() + page);
        return answer;
    }

    private static Object pay(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        BigDecimal amount = money(text(body, "amount"));
        if (amount.signum() <= 0) {
            throw new BackendServer.Fail("请输入正确的金额");
        }
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Object id : body.get("personalUserId") instanceof List ? (List<?>) body.get("personalUserId")
                : new ArrayList<>()) {
            Map<String, Object> found = null;
            for (Map<String, Object> row : payroll(s, me)) {
                if (money(text(row, "personalUserId")).compareTo(money(String.valueOf(id))) == 0) {
                    found = row;
                }
            }
            if (found == null || !walletOpen(s, found.get("phone"))) {
                throw new BackendServer.Fail("该员工未开通个人账户，无法转账");
            }
            staff.add(found);
        }
        if (staff.isEmpty()) {
            throw new BackendServer.Fail("请选择用户");
        }
        Map<String, Object> account = company(s, me);
        BigDecimal total = amount.multiply(BigDecimal.valueOf(staff.size()));
        BigDecimal balance = money(text(account, "balance"));
        if (total.compareTo(balance) > 0) {
            throw new BackendServer.Fail("企业账户余额不足");
        }
        account.put("balance", balance.subtract(total).setScale(2).toPlainString());
        String now = now();
        for (Map<String, Object> member : staff) {
            member.put("lastPaidTime", now);
            Map<String, Object> payee = s.findAccount(text(member, "phone"), PERSONAL);
            Map<String, Object> salary = new LinkedHashMap<>();
            salary.put("ownerPk", me.get("pk"));
            salary.put("payeePk", payee == null ? null : payee.get("pk"));
            salary.put("salaryId", UUID.randomUUID().toString());
            salary.put("realName", member.get("realName"));
            salary.put("title", "薪资发放");
            salary.put("info", member.get("realName"));
            salary.put("palaceName", me.get("placeName"));
            salary.put("amount", amount.setScale(2).toPlainString());
            salary.put("payAmount", amount.setScale(2).toPlainString());
            salary.put("baseAmount", "0.00");
            salary.put("payDate", now);
            salary.put("remark", text(body, "remark"));
            salary.put("payrollStatus", 1);
            salary.put("tradeNo", "T" + System.currentTimeMillis());
            salary.put("paymentBankNo", account.get("bankNo"));
            salary.put("counterpartyBankNo", payee == null ? null : walletCard(s, payee));
            s.table("salaries").add(salary);
            // the company may invoice the salary it paid (薪资发票)
            Map<String, Object> invoiceable = new LinkedHashMap<>();
            invoiceable.put("ownerPk", me.get("pk"));
            invoiceable.put("id", UUID.randomUUID().toString());
            invoiceable.put("gzlleInvoiceId", "G" + System.nanoTime());
            invoiceable.put("invoiceSourceType", 1);
            invoiceable.put("invoiceStatus", 0);
            invoiceable.put("info", "薪资服务费");
            invoiceable.put("created", now);
            invoiceable.put("preTotalAmount", amount.doubleValue());
            s.table("invoiceables").add(invoiceable);
            if (payee != null) {
                payee.put("balance", money(text(payee, "balance")).add(amount).setScale(2).toPlainString());
                walletEntry(s, payee, "薪资-" + me.get("placeName"), "+" + amount.setScale(2).toPlainString(), 3);
            }
        }
        return null;
    }

    private static Object invoice(BackendServer s, Map<String, Object> me, Map<String, Object> body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object id : body.get("ids") instanceof List ? (List<?>) body.get("ids") : new ArrayList<>()) {
            for (Map<String, Object> row : owned(s, me, "invoiceables")) {
                if (String.valueOf(id).equals(text(row, "id"))
                        || String.valueOf(id).equals(text(row, "gzlleInvoiceId"))) {
                    if (number(row, "invoiceStatus", 0) != 0) {
                        throw new BackendServer.Fail("该数据已开票");
                    }
                    rows.add(row);
                }
            }
        }
        if (rows.isEmpty()) {
            throw new BackendServer.Fail("请选择开票数据");
        }
        for (Map<String, Object> row : rows) {
            row.put("invoiceStatus", 1);
            row.put("invoiceStatusInfo", "开票中");
        }
        Map<String, Object> request = new LinkedHashMap<>(body);
        request.put("ownerPk", me.get("pk"));
        request.put("created", now());
        s.table("invoices").add(request);
        return null;
    }

    /** The account's invoiceable rows of the status asked (0 may be invoiced, 1 invoiced), of the source asked. */
    private static List<Map<String, Object>> invoiceables(BackendServer s, Map<String, Object> me,
                                                          Map<String, Object> body, boolean bySource) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int status = number(body, "queryInvoiceStatus", 0);
        for (Map<String, Object> row : owned(s, me, "invoiceables")) {
            if ((number(row, "invoiceStatus", 0) == 0) == (status == 0)
                    && (!bySource || number(row, "invoiceSourceType", 1) == number(body, "invoiceSourceType", 1))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Money paid into a personal wallet: its balance and an entry of that type (3 is task money, 任务金). */
    static void credit(BackendServer s, Map<String, Object> owner, String amount, String content, int type) {
        BigDecimal paid = money(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (owner != null && paid.signum() > 0) {
            owner.put("balance", money(text(owner, "balance")).add(paid).setScale(2).toPlainString());
            walletEntry(s, owner, content, "+" + paid.toPlainString(), type);
        }
    }

    private static Map<String, Object> walletEntry(BackendServer s, Map<String, Object> owner, String content,
                                                   String amount, int type) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("ownerPk", owner.get("pk"));
        entry.put("walletDetailId", UUID.randomUUID().toString());
        entry.put("content", content);
        entry.put("contentType", type);
        entry.put("amount", amount);
        entry.put("time", now());
        entry.put("orderNo", "W" + System.currentTimeMillis());
        s.table("walletDetails").add(0, entry);
        return entry;
    }

    private static Map<String, Object> card(BackendServer s, Map<String, Object> me) {
        return ownRow(s, me, "bankCards");
    }

    private static Map<String, Object> company(BackendServer s, Map<String, Object> me) {
        Map<String, Object> account = ownRow(s, me, "companyAccounts");
        account.putIfAbsent("balance", "0.00");
        return account;
    }

    /** The account's one row of a table, made empty on first asking. */
    private static Map<String, Object> ownRow(BackendServer s, Map<String, Object> me, String table) {
        List<Map<String, Object>> rows = owned(s, me, table);
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ownerPk", me.get("pk"));
        s.table(table).add(row);
        return row;
    }

    /**
     * The company's "salaryStaff" rows, one made for each member of its staff (在职, Company) with an account, by
     * the person's number; named and reached as the staff row is now (a registration names it, a new phone on the account changes its phone).
     */
    static List<Map<String, Object>> payroll(BackendServer s, Map<String, Object> me) {
        for (Map<String, Object> member : owned(s, me, "employees")) {
            Map<String, Object> person = s.findAccount(text(member, "phone"), PERSONAL);
            if (!"在职".equals(member.get("type")) || person == null) {
                continue;
            }
            String number = String.valueOf(Mine.number(s, person));
            Map<String, Object> row = null;
            for (Map<String, Object> listed : owned(s, me, "salaryStaff")) {
                if (money(text(listed, "personalUserId")).compareTo(money(number)) == 0) {
                    row = listed;
                }
            }
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("ownerPk", me.get("pk"));
                row.put("personalUserId", number);
                row.put("lastPaidTime", "");
                s.table("salaryStaff").add(row);
            }
            row.put("realName", member.get("realName"));
            row.put("phone", member.get("phone"));
            row.put("avatar", person.get("avatar"));
        }
        return owned(s, me, "salaryStaff");
    }

    private static List<Map<String, Object>> owned(BackendServer s, Map<String, Object> me, String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table(table)) {
            if (me.get("pk").equals(row.get("ownerPk"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> find(BackendServer s, Map<String, Object> me, String table, String key,
                                            Map<String, Object> body) {
        for (Map<String, Object> row : owned(s, me, table)) {
            if (text(body, key).equals(text(row, key))) {
                return row;
            }
        }
        throw new BackendServer.Fail("记录不存在");
    }

    private static Map<String, Object> info(Object balance, Object bankName, Object bankNo, Object bank) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("balance", balance);
        info.put("bankName", bankName);
        info.put("bankNo", bankNo);
        info.put("bank", bank);
        return info;
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", rows);
        return answer;
    }

    private static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.isEmpty() ? "0" : value);
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("请输入正确的金额");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
