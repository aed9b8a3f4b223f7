/*
 * Warns that a given amount of junk has not been cleaned, with that amount shown in orange ahead
 * of a fixed message. The clear button only closes the dialog. The cancel button records the size
 * in Analytics and finishes the host activity.
 */
package com.jallenia.power.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cssf.superpower.R
import unnamed.Analytics

class CacheTipsDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = inflater.inflate(R.layout.fragment_cache_tips_dialog, container, false)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        // Throws if the fragment has no arguments or if the "cacheSize" key is missing.
        val cacheSize = requireArguments().getString("cacheSize")!!
        val spannable = SpannableStringBuilder(cacheSize)
        // The span covers only the size text. Because it is EXCLUSIVE_EXCLUSIVE, text appended
        // afterwards stays uncolored.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#ffff853c")),
            0,
            cacheSize.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append("垃圾未清理，垃圾过多会使手机使用卡顿！")
        tvMessage.text = spannable
        val buCancel = view.findViewById<Button>(R.id.buCancel)
        view.findViewById<Button>(R.id.buClear).setOnClickListener {
            dismiss()
        }
        buCancel.setOnClickListener {
            Analytics.track("cacheSize", cacheSize)
            requireActivity().finish()
        }

        return view
    }
}
