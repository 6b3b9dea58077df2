/*
 * Runs a card-matching board in a RecyclerView, where each position shows the value at that index
 * of listForAdapter. Taps come from CardVH through the click object built in onCreateViewHolder.
 * Each bound holder reads three shared lists: selectedList (up to two open picks), lockItems
 * (matched positions) and revealedPositions. Equal picks are locked and unequal picks close after
 * a delay. When every position is locked, Callback.openAll is called.
 */
package com.tordarel.fruitcarousel.pres.game.controllers

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordarel.fruitcarousel.R

class CardAdapter(
    private val listForAdapter: List<Int>,
    var selectedPosition: Int,
    var selectedList: ArrayList<Int>,
    private val listener: IClick,
    private val callback: Callback
) : RecyclerView.Adapter<CardVH>() {

    private val lockItems: MutableList<Int> = mutableListOf()
    private var revealedPositions: MutableList<Int> = mutableListOf()

    interface Callback {
        fun openAll()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.card,
            parent, false
        )
        val click = object : IClick {
            override fun onClick(position: Int) {
                // Ignores taps on matched cards and on a card already in the current pick, so a
                // card can't be paired with itself.
                if (!lockItems.contains(position) && !selectedList.contains(position)) {
                        listener.onClick(position)
                        selectedPosition = position
                    // A third tap starts a new pair. With [2,5] open, tapping 6 leaves [6], which
                    // also makes a pending flipBack skip its close.
                    if (selectedList.size < 2) {
                        selectedList.add(selectedPosition)
                    } else {
                        selectedList.clear()
                        selectedList.add(selectedPosition)
                    }
                    // Rebinds first, so the second card shows face up before checkRepeat compares
                    // it.
                    notifyDataSetChanged()
                    checkRepeat()
                }
            }
        }
        return CardVH(layout, click)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {
        holder.bind(listForAdapter[position], selectedList, lockItems, listForAdapter.size, revealedPositions)
    }

    override fun getItemCount(): Int {
        return listForAdapter.size
    }

    /**
     * Marks every index as revealed. Selected and matched cards stay open after hideAllCards
     * clears the marks.
     */
    fun revealAllCards() {
        revealedPositions.clear()
        for (i in 0 until listForAdapter.size) {
            revealedPositions.add(i)
        }
        notifyDataSetChanged()
    }

    fun hideAllCards() {
        revealedPositions.clear()
        notifyDataSetChanged()
    }

    private fun checkRepeat() {
        if (selectedList.size == 2) {
            val firstCard = listForAdapter[selectedList[0]]
            val secondCard = listForAdapter[selectedList[1]]

            // For example, picks [3,7] with equal values lock both positions, and the pair stays
            // in selectedList until the next tap clears it.
            if (firstCard == secondCard) {
                markAsRepeat(selectedList[0], selectedList[1])
            } else {
                flipBack()
            }
        }
    }

    // Closes the two mismatched cards again after a short delay
    private fun flipBack() {
        // Waits 1000 ms in total, then closes the pair unless a tap has started a new one. The
        // ticks are unused.
        val pair = selectedList.toList()
        object : CountDownTimer(1000L, 500L) {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                if (selectedList != pair) return
                selectedList.clear()
                notifyDataSetChanged()
            }
        }.start()
    }

    private fun markAsRepeat(firstPosition: Int, secondPosition: Int) {
        lockItems.add(firstPosition)
        lockItems.add(secondPosition)
        // openAll fires once the locked count equals the board size.
        if(lockItems.size == listForAdapter.size) {
            callback.openAll()
        }
    }

}
