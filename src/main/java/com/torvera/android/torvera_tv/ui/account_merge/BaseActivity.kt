package com.torvera.android.torvera_tv.ui.account_merge

import androidx.appcompat.app.AppCompatActivity

/** The older screens' base activity (the account-merge screens use no more of it than AppCompatActivity). */
abstract class BaseActivity : AppCompatActivity()
