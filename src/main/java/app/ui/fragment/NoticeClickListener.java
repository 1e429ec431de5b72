/*
 * Click listener that reports one notice to a two-argument callback, ignoring the clicked view.
 * The id and title are read from the stored notice at click time, not at construction.
 */
package app.ui.fragment;

import android.view.View;

import com.torvera.android.torvera_tv.core.data.model.Notice;

import kotlin.jvm.functions.Function2;

public final class NoticeClickListener implements View.OnClickListener {
    public final Notice notice;
    public final Function2 onClickedNotice;

    public NoticeClickListener(Function2 onClickedNotice, Notice notice) {
        this.onClickedNotice = onClickedNotice;
        this.notice = notice;
    }

    @Override
    public final void onClick(View view) {
        Notice notice = this.notice;
        // Reports the notice captured at construction, by id and title.
        this.onClickedNotice.invoke(notice.getId(), notice.getTitle());
    }
}
