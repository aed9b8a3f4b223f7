/*
 * Shows the agreement layout as a dialog that only its two controls can close. It reports
 * acceptance through a stored preference flag and an optional callback.
 */
package com.jallenia.power.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cssf.superpower.R

/** User agreement: agree stores the acceptance and calls the listener; disagree closes the splash. */
class AgreementDialog(private val act: FragmentActivity, private val isSplash: Boolean) : DialogFragment() {
    companion object {
        const val KEY_AGREED = "agreed"
    }

    private var onAgree: (() -> Unit)? = null

    init {
        // Stops the back press and outside taps from dismissing the dialog, so the user has to
        // pick agree or disagree.
        isCancelable = false
    }

    fun setOnAgreeListener(listener: () -> Unit) {
        onAgree = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_agreement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            // apply writes to disk in the background, but the in-memory value is true at once, so
            // a read made inside the listener already sees it.
            act.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply()
            dismiss()
            // Does nothing when no listener was set.
            onAgree?.invoke()
        }
        view.findViewById<View>(R.id.tv_disagree).setOnClickListener {
            dismiss()
            if (isSplash) act.finish()
        }
    }
}
