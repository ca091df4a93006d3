/*
 * Only holds an EffectConfig privately and has no other members.
 */
package com.ss.ugc.effectplatform.request

import com.ss.ugc.effectplatform.EffectConfig

internal class EffectConfigHolder(private val effectConfig: EffectConfig)
