/*
 * Chat input bar that switches between text entry, a sound touch button, an emoji panel and a
 * function panel, and passes results to an OnInputContainerListener. Clicks arrive through
 * onViewClicked, and keyboard show and hide events arrive through call from the KeyBoardObservable
 * given to setKeyBoardObservable. A panel that must appear after the keyboard closes is opened in
 * call, not in the click handler. The selection state of the emoji and sound buttons, the
 * showFunction flag and the panel visibility together record which mode is active. A free-talk
 * counter drives the input hint, and a mute switch hides the whole input row.
 */
package com.elbevex.user.module.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.module.chat.entry.PanelFunctionEntry;
import com.elbevex.user.module.chat.view.PanelEmojiLayout;
import com.elbevex.user.module.chat.view.PanelFunctionLayout;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.KeyBoardObservable;
import com.elbevex.user.utils.KeyBoardUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.ViewUtils;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;

import java.util.List;

/**
 * setKeyBoardObservable must be called before any click on the emoji or extra button, and before
 * clearInputViewFocus or chatAtUser, because those paths read keyBoardObservable without a null
 * check.
 */
public class ChatInputContainer extends LinearLayout implements KeyBoardObservable.KeyBoardObserver, PanelEmojiLayout.OnSelectEmojiListener {

    @BindView(R.id.btn_sound_switch)
    TUIImageView btnSoundSwitch;
    @BindView(R.id.ll_content_container)
    LinearLayout llContentContainer;
    @BindView(R.id.et_content)
    TUIEditText etContent;
    @BindView(R.id.img_fast_message)
    ImageView imgFastMessage;
    @BindView(R.id.btn_emoji_switch)
    TUIImageView btnEmojiSwitch;
    @BindView(R.id.btn_touch_sound)
    TUITextView btnTouchSound;
    @BindView(R.id.btn_extra)
    AppCompatImageView btnExtra;
    @BindView(R.id.btn_send)
    TUITextView btnSend;
    @BindView(R.id.panel_layout)
    FrameLayout panelLayout;
    @BindView(R.id.panel_emoji)
    PanelEmojiLayout panelEmoji;
    @BindView(R.id.panel_function)
    PanelFunctionLayout panelFunction;
    @BindView(R.id.input_container)
    LinearLayout inputContainer;
    /**
     * Set when the extra button is clicked while the keyboard is up. On the next keyboard-hidden
     * event, call uses it to open the function panel and then resets it.
     */
    private boolean showFunction = false;

    /**
     * Current mute state, changed only by shutUp; chatAtUser does nothing while it is true.
     */
    private boolean isShutUp;

    private KeyBoardObservable keyBoardObservable;

    /**
     * Stays -1 until setUserFreeTalkCount is called; addFreeTalk and consumeFreeTalk both leave -1
     * unchanged.
     */
    private int freeTalkCount = -1;

    private boolean isGroup;
    /*
    选中@我选择某个用户时,标记输入框和键盘动画同时操作的标志位
     */
    private boolean chatAtUserTouchFlag = false;

    /**
     * Does nothing while the edit field is not bound, for example after unbind.
     */
    public void setEtContent(String text) {
        if (etContent != null) {
            etContent.setText(text);
        }
    }

    /**
     * Always hides the fast-message button, whatever isGroup is. The text watcher shows it again
     * whenever the text changes and becomes blank.
     */
    public void showFastMessage(Boolean isGroup) {
        this.isGroup = isGroup;
        imgFastMessage.setVisibility(GONE);
    }

    /**
     * Returns null rather than an empty string when the edit field is not bound.
     */
    public String getInputText() {
        if (etContent != null) {
            return etContent.getText().toString();
        } else {
            return null;
        }
    }

    public void setText(String text) {
        etContent.setText(text);
    }

    /**
     * Null or empty text is ignored. Otherwise focus and the keyboard are requested before the
     * text is set, and the cursor moves to the end so further typing appends to the inserted
     * message.
     */
    public void setTextFastMessage(String text) {
        if (text == null || text.equals("")) {
            return;
        } else {
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            KeyBoardUtils.showKeyboard(etContent);
            etContent.setText(text);
            etContent.setSelection(etContent.length());
        }
    }

    public ChatInputContainer(Context context) {
        this(context, null);
    }

