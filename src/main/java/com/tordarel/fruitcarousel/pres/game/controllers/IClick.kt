/*
 * Passes a tapped card's list position to whoever handles the tap.
 */
package com.tordarel.fruitcarousel.pres.game.controllers

interface IClick {
    fun onClick(position: Int)
}
