/*
 * Java callers reach create() as ConverterFactory.create, which returns null, so callers must
 * handle having no holder.
 */
@file:JvmName("ConverterFactory")

package com.ss.ugc.effectplatform.bridge.converter

fun create(): ConverterHolder? {
    return null
}
