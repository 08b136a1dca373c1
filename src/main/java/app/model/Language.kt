package app.model

/**
 * image and nameRes are resource ids; key is a language code such as "en".
 */
data class Language(val image: Int, val nameRes: Int, val key: String)
