/*
 * Robolectric tests of the one-to-one chat screen, C2CChatActivity, seen from a job seeker and
 * from a company. The app and the test share the single V2TIMManager instance; as() logs it in as
 * another account for a moment, so the test can send text, custom request cards, images, voice and
 * revokes from the far side, then restores the app's login. history() reads either side's messages
 * newest first, and that is how each test checks what the app really sent. The view helpers find
 * message rows, bubbles and quick-reply rows by their visible text, scrolling the list where
 * needed. Backend tables cvNotices, quickMessages, places and recruitPositions are seeded or
 * checked for the effects of CV and phone requests and quick replies.
 */
package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbevex.user.App;
import com.elbevex.user.module.chat.BaseChatFragment;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.chat.FastMessageEditActivity;
import com.elbevex.user.module.chat.dialog.FastMessageDialog;
import com.elbevex.user.module.chat.message.ImageMessage;
import com.elbevex.user.module.chat.message.SoundMessage;
import com.elbevex.user.module.chat.message.TIMSoundContainer;
import com.elbevex.user.module.chat.util.AudioVoiceHelper;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.module.common.PhotoAlbumPreviewActivity;
import com.elbevex.user.module.dialog.ChatMoreDialog;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.job.activity.MineCVActivity;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.advertise.activity.AddPositionActivity;
import com.elbevex.user.module.report.ReportActivity;
import com.github.piasy.biv.view.BigImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

