package com.evledex.ktl

// Float range that excludes both endpoints
data class OpenFloatRange(val from: Float, val to: Float)
