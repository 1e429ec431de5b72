/*
 * True only when an event actually carries an onPutComments payload.
 */
package app.episode.rx

object HasOnPutCommentsPredicate : Function1<NewCommentsSubscription.Data, Boolean> {
    override fun invoke(data: NewCommentsSubscription.Data): Boolean {
        return data.onPutComments != null
    }
}
