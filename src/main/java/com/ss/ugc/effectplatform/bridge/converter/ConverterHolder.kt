/*
 * Holds the JsonConverter that create() would hand out, non-null once a holder exists.
 */
package com.ss.ugc.effectplatform.bridge.converter

class ConverterHolder(
    val iJsonConverter: JsonConverter
)
