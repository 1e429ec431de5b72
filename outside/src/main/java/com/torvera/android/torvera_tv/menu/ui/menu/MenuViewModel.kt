/*
 * Holds menu-screen state in LiveData fields that are filled by three loaders. Each loader
 * subscribes to a UserRepository call and adds the subscription to disposables, which onCleared
 * hands to d(). loadMe derives three flags from Me, loadUserById publishes one User, and logout
 * signals success through logoutDone or failure through singleEvent.
 */
package com.torvera.android.torvera_tv.menu.ui.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvera.android.torvera_tv.core.data.model.Me
import com.torvera.android.torvera_tv.core.data.model.User
import com.torvera.android.torvera_tv.core.data.repository.UserRepository
import com.torvera.android.torvera_tv.core.util.SingleLiveEvent

class MenuViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val disposables = f.a.u.a()

    val userLiveData = MutableLiveData<User>()

    val goldState = MutableLiveData<Boolean>()
    val loggedOut = MutableLiveData(false)
    val hasProfileItems = MutableLiveData<Boolean>()
    val logoutDone = MutableLiveData<Boolean>()

    val singleEvent = SingleLiveEvent<Void>()

    /**
     * Read once when the view model is built and never refreshed.
     */
    val userId: Int = userRepository.getUserId()

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun loadMe() {
        disposables.b(userRepository
            .me()
            .q(f.a.t.c.a.a())
            .t(f.a.v.e_2<Me> {
                // Example: gold false with empty accounts gives goldState true and hasProfileItems
                // false, while any account flips both, and gold true makes both false.
                goldState.n(it.gold != true && it.accounts.isNullOrEmpty())
                // Reads goldState back instead of recomputing it, so this line must stay after the
                // one above.
                loggedOut.n(goldState.value != true)
                hasProfileItems.n(it.gold != true && !it.accounts.isNullOrEmpty())
            }, f.a.v.e_2<Throwable> {
                // On failure all three flags are set false, so observers still receive a value.
                goldState.n(false)
                loggedOut.n(false)
                hasProfileItems.n(false)
                k.a.a.i(it)
            }))
    }

    /**
     * The parameter shadows the userId property, so the id passed in is loaded, not the stored
     * one.
     */
    fun loadUserById(userId: Int) {
        disposables.b(userRepository.getUser(userId)
            .q(f.a.t.c.a.a())
            .t(f.a.v.e_2<User> {
                userLiveData.n(it)
            }, f.a.v.e_2<Throwable> {
                k.a.a.i(it)
            }))
    }

    fun logout() {
        disposables.b(userRepository
            .logout()
            .n(f.a.t.c.a.a())
            .q(f.a.v.a {
                logoutDone.n(true)
            }, f.a.v.e_2<Throwable> {
                k.a.a.i(it)
                // A failure reaches the view only through singleEvent, and logoutDone is never set
                // false here.
                singleEvent.call()
            })
        )
    }
}
