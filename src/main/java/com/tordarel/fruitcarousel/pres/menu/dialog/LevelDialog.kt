/*
 * Presents a non-cancellable dialog with three difficulty buttons and a close button. Each
 * difficulty button calls the matching Callbacks method on the host activity, then dismisses the
 * dialog. The host must implement Callbacks, or the cast fails when a button is tapped.
 */
package com.tordarel.fruitcarousel.pres.menu.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.tordarel.fruitcarousel.R

class LevelDialog: DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.level_dialog, container, false)
        // A transparent window background shows only the inflated layout and not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // Back presses and outside touches don't close the dialog, so only its four buttons can
        // close it.
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val levelEasy = view.findViewById<Button>(R.id.btn_level_easy)
        val levelMedium = view.findViewById<Button>(R.id.btn_level_medium)
        val levelHard = view.findViewById<Button>(R.id.btn_level_hard)
        val closeDialog = view.findViewById<Button>(R.id.btn_close_dialog)

        levelEasy.setOnClickListener{
            (activity as Callbacks).openLevelEasy()
            // The callback runs before dismiss, while the fragment is still attached and activity
            // is set.
            dismiss()
        }
        levelMedium.setOnClickListener{
            (activity as Callbacks).openLevelMedium()
            dismiss()
        }
        levelHard.setOnClickListener{
            (activity as Callbacks).openLevelHard()
            dismiss()
        }
        closeDialog.setOnClickListener {
            // Close only dismisses the dialog and starts no level.
            dismiss()
        }
    }

    interface Callbacks {
        fun openLevelEasy()
        fun openLevelMedium()
        fun openLevelHard()
    }
}
