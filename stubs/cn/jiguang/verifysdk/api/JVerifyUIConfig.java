// Stand-in for the JVerification SDK (JiGuang one-tap login, not served by Maven Central): how
// the authorisation page looks.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权页界面配置。Offsets, widths and heights are in dp from the top of the page body (below the
 * title bar); text sizes in sp; images are drawable resource names.
 */
public class JVerifyUIConfig {
    boolean navHidden;
    boolean navTransparent;
    String navReturnImgPath;
    View navControlView;
    JVerifyUIClickCallback navControlCallback;

    String logoImgPath;
    int logoWidth = 70;
    int logoHeight = 70;
    int logoOffsetY = 50;

    int numberColor = 0xFF333333;
    int numberSize = 18;
    int numFieldOffsetY = 160;

    int sloganTextSize = 12;
    int sloganTextColor = 0xFF999999;
    int sloganOffsetY = 200;

    String logBtnImgPath;
    String logBtnText = "本机号码一键登录";
    int logBtnTextColor = 0xFFFFFFFF;
    int logBtnTextSize = 16;
    int logBtnOffsetY = 250;
    int logBtnWidth = 300;
    int logBtnHeight = 45;

    String uncheckedImgPath;
    String checkedImgPath;
    int privacyCheckboxSize = 12;
    boolean privacyCheckboxHidden;
    boolean privacyState;
    int privacyBaseColor = 0xFF999999;
    int privacyLinkColor = 0xFF3D54FF;
    String privacyBegin = "登录即同意";
    String privacyText1 = "";
    String privacyText2 = "";
    String privacyEnd = "";
    String privacyOneName;
    String privacyOneUrl;
    String privacyTwoName;
    String privacyTwoUrl;
    boolean privacyTextCenter;
    int privacyTextSize = 12;

    boolean hintToastEnabled;
    Toast hintToast;

    final List<View> customViews = new ArrayList<>();
    final List<Boolean> customFinish = new ArrayList<>();
    final List<JVerifyUIClickCallback> customCallbacks = new ArrayList<>();

    private JVerifyUIConfig() {
    }

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();

        public Builder setNavHidden(boolean hidden) {
            c.navHidden = hidden;
            return this;
        }

        public Builder setNavTransparent(boolean transparent) {
            c.navTransparent = transparent;
            return this;
        }

        public Builder setNavReturnImgPath(String imgName) {
            c.navReturnImgPath = imgName;
            return this;
        }

        /**
         * Puts the view into the title bar; a tap on it, or on any of its children that has an id,
         * reaches the callback with the tapped view.
         */
        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) {
            c.navControlView = view;
            c.navControlCallback = callback;
            return this;
        }

        public Builder setLogoImgPath(String imgName) {
            c.logoImgPath = imgName;
            return this;
        }

        public Builder setLogoWidth(int dp) {
            c.logoWidth = dp;
            return this;
        }

        public Builder setLogoHeight(int dp) {
            c.logoHeight = dp;
            return this;
        }

        public Builder setLogoOffsetY(int dp) {
            c.logoOffsetY = dp;
            return this;
        }

        public Builder setNumberColor(int color) {
            c.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int sp) {
            c.numberSize = sp;
            return this;
        }

        public Builder setNumFieldOffsetY(int dp) {
            c.numFieldOffsetY = dp;
            return this;
        }

        public Builder setSloganTextSize(int sp) {
            c.sloganTextSize = sp;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            c.sloganTextColor = color;
            return this;
        }

        public Builder setSloganOffsetY(int dp) {
            c.sloganOffsetY = dp;
            return this;
        }

        public Builder setLogBtnImgPath(String imgName) {
            c.logBtnImgPath = imgName;
            return this;
        }

        public Builder setLogBtnText(String text) {
            c.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            c.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSize(int sp) {
            c.logBtnTextSize = sp;
            return this;
        }

        public Builder setLogBtnOffsetY(int dp) {
            c.logBtnOffsetY = dp;
            return this;
        }

        public Builder setLogBtnWidth(int dp) {
            c.logBtnWidth = dp;
            return this;
        }

        public Builder setLogBtnHeight(int dp) {
            c.logBtnHeight = dp;
            return this;
        }

        public Builder setUncheckedImgPath(String imgName) {
            c.uncheckedImgPath = imgName;
            return this;
        }

        public Builder setCheckedImgPath(String imgName) {
            c.checkedImgPath = imgName;
            return this;
        }

        public Builder setPrivacyCheckboxSize(int dp) {
            c.privacyCheckboxSize = dp;
            return this;
        }

        public Builder setPrivacyCheckboxHidden(boolean hidden) {
            c.privacyCheckboxHidden = hidden;
            return this;
        }

        /** Whether the privacy box starts ticked. */
        public Builder setPrivacyState(boolean checked) {
            c.privacyState = checked;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            c.privacyBaseColor = baseColor;
            c.privacyLinkColor = linkColor;
            return this;
        }

        /**
         * The privacy line reads begin + the carrier's terms + agreement one + text1 + agreement
         * two + text2 + end.
         */
        public Builder setPrivacyText(String begin, String text1, String text2, String end) {
            c.privacyBegin = begin;
            c.privacyText1 = text1;
            c.privacyText2 = text2;
            c.privacyEnd = end;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            c.privacyOneName = name;
            c.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.privacyTwoName = name;
            c.privacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean center) {
            c.privacyTextCenter = center;
            return this;
        }

        public Builder setPrivacyTextSize(int sp) {
            c.privacyTextSize = sp;
            return this;
        }

        /**
         * With enable, the toast is shown when login is tapped while the privacy box is not ticked.
         */
        public Builder enableHintToast(boolean enable, Toast toast) {
            c.hintToastEnabled = enable;
            c.hintToast = toast;
            return this;
        }

        /**
         * Adds the view to the page body with its own layout params; a tap reaches the callback,
         * and with finishFlag the page closes as well.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            c.customViews.add(view);
            c.customFinish.add(finishFlag);
            c.customCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return c;
        }
    }
}
