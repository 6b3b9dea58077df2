@file:JvmName("MenuActivityKt")

package com.tordarel.fruitcarousel.pres.menu

/**
 * These values are the "level" extra that goes to GameActivity, so changing one changes which
 * level the game gets.
 */
const val Easy = 0
const val Medium = 1
const val Hard = 2
