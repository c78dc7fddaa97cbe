// Stand-in for the e-sign SDK (not served by Maven Central): the event sent when an
// authentication page finishes.
package com.esign.esignsdk.data;

/**
 * 认证结果事件，经 EventBus 发出。result is the page's answer as it came.
 */
public class AuthEvent {
    private final String result;

    public AuthEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
