/*
 * Backs a RecyclerView of library licences through ListAdapter, which diffs each list passed to
 * submitList against the current one. Only the rows that changed are rebound. Each holder keeps
 * its inflated AbstractTitleBinding, and every bind replaces its TitleSubtitle.
 */
package com.torvera.android.torvera_tv.menu.ui.license

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractTitleBinding
import app.model.TitleSubtitle
import com.torvera.android.torvera_tv.R

/** A library's name and its licence text. */
data class LicenseItem(val name: String, val license: String)

/**
 * LicenseFragment's list adapter: one licence row (layout item_license) per item, the
 * library's name as its title and the licence text under it.
 */
class LicenseAdapter : ListAdapter<LicenseItem, LicenseAdapter.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_license, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A new TitleSubtitle is built on each bind. executePendingBindings then applies it at
        // once, so a recycled row does not keep the previous item's text until the next frame.
        holder.binding.setDetail(TitleSubtitle(item.name, item.license))
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: AbstractTitleBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LicenseItem>() {
            // The library name is the row's identity, so two items with the same name are treated
            // as the same row when lists are diffed.
            override fun areItemsTheSame(oldItem: LicenseItem, newItem: LicenseItem) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: LicenseItem, newItem: LicenseItem) = oldItem == newItem
        }
    }
}
