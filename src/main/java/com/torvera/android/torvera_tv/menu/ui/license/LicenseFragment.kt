/*
 * Shows the open-source license list by inflating a toolbar-plus-recycler binding and titling the
 * toolbar when the host activity is a ToolbarHost. It then turns the licenses typed array into
 * LicenseItems and submits them to LicenseAdapter.
 */
package com.torvera.android.torvera_tv.menu.ui.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvera.android.torvera_tv.appcore.ui.main.ToolbarHost
import com.torvera.android.torvera_tv.R.array as MenuArrays
import com.torvera.android.torvera_tv.R.string as MenuResourceIds
import app.binding.RecyclerToolbarBinding as FragmentLicenseBinding

class LicenseFragment : Fragment() {

    /**
     * Assigned in onCreateView, and onViewCreated relies on that having run first.
     */
    private lateinit var binding: FragmentLicenseBinding

    /**
     * Created with the fragment, not the view, and attached again to each new recyclerView in
     * onViewCreated.
     */
    private val adapter = LicenseAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLicenseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarHost)?.setupToolbar(binding.toolbar, getString(MenuResourceIds.about_app_oss_licenses))

        // Each entry of the licenses array points to a string array of [name, license text]
        val licenses = resources.obtainTypedArray(MenuArrays.licenses)
        val items = (0 until licenses.length()).map {
            // The id falls back to 0 when an entry is not a resource reference, and getStringArray
            // then throws; each nested array also needs at least two items.
            val id = licenses.getResourceId(it, 0)
            val stringArray = resources.getStringArray(id)
            LicenseItem(stringArray[0], stringArray[1])
        }
        // map is eager, so every entry is read before the typed array is recycled.
        licenses.recycle()

        binding.recyclerView.adapter = adapter
        adapter.submitList(items)
    }
}
