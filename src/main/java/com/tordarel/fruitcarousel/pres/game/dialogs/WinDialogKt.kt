@file:JvmName("WinDialogKt")

package com.tordarel.fruitcarousel.pres.game.dialogs

/**
 * Level codes read by WinDialog: 0, 1 and 2 award 5, 10 and 15 points.
 */
const val EasyLevel = 0

const val MediumLevel = 1

const val HardLevel = 2
