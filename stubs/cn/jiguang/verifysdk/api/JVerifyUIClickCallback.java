// Stand-in for the JVerification SDK (JiGuang one-tap login, not served by Maven Central):
// tap on a view the app added to the authorisation page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
