/*
 * Backs UserDataRepository with Firebase Authentication, reading the auth instance from
 * AppConstants.getFirebaseAuth() on every call instead of holding it. Each suspending operation
 * switches to the context from appDispatchers.getScope(), starts a Firebase Task and waits in
 * suspendCoroutine until one of the private listener classes resumes it. On success a listener
 * resumes with Unit or the token, logging the signed-in uid. On failure it resumes with the Task's
 * exception, or with a RuntimeException when the Task reports none. The class keeps no state of
 * its own, so login status is read from the current Firebase user on each access.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GetTokenResult
import app.common.CoroutineScopeProvider
import com.torvera.android.torvera_tv.core.util.AppConstants
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * appDispatchers supplies the coroutine context that the suspending methods switch to before
 * calling Firebase.
 */
public class FirebaseUserDataRepository public constructor(
  private val appDispatchers: CoroutineScopeProvider,
) : UserDataRepository {
  /**
   * Read fresh on each access, so it becomes null as soon as clearUserCache signs the user out.
   */
  public override val userId: String?
    get() {
      val firebaseAuth = AppConstants.getFirebaseAuth()
      val firebaseUser = firebaseAuth.getCurrentUser()
      return firebaseUser?.getUid()
    }

  /**
   * True for any current Firebase user, including one signed in through signInAnonymously.
   */
  public override val isLoggedIn: Boolean
    get() {
      return (AppConstants.getFirebaseAuth().getCurrentUser() != null)
    }

  public override suspend fun signInAnonymously(): Unit = withContext(appDispatchers.getScope()) {
    // suspendCoroutine hands the continuation to the listener, and the call returns only when that
    // listener resumes it with Unit or an exception.
    suspendCoroutine<Unit> { continuationArg0 ->
      val firebaseAuth = AppConstants.getFirebaseAuth()
      firebaseAuth.signInAnonymously().addOnCompleteListener(SignInAnonymouslyCompleteListener(continuationArg0))
    }
  }

  public override suspend fun createUserWithEmail(email: String, password: String): Unit =
      withContext(appDispatchers.getScope()) {
    suspendCoroutine<Unit> { continuationArg0 ->
      val firebaseAuth = AppConstants.getFirebaseAuth()
      firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(CreateUserCompleteListener(continuationArg0))
    }
  }

  public override suspend fun signInWithEmailPassword(email: String, password: String): Unit =
      withContext(appDispatchers.getScope()) {
    suspendCoroutine<Unit> { continuationArg0 ->
      val firebaseAuth = AppConstants.getFirebaseAuth()
      firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(SignInWithEmailPasswordCompleteListener(continuationArg0))
    }
  }

  public override suspend fun updateProfile(
    displayName: String,
    locale: String,
  ): Unit {
    withContext(appDispatchers.getScope()) {
    }
  }

  /**
   * Signs out only when a user is present, so calling it while signed out does nothing.
   */
  public override fun clearUserCache(): Unit {
    val firebaseUser = AppConstants.getFirebaseAuth().getCurrentUser()
    if ((firebaseUser != null)) {
      AppConstants.getFirebaseAuth().signOut()
    }
  }

  /**
   * forceRefresh is passed to Firebase, which otherwise may return a cached token.
   */
  public override suspend fun getIdToken(forceRefresh: Boolean): String = withContext(appDispatchers.getScope()) {
    suspendCoroutine<String> { continuationArg0 ->
      val firebaseUser = AppConstants.getFirebaseAuth().getCurrentUser()
      // With no current user there is no Task to wait on, so the continuation is resumed with an
      // error at once instead of never being resumed.
      if ((firebaseUser == null)) {
        val exception = RuntimeException("Firebase user is null")
        continuationArg0.resumeWithException(exception)
      } else {
        try {
          firebaseUser.getIdToken(forceRefresh).addOnCompleteListener(GetIdTokenCompleteListener(continuationArg0))
        } catch (exception: Throwable) {
          continuationArg0.resumeWithException(exception)
        }
      }
    }
  }

  public override suspend fun signInWithCustomToken(token: String): Unit = withContext(appDispatchers.getScope()) {
    suspendCoroutine<Unit> { continuationArg0 ->
      val firebaseAuth = AppConstants.getFirebaseAuth()
      firebaseAuth.signInWithCustomToken(token).addOnCompleteListener(SignInWithCustomTokenCompleteListener(continuationArg0))
    }
  }

  /**
   * Completes createUserWithEmail. Firebase signs the new user in, so the uid logged on success is
   * read from the current user.
   */
  private class CreateUserCompleteListener(
    private val continuation: Continuation<Unit>,
  ) : OnCompleteListener<AuthResult> {
    public override fun onComplete(task: Task<AuthResult>) {
      if (task.isSuccessful) {
        val firebaseUser = AppConstants.getFirebaseAuth().getCurrentUser()
        val uid = firebaseUser?.getUid()
        val message = "Success to createUserWithEmail. uid is $uid"
        Timber.d(message)
        continuation.resume(Unit)
      } else {
        val exception = task.getException()
        // A failed Task can carry no exception. In that case a new RuntimeException is thrown to
        // the caller, because the continuation must still be resumed.
        if ((exception == null)) {
          val exception_android = RuntimeException("Failed to create user with email and password with Firebase")
          continuation.resumeWithException(exception_android)
        } else {
          continuation.resumeWithException(exception)
        }
      }
    }
  }

  /**
   * Completes signInWithEmailPassword with the same success and failure handling as
   * CreateUserCompleteListener, differing only in its log and fallback messages.
   */
  private class SignInWithEmailPasswordCompleteListener(
    private val continuation: Continuation<Unit>,
  ) : OnCompleteListener<AuthResult> {
    public override fun onComplete(task: Task<AuthResult>) {
      if (task.isSuccessful) {
        val firebaseUser = AppConstants.getFirebaseAuth().getCurrentUser()
        val uid = firebaseUser?.getUid()
        val message = "Success to loginWithEmailPassword. uid is $uid"
        Timber.d(message)
        continuation.resume(Unit)
      } else {
        val exception = task.getException()
        if ((exception == null)) {
          val exception_android = RuntimeException("Failed to login with email and password with Firebase")
          continuation.resumeWithException(exception_android)
        } else {
          continuation.resumeWithException(exception)
        }
      }
    }
  }

  /**
   * Completes getIdToken by resuming with the token string. Unlike the sign-in listeners, it wraps
   * its whole body in try, so getResult or getToken throwing still resumes the caller.
   */
  private class GetIdTokenCompleteListener(
    private val continuation: Continuation<String>,
  ) : OnCompleteListener<GetTokenResult> {
    public override fun onComplete(task: Task<GetTokenResult>) {
      try {
        if (task.isSuccessful) {
          val token = task.getResult()?.getToken()
          // A successful Task with a null result or a null token still counts as failure, because
          // the method returns a non-null String.
          if ((token == null)) {
            val exception = RuntimeException("Failed to get Firebase token")
            continuation.resumeWithException(exception)
          } else {
            val message = "Success to get Firebase token."
            Timber.d(message)
            continuation.resume(token)
          }
        } else {
          val exception_android = task.getException()
          if ((exception_android == null)) {
            val exception = RuntimeException("Failed to get Firebase token")
            continuation.resumeWithException(exception)
          } else {
            continuation.resumeWithException(exception_android)
          }
        }
      } catch (exception: Throwable) {
        continuation.resumeWithException(exception)
      }
    }
  }

  /**
   * Completes signInAnonymously, logging the new anonymous uid before resuming.
   */
  private class SignInAnonymouslyCompleteListener(
    private val continuation: Continuation<Unit>,
  ) : OnCompleteListener<AuthResult> {
    public override fun onComplete(task: Task<AuthResult>) {
      if (task.isSuccessful) {
        val firebaseUser = AppConstants.getFirebaseAuth().getCurrentUser()
        val uid = firebaseUser?.getUid()
        val message = "Success to signInAnonymously. uid is $uid"
        Timber.d(message)
        continuation.resume(Unit)
      } else {
        val exception = task.getException()
        if ((exception == null)) {
          val exception_android = RuntimeException("Failed to sign in anonymously with Firebase")
          continuation.resumeWithException(exception_android)
        } else {
          continuation.resumeWithException(exception)
        }
      }
    }
  }

  /**
   * Completes signInWithCustomToken, mirroring the other AuthResult listeners.
   */
  private class SignInWithCustomTokenCompleteListener(
    private val continuation: Continuation<Unit>,
  ) : OnCompleteListener<AuthResult> {
    public override fun onComplete(task: Task<AuthResult>) {
      if (task.isSuccessful) {
        val firebaseUser = AppConstants.getFirebaseAuth().getCurrentUser()
        val uid = firebaseUser?.getUid()
        val message = "Success to loginWithCustomToken. uid is $uid"
        Timber.d(message)
        continuation.resume(Unit)
      } else {
        val exception = task.getException()
        if ((exception == null)) {
          val exception_android = RuntimeException("Failed to login with custom token with Firebase")
          continuation.resumeWithException(exception_android)
        } else {
          continuation.resumeWithException(exception)
        }
      }
    }
  }
}
