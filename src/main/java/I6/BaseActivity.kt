package I6

/** The older screens' base activity (LiveCafeEntryActivity): the app's base that shows the maintenance dialog. */
typealias BaseActivity = app.compose.BaseActivity
