/*
 * Hosts a single EcWebPageFragment for a URL passed in the launch intent. newIntent stores the URL
 * under EXTRA_URL, and onCreate reads it to build the fragment. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores it itself. Up navigation
 * pops the fragment back stack first and finishes the activity only when that stack is empty.
 */
package com.torvera.android.torvera_tv.appcore.ui.ec

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.torvera.android.torvera_tv.appcore.R
import com.torvera.android.torvera_tv.appcore.databinding.ActivityEcWebPageBinding

class EcWebPageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEcWebPageBinding

    private val url: String by lazy {
        // Read lazily, so a missing extra throws on the `!!` when onCreate first builds the
        // fragment, not when the activity is constructed.
        intent.getStringExtra(EXTRA_URL)!!
    }

    override fun onSupportNavigateUp(): Boolean {
        // Each Up press pops one back-stack entry and returns false; only with an empty stack does
        // it finish and return true.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return false
        }

        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ec_web_page)

        if (savedInstanceState == null) {
            val fragment = EcWebPageFragment.newInstance(url)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun newIntent(context: Context, url: String): Intent {
            return Intent(context, EcWebPageActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }
        }
    }
}
