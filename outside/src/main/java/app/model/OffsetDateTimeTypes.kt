package app.model

import A3.p_2

public object OffsetDateTimeTypes {
    /**
     * Pairs the name ISO8601DateTime with the class name java.time.OffsetDateTime.
     */
    public val offsetDateTime: p_2 =
            p_2("ISO8601DateTime", "java.time.OffsetDateTime")
}
