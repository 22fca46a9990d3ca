package com.zenviria.presentation.base

/**
 * Base of the app's screens. It is the SDK's BaseActivity (layout and ButterKnife binding,
 * progress dialog, alerts, logout events), so the SDK fragments' calls to their host reach it.
 * Kotlin screens override [layoutResId] as a property, Java screens override its getter
 * getLayoutResId(). The SDK's hooks that no screen here needs do nothing unless overridden.
 */
abstract class BaseActivity : com.zenviria.sdk.common.presentation.base.BaseActivity() {

    /**
     * layoutResource() hands this to the SDK base, which inflates it.
     */
    protected abstract val layoutResId: Int

    override fun layoutResource(): Int = layoutResId

    /**
     * These hooks are empty here. AuthorizationActivity overrides showHome and showSignUpScreen.
     */
    override fun showHome() {}

    override fun checkFacebookTokenValidity() {}

    override fun showSignUpScreen() {}

    override fun logout() {}
}
