/*
 * Turns speech-evaluation JSON into per-character EvaluationEntity lists, marking each character
 * as spoken or not from its dp_type and score. Both parsers force scores at or below a threshold
 * to dp_type 1, which maps to not spoken, while 0 or 2 map to spoken. The threshold is read once
 * from business settings when the object is first used.
 */
package com.dallaren.android.ef.recorder.impl.singsound

import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import org.json.JSONObject

object SpeechResultParser {

    private val scoreThreshold = efBusinessSettingsDelegate.getSingSoundScoreThreshold()

    /**
     * Reads result.realtime_details. A missing result or realtime_details gives an empty list; an
     * exception, such as one from a null entry, gives null.
     */
    fun parseRealtimeCharacters(jsonObject: JSONObject): List<EvaluationEntity>? {
        val result = mutableListOf<EvaluationEntity>()
        try {
            if (jsonObject.has("result")) {
                val resultObject = jsonObject.optJSONObject("result")
                if (resultObject.has("realtime_details")) {
                    val detailsArray = resultObject.optJSONArray("realtime_details")
                    detailsArray.let {
                        for (i in 0 until it.length()) {
                            val ob = it.optJSONObject(i)
                            val character = ob.optString("char")
                            // Missing dp_type and score both default to 1. Example with threshold
                            // 60: dp_type 2 with score 50 becomes 1, not spoken, while dp_type 2
                            // with score 80 stays spoken.
                            val dp_type = ob.optInt("dp_type", 1)
                            val score = ob.optInt("score", 1)

                            var final_dp_type = dp_type
                            if (dp_type != 1 && score <= scoreThreshold) {
                                final_dp_type = 1
                            }

                            // A multi-character string yields one entity per character, each with
                            // the same score.
                            character.toCharArray()?.forEach { ch ->
                                result.add(
                                    EvaluationEntity(
                                        character = ch,
                                        isSpeak = final_dp_type == 0 || final_dp_type == 2,
                                        score = score
                                    )
                                )
                            }
                        }
                    }
                }
            }
            return result
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returns the entity list with result.overall (0 if absent). If parsing throws, for example
     * when result is missing, it returns null and 0. Null entries in details are skipped.
     */
    fun parseDetails(jsonObject: JSONObject): Pair<List<EvaluationEntity>?, Int> {
        try {
            val resultObject = jsonObject.optJSONObject("result")
            val overallScore = resultObject.optInt("overall")
            val result = mutableListOf<EvaluationEntity>()

            val detailsArray = resultObject.optJSONArray("details")
            detailsArray?.let {
                for (i in 0 until it.length()) {
                    val ob = it.optJSONObject(i) ?: continue
                    val character = ob.optString("chn_char")
                    val dp_type = ob.optInt("dp_type", 0)
                    val score = ob.optInt("score")

                    var final_dp_type: Int
                    // Unlike the realtime parser, a high score also upgrades dp_type 1 to 0.
                    // Example with threshold 60: dp_type 1, score 75 gives 0, spoken; dp_type 2,
                    // score 40 gives 1, not spoken; dp_type 2, score 75 stays 2.
                    if (dp_type == 1 && score > scoreThreshold) {
                        final_dp_type = 0
                    } else if (score <= scoreThreshold) { // 如果分数小于一小值
                        final_dp_type = 1
                    } else {
                        final_dp_type = dp_type
                    }

                    character.toCharArray()?.forEach { ch ->
                        result.add(
                            EvaluationEntity(
                                character = ch,
                                isSpeak = final_dp_type == 0 || final_dp_type == 2,
                                score = score
                            )
                        )
                    }
                }
            }
            return Pair(result, overallScore)
        } catch (e: Exception) {
        }
        return Pair(null, 0)
    }
}
