/*
 * Extracts the non-null comments payload and throws NullPointerException when onPutComments is
 * null.
 */
package app.episode.rx

/**
 * A filter such as HasOnPutCommentsPredicate has to run before this, or a null payload throws.
 */
object UnwrapOnPutCommentsFn : Function1<NewCommentsSubscription.Data, NewCommentsSubscription.OnPutComments> {
    override fun invoke(data: NewCommentsSubscription.Data): NewCommentsSubscription.OnPutComments {
        return data.onPutComments!!
    }
}
