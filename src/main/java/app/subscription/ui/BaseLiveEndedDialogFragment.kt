package app.subscription.ui

import androidx.fragment.app.DialogFragment

/**
 * The base of the live-ended dialog: a plain DialogFragment (the dialog takes nothing injected).
 */
abstract class BaseLiveEndedDialogFragment : DialogFragment()
