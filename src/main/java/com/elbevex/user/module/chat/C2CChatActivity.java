/*
 * Opens and runs a one-to-one chat screen built on BaseChatActivity with a C2CChatFragment.
 * startSelf packs the chat account, title, place and user ids into the Intent, and the base class
 * copies these into the fragment arguments. This class then sets up the header views for the
 * current app mode and handles back and more clicks.
 */
package com.elbevex.user.module.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.module.dialog.ChatMoreDialog;
import com.elbevex.user.utils.Logger;

/***
 * 聊天窗口界面
 */
public class C2CChatActivity extends BaseChatActivity {
    /**
     * 需要传递的参数 title im_account
     * */
    public static void startSelf(Context context, String im_account, String title,
                                 String placeName, String placeId, int positionId, int personalUserId){
        Logger.d("C2CChat", im_account);
        Intent intent = new Intent(context, C2CChatActivity.class);
        intent.putExtra(BaseChatActivity.IM_ACCOUNT, im_account);
        intent.putExtra(BaseChatActivity.TITLE, title);
        intent.putExtra("placeName", placeName);
        intent.putExtra("placeId", placeId);
        intent.putExtra("positionId", positionId);
        intent.putExtra("personalUserId", personalUserId);
        // Only an Activity can apply the slide transition; any other context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Left empty, so a new Intent for another account updates the title and fields but keeps the
     * current fragment.
     */
    @Override
    public void switchFragment(Intent intent, Bundle args) {
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        super.onContentViewSet(savedInstanceState);
        // The place name appears under the title only in personal mode; the more button is visible
        // in both branches.
        if(App.isPersonal()){
            tvMore.setVisibility(View.VISIBLE);
            imStatus.setVisibility(View.VISIBLE);
            imStatus.setText(getIntent().getStringExtra("placeName"));
        }else {
            tvMore.setVisibility(View.VISIBLE);
            imStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseChatFragment generateFragment() {
        return new C2CChatFragment();
    }

    @OnClick({R.id.btn_back, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_more:
                // personalUserId is stored as an int extra in startSelf
                new ChatMoreDialog(this, getIntent().getStringExtra("placeId"), String.valueOf(getIntent().getIntExtra("personalUserId", 0))).show();
                break;
        }
    }
}
