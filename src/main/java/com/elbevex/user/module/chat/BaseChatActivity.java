/*
 * Hosts a chat fragment that a subclass supplies through generateFragment, and passes it the
 * conversation data from the launching Intent. onContentViewSet reads the extras into fields,
 * copies them into the fragment's argument bundle and attaches the fragment to the chat container.
 * onNewIntent reads the extras for a new account in the same way, but it hands the arguments to
 * the switchFragment hook instead of replacing the fragment itself. Back presses go to the
 * fragment first, so it can drop input focus.
 */
package com.elbevex.user.module.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.BasePresenter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.view.tui.TUITextView;

/***
 * 聊天窗口界面
 */
public abstract class BaseChatActivity<P extends BasePresenter> extends MVPActivity<P> {

    /**
     * Keys shared by the Intent extras and the fragment arguments, so both sides read the same
     * names.
     */
    public static final String IM_ACCOUNT = "im_account";
    public static final String TITLE = "title";
    public static final String ID = "id";
    protected BaseChatFragment mFragment;
    protected String mImAccount = null;
    protected String mTitle = null;
    /**
     * -1 means no id was passed; it is also the default given to getLongExtra.
     */
    protected long mId = -1;
    protected Boolean group = false;
    public static final String GROUP = "GROUP";

    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.im_status)
    protected TUITextView imStatus;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @Override
    protected int layoutId() {
        return R.layout.activity_base_chat;
    }

    @Override
    protected boolean delegateDispatchTouchEvent() {
        return false;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        //状态栏白底黑字

        BarUtils.setStatusBarLightMode(this, true);
        // A restored instance is closed rather than rebuilt, so no fragment is added from saved
        // state and mFragment stays unset on this path.
        if (savedInstanceState != null) {
            closeImmediately();
            return;
        }
        mFragment = generateFragment();
        Intent  intent = getIntent();
        Bundle bundle;
        // Keeps any arguments the subclass already set in generateFragment and adds to them
        // instead of replacing them.
        if (mFragment.getArguments() == null) {
            bundle = new Bundle();
            mFragment.setArguments(bundle);
        } else {
            bundle = mFragment.getArguments();
        }
        mImAccount = intent.getStringExtra(IM_ACCOUNT);
        mTitle = intent.getStringExtra(TITLE);
        mId = intent.getLongExtra(ID, -1);
        group = intent.getBooleanExtra(GROUP, false);
        bundle.putString(IM_ACCOUNT, mImAccount);
        bundle.putString(TITLE, mTitle);
        bundle.putLong(ID, mId);
        bundle.putBoolean(GROUP, group);
        // Missing int extras are stored as 0, and a missing placeId is stored as null.
        bundle.putInt("positionId", intent.getIntExtra("positionId", 0));
        bundle.putInt("personalUserId", intent.getIntExtra("personalUserId", 0));
        bundle.putString("placeId", intent.getStringExtra("placeId"));
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.chat_container, mFragment).commitAllowingStateLoss();
        // "title" is the same key as TITLE, so this shows mTitle.
        title.setText(intent.getStringExtra("title"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String imAccount = intent.getStringExtra(IM_ACCOUNT);
        // An Intent for the chat already open is ignored; a null account never matches, so it
        // still goes through and resets the fields.
        if (imAccount != null && imAccount.equals(mImAccount)) {
            return;
        }
        mImAccount = intent.getStringExtra(IM_ACCOUNT);
        mTitle = intent.getStringExtra(TITLE);
        mId = intent.getLongExtra(ID, -1);
        title.setText(mTitle);
        // Unlike onContentViewSet, this bundle carries no GROUP flag, and the group field keeps
        // its old value.
        Bundle args = new Bundle();
        args.putString(IM_ACCOUNT, mImAccount);
        args.putString(TITLE, mTitle);
        args.putLong(ID, mId);
        args.putInt("positionId", intent.getIntExtra("positionId", 0));
        args.putInt("personalUserId", intent.getIntExtra("personalUserId", 0));
        args.putString("placeId", intent.getStringExtra("placeId"));
        switchFragment(intent, args);
    }

    /**
     * Empty by default; a subclass decides whether to rebuild the fragment with args.
     */
    public void switchFragment(Intent intent, Bundle args) {
    }

    public abstract BaseChatFragment generateFragment();

    @Override
    public void onBackPressed() {
        // When clearInputViewFocus returns true, the fragment has used the press and the activity
        // stays open.
        if (!mFragment.clearInputViewFocus())
            super.onBackPressed();
    }
}
