package app.model

import A3.p_2

public object UrlTypes {
    /**
     * Pairs the name Url with the Kotlin type name String.
     */
    public val url: p_2 = p_2("Url", "String")
}
