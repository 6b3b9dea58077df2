/*
 * Holds one card view and shows it face down or face up, choosing the face image from the card
 * value and the board size. Taps on the card frame go to the IClick supplied by the adapter, along
 * with the holder's current position.
 */
package com.tordarel.fruitcarousel.pres.game.controllers

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tordarel.fruitcarousel.R

/**
 * bind compares the list size with these card counts to pick an image set.
 */
const val EasyLevelSize = 8

const val MediumLevelSize = 16

const val HardLevelSize = 24

class CardVH(itemView:View, val listener: IClick):RecyclerView.ViewHolder(itemView) {
    private val backgroundCard = itemView.findViewById<FrameLayout>(R.id.fl_background_card_game)
    private val closedCard = itemView.findViewById<ImageView>(R.id.iv_closed_card_game)
    private val openedCard = itemView.findViewById<ImageView>(R.id.iv_open_card_open)
    private val fonCard = itemView.findViewById<FrameLayout>(R.id.fl_card_game)

    init {
        backgroundCard.setOnClickListener {
            // adapterPosition is read at tap time, so the reported position follows the card's
            // current place in the list.
            listener.onClick(adapterPosition)
        }
    }

    fun bind(intImg:Int, selectedList: ArrayList<Int>, lockItems: List<Int>, listSize: Int, revealedPositions: List<Int>){
        // Holders are reused, so visibility is reset to face down before the open checks run.
        openedCard.visibility = View.GONE
        closedCard.visibility = View.VISIBLE
        // A card is face up if all cards are revealed, if it is in the current pick, or if it is
        // matched.
        if (revealedPositions.contains(adapterPosition) ||
            selectedList.contains(adapterPosition) ||
            lockItems.contains(adapterPosition)) {
            openedCard.visibility = View.VISIBLE
            closedCard.visibility = View.GONE
        }
        // Sizes other than these three set no image.
        when(listSize){
            EasyLevelSize -> easy(intImg)
            MediumLevelSize -> medium(intImg)
            HardLevelSize -> hard(intImg)
        }
    }

    private fun easy(intImg: Int){
        // Values 0 to 3 each get their own drawable, and any other value shows group1.
        val imageResource = when (intImg) {
            0 -> R.drawable.group1
            1 -> R.drawable.group2
            2 -> R.drawable.group3
            3 -> R.drawable.group4
            else -> R.drawable.group1
        }
        openedCard.setImageResource(imageResource)
    }

    private fun medium(intImg: Int){
        // Value 0 and any value outside 1 to 7 show group1.
        val imageResource = when (intImg) {
            1 -> R.drawable.group2
            2 -> R.drawable.group3
            3 -> R.drawable.group4
            4 -> R.drawable.group5
            5 -> R.drawable.group6
            6 -> R.drawable.group7
            7 -> R.drawable.group8
            else -> R.drawable.group1
        }
        openedCard.setImageResource(imageResource)
    }

    private fun hard(intImg: Int){
        // Value 0 and any value outside 1 to 11 show group1.
        val imageResource = when (intImg) {
            1 -> R.drawable.group2
            2 -> R.drawable.group3
            3 -> R.drawable.group4
            4 -> R.drawable.group5
            5 -> R.drawable.group6
            6 -> R.drawable.group7
            7 -> R.drawable.group8
            8 -> R.drawable.group9
            9 -> R.drawable.group10
            10 -> R.drawable.group11
            11 -> R.drawable.group12
            else -> R.drawable.group1
        }
        openedCard.setImageResource(imageResource)
    }
}
