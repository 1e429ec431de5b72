package com.google.firebase.auth;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Part of the Firebase Auth stand-in: a task that is already finished when the stand-in hands it out.
 * Listeners run at once on the calling thread (the stand-in answers from memory, nothing is pending).
 */
final class DoneTask<T> extends Task<T> {
    @Nullable private final T result;
    @Nullable private final Exception exception;

    private DoneTask(@Nullable T result, @Nullable Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    static <T> DoneTask<T> of(@Nullable T result) {
        return new DoneTask<>(result, null);
    }

    static <T> DoneTask<T> failed(@NonNull Exception exception) {
        return new DoneTask<>(null, exception);
    }

    @NonNull @Override public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    @NonNull @Override public Task<T> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<T> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }

    /**
     * The Activity argument is ignored here and in the other two Activity overloads, so the
     * listener simply runs at once; in Play services' Task, a listener registered with an Activity
     * is removed when that activity stops.
     */
    @NonNull @Override public Task<T> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    @NonNull @Override public Task<T> addOnFailureListener(@NonNull OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    @NonNull @Override public Task<T> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @NonNull @Override public Task<T> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        executor.execute(() -> addOnFailureListener(listener));
        return this;
    }

    @NonNull @Override public Task<T> addOnSuccessListener(@NonNull OnSuccessListener<? super T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    @NonNull @Override public Task<T> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(listener);
    }

    @NonNull @Override public Task<T> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super T> listener) {
        executor.execute(() -> addOnSuccessListener(listener));
        return this;
    }

    @Nullable @Override public Exception getException() {
        return exception;
    }

    @Override public T getResult() {
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    @Override public <X extends Throwable> T getResult(@NonNull Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    @Override public boolean isCanceled() {
        return false;
    }

    @Override public boolean isComplete() {
        return true;
    }

    @Override public boolean isSuccessful() {
        return exception == null;
    }
}
