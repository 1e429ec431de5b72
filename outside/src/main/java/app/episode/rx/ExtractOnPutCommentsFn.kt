package app.episode.rx

import A3.f_2

object ExtractOnPutCommentsFn : Function1<f_2<*>, NewCommentsSubscription.Data?> {
    override fun invoke(response: f_2<*>): NewCommentsSubscription.Data? {
        // Null passes through the cast; any other non-Data value throws ClassCastException.
        return response.c as NewCommentsSubscription.Data?
    }
}
