/*
 * Answers true when a random draw from 0 to 99 is even, which happens about half the time.
 */
package com.tordarel.fruitcarousel.pres.utils

import kotlin.random.Random

object Percenter {

    fun isNeedShow(): Boolean = Random.nextInt(100) % 2 == 0
}
