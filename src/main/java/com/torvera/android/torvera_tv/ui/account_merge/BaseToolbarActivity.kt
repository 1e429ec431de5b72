package com.torvera.android.torvera_tv.ui.account_merge

/** The older base of screens with a toolbar of their own, which they set as the action bar. */
abstract class BaseToolbarActivity : BaseActivity()
