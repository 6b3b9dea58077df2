/*
 * Shows the win screen, awards points for the finished level and adds them to the total stored in
 * SharedPreferences. The level is read from the "WIN_GAME_LEVEL" argument, so the dialog must be
 * created with arguments. The buttons hand control back to the host activity through Callbacks.
 */
package com.tordarel.fruitcarousel.pres.game.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tordarel.fruitcarousel.R
import com.tordarel.fruitcarousel.utils.SharedPreferences

/**
 * These are the level codes expected in the WIN_GAME_LEVEL argument.
 */
const val EasyLevel = 0

const val MediumLevel = 1

const val HardLevel = 2

class WinDialog : DialogFragment() {

    private var level: Int = -1
    private var winGamePoints = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.win_dialog, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val points = view.findViewById<TextView>(R.id.tv_win_dialog_game_points)
        val goToMenu = view.findViewById<Button>(R.id.btn_win_dialog_go_to_menu)
        val replay = view.findViewById<Button>(R.id.btn_win_dialog_btn_replay)

        level = requireArguments().getInt("WIN_GAME_LEVEL")
        // Easy pays 5, medium 10 and hard 15. Any other code leaves winGamePoints at 0, so nothing
        // is added.
        when (level) {
            EasyLevel -> winGamePoints = 5
            MediumLevel -> winGamePoints = 10
            HardLevel -> winGamePoints = 15
        }
        points.text = winGamePoints.toString()
        // A view recreated from saved state, as after a rotation, has already paid.
        if (savedInstanceState == null) countGamePoints()

        goToMenu.setOnClickListener {
            (activity as Callbacks).openMenu()
            dismiss()
        }
        replay.setOnClickListener {
            (activity as Callbacks).playAgain()
            dismiss()
        }
    }

    private fun countGamePoints() {
        // Adds to the running total rather than replacing it, so a total of 20 becomes 30 after a
        // medium win.
        SharedPreferences.gamePoints = SharedPreferences.gamePoints + winGamePoints
    }

    interface Callbacks {
        fun openMenu()
        fun playAgain()
    }
}
