/*
 * Describes one monster by its name and its image, sound and background resource ids.
 */
package app.model

data class Monster(
    @JvmField val name: String,
    val image: Int,
    val sound: Int,
    val background: Int,
    val isPremium: Boolean = false
)
