/*
 * Drives the profile, user registration, place info, region picker and QR code screens through
 * AppDriver against BackendServer, checking both what the screens show and what lands in the
 * account, staff, upload and clock-in rows. personal seeds a registered personal account whose pk
 * is "p-" plus the phone, which later assertions build again; mineEntry opens a Mine grid entry
 * and pickRegion walks the region picker level by level. qrPicture draws a code with the app's own
 * ZXingUtils and saves it as a PNG, whose path the tests put in the camera.picture system property
 * before opening the scan screen. shownCode decodes the code an ImageView shows, and uploads
 * counts the upload table so a test can wait for one more row and read it at the old count.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.base.H5Activity;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.common.QRCompanyActivity;
import com.elbevex.user.module.common.QRUserActivity;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.common.UserInfoActivity;
import com.elbevex.user.module.company.PersonInfoActivity;
import com.elbevex.user.module.company.UserManagerActivity;
import com.elbevex.user.module.login.LoginActivity;
import com.elbevex.user.module.user.CompanyUserRegisterActivity;
import com.elbevex.user.module.user.PlaceInfoActivity;
import com.elbevex.user.module.user.QRPlaceInfoActivity;
import com.elbevex.user.module.user.QRScanActivity;
import com.elbevex.user.utils.ZXingUtils;
import com.esign.esignsdk.EsignSdk;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Profile, user registration, place info, region picker and QR codes, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A fresh directory per test for the QR pictures, removed by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Taken from AppDriver before each test; tests seed rows in it and read back what the app's
     * requests changed.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // Granted before each test, so the app's checks for camera, storage and phone-state
        // permission succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Cleared so that a picture path set by one test is not read by the next test's scan.
        System.clearProperty("camera.picture");
        AppDriver.closeAll();
    }

    /** A registered personal account on the server, with these fields. */
    private Map<String, Object> personal(String phone, Object... fields) {
        // The pk is "p-" plus the phone; tests that match staff rows or clock records against this
        // account build the same string.
        return AppDriver.registeredAccount("p-" + phone, phone, BackendServer.PERSONAL, fields);
    }

    /** Taps the Mine tab's grid entry with this name. */
    private static void mineEntry(AppDriver app, String entry) {
        // The grid fills only after the tab opens, so the tab click is followed by a wait until
        // some row shows the entry; the row is looked up again for the click.
        app.click(R.id.btn_mine).waitFor("grid", () -> row(app, R.id.recycler_content_mine, entry) != null);
        row(app, R.id.recycler_content_mine, entry).performClick();
        // Runs the tap's work so that the entry's screen has started before the caller waits on
        // it.
        app.idle();
    }

    private static View row(AppDriver app, int list, String text) {
        // The waits compare this with null to tell whether the text is shown yet.
        return AppDriver.rowShowing((RecyclerView) app.view(list), text);
    }

    /** In the region picker, taps each level's row in turn, each after the server's list has come. */
    private static void pickRegion(AppDriver app, String... names) {
        // Each name is one level, top down; the next level's rows come from the server after the
        // previous tap, hence a wait before every click.
        app.waitForScreen(SelectCityActivity.class);
        for (String name : names) {
            app.waitFor(name, () -> row(app, R.id.recycler_view, name) != null);
            row(app, R.id.recycler_view, name).performClick();
            app.idle();
        }
    }

    /** A photo of a QR code as the app draws it. */
    private File qrPicture(String code) throws IOException {
        // 400 by 400 pixels in black, drawn by the same utility the app uses.
        Bitmap qr = ZXingUtils.createQRImage(code, 400, 400, Color.BLACK);
        int[] pixels = new int[400 * 400];
        // Bitmap pixels are ARGB ints; TYPE_INT_RGB takes the same layout and ignores alpha, so
        // the rows copy across unchanged with a stride of 400.
        qr.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 400, 400, pixels, 0, 400);
        // newFile fails if the name already exists, so within one test each code's picture can be
        // made only once.
        File file = folder.newFile("qr-" + code + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The text of the QR code an image view shows. */
    private static String shownCode(AppDriver app, int id) throws Exception {
        // Expects the view to hold a BitmapDrawable; callers wait for a drawable first, and decode
        // throws when no code is found, failing the test.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) app.view(id)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // the view shows the code alone, square and upright: read as such, as a search for it misreads some codes
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private int uploads() {
        // Tests read this before an upload and wait for one more; the new row then sits at the old
        // count, so with 3 rows before, the new one is get(3).
        return backend.table("uploads").size();
    }

    @Test
    public void profileEditUploadsTheAvatarAndSavesTheNewAddress() throws Exception {
        // gender 1 is shown as 女, and presentAddress is shown as it is stored.
        Map<String, Object> me = personal("13650000001", "realName", "钱七", "gender", 1, "idCard",
                "440305199202020022", "province", "广东省", "city", "深圳市", "district", "南山区",
                "presentAddress", "广东省深圳市南山区", "address", "科技园2号");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000001", 1);
        app.click(R.id.btn_mine).click(R.id.ll_user_info).waitForScreen(UserInfoActivity.class);
        app.waitFor("profile", () -> "钱七".equals(app.text(R.id.et_name)));
        assertEquals("女", app.text(R.id.et_sex));
        assertEquals("广东省深圳市南山区", app.text(R.id.et_address));

        // the avatar: from the album, compressed and uploaded to the OSS endpoint
        int before = uploads();
        // Opens the avatar picker and chooses the album; albumGives then answers the album request
        // with a generated picture.
        app.click(R.id.img_head).click(R.id.tv_album);
        app.albumGives(AppDriver.picture("avatar.png", 0x3366CC));
        // The upload counts as done once one row has been added and no dialog is open.
        app.waitFor("upload", () -> uploads() == before + 1 && app.dialogs().isEmpty());
        // The URL the account should end up with: the backend's URL, the elbevex/ prefix and the
        // stored name of the new upload.
        String avatar = backend.url() + "elbevex/" + backend.table("uploads").get(before).get("name");

        app.click(R.id.et_address);
        // Four levels, down to a street.
        pickRegion(app, "浙江省", "杭州市", "西湖区", "北山街道");
        app.click(R.id.tv_submit).waitForScreen(UserInfoActivity.class);
        // The form shows the whole path, street included.
        assertEquals("浙江省杭州市西湖区北山街道", app.text(R.id.et_address));
        app.type(R.id.et_address_detail, "北山路8号").type(R.id.et_contact_user, "钱八")
                .type(R.id.et_contact_phone, "13650009001");
        // Saving returns to the home with a toast.
        app.click(R.id.tv_next).waitForScreen(MainActivity.class);
        assertEquals("修改成功！", app.toast());

        assertEquals(avatar, me.get("avatar"));
        // The account keeps the present address only down to the district, without the street
        // shown on the form; reopening the profile below shows that shorter text.
        assertEquals("浙江省杭州市西湖区", me.get("presentAddress"));
        assertEquals("330106", me.get("districtCode"));
        assertEquals("钱八", me.get("emergencyContact"));
        // The in-memory user carries the same avatar URL as the account.
        assertEquals(avatar, App.user.getAvatar());
        // the Mine header shows the uploaded picture instead of the default head
        app.waitFor("header avatar", () -> ((ImageView) app.view(R.id.iv_head)).getDrawable() != null
                && shadowOf(((ImageView) app.view(R.id.iv_head)).getDrawable()).getCreatedFromResId()
                != R.mipmap.icon_default_header);
        // Reopening loads the profile again: the detail and contact phone typed above come back,
        // and the address is the district-level one.
        app.click(R.id.ll_user_info).waitForScreen(UserInfoActivity.class);
        app.waitFor("saved profile", () -> "北山路8号".equals(app.text(R.id.et_address_detail)));
        assertEquals("浙江省杭州市西湖区", app.text(R.id.et_address));
        assertEquals("13650009001", app.text(R.id.et_contact_phone));
    }

    @Test
    public void profileRegionWithoutStreetsShowsTheDistrict() {
        // the seeded worker, registered with what the user registration asks for (ID card, its region, present address)
        AppDriver app = AppDriver.smsLoginDecliningLocation("13800000011", 1);
        app.click(R.id.btn_mine).click(R.id.ll_user_info).waitForScreen(UserInfoActivity.class)
                .waitFor("profile", () -> "赵六".equals(app.text(R.id.et_name)));
        // The ID card region is shown as province, city and district joined with no separator.
        assertEquals("北京市北京市东城区", app.text(R.id.et_id_card_address));
        app.click(R.id.et_address);
        // Three levels only: this district offers no streets, so the submit button shows after it.
        pickRegion(app, "广东省", "深圳市", "福田区");
        app.click(R.id.tv_submit).waitForScreen(UserInfoActivity.class);
        assertEquals("广东省深圳市福田区", app.text(R.id.et_address));
        app.click(R.id.tv_next).waitForScreen(MainActivity.class);
        assertEquals("修改成功！", app.toast());
    }

    @Test
    public void newUserRegistersThenPassesTheFaceCheckAndIsNoLongerPrompted() throws Exception {
        AppDriver app = AppDriver.smsLogin("13650000002", 1);
        // a company invited the phone before its name was known: its staff row shows the phone until registration
        Map<String, Object> invited = AppDriver.row("employees", "ownerPk", "c-13650000002", "id", "e-13650000002",
                "personalUserId", App.user.getPk(), "realName", "13650000002", "phone", "13650000002", "type", "已邀请");
        // A user who has not registered sees this prompt on the home.
        app.waitFor("registration prompt", () -> app.texts().contains("还未用户登记"));
        app.clickText("去登记").waitForScreen(CompanyUserRegisterActivity.class);
        app.waitFor("form", () -> "13650000002".equals(app.text(R.id.et_phone)));

        int before = uploads();
        // Front then back photo, each waited for before the next, so the front is the upload at
        // before and the back the one at before + 1.
        app.click(R.id.img_id_card_front).click(R.id.tv_album);
        app.albumGives(AppDriver.picture("id-front.png", 0xCC9966));
        app.waitFor("front upload", () -> uploads() == before + 1 && app.dialogs().isEmpty());
        app.click(R.id.img_id_card_back).click(R.id.tv_album);
        app.albumGives(AppDriver.picture("id-back.png", 0x99CC66));
        app.waitFor("back upload", () -> uploads() == before + 2 && app.dialogs().isEmpty());
        // each ID card shows at a photo's size, not as a 24dp speck
        for (int slot : new int[] {R.id.img_id_card_front, R.id.img_id_card_back}) {
            // At least 100dp: the height in pixels against 100 times the display density.
            assertTrue(app.view(slot).getHeight() >= 100 * app.current().getResources().getDisplayMetrics().density);
        }

        // 17 digits: refused with a toast and the form stays open; the 18-digit number below
        // passes.
        app.type(R.id.et_name, "孙九").type(R.id.et_id_card, "44030519930303003");
        app.click(R.id.tv_next);
        assertEquals("请输入正确的身份证号", app.toast());
        app.type(R.id.et_id_card, "440305199303030033");
        // Present address, then ID card address, each through its own run of the region picker.
        app.click(R.id.et_address);
        pickRegion(app, "广东省", "深圳市", "福田区");
        app.click(R.id.tv_submit).waitForScreen(CompanyUserRegisterActivity.class);
        app.click(R.id.et_id_card_address);
        pickRegion(app, "广东省", "深圳市", "南山区");
        app.click(R.id.tv_submit).waitForScreen(CompanyUserRegisterActivity.class);
        app.type(R.id.et_address_detail, "福华路1号").type(R.id.et_id_card_address_detail, "科技园3号");
        // A complete form is submitted and opens the H5 page for the face check.
        app.click(R.id.tv_next).waitForScreen(H5Activity.class);

        Map<String, Object> me = AppDriver.account("13650000002", BackendServer.PERSONAL);
        assertEquals(true, me.get("registered"));
        assertEquals("孙九", me.get("realName"));
        // Registration copies the real name and gender into the staff row that was made with only
        // the phone.
        assertEquals("孙九", invited.get("realName"));
        assertEquals(me.get("gender"), invited.get("gender"));
        // and the ID card's address, as the company's staff screen's 身份证地址 reads it
        for (String key : new String[] {"idCardProvince", "idCardCity", "idCardDistrict", "idCardAddress"}) {
            assertEquals(key, me.get(key), invited.get(key));
        }
        assertEquals("广东省深圳市福田区", me.get("presentAddress"));
        assertEquals("南山区", me.get("idCardDistrict"));
        assertEquals("深圳市", me.get("idCardCity"));
        assertEquals("广东省", me.get("idCardProvince"));
        // The second upload, the back photo, is stored as idCardEmblem, whose value ends in that
        // upload's name.
        assertTrue(String.valueOf(me.get("idCardEmblem")).endsWith(
                String.valueOf(backend.table("uploads").get(before + 1).get("name"))));

        // the face check passes on the e-sign page; its server tells ours, the SDK tells the app
        me.put("faceAuthed", true);
        // The server side is set first, then the SDK reports success, in that order.
        EsignSdk.getInstance().pageFinished("success");
        app.waitForScreen(CompanyUserRegisterActivity.class).back().waitForScreen(MainActivity.class);
        // A text that is gone cannot be waited for, so a fixed pause lets the home update before
        // checking the prompt is absent.
        app.pause(500);
        assertFalse(app.texts().contains("还未用户登记"));
    }

    @Test
    public void registrationRefusesAFormWithoutTheIdPhotos() {
        AppDriver app = AppDriver.smsLogin("13650000003", 1);
        app.waitFor("registration prompt", () -> app.texts().contains("还未用户登记"));
        app.clickText("去登记").waitForScreen(CompanyUserRegisterActivity.class);
        app.type(R.id.et_name, "周十").type(R.id.et_id_card, "440305199404040044");
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        assertTrue("the submit button shows on a small screen", app.view(R.id.tv_next).getGlobalVisibleRect(new android.graphics.Rect()));
        app.click(R.id.tv_next);
        // Name and ID number alone are refused: the front photo is asked for and the account stays
        // unregistered.
        assertEquals("请上传身份证正面", app.toast());
        assertEquals(false, AppDriver.account("13650000003", BackendServer.PERSONAL).get("registered"));
    }

    @Test
    public void placeInfoShowsThePlaceAndSavesOnlyAStageName() {
        // Here the place fields are kept on the personal account itself.
        Map<String, Object> me = personal("13650000004", "realName", "吴一", "placeId", "p-3001",
                "placeName", "星光演艺中心", "deptName", "演艺部", "position", "舞者", "stageName", "一一", "workNo", "A044");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000004", 1);
        mineEntry(app, "场所信息");
        app.waitForScreen(PlaceInfoActivity.class).waitFor("place", () -> "A044".equals(app.text(R.id.et_job_num)));
        assertEquals("星光演艺中心", app.text(R.id.et_place_name));
        assertEquals("舞者", app.text(R.id.et_position));
        assertEquals("一一", app.text(R.id.et_nickname));

        // An empty stage name is refused with a toast and nothing is saved.
        app.type(R.id.et_nickname, "").click(R.id.tv_save);
        assertEquals("请完善内容", app.toast());
        // Only stageName is checked on the account after saving.
        app.type(R.id.et_nickname, "小吴").click(R.id.tv_save).waitForScreen(MainActivity.class);
        assertEquals("编辑成功", app.toast());
        assertEquals("小吴", me.get("stageName"));
    }

    @Test
    public void placeInfoOfAMemberOfStaffIsTheCompanysStaffRow() {
        // an invitation taken up from the notices leaves the place's name on the account
        personal("13650000008", "realName", "陈八", "placeName", "月光酒吧");
        // A company with its department; the staff row's deptId refers to that department row.
        AppDriver.registeredAccount("c-13650000108", "13650000108", BackendServer.COMPANY, "placeName", "月光酒吧");
        AppDriver.row("departments", "ownerPk", "c-13650000108", "deptId", "d-108", "deptName", "吧台");
        // The active staff row, linked to the personal pk by personalUserId; the place screen
        // shows its workNo and stageName rather than fields of the account.
        Map<String, Object> staff = AppDriver.row("employees", "ownerPk", "c-13650000108", "id", "e-108",
                "personalUserId", "p-13650000008", "realName", "陈八", "phone", "13650000008", "deptId", "d-108",
                "position", "调酒师", "stageName", "阿八", "workNo", "B008", "type", "在职");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000008", 1);
        mineEntry(app, "场所信息");
        app.waitForScreen(PlaceInfoActivity.class).waitFor("place", () -> "B008".equals(app.text(R.id.et_job_num)));
        assertEquals("月光酒吧", app.text(R.id.et_place_name));
        assertEquals("阿八", app.text(R.id.et_nickname));
        app.type(R.id.et_nickname, "小八").click(R.id.tv_save).waitForScreen(MainActivity.class);
        // The new stage name is saved into the staff row.
        assertEquals("小八", staff.get("stageName"));
    }

    @Test
    public void regionPickerWithoutStreetsStopsAtTheDistrict() {
        AppDriver app = AppDriver.smsLogin("13650000005", 1);
        app.waitFor("registration prompt", () -> app.texts().contains("还未用户登记"));
        app.clickText("去登记").waitForScreen(CompanyUserRegisterActivity.class);
        app.click(R.id.et_id_card_address);
        pickRegion(app, "浙江省", "杭州市");
        // After province and city the submit button is hidden, since a district still has to be
        // picked.
        assertEquals(View.GONE, app.view(R.id.tv_submit).getVisibility());
        pickRegion(app, "西湖区");
        assertEquals(View.VISIBLE, app.view(R.id.tv_submit).getVisibility());
        // The picker's header joins the levels with " - ", while the form field joins them with
        // nothing.
        assertEquals("浙江省 - 杭州市 - 西湖区", app.text(R.id.tv_city));
        app.click(R.id.tv_submit).waitForScreen(CompanyUserRegisterActivity.class);
        assertEquals("浙江省杭州市西湖区", app.text(R.id.et_id_card_address));
    }

    @Test
    public void companyQrShowsThePlaceCodeAndSavesIt() throws Exception {
        // Password login on the login screen; img_check is ticked before the login button is
        // pressed.
        AppDriver app = new AppDriver().open(AppDriver.screen(LoginActivity.class, 0));
        app.type(R.id.et_phone, "13900000002").type(R.id.et_psd, "abc12345").click(R.id.img_check)
                .click(R.id.btn_login).waitForScreen(MainActivity.class);
        mineEntry(app, "场所巡查码");
        app.waitForScreen(QRCompanyActivity.class)
                .waitFor("code", () -> ((ImageView) app.view(R.id.img_qr)).getDrawable() != null);
        String code = null;
        // The company's code is taken from its place row; with several matching rows the last one
        // wins.
        for (Map<String, Object> place : backend.table("places")) {
            if ("c-2001".equals(place.get("ownerPk"))) {
                code = (String) place.get("inviteCode");
            }
        }
        assertNotNull(code);
        // Decoding the shown image must give back exactly the place's invite code.
        assertEquals(code, shownCode(app, R.id.img_qr));
        assertEquals("示例娱乐场所", app.text(R.id.tv_user_name));
        // Saving the QR picture answers with a toast.
        app.click(R.id.tv_save);
        assertEquals("已保存到相册", app.toast());
    }

    @Test
    public void scanningAPlaceCodeJoinsThePlace() throws Exception {
        Map<String, Object> me = personal("13650000006", "realName", "郑二");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000006", 1);
        // First the user's own code screen, whose image decodes to the account's qrCode.
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRUserActivity.class))
                .waitFor("my code", () -> ((ImageView) app.view(R.id.img_qr)).getDrawable() != null);
        assertEquals(me.get("qrCode"), shownCode(app, R.id.img_qr));
        app.back();

        // The scan screen is opened only after the property is set; this code leads to place
        // p-3001, as placeId confirms below.
        System.setProperty("camera.picture", qrPicture("P3001STAR").getPath());
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class))
                .waitForScreen(QRPlaceInfoActivity.class)
                .waitFor("place", () -> "星光演艺中心".equals(app.text(R.id.et_place_name)));
        // For someone not yet on the place's staff the button offers to join.
        assertEquals("加入场所", app.text(R.id.tv_save));
        assertEquals("赵六", app.text(R.id.et_position));
        // Joining closes the place screen; the account's placeId and App.user's place name then
        // name the scanned place.
        app.click(R.id.tv_save).waitFor("joined", () -> !(app.current() instanceof QRPlaceInfoActivity));
        assertEquals("加入场所成功!", app.toast());
        assertEquals("p-3001", me.get("placeId"));
        assertEquals("星光演艺中心", App.user.getPlaceName());

        // a member who scans the code again is offered the one-off clock-in
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class))
                .waitForScreen(QRPlaceInfoActivity.class)
                .waitFor("clock-in", () -> "临时打卡".equals(app.text(R.id.tv_save)));
        // The record count before the clock-in, so the new record is read at that index.
        int clocked = backend.table("clockRecords").size();
        app.click(R.id.tv_save).waitFor("clocked in", () -> "打卡成功！".equals(app.toast()));
        Map<String, Object> record = backend.table("clockRecords").get(clocked);
        // The record belongs to the pk built by personal.
        assertEquals("p-13650000006", record.get("ownerPk"));
        assertEquals("星光演艺中心", record.get("attendancePlaceName"));
    }

    @Test
    public void whoJoinsByTheCodeIsOnTheCompanysStaff() throws Exception {
        // living where their profile says (the profile saves the region's names and the detail)
        Map<String, Object> chu = personal("13650000009", "realName", "褚九", "presentAddress", "北京市北京市朝阳区",
                "address", "工体北路8号");
        // and a certificate of their own (my certificates' screen uploads its pictures)
        backend.uploads().put("elbevex/cert-chu.png", Files.readAllBytes(AppDriver.picture("cert-chu.png", 0x3366CC).toPath()));
        // The certificate row points at the picture stored just above, so the staff screen has a
        // real image to load.
        AppDriver.row("userCerts", "ownerPk", chu.get("pk"), "userCertId", "uc-chu", "certName", "调酒师证",
                "certCoverUrl", backend.url() + "elbevex/cert-chu.png");
        // A company whose place carries the invite code that the picture below holds.
        AppDriver.registeredAccount("c-13650000109", "13650000109", BackendServer.COMPANY, "placeName", "月光酒吧",
                "antiDrugInfo", true);
        AppDriver.row("places", "placeId", "p-109", "ownerPk", "c-13650000109", "placeName", "月光酒吧",
                "inviteCode", "PMOON0109");
        AppDriver app = AppDriver.smsLoginDecliningLocation("13650000009", 1);
        System.setProperty("camera.picture", qrPicture("PMOON0109").getPath());
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class))
                .waitForScreen(QRPlaceInfoActivity.class)
                .waitFor("place", () -> "加入场所".equals(app.text(R.id.tv_save)));
        app.click(R.id.tv_save).waitFor("joined", () -> "加入场所成功!".equals(app.toast()));
        app.waitUntilAnswered();
        // The person's screens are closed before the company logs in.
        AppDriver.closeAll();

        AppDriver company = AppDriver.smsLogin("13650000109", 0);
        // The staff list is opened directly and polled until the new member's name shows.
        company.open(new Intent(RuntimeEnvironment.getApplication(), UserManagerActivity.class))
                .waitFor("staff", () -> company.texts().contains("褚九"));
        // the person's details: on the staff since today
        company.tapRow("褚九").waitForScreen(PersonInfoActivity.class)
                .waitFor("person", () -> "褚九".equals(company.text(R.id.et_name)));
        // The join date is today's, formatted yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), company.text(R.id.et_join_time));
        // The staff screen shows the person's own present address and detail as saved on the
        // profile.
        assertEquals("北京市北京市朝阳区", company.text(R.id.et_address));
        assertEquals("工体北路8号", company.text(R.id.et_address_detail));
        RecyclerView certs = (RecyclerView) company.view(R.id.recyclerView);
        // Exactly one certificate row, with its image loaded.
        company.waitFor("certificate", () -> certs.getChildCount() == 1
                && ((ImageView) certs.getChildAt(0).findViewById(R.id.img_pic)).getDrawable() != null);
        company.waitUntilAnswered();
    }

    @Test
    public void scanErrorsNoCodeAnUnknownCodeAndAPlaceOtherThanTheUsers() throws Exception {
        // the seeded 张三, on the staff of 示例娱乐场所 (place 501)
        AppDriver app = AppDriver.smsLoginDecliningLocation("13800000001", 1);
        // A plain grey picture holds no code.
        System.setProperty("camera.picture", AppDriver.picture("wall.png", 0x808080).getPath());
        // Without a code nothing happens: after the pause the scan screen is still current.
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class)).pause(800);
        assertTrue(app.current() instanceof QRScanActivity);

        // The back button closes the scan screen before the next attempt.
        app.click(R.id.img_back);
        System.setProperty("camera.picture", qrPicture("NOT-A-PLACE").getPath());
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class))
                .waitFor("refused", () -> "二维码无效".equals(app.toast()));
        // An unknown code is refused with a toast, and neither the scan screen nor the place
        // screen stays open.
        app.waitFor("closed", () -> !(app.current() instanceof QRPlaceInfoActivity)
                && !(app.current() instanceof QRScanActivity));

        System.setProperty("camera.picture", qrPicture("P3001STAR").getPath());
        app.open(new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class))
                .waitFor("place", () -> app.current() instanceof QRPlaceInfoActivity
                        && "加入场所".equals(app.text(R.id.tv_save)));
        // A valid place other than the user's own: joining is refused and the account's placeId is
        // unchanged.
        app.click(R.id.tv_save).waitFor("refusal", () -> app.texts().contains("您已加入其他场所，请先离职"));
        assertEquals("501", AppDriver.account("13800000001", BackendServer.PERSONAL).get("placeId"));
    }
}