    public ChatInputContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and binds the fields first, because every statement after
     * ButterKnife.bind reads those fields.
     */
    public ChatInputContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.chat_input_container_layout, this);
        ButterKnife.bind(this);
        // Gives the emoji panel the stored keyboard height; call later replaces it with the height
        // it is passed when the keyboard hides.
        panelEmoji.getLayoutParams().height = KeyBoardUtils.getKeyboardHeight(getContext());
        panelEmoji.setOnSelectEmojiListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty. For example "  " shows the extra and
                // fast-message buttons, while "a" swaps them for the send button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btnSend.setVisibility(View.GONE);
                    btnExtra.setVisibility(View.VISIBLE);
                    imgFastMessage.setVisibility(VISIBLE);
                } else {
                    btnSend.setVisibility(View.VISIBLE);
                    btnExtra.setVisibility(View.GONE);
                    imgFastMessage.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Raw touch events on the sound button go to the listener, whose return value decides
        // whether the event is consumed. With no listener set, they are not consumed.
        btnTouchSound.setOnTouchListener((v, event) -> {
            if (onInputContainerListener != null) {
                return onInputContainerListener.onSoundLayoutTouch(btnTouchSound, event);
            }
            return false;
        });
        etContent.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.e("setOnKeyListener", event.getAction());
                // Only the delete key is handled here; every other key returns false and gets the
                // field's default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    String content = etContent.getText().toString();
                    int selectionStart = etContent.getSelectionStart();
                    Logger.e("onDelEmoji", "onDelEmoji");
                    // An empty field falls through to default handling. With the cursor at
                    // position 0, the startsWith check below gets offset -1 and returns false, so
                    // no substring is taken.
                    if (content.isEmpty()) return false;
                    // 光标前是表情结尾"]"时，整体删除到对应的"["
                    if (content.startsWith("]", selectionStart - 1) && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Example: content "hi[ab]x" with the cursor after "]" (selectionStart 6)
                        // gives s "hi[ab" and s1 "x". Cutting s at its last "[" leaves "hi", so
                        // the field becomes "hix" with the cursor at 2. If s has no "[", only the
                        // "]" is removed. Returning true skips the default single-character
                        // delete.
                        String s = content.substring(0, selectionStart - 1);
                        String s1 = content.substring(selectionStart);
                        s = s.substring(0, s.lastIndexOf("[") == -1 ? s.length() : s.lastIndexOf("["));
                        String newMsg = s + s1;
                        Logger.e("删除后的消息--->", newMsg);
                        etContent.setText(newMsg);
                        etContent.setSelection(s.length());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Keyboard observer callback. When the keyboard opens, the panel is hidden and the emoji
     * button deselected, so the keyboard and a panel never show together. When it closes, the
     * requested panel opens now. That is the emoji panel, resized to the reported height, if the
     * emoji button is selected, or the function panel if the extra button set showFunction.
     * Otherwise nothing opens.
     */
    @Override
    public void call(boolean isShowKeyboard, int height) {
        if (isShowKeyboard) { // 显示键盘
            panelLayout.setVisibility(GONE);
            btnEmojiSwitch.setSelected(false);
            if (this.onInputContainerListener != null) {
                onInputContainerListener.onContainerGetFocus();
            }
        } else { // 隐藏键盘
            if (btnEmojiSwitch.isSelected()) {
                panelLayout.setVisibility(VISIBLE);
                switchPanel(true);
                if (panelEmoji.getLayoutParams().height != height) {
                    panelEmoji.getLayoutParams().height = height;
                }
            } else if (showFunction) {
                // Reset first so a later keyboard hide does not reopen the function panel.
                showFunction = false;
                panelLayout.setVisibility(VISIBLE);
                switchPanel(false);
            }
        }
    }

    /**
     * Click entry point for the five bound buttons. Each case sets the button selection states
     * that call and clearInputViewFocus read later.
     */
    @OnClick({R.id.btn_sound_switch, R.id.img_fast_message, R.id.btn_emoji_switch, R.id.btn_extra, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Always leaves sound mode for text mode, then toggles the emoji state.
            case R.id.btn_emoji_switch:
                if (onInputContainerListener != null) {
                    onInputContainerListener.onContainerGetFocus();
                }
                btnTouchSound.setVisibility(GONE);
                etContent.setVisibility(VISIBLE);
                llContentContainer.setVisibility(VISIBLE);
                btnSoundSwitch.setSelected(false);
                // A second tap on a selected emoji button returns to the keyboard; the keyboard's
                // show event in call then hides the panel.
                if (btnEmojiSwitch.isSelected()) {
                    btnEmojiSwitch.setSelected(false);
                    KeyBoardUtils.showKeyboard(etContent);
                } else {
                    btnEmojiSwitch.setSelected(true);
                    // If the keyboard is up, only hide it here, and call opens the emoji panel
                    // when the hide event arrives. Otherwise open the panel at once.
                    if (keyBoardObservable.isKeyBoardShow()) {
                        KeyBoardUtils.hideKeyboard(etContent);
                    } else {
                        panelLayout.setVisibility(VISIBLE);
                        switchPanel(true);
                    }
                }
                break;
            case R.id.btn_extra:
                if (onInputContainerListener != null) {
                    onInputContainerListener.onContainerGetFocus();
                }
                // Coming from sound mode: restore the text field, and choose send or extra by
                // whether the existing text is blank, using the same rule as the text watcher.
                if (btnSoundSwitch.isSelected()) {
                    btnSoundSwitch.setSelected(false);
                    etContent.setVisibility(VISIBLE);
                    llContentContainer.setVisibility(VISIBLE);
                    etContent.requestFocus();
                    btnTouchSound.setVisibility(GONE);
                    btnEmojiSwitch.setSelected(false);

                    if (EmptyUtils.isEmpty(etContent.getText().toString().trim())) {
                        btnSend.setVisibility(View.GONE);
                        btnExtra.setVisibility(View.VISIBLE);
                    } else {
                        btnSend.setVisibility(View.VISIBLE);
                        btnExtra.setVisibility(View.GONE);

                    }
                }
                // Outcomes: with the keyboard up, the function panel waits for call via
                // showFunction. If the emoji panel is open, the panel switches to functions. If
                // the function panel is already open, the keyboard comes back. If nothing is open,
                // the function panel shows.
                if (keyBoardObservable.isKeyBoardShow()) {
                    showFunction = true;
                    etContent.clearFocus();
                    KeyBoardUtils.hideKeyboard(etContent);
                } else {
                    if (panelLayout.getVisibility() == VISIBLE) {
                        if (btnEmojiSwitch.isSelected()) {
                            btnEmojiSwitch.setSelected(false);
                            switchPanel(false);
                        } else {
                            etContent.requestFocus();
                            KeyBoardUtils.showKeyboard(etContent);
                        }
                    } else {
                        panelLayout.setVisibility(VISIBLE);
                        switchPanel(false);
                    }
                }
                break;
            case R.id.btn_send:
                if (this.onInputContainerListener != null) {
                    this.onInputContainerListener.onPrepareSendText(etContent.getText().toString());
                }
                // Clearing the field after passing the text to the listener fires the text
                // watcher, which restores the extra and fast-message buttons.
                etContent.setText(null);
                break;
            // Toggles sound mode; the emoji selection is always cleared first.
            case R.id.btn_sound_switch:
                btnEmojiSwitch.setSelected(false);
                if (btnSoundSwitch.isSelected()) {
                    btnSoundSwitch.setSelected(false);
                    etContent.setVisibility(VISIBLE);
                    llContentContainer.setVisibility(VISIBLE);
                    etContent.requestFocus();
                    KeyBoardUtils.showKeyboard(etContent);
                    btnTouchSound.setVisibility(GONE);
                    if (EmptyUtils.isEmpty(etContent.getText().toString().trim())) {
                        btnSend.setVisibility(View.GONE);
                        btnExtra.setVisibility(View.VISIBLE);
                    } else {
                        btnSend.setVisibility(View.VISIBLE);
                        btnExtra.setVisibility(View.GONE);
                    }
                } else {
                    // Entering sound mode hides the text field, the keyboard and the panel, and
                    // shows the sound touch button next to the extra button.
                    btnSoundSwitch.setSelected(true);
                    etContent.clearFocus();
                    etContent.setVisibility(GONE);
                    llContentContainer.setVisibility(GONE);
                    KeyBoardUtils.hideKeyboard(etContent);
                    btnSend.setVisibility(GONE);
                    btnExtra.setVisibility(VISIBLE);
                    btnTouchSound.setVisibility(VISIBLE);
                    panelLayout.setVisibility(GONE);
                }
                break;
            // Only notifies the listener; the container changes none of its own state.
            case R.id.img_fast_message:
                if (onInputContainerListener != null) {
                    onInputContainerListener.onFastMessage();
                }
                break;
        }
    }

    /**
     * true shows the emoji panel and false the function panel, so exactly one of the two is
     * visible inside panelLayout. Callers set panelLayout's own visibility separately.
     */
    private void switchPanel(boolean switchEmoji) {
        if (switchEmoji) {
            panelEmoji.setVisibility(VISIBLE);
            panelFunction.setVisibility(GONE);
        } else {
            panelEmoji.setVisibility(GONE);
            panelFunction.setVisibility(VISIBLE);
        }
    }

    /**
     * Fills the function panel and wraps the listener so that a null listener is tolerated at
     * click time.
     */
    public void init(List<PanelFunctionEntry> data, PanelFunctionLayout.OnPanelFunctionListener listener) {
        panelFunction.init(data, (position, data1) -> {
            if (listener != null) listener.onFunctionClick(position, data1);
        });
    }

    /**
     * Collapses whatever is open and returns true. Returns false when nothing needed collapsing:
     * in sound mode, or when the panel is gone and the keyboard hidden.
     */
    public boolean clearInputViewFocus() {
        if (btnSoundSwitch.isSelected() || (panelLayout.getVisibility() == GONE && !keyBoardObservable.isKeyBoardShow())) {
            return false;
        }
        panelLayout.setVisibility(GONE);
        etContent.clearFocus();
        KeyBoardUtils.hideKeyboard(etContent);
        btnEmojiSwitch.setSelected(false);
        return true;
    }

    /**
     * Repeated calls with the same value do nothing. Muting hides the input row, the panel and the
     * keyboard. Unmuting shows the row, then collapses focus through clearInputViewFocus.
     */
    public void shutUp(boolean shutUp) {
        if (isShutUp == shutUp) return;
        isShutUp = !isShutUp;
        if (shutUp) {
            inputContainer.setVisibility(GONE);
            panelLayout.setVisibility(GONE);
            KeyBoardUtils.hideKeyboard(etContent);
        } else {
            inputContainer.setVisibility(VISIBLE);
            panelLayout.setVisibility(GONE);
            clearInputViewFocus();
        }
    }

    private OnInputContainerListener onInputContainerListener;

    public void setOnInputContainerListener(OnInputContainerListener onInputContainerListener) {
        this.onInputContainerListener = onInputContainerListener;
    }

    /**
     * Replaces the current selection with the emoji text, or inserts it at the cursor when start
     * equals end. getSelectionStart and getSelectionEnd return -1 when there is no selection, so
     * both are clamped to 0 and the emoji goes at the start.
     */
    @Override
    public void onSelect(String emoji) {
        int start = etContent.getSelectionStart();
        int end = etContent.getSelectionEnd();
        start = Math.max(start, 0);
        end = Math.max(end, 0);
        etContent.getEditableText().replace(start, end, emoji);
    }

    /**
     * Callbacks the host supplies; every call site in this class checks for a null listener before
     * using it.
     */
    public interface OnInputContainerListener {
        void onPrepareSendText(String text);

        void onFastMessage();

        boolean onSoundLayoutTouch(TextView view, MotionEvent event);

        void onContainerGetFocus();
    }

    /**
     * Also registers this container as an observer, so that call receives every keyboard change.
     */
    public void setKeyBoardObservable(KeyBoardObservable keyBoardObservable) {
        this.keyBoardObservable = keyBoardObservable;
        this.keyBoardObservable.addObserver(this);
    }

    /**
     * -1 sets the default hint. 0 sets a hint that replaces the countdown hint set just before it.
     * Any other value sets a hint containing the count, so 3 puts "3" into the text. The count is
     * stored after the hint.
     */
    public void setUserFreeTalkCount(int count) {
        if (count == -1) {
            etContent.setHint("请输入消息");
        } else {
            etContent.setHint("对方还剩" + count + "条免费消息");
            if (count == 0) {
                etContent.setHint("对方今日已无聊天次数");
            }
        }
        freeTalkCount = count;
    }

    public int getFreeTalkCount() {
        return freeTalkCount;
    }

    /**
     * Only moves 0 to 1; any other value, including -1, is left as it is.
     */
    public void addFreeTalk() {
        if (freeTalkCount == 0) {
            setUserFreeTalkCount(freeTalkCount + 1);
        } else {
            return;
        }
    }

    /**
     * Decrements only positive counts: 1 becomes 0 and switches the hint to the zero-count text,
     * while 0 and -1 stay unchanged.
     */
    public void consumeFreeTalk() {
        if (freeTalkCount > 0) {
            setUserFreeTalkCount(freeTalkCount - 1);
        } else {
            return;
        }
    }

    /**
     * 选中@我选择某个用户时,标记输入框和键盘动画同时操作的标志位
     */
    public void setChatAtUserTouchFlag(boolean chatAtUserTouchFlag) {
        this.chatAtUserTouchFlag = chatAtUserTouchFlag;
    }

    public boolean isChatAtUserTouchFlag() {
        return chatAtUserTouchFlag;
    }

    /**
     * Ignored while muted or when the field is disabled. Appends "@" plus the name and forces text
     * mode. Only when the keyboard is hidden does it request focus, show the keyboard and set
     * chatAtUserTouchFlag; otherwise the flag keeps its value.
     */
    public void chatAtUser(String name) {
        if (isShutUp) return;
        if (etContent.isEnabled()) {
            String content = "@" + name;
            ViewUtils.appendText(etContent, content);
            btnSoundSwitch.setSelected(false);
            etContent.setVisibility(VISIBLE);
            llContentContainer.setVisibility(VISIBLE);
            if (!keyBoardObservable.isKeyBoardShow()) {
                etContent.requestFocus();
                KeyBoardUtils.showKeyboard(etContent);
                chatAtUserTouchFlag = true;
            }
            btnTouchSound.setVisibility(GONE);
        }
    }
}
