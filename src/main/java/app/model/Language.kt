package app.model

/**
 * img and name are resource ids; key is a language code such as "en".
 */
data class Language(val img: Int, val name: Int, val key: String)
