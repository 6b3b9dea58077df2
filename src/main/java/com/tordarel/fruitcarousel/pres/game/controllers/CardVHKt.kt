@file:JvmName("CardVHKt")

package com.tordarel.fruitcarousel.pres.game.controllers

/**
 * Card counts per level. CardVH picks the image table by count, so these must stay distinct.
 */
const val EasyLevelSize = 8

const val MediumLevelSize = 16

const val HardLevelSize = 24
