// Stand-in for the JVerification SDK (JiGuang one-tap login, not served by Maven Central):
// answer to an SDK request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
