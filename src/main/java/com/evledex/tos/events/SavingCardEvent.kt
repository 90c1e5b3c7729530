package com.evledex.tos.events

/**
 * 办理存折事件
 */
class SavingCardEvent
