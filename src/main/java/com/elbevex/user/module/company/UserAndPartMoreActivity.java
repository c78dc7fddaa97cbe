/*
 * Empty screen that only shows the activity_user_and_part_more layout; onContentViewSet sets
 * nothing up.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;

public class UserAndPartMoreActivity extends MVPActivity {
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_and_part_more;
    }

}
