package com.zenviria.presentation.home.onboarding;

import android.os.Bundle;

import com.zenviria.R;
import com.zenviria.presentation.base.BaseActivity;
import com.zenviria.presentation.login_signup.AuthorizationActivity;
import com.zenviria.presentation.navigation.ActivityNavigator;

/**
 * Landing screen: says what the app does and leads to sign-in, passing on the "flag" extra it was
 * started with.
 */
public class OnboardingActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra this is FLAG_STARTUP, and AuthorizationActivity opens on its startup
        // screen. The value is passed on unchanged.
        int flag = getIntent().getIntExtra(AuthorizationActivity.FLAG, AuthorizationActivity.FLAG_STARTUP);
        findViewById(R.id.onboarding_start).setOnClickListener(v -> ActivityNavigator.goToAuthScreen(this, flag));
    }
}
