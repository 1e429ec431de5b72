/*
 * Shows one row inflated from the given layout resource, with no data binding, while visible is
 * true.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StaticLayoutAdapter(val layoutRes: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var visible: Boolean = false

    class StaticViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        return layoutRes
    }

    override fun getItemCount(): Int {
        if (visible) {
            return 1
        }
        return 0
    }

    /**
     * Inflates layoutRes directly, so the viewType argument is not read here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val builder = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return StaticViewHolder(builder)
    }

    /**
     * Nothing to bind: the cast only checks the holder type and throws if another holder arrives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StaticViewHolder)
    }
}
