/*
 * Shows one image, loaded by URL with Glide, as the target of a shared-element transition. start
 * puts the URL in the intent. When a source view is given, start also gives that view the shared
 * transition name and builds scene-transition options; without a view the activity starts with no
 * options. onCreate postpones the enter transition until Glide reports the image ready or failed,
 * so the transition resumes on either outcome.
 */
package com.torvera.android.torvera_tv.appcore.ui.util

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torvera.android.torvera_tv.R
import app.binding3.PhotoViewBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names AppCompatActivity as the base of the generated Hilt_PhotoActivity that this
 * class extends.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PhotoActivity : Hilt_PhotoActivity() {
    lateinit var binding: PhotoViewBinding

    private val imageUrl: String by lazy {
        intent.getStringExtra(EXTRA_IMAGE_URL) ?: throw IllegalStateException("Missing EXTRA_IMAGE_URL")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Postponed before the layout is set. Both Glide listener callbacks call
        // startPostponedEnterTransition, so success and failure each release it.
        postponeEnterTransition()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo)
        // This must equal the name start gives the source view, or the shared element cannot be
        // matched.
        binding.mImage.transitionName = TRANSITION_NAME_IMAGE

        Glide.with(this).load(imageUrl)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    startPostponedEnterTransition()
                    // Returning false lets Glide still place the drawable into mImage.
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    startPostponedEnterTransition()
                    // Returning false leaves Glide's default failure handling in place; the
                    // listener only resumes the transition.
                    return false
                }
            })
            .into(binding.mImage)
    }

    companion object {
        private const val EXTRA_IMAGE_URL = "image_url"
        private const val TRANSITION_NAME_IMAGE = "image"

        fun start(activity: Activity, imageUrl: String, view: View?) {
            val intent = Intent(activity, PhotoActivity::class.java)
                .putExtra(EXTRA_IMAGE_URL, imageUrl)

            val transitionOptions = view?.let {
                // This changes the caller's view, setting its transition name to match the one
                // used in onCreate.
                view.transitionName = TRANSITION_NAME_IMAGE
                ActivityOptions.makeSceneTransitionAnimation(activity, view, TRANSITION_NAME_IMAGE)
            }

            // With no source view the options bundle is null, and the activity starts with a plain
            // launch.
            activity.startActivity(intent, transitionOptions?.toBundle())
        }
    }
}
