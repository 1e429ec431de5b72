/*
 * Builds a password field with a show/hide button, where the button's current label is the only
 * record of which mode is on. Tapping the button flips the input type between plain text and
 * password, keeps the cursor selection, and swaps the label. setPassword and getPassword write and
 * read the field text.
 */
package com.torvera.android.torvera_tv.appcore.ui.torvera_password_login

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvera.android.torvera_tv.appcore.R
import com.torvera.android.torvera_tv.appcore.databinding.ViewTorveraPasswordLoginPasswordFormBinding

class TorveraPasswordLoginPasswordForm : ConstraintLayout {

    private lateinit var binding: ViewTorveraPasswordLoginPasswordFormBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    private fun setupView() {
        binding = ViewTorveraPasswordLoginPasswordFormBinding.inflate(LayoutInflater.from(context), this, true)

        binding.buttonShowPassword.setOnClickListener {
            // If the label reads the show string, the password is hidden now, so isOpen is true
            // and the text is revealed; any other label hides it.
            val isOpen = context.getString(R.string.torvera_login_show_password) == binding.buttonShowPassword.text.toString()
            updatePasswordVisibility(isOpen)
        }
    }

    private fun updatePasswordVisibility(isVisible: Boolean) {
        // The selection is read before the input type changes and set back afterwards, so the
        // cursor stays where the user left it.
        val selectionStart = binding.editPassword.selectionStart
        val selectionEnd = binding.editPassword.selectionEnd
        if (isVisible) {
            binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT
            binding.editPassword.setSelection(selectionStart, selectionEnd)
            binding.buttonShowPassword.setText(R.string.torvera_login_hide_password)
        } else {
            binding.editPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.editPassword.setSelection(selectionStart, selectionEnd)
            binding.buttonShowPassword.setText(com.torvera.android.torvera_tv.appcore.R.string.torvera_login_show_password)
        }
    }

    fun setPassword(password: String) {
        binding.editPassword.setText(password)
    }

    fun getPassword(): String {
        return binding.editPassword.getText().toString()
    }
}
