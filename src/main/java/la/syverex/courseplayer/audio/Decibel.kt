/*
 * Pairs a loudness with a sample count and a mutable redo flag.
 */
package la.syverex.courseplayer.audio

data class Decibel(val loudness: Int, val samples: Int, var isRedo: Boolean = false)
