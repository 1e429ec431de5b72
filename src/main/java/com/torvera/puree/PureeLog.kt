package com.torvera.puree

/**
 * A log that Puree sends. Its fields are written to JSON by Gson (their @SerializedName names),
 * so a log class only declares what it records.
 */
interface PureeLog
