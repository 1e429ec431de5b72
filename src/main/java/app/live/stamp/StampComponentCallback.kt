package app.live.stamp

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The fragment component as [InjectedBottomSheetFragment] sees it: the stamp dialog takes nothing
 * from it (its view model comes from the activity), so the entry point has no members.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface StampComponentCallback
