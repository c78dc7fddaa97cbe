// Stand-in for the JVerification SDK (JiGuang one-tap login, not served by Maven Central):
// events of the authorisation page.
package cn.jiguang.verifysdk.api;

/**
 * cmd 1: the page was closed; 2: the page was shown; 6: the privacy box was ticked; 7: it was
 * unticked; 8: the login button was tapped.
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
