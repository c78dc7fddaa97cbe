// Stand-in for the JVerification SDK (JiGuang one-tap login, not served by Maven Central):
// result of a login authorisation.
package cn.jiguang.verifysdk.api;

/**
 * code 6000 carries the login token in content; any other code is a failure with its reason.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
