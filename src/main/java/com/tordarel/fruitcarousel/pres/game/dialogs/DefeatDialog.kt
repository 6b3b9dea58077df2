/*
 * Shows the loss screen as a dialog that only its two buttons can close. Each button tells the
 * host activity what to do next and then dismisses the dialog, so the host activity must implement
 * Callbacks.
 */
package com.tordarel.fruitcarousel.pres.game.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.tordarel.fruitcarousel.R

class DefeatDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.defeat_dialog, container, false)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Back presses and outside taps do not close it.
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val goToMenu = view.findViewById<Button>(R.id.btn_defeat_dialog_go_to_menu)
        val replay = view.findViewById<Button>(R.id.btn_defeat_dialog_btn_replay)

        goToMenu.setOnClickListener {
            (activity as Callbacks).openMenu()
            dismiss()
        }
        replay.setOnClickListener {
            (activity as Callbacks).playAgain()
            dismiss()
        }
    }

    interface Callbacks {
        fun openMenu()
        fun playAgain()
    }
}
