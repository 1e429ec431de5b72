/*
 * Paging footer that shows a progress indicator while loading and a retry button after an error.
 * It toggles the two through binding flags, and the button calls retryCallback.
 */
package app.footer

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.binding2.ProgressButtonBase
import com.torvera.android.torvera_tv.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.setClickListener

class RetryFooterAdapter(
    val retryCallback: () -> Unit
) : LoadStateAdapter<RetryFooterAdapter.ViewHolder>() {

    class ViewHolder(val binding: ProgressButtonBase) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * LoadStateAdapter shows its item only for Loading or Error, so starting at NotLoading
         * keeps the footer hidden until paging reports one of those.
         */
        loadState = LoadState.NotLoading(false)
    }

    /**
     * The view type is the same for every state, so one holder is rebound as the state moves
     * between Loading and Error.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        // the footer layout's resource id doubles as its view type
        return 2131624106
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        with(holder.binding) {
            setSecondVisible(loadState is LoadState.Loading)
            setFirstVisible(loadState is LoadState.Error)
            button.setClickListener { retryCallback() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = DataBindingUtil.inflate<ProgressButtonBase>(layoutInflater, R.layout.item_paging_state, parent, false)
        return ViewHolder(binding)
    }
}
