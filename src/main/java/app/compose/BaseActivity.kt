package app.compose

import app.common.MaintenanceActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The older generation's base activity (ComposeMainActivity): the app's base that shows the maintenance dialog,
 * made a Hilt entry so that the screens its routes host get their dependencies.
 */
@AndroidEntryPoint(MaintenanceActivity::class)
open class BaseActivity : Hilt_BaseActivity()
