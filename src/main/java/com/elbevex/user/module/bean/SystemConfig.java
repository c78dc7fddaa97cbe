/*
 * Wraps a nested SystemBean in androidInfo. That field stays null until set, and SystemBean
 * carries the single flag showPwLogin.
 */
package com.elbevex.user.module.bean;

public class SystemConfig {

    private SystemBean androidInfo;

    public SystemBean getAndroidInfo() {
        return androidInfo;
    }

    public void setAndroidInfo(SystemBean androidInfo) {
        this.androidInfo = androidInfo;
    }

    public static class SystemBean {
        /**
         * isShowPwLogin returns false unless setShowPwLogin(true) was called.
         */
        private boolean showPwLogin;

        public boolean isShowPwLogin() {
            return showPwLogin;
        }

        public void setShowPwLogin(boolean showPwLogin) {
            this.showPwLogin = showPwLogin;
        }
    }
}
