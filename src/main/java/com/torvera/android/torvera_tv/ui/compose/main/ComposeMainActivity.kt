/*
 * Hosts the main Compose screen: after the base activity's setup, it sets the content to the
 * ComposeRoutes.MAIN route.
 */
package com.torvera.android.torvera_tv.ui.compose.main

import android.os.Bundle
import androidx.activity.compose.setContent
import app.compose.BaseActivity
import app.compose.ComposeRoutes

class ComposeMainActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent(content = ComposeRoutes.MAIN)
  }
}