/**
 * The app talks as one account, the test plays the other side through the IM stand-in (as that account on
 * another device). Seeded accounts: job seeker 13800000001 (IM u-1001, personalUserId 1001) and company
 * 13900000002 (IM c-2001).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * IM user ids that also serve as ownerPk in the backend's chat tables, as notice() and
     * quickReply() lookups show.
     */
    private static final String SEEKER = "u-1001", PLACE = "c-2001";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // The IM manager is one shared instance, so a login left from an earlier test is dropped
        // before each new one.
        V2TIMManager.getInstance().logout(null);
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void textEmojiAndPagingBetweenTwoAccounts() {
        // A fresh account with no seeded chats, so paging counts only the 25 messages sent below.
        AppDriver app = AppDriver.smsLogin("13650000011", 1);
        // This account's pk is used as its IM user id when the place sends to it.
        String me = (String) AppDriver.account("13650000011", BackendServer.PERSONAL).get("pk");
        // Twenty-five messages, more than one page, to test loading older ones.
        for (int i = 1; i <= 25; i++) {
            send(PLACE, me, "第" + i + "条");
        }
        AppDriver chat = seekerChat(app, PLACE);
        chat.waitFor("newest page", () -> chat.texts().contains("第25条"));
        // The first page holds 20 messages; the refresh below loads the other 5, giving 25.
        assertEquals(20, rows(chat));
        // history is newest first, so get(0) is 第25条, marked read by the opened chat.
        assertTrue("opening the chat reads it", history(PLACE, me).get(0).isPeerRead());
        // Called directly, as a pull-to-refresh would, to load the older page.
        chatFragment(chat).onRefresh();
        chat.waitFor("older page", () -> rows(chat) == 25);

        chat.click(R.id.btn_emoji_switch);
        tapItem(chat, R.id.panel_emoji, 0);
        String emoji = chat.text(R.id.et_content);
        // An emoji goes into the input as a bracketed token, such as "[x]".
        assertTrue(emoji, emoji.matches("\\[.+]"));
        chat.type(R.id.et_content, "好" + emoji);
        ((android.widget.EditText) chat.view(R.id.et_content)).setSelection(1 + emoji.length());
        chat.view(R.id.et_content).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_DEL));
        assertEquals("backspace takes the whole emoji", "好", chat.text(R.id.et_content));
        // A "]" with no "[" before it is not an emoji; with the cursor at 2 only that one
        // character is deleted.
        chat.type(R.id.et_content, "好]");
        ((android.widget.EditText) chat.view(R.id.et_content)).setSelection(2);
        chat.view(R.id.et_content).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_DEL));
        assertEquals("a lone ] goes alone", "好", chat.text(R.id.et_content));
        // Leading and trailing spaces are trimmed before sending, as the stored text shows.
        chat.type(R.id.et_content, "  你好" + emoji + "  ").click(R.id.btn_send);
        assertEquals("你好" + emoji, text(history(PLACE, me).get(0)));
        chat.back();
        // Read after leaving the chat, the newest message is still the one this account sent.
        assertEquals(me, history(PLACE, me).get(0).getSender());

        send(PLACE, me, "欢迎来面试");
        chat.waitFor("the reply", () -> chat.texts().contains("欢迎来面试"));
        // A message arriving while the chat is open is marked read too, not only those there when
        // it opened.
        assertTrue("a message read in the open chat is marked read", history(PLACE, me).get(0).isPeerRead());
    }

    @Test
    public void photosAndVoiceReachTheOtherSide() throws Exception {
        AppDriver app = AppDriver.smsLogin("13800000001", 1);
        AppDriver chat = seekerChat(app, PLACE);
        Activity screen = chat.current();
        // Every permission is granted up front, so the album, camera and recorder run without the
        // permission dialog that photosAskForEachMissingPermission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        chat.click(R.id.btn_extra);
        chat.tapText("图片");
        File photo = AppDriver.picture("album.jpg", 0x000000);
        chat.albumGives(photo);
        V2TIMMessage sent = history(PLACE, SEEKER).get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.getElemType());
        assertEquals(android.net.Uri.fromFile(photo).toString(), sent.getImageElem().getImageList().get(0).getUrl());

        chat.tapText("拍摄");
        // The camera intent is taken from the shadow and answered with a small bitmap in the
        // "data" extra; the app must save it to a file, which the isFile check confirms.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
        chat.idle();
        sent = history(PLACE, SEEKER).get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.getElemType());
        assertTrue(new File(android.net.Uri.parse(sent.getImageElem().getImageList().get(0).getUrl()).getPath()).isFile());

        View talk = chat.view(R.id.btn_touch_sound);
        // Switches the input to voice mode so the talk button takes touches.
        chat.click(R.id.btn_sound_switch);
        // A 300 ms press is too short and is refused with a toast, sending nothing.
        touch(talk, MotionEvent.ACTION_DOWN);
        chat.pause(300);
        touch(talk, MotionEvent.ACTION_UP);
        assertEquals("时长过短，请重新录制", chat.toast());
        touch(talk, MotionEvent.ACTION_DOWN);
        // A 1300 ms press records a clip of at least one second, sent as a sound message with a
        // real file.
        chat.pause(1300);
        touch(talk, MotionEvent.ACTION_UP);
        chat.idle();
        sent = history(PLACE, SEEKER).get(0);
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, sent.getElemType());
        assertTrue(new File(sent.getSoundElem().getPath()).exists());
        assertTrue(sent.getSoundElem().getDuration() >= 1);
    }

    @Test
    public void companyAsksForCvAndPhone() {
        // the seeker's seeded 邀请投递 row of this company goes: the request makes it anew
        backend.table("cvNotices").removeIf(row -> SEEKER.equals(row.get("ownerPk")) && "invite".equals(row.get("kind")));
        AppDriver company = AppDriver.smsLogin("13900000002", 0);
        // Opens the chat as the company with the seeker; 5 is the position id the CV request is
        // then checked to carry.
        C2CChatActivity.startSelf(company.current(), SEEKER, "张三", "", "", 5, 1001);
        company.waitForScreen(C2CChatActivity.class).waitFor("chat ready", () -> chatReady(company));
        company.click(R.id.btn_extra);
        company.tapText("求简历");
        // The seeker's side of the chat; cmd 1 marks a CV request card.
        company.waitFor("CV request", () -> !history(SEEKER, PLACE).isEmpty()
                && text(history(SEEKER, PLACE).get(0)).contains("\"cmd\":1"));
        assertTrue(text(history(SEEKER, PLACE).get(0)).contains("\"positionId\":5"));
        // the seeker's 邀请投递 row names the company's place (the row opens its page by its id) and its region
        Map<String, Object> invite = notice(SEEKER, "invite", "timId", PLACE);
        assertEquals("北京市 朝阳区", invite.get("city") + " " + invite.get("district"));
        // The invite's placeId must match the places row owned by this company.
        assertEquals(backend.table("places").stream().filter(p -> PLACE.equals(p.get("ownerPk"))).findFirst().get()
                .get("placeId"), invite.get("placeId"));
        company.tapText("交换电话");
        assertTrue(text(history(SEEKER, PLACE).get(0)).contains("\"cmd\":2"));
        company.waitFor("own cards", () -> company.texts().contains("消息已发送"));
    }

    @Test
    public void seekerAnswersTheRequestCards() {
        AppDriver seeker = AppDriver.smsLogin("13800000001", 1);
        // Two cards from the place: type 1 asks for a CV, type 2 for phone numbers.
        card(PLACE, SEEKER, 1);
        card(PLACE, SEEKER, 2);
        AppDriver chat = seekerChat(seeker, PLACE);
        chat.waitFor("cards", () -> chat.texts().contains("您好！方便交换电话吗？"));
        tapCard(chat, "您好！方便交换电话吗？");
        // The place's two newest messages, newest first: the notice text, then the number sent
        // just before it.
        assertEquals("[联系方式已发送～, 13800000001]", texts(history(PLACE, SEEKER), 2).toString());

        // Drops any earlier resume row for this seeker so the one checked below is new.
        backend.table("cvNotices").removeIf(row -> PLACE.equals(row.get("ownerPk")) && "resume".equals(row.get("kind"))
                && SEEKER.equals(row.get("timId")));
        tapCard(chat, "您好！方便发送你的简历吗？");
        chat.waitFor("CV sent", () -> "简历已发送，请注意查收～".equals(text(history(PLACE, SEEKER).get(0))));
        Map<String, Object> cv = notice(PLACE, "resume", "timId", SEEKER);
        // The CV notice carries 601, the position seekerChat opened the chat with, not the card's
        // positionId 5.
        assertEquals(601, ((Number) cv.get("positionId")).intValue());
    }

    @Test
    public void messageRowsCopyPreviewPlayAndRevoke() throws Exception {
        AppDriver app = AppDriver.smsLogin("13800000001", 1);
        send(PLACE, SEEKER, "面试地址：西湖区文三路");
        File photo = AppDriver.picture("place.jpg", 0x000000);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.amr");
        // An empty clip file; the media info registered below gives it a 3000 ms length for the
        // shadow player.
        new FileOutputStream(clip).close();
        // The place sends an image and a voice clip as itself, so they arrive as messages from the
        // other side.
        as(PLACE, () -> {
            V2TIMMessageManager im = V2TIMManager.getMessageManager();
            im.sendMessage(im.createImageMessage(photo.getPath()), SEEKER, null, 0, false, null, null);
            im.sendMessage(im.createSoundMessage(clip.getPath(), 3), SEEKER, null, 0, false, null, null);
        });
        AppDriver chat = seekerChat(app, PLACE);
        chat.waitFor("rows", () -> rows(chat) > 0 && chat.texts().contains("面试地址：西湖区文三路"));

        // A long press on a text bubble copies its text and confirms with a toast.
        bubble(chat, "面试地址：西湖区文三路").performLongClick();
        assertEquals("已复制到粘贴板", chat.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("面试地址：西湖区文三路", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        View voice = messageRow(chat, SoundMessage.class);
        // An unplayed incoming voice row shows its unread mark until it is tapped.
        assertEquals(View.VISIBLE, voice.findViewById(R.id.else_read_tag).getVisibility());
        // the voice bubble has room to be tapped
        assertTrue(voice.findViewById(R.id.ll_container).getHeight() > 0);
        voice.findViewById(R.id.ll_container).performClick();
        chat.pause(100);
        assertTrue(AudioVoiceHelper.getInstance().isStart());
        assertEquals(clip.getPath(), AudioVoiceHelper.getInstance().getCurrentPlayUrl());
        assertEquals(View.GONE, voice.findViewById(R.id.else_read_tag).getVisibility());

        messageRow(chat, ImageMessage.class).findViewById(R.id.else_bubble).performClick();
        chat.waitForScreen(PhotoAlbumPreviewActivity.class);
        BigImageView page = AppDriver.find(chat.current().getWindow().getDecorView(), BigImageView.class);
        // The preview is only checked once its large-image view has a decoded image.
        chat.waitFor("the photo read", () -> page.getSSIV() != null && page.getSSIV().getSWidth() == 64);
        chat.back().waitForScreen(C2CChatActivity.class);

        send(PLACE, SEEKER, "这条发错了");
        chat.waitFor("the mistake", () -> chat.texts().contains("这条发错了"));
        V2TIMMessage mistake = history(PLACE, SEEKER).get(0);
        // Revoked by the sender; the chat must drop the row but keep the others.
        as(PLACE, () -> V2TIMManager.getMessageManager().revokeMessage(mistake, null));
        chat.waitFor("the revoke", () -> !chat.texts().contains("这条发错了"));
        assertTrue(chat.texts().contains("面试地址：西湖区文三路"));

        chat.back().waitFor("the chat closed", () -> !(chat.current() instanceof C2CChatActivity));
        // Read by reflection: the helper's private listener list must hold no voice row of the
        // closed chat.
        List<?> players = ReflectionHelpers.getField(AudioVoiceHelper.getInstance(), "listeners");
        assertFalse("the player lets a closed chat's voice row go",
                players.stream().anyMatch(p -> p instanceof TIMSoundContainer || p instanceof SoundMessage));
    }

    @Test
    public void quickRepliesAreListedAddedEditedAndSent() {
        AppDriver app = AppDriver.smsLogin("13800000001", 1);
        AppDriver chat = seekerChat(app, PLACE);
        // The quick-reply list opens with a seeded reply already there.
        chat.click(R.id.img_fast_message).waitFor("quick replies", () -> listed(chat, "您好，我对这个职位很感兴趣"));

        chat.click(R.id.img_set).waitForScreen(FastMessageEditActivity.class);
        assertEquals("新增快捷回复", chat.text(R.id.tv_title));
        // Spaces only count as empty and are refused with a toast.
        chat.type(R.id.content, "   ").click(R.id.tv_confirm);
        assertEquals("请输入快捷回复的内容", chat.toast());
        chat.type(R.id.content, "请问薪资怎么算？").click(R.id.tv_confirm).waitForScreen(C2CChatActivity.class);
        assertEquals("新增成功！", chat.toast());

        chat.click(R.id.img_fast_message).waitFor("the new reply", () -> listed(chat, "请问薪资怎么算？"));
        clickIn(chat, "请问薪资怎么算？", R.id.tv_edit);
        chat.waitForScreen(FastMessageEditActivity.class);
        assertEquals("编辑快捷回复", chat.text(R.id.tv_title));
        chat.type(R.id.content, "请问薪资和休息怎么算？").click(R.id.tv_confirm).waitForScreen(C2CChatActivity.class);
        assertEquals("编辑成功！", chat.toast());
        // The backend's row holds the edited text under the seeker's owner id.
        assertEquals("请问薪资和休息怎么算？", quickReply(SEEKER, "请问薪资和休息怎么算？").get("content"));

        // The dialog is closed first, so the next tap opens a fresh list with the edit.
        chat.dialog().dismiss();
        chat.click(R.id.img_fast_message).waitFor("the edited reply", () -> listed(chat, "请问薪资和休息怎么算？"));
        // Tapping a reply's text fills the input and closes the dialog without sending.
        clickIn(chat, "请问薪资和休息怎么算？", R.id.tv_content);
        assertFalse(chat.showing(FastMessageDialog.class));
        assertEquals("请问薪资和休息怎么算？", chat.text(R.id.et_content));
        chat.click(R.id.btn_send);
        assertEquals("请问薪资和休息怎么算？", text(history(PLACE, SEEKER).get(0)));

        chat.click(R.id.img_fast_message).waitFor("list", () -> listed(chat, "请问薪资和休息怎么算？"));
        clickIn(chat, "请问薪资和休息怎么算？", R.id.tv_remove);
        chat.waitFor("removed", () -> !listed(chat, "请问薪资和休息怎么算？"));
        // null means no quickMessages row with this text is left for the seeker.
        assertEquals(null, quickReply(SEEKER, "请问薪资和休息怎么算？"));
    }

    @Test
    public void moreMenuReportsTheCompany() {
        AppDriver app = AppDriver.smsLogin("13800000001", 1);
        AppDriver chat = seekerChat(app, PLACE);
        // The chat's header shows the place name passed to startSelf.
        assertTrue(chat.texts().contains("示例娱乐场所"));
        chat.click(R.id.tv_more).waitFor("more menu", () -> chat.showing(ChatMoreDialog.class));
        chat.click(R.id.tv_report).waitForScreen(ReportActivity.class);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void aFailedImLoginClosesTheChat() {
        AppDriver app = AppDriver.smsLogin("13800000001", 1).waitUntilAnswered();
        // Logging out and clearing the saved IM signature makes the chat's own IM login fail.
        V2TIMManager.getInstance().logout(null);
        App.user.setImSig("");
        C2CChatActivity.startSelf(app.current(), PLACE, "示例娱乐场所", "示例娱乐场所", PLACE, 601, 0);
        // The failure leads to UserCheckActivity; going back from it must not return to the chat.
        app.waitForScreen(UserCheckActivity.class).back();
        assertFalse("the chat closes on the failure", app.current() instanceof C2CChatActivity);
    }

    @Test
    public void aSeekerWithoutCvIsSentToWriteOne() {
        AppDriver seeker = AppDriver.smsLogin("13650000012", 1);
        String me = (String) AppDriver.account("13650000012", BackendServer.PERSONAL).get("pk");
        // A CV request sent to an account that has no CV.
        card(PLACE, me, 1);
        AppDriver chat = seekerChat(seeker, PLACE);
        chat.waitFor("card", () -> chat.texts().contains("您好！方便发送你的简历吗？"));
        tapCard(chat, "您好！方便发送你的简历吗？");
        chat.waitFor("no CV", () -> chat.showing(CommonShowDialog.class));
        chat.clickText("去添加").waitForScreen(MineCVActivity.class);
        // Only the card is in the place's history: no CV message was sent.
        assertEquals(1, history(PLACE, me).size());
    }

    @Test
    public void aCompanyWithoutPositionIsSentToPublishOne() {
        // A copy taken before clearing, so the finally block puts the positions back whatever the
        // test's outcome.
        List<Map<String, Object>> positions = new ArrayList<>(backend.table("recruitPositions"));
        backend.table("recruitPositions").clear();
        try {
            AppDriver company = AppDriver.smsLogin("13900000002", 0);
            // Position id 0 here, with no positions in the backend either.
            C2CChatActivity.startSelf(company.current(), SEEKER, "张三", "", "", 0, 1001);
            company.waitForScreen(C2CChatActivity.class).waitFor("chat ready", () -> chatReady(company));
            int before = history(SEEKER, PLACE).size();
            company.click(R.id.btn_extra);
            company.tapText("求简历");
            company.waitFor("no position", () -> company.showing(CommonShowDialog.class));
            assertTrue(company.texts().contains("请先发布职位信息"));
            company.clickText("去发布").waitForScreen(AddPositionActivity.class);
            // The history size is unchanged, so the refused request sent nothing.
            assertEquals(before, history(SEEKER, PLACE).size());
        } finally {
            backend.table("recruitPositions").addAll(positions);
        }
    }

    @Test
    public void aSendWithoutImSessionFailsAndIsResent() {
        AppDriver app = AppDriver.smsLogin("13800000001", 1);
        send(PLACE, SEEKER, "您好，在吗？");
        AppDriver chat = seekerChat(app, PLACE);
        // Dropped after the chat has opened, so the next send fails on the app's side.
        V2TIMManager.getInstance().logout(null);
        chat.type(R.id.et_content, "还在吗").click(R.id.btn_send);
        View error = rowView(chat, "还在吗", R.id.self_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(texts(history(SEEKER, PLACE), 1).contains("还在吗"));
        // Waits until the app has logged back in, with a short pause before retrying the failed
        // send.
        chat.waitFor("IM login again", () -> SEEKER.equals(V2TIMManager.getInstance().getLoginUser())).pause(200);
        // Tapping the row's error mark resends the same message.
        rowView(chat, "还在吗", R.id.self_error).performClick();
        chat.idle();
        assertEquals("还在吗", text(history(SEEKER, PLACE).get(0)));
        assertEquals(View.GONE, rowView(chat, "还在吗", R.id.self_error).getVisibility());
    }

    @Test
    public void photosAskForEachMissingPermission() {
        AppDriver app = AppDriver.smsLogin("13800000001", 1);
        AppDriver chat = seekerChat(app, PLACE);
        // Storage only; the camera permission is left out on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.click(R.id.btn_extra);
        chat.tapText("拍摄");
        assertTrue(chat.showing(CommonShowDialog.class));
        assertTrue(chat.texts().contains("我们需要获取您的相机和内存读写权限，为您提供发送照片和拍照功能，是否开启？"));
        // Drains every activity the app started; none may be the camera, since the dialog asks
        // first.
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); started != null;
             started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            assertFalse(android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The chat a job seeker opens with a place, as the job detail starts it. */
    private static AppDriver seekerChat(AppDriver app, String place) {
        // Opens the chat as a job detail would, with the place as peer and 601 as the position id.
        C2CChatActivity.startSelf(app.current(), place, "示例娱乐场所", "示例娱乐场所", place, 601, 0);
        return app.waitForScreen(C2CChatActivity.class).waitFor("chat ready", () -> chatReady(app));
    }

    private static boolean chatReady(AppDriver app) {
        BaseChatFragment<?> fragment = chatFragment(app);
        // Ready when the chat fragment exists, has its conversation, and its swipe layout has
        // stopped refreshing after the first load.
        return fragment != null && fragment.getConversation() != null
                && !((SwipeRefreshLayout) app.view(R.id.swipe_layout)).isRefreshing();
    }

    private static BaseChatFragment<?> chatFragment(AppDriver app) {
        // Returns the first BaseChatFragment found among the activity's fragments, or null before
        // one is attached.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current())
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseChatFragment) {
                return (BaseChatFragment<?>) f;
            }
        }
        return null;
    }

    private static int rows(AppDriver app) {
        // The adapter's item count, which includes messages scrolled out of view, unlike a count
        // of child views.
        return ((RecyclerView) app.view(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /** Runs r as this IM account on another device. */
    private static void as(String user, Runnable r) {
        V2TIMManager im = V2TIMManager.getInstance();
        // The current login is remembered so it can be restored after the action.
        String self = im.getLoginUser();
        // Signatures are "sig-" plus the user id, for the borrowed login and for the restored one.
        im.login(user, "sig-" + user, null);
        try {
            r.run();
        } finally {
            // Logs back in as whoever was logged in before, or logs out if nobody was.
            if (self != null) {
                im.login(self, "sig-" + self, null);
            } else {
                im.logout(null);
            }
        }
    }

    private static void send(String from, String to, String text) {
        as(from, () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createTextMessage(text), to, null, 0, false, null, null));
    }

    /** A request card as the app sends it: type and cmd 1 ask for a CV, 2 for phones. */
    private static void card(String from, String to, int type) {
        // type and cmd take the same value, e.g. type 2 gives {"type":2,"cmd":2,"positionId":5}.
        byte[] data = ("{\"type\":" + type + ",\"cmd\":" + type + ",\"positionId\":5}").getBytes();
        as(from, () -> V2TIMManager.getMessageManager().sendMessage(
                V2TIMManager.getMessageManager().createCustomMessage(data), to, null, 0, false, null, null));
    }

    /** owner's chat with peer, newest first. */
    private static List<V2TIMMessage> history(String owner, String peer) {
        List<V2TIMMessage> out = new ArrayList<>();
        // Asks for up to 1000 messages with no start message, which covers the whole chat in these
        // tests; out is read after as() returns, so this relies on the callback having run by
        // then.
        as(owner, () -> V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 1000, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Any IM error fails the test at once.
                        throw new AssertionError(desc);
                    }
                }));
        return out;
    }

    private static String text(V2TIMMessage message) {
        // Text messages give their text; any other type is read as a custom message's data as a
        // string.
        return message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? message.getTextElem().getText()
                : new String(message.getCustomElem().getData());
    }

    private static List<String> texts(List<V2TIMMessage> messages, int count) {
        List<String> out = new ArrayList<>();
        // The count is capped at the list size, e.g. asking for 2 of a single message gives 1.
        for (V2TIMMessage message : messages.subList(0, Math.min(count, messages.size()))) {
            out.add(text(message));
        }
        return out;
    }

    /**
     * First cvNotices row with this owner, kind and key value, or null if there is none.
     */
    private Map<String, Object> notice(String owner, String kind, String key, String value) {
        for (Map<String, Object> row : backend.table("cvNotices")) {
            if (owner.equals(row.get("ownerPk")) && kind.equals(row.get("kind")) && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> quickReply(String owner, String content) {
        for (Map<String, Object> row : backend.table("quickMessages")) {
            if (owner.equals(row.get("ownerPk")) && content.equals(row.get("content"))) {
                return row;
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Same down and event time at (10,10) inside the view; the hold time is made by pausing
        // between calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tapItem(AppDriver app, int list, int index) {
        RecyclerView recycler = AppDriver.find(app.view(list), RecyclerView.class);
        // Taps the item at this adapter position in the first RecyclerView under the given view;
        // that item must already be laid out.
        recycler.findViewHolderForAdapterPosition(index).itemView.performClick();
        app.idle();
    }

    /** The message row showing this text, scrolled into view. */
    private static View row(AppDriver app, String text) {
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerview);
        // Scrolls back from the newest message until a row with the text is laid out, pausing 40
        // ms for layout; null if none is found.
        for (int i = list.getAdapter().getItemCount() - 1; find(list, text) == null && i >= 0; i--) {
            list.scrollToPosition(i);
            app.pause(40);
        }
        return find(list, text);
    }

    /** The row of the newest message of this type, scrolled into view. */
    private static View messageRow(AppDriver app, Class<?> type) {
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerview);
        FasterAdapter<?> adapter = (FasterAdapter<?>) list.getAdapter();
        // Searches from the newest item back, so the latest message of this type is chosen.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            if (type.isInstance(adapter.getListItem(i))) {
                list.scrollToPosition(i);
                app.pause(40);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the answer of the request card that shows this text. */
    private static void tapCard(AppDriver app, String text) {
        // The text view's parent holds the card's tv_sure answer button.
        ViewGroup card = (ViewGroup) row(app, text).getParent();
        card.findViewById(R.id.tv_sure).performClick();
        app.idle();
    }

    /** The bubble that holds this text. */
    private static View bubble(AppDriver app, String text) {
        return (View) row(app, text).getParent();
    }

    /** Whether the quick-reply dialog lists this text. */
    private static boolean listed(AppDriver app, String text) {
        // False while the quick-reply dialog is closed, even if the text is elsewhere on screen.
        return app.showing(FastMessageDialog.class) && find(app.dialog().getWindow().getDecorView(), text) != null;
    }

    /** Clicks a view of the quick-reply row showing this text. */
    private static void clickIn(AppDriver app, String text, int id) {
        View row = find(app.dialog().getWindow().getDecorView(), text);
        // Climbs from the text view up to the first ancestor that holds a view with this id.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        app.idle();
    }

    /** The view of this id in the message row showing this text. */
    private static View rowView(AppDriver app, String text, int id) {
        View view = row(app, text);
        // Climbs from the message text to the first ancestor that holds the id, such as the row's
        // error mark.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    private static View find(View view, String text) {
        // contentEquals compares the text even when it is styled or spanned rather than a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first match is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
