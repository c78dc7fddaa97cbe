package com.elbevex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elbevex.user.module.chat.BaseChatActivity;
import com.elbevex.user.module.chat.C2CChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    @Test
    public void explore() throws Exception {
        AppDriver app = AppDriver.smsLogin("13650000001", 1);
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), C2CChatActivity.class)
                .putExtra(BaseChatActivity.IM_ACCOUNT, "c-2001").putExtra(BaseChatActivity.TITLE, "示例娱乐场所")
                .putExtra("placeName", "示例娱乐场所").putExtra("placeId", "p-1").putExtra("positionId", 5)
                .putExtra("personalUserId", 0);
        app.open(chat).pause(1500);
        System.out.println("TEXTS " + app.texts());
        app.shot("/tmp/chat1.png");
        app.type(R.id.et_content, "你好").pause(300);
        System.out.println("TEXTS " + app.texts());
    }
}
