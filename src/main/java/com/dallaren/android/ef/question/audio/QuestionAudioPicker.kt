/*
 * Picks a raw audio resource id for a question result, chosen by star level, score, answer time or
 * streak. Most tables map a level to an AudioCycle, so repeated calls for the same level rotate
 * through its clips in order. That rotation state lives in this single object and is shared by
 * every caller for the life of the process. The poetry tables are plain arrays picked at random,
 * and the streak list is indexed directly. A level missing from a table reaches a `!!` on a null
 * lookup and throws NullPointerException.
 */
package com.dallaren.android.ef.question.audio

import androidx.annotation.IntRange
import androidx.annotation.RawRes
import com.dallaren.android.ef.question.R

/**
 * 提示音管理
 *
 */
object QuestionAudioPicker {
    /** The object itself, for callers that reach it as `QuestionAudioPicker.instance`. */
    val instance: QuestionAudioPicker get() = this


  /**
   * Keys 1 to 3. Only getStarLevelAudio reads this table, and it folds every other level into key
   * 3.
   */
  private val starLevelAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_choice_star_1_1,
      R.raw.ef_question_audio_choice_star_1_2,
      R.raw.ef_question_audio_choice_star_1_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_choice_star_2_1,
      R.raw.ef_question_audio_choice_star_2_2,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_copy_ch_score_3_1,
      R.raw.ef_question_audio_copy_ch_score_3_2,
      R.raw.ef_question_audio_copy_ch_score_3_3,
    )
  )

  /**
   * Keys 0 to 3 are star levels. Key 4 is not a level; getLiveGameAudio picks it for three stars
   * answered in under 3000 ms.
   */
  private val liveGameAudio = mapOf(
    0 to AudioCycle(
      R.raw.ef_question_audio_livegame_star_0,
    ),
    1 to AudioCycle(
      R.raw.ef_question_audio_livegame_star_1_1,
      R.raw.ef_question_audio_livegame_star_1_2,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_livegame_star_2_1
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_livegame_star_3_1,
      R.raw.ef_question_audio_livegame_star_3_2,
    ),
    4 to AudioCycle( // 三星且思考时间在 3 秒以内
      R.raw.ef_question_audio_livegame_star_3_fast_1,
      R.raw.ef_question_audio_livegame_star_3_fast_2,
      R.raw.ef_question_audio_livegame_star_3_fast_3,
    )
  )

  /**
   * Keys are score bands chosen in getDupRecordAudio, not star levels.
   */
  private val dupRecordScoreAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_dup_record_score_30_1,
      R.raw.ef_question_audio_dup_record_score_30_2,
      R.raw.ef_question_audio_dup_record_score_30_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_dup_record_score_70_1,
      R.raw.ef_question_audio_dup_record_score_70_2,
      R.raw.ef_question_audio_dup_record_score_70_3,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_dup_record_score_90_1,
      R.raw.ef_question_audio_dup_record_score_90_2,
      R.raw.ef_question_audio_dup_record_score_90_3,
    )
  )

  /**
   * Reuses clip ids from other tables but builds its own cycles, so its position advances
   * separately from those tables.
   */
  private val dupRecordMixedAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_choice_star_1_1,
      R.raw.ef_question_audio_choice_star_1_2,
      R.raw.ef_question_audio_choice_star_1_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_dup_record_score_30_1,
      R.raw.ef_question_audio_dup_record_score_30_2,
      R.raw.ef_question_audio_dup_record_score_30_3,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_dup_record_score_70_1,
      R.raw.ef_question_audio_dup_record_score_70_2,
      R.raw.ef_question_audio_dup_record_score_70_3,
    )
  )

  /**
   * Besides single-choice results, getDupRecordAudio falls back to key 1 here when a second
   * reading scores outside 30..100.
   */
  private val singleChoiceAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_choice_star_1_1,
      R.raw.ef_question_audio_choice_star_1_2,
      R.raw.ef_question_audio_choice_star_1_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_choice_star_2_1,
      R.raw.ef_question_audio_choice_star_2_2,
      R.raw.ef_question_audio_choice_star_2_3,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_single_choice_star_3_1,
      R.raw.ef_question_audio_single_choice_star_3_2,
      R.raw.ef_question_audio_single_choice_star_3_3,
      R.raw.ef_question_audio_single_choice_star_3_4,
      R.raw.ef_question_audio_single_choice_star_3_5,
    ),
  )

  /**
   * For one-star results, getMultiChoiceAudio uses this table only when the answer took 5000 ms or
   * more.
   */
  private val multiChoiceAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_choice_star_1_1,
      R.raw.ef_question_audio_choice_star_1_2,
      R.raw.ef_question_audio_choice_star_1_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_choice_star_2_1,
      R.raw.ef_question_audio_choice_star_2_2,
      R.raw.ef_question_audio_choice_star_2_3,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_multi_choice_star_3_1,
      R.raw.ef_question_audio_multi_choice_star_3_2,
      R.raw.ef_question_audio_multi_choice_star_3_3,
    ),
  )

  /**
   * Replaces level 1 of multiChoiceAudio for answers under 5000 ms.
   */
  private val multiChoiceFastAudio = AudioCycle(
    R.raw.ef_question_audio_multi_choice_star_1_fast_1,
    R.raw.ef_question_audio_multi_choice_star_1_fast_2,
  )

  /**
   * Level 2 holds a single clip, so it always returns the same id.
   */
  private val voiceAnswerAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_choice_star_1_1,
      R.raw.ef_question_audio_choice_star_1_2,
      R.raw.ef_question_audio_choice_star_1_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_voice_answer_star_2_1,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_voice_answer_star_3_1,
      R.raw.ef_question_audio_voice_answer_star_3_2,
      R.raw.ef_question_audio_voice_answer_star_3_3,
    )
  )

  private val openSpeakAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_open_speak_star_1_1,
      R.raw.ef_question_audio_open_speak_star_1_2,
      R.raw.ef_question_audio_open_speak_star_1_3,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_open_speak_star_2_1,
      R.raw.ef_question_audio_open_speak_star_2_2,
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_open_speak_star_3_1,
      R.raw.ef_question_audio_open_speak_star_3_2,
      R.raw.ef_question_audio_open_speak_star_3_3,
    )
  )

  /**
   * 思维导图组件中发起结果完成评价语音大盒子
   *
   * 思维导图完成后，发起最终结果评价
   * */
  private val mindmapMotivationAudio = mapOf(
    1 to AudioCycle(
      R.raw.ef_question_audio_mindmap_motivation_1_1,
    ),
    2 to AudioCycle(
      R.raw.ef_question_audio_mindmap_motivation_2_1,
      R.raw.ef_question_audio_mindmap_motivation_2_2
    ),
    3 to AudioCycle(
      R.raw.ef_question_audio_mindmap_motivation_3_1,
      R.raw.ef_question_audio_mindmap_motivation_3_2,
    )
  )

  /**
   * A plain array rather than a cycle. Each streak length maps to a fixed clip through
   * getConsecutiveRightAudio.
   */
  private val consecutiveRightAudio = intArrayOf(
    R.raw.ef_question_audio_consecutive_right_2,
    R.raw.ef_question_audio_consecutive_right_3,
    R.raw.ef_question_audio_consecutive_right_4,
    R.raw.ef_question_audio_consecutive_right_5,
    R.raw.ef_question_audio_consecutive_right_6,
  )

  /**
   * Not keyed by level. Each wrong tap moves to the next of the four clips and wraps after the
   * fourth.
   */
  private val wrongOptionAudio = AudioCycle(
    R.raw.ef_question_audio_click_wrong_option_1,
    R.raw.ef_question_audio_click_wrong_option_2,
    R.raw.ef_question_audio_click_wrong_option_3,
    R.raw.ef_question_audio_click_wrong_option_4,
  )

  /**
   * Each array has one element, so random() always returns that clip.
   */
  private val poetryDupRecordAudio = mapOf(
    1 to intArrayOf(R.raw.ef_question_audio_poetry_dup_record_star_1_1),
    2 to intArrayOf(R.raw.ef_question_audio_poetry_dup_record_star_2_1),
    3 to intArrayOf(R.raw.ef_question_audio_poetry_dup_record_star_3_1),
  )

  /**
   * As with the dup-record poetry table, one clip per level makes random() deterministic.
   */
  private val poetryResultAudio = mapOf(
    1 to intArrayOf(R.raw.ef_question_audio_poetry_result_star_1_1),
    2 to intArrayOf(R.raw.ef_question_audio_poetry_result_star_2_1),
    3 to intArrayOf(R.raw.ef_question_audio_poetry_result_star_3_1),
  )

  /**
   * 结算页提示音，答题时长单位为毫秒
   */
  @RawRes
  fun getAudioRes(
    starLevel: Int,
    audioType: Int,
    duringTime: Long = 0
  ) = when (audioType) {
    // Star levels outside 1..3 find no entry and throw.
    1003 -> getSingleChoiceAudio(starLevel)
    // duringTime defaults to 0. A one-star call that omits the time therefore takes the fast
    // branch, because 0 < 5000.
    1002 -> getMultiChoiceAudio(starLevel, duringTime)
    // Levels 0..3 are valid here. With the default time of 0, a three-star call gets the fast
    // clips from key 4.
    1001 -> getLiveGameAudio(starLevel, duringTime)
    else -> {
      // Any other audioType throws. No clip is chosen, so no cycle advances.
      throw RuntimeException("audio type does not exist")
    }
  }

  private fun getMultiChoiceAudio(
    starLevel: Int,
    duringTime: Long
  ) = when {
    // Example: one star in 4200 ms returns the fast cycle, while one star in 5000 ms falls through
    // to multiChoiceAudio[1].
    starLevel == 1 && duringTime < 5000 -> multiChoiceFastAudio.next() // 一星且耗时小于5秒
    else -> multiChoiceAudio[starLevel]!!.next()
  }

  @RawRes
  fun getDupRecordAudio(score: Int, @IntRange(1L, 2L) tryTime: Int) =
    if (tryTime == 1) { // 第一次读题
      // First-reading bands: 45 gives key 1, 75 gives key 2, and exactly 100 gives key 3. A score
      // of 29, a negative score or a score above 100 throws.
      if (score in 30..59) { // 第一次跟读题 30分~59
        dupRecordScoreAudio[1]!!.next()
      } else if (score in 60..99) {
        dupRecordScoreAudio[2]!!.next()
      } else if (score == 100){ // 100分
        dupRecordScoreAudio[3]!!.next()
      } else { // 引导第二次跟读
        throw RuntimeException("第一次跟读题得分低于 30 需要再次跟读")
      }
    } else if (score in 30..59) { // 第二次跟读
      dupRecordScoreAudio[1]!!.next()
    } else if (score in 60..100) { // 第二次跟读
      dupRecordScoreAudio[2]!!.next()
    } else {
      singleChoiceAudio[1]!!.next()
    }

  /**
   * Levels outside 1..3 throw NullPointerException.
   */
  @RawRes
  fun getDupRecordMixedAudio(@IntRange(1L, 3L) level: Int) = dupRecordMixedAudio[level]!!.next()

  /**
   * Never throws. Any value other than 1 or 2, including 0 or a negative value, uses the key 3
   * cycle.
   */
  @RawRes
  fun getStarLevelAudio(starLevel: Int) = when (starLevel) {
    1 -> starLevelAudio[1]!!.next()
    2 -> starLevelAudio[2]!!.next()
    else -> starLevelAudio[3]!!.next()
  }

  /**
   * Called only from getAudioRes. A starLevel of 4 passed directly also reaches the fast table.
   * Values outside 0..4 throw.
   */
  @RawRes
  private fun getLiveGameAudio(starLevel: Int, duringTime: Long) = when {
    starLevel == 3 && duringTime < 3000 -> liveGameAudio[4]!!.next() // 三星且耗时小于3秒
    else -> liveGameAudio[starLevel]!!.next()
  }

  /**
   * 结算页提示音
   */
  @RawRes
  private fun getSingleChoiceAudio(starLevel: Int) = singleChoiceAudio[starLevel]!!.next()

  /**
   * Levels outside 1..3 throw NullPointerException.
   */
  @RawRes
  fun getVoiceAnswerAudio(@IntRange(1L, 3L) level: Int) =
    voiceAnswerAudio[level]!!.next()

  /**
   * Levels outside 1..3 throw NullPointerException.
   */
  @RawRes
  fun getOpenSpeakAudio(@IntRange(1L, 3L) level: Int) =
    openSpeakAudio[level]!!.next()

  /**
   * Unlike the cycle-based getters, this keeps no position between calls.
   */
  @RawRes
  fun getPoetryDupRecordAudio(@IntRange(1L, 3L) level: Int) =
    poetryDupRecordAudio[level]!!.random()

  @RawRes
  fun getPoetryResultAudio(@IntRange(1L, 3L) level: Int) =
    poetryResultAudio[level]!!.random()

  /**
   * coerceAtMost only caps the top of the range. A streak below 2 gives a negative index and
   * throws ArrayIndexOutOfBoundsException.
   */
  fun getConsecutiveRightAudio(
    @IntRange(from = 2) rightStreak: Int,
  ) = consecutiveRightAudio[(rightStreak - 2).coerceAtMost(consecutiveRightAudio.lastIndex)]
  // 连对: 2连对 -> index 0, 3连对 -> index 1, ..., 6连对 -> index 4; 7连对及更多 -> index 4(6连对的音频)

  fun getWrongOptionAudio(): Int {
    // Shares one cycle across every caller, so alternating screens continue the same rotation.
    return wrongOptionAudio.next()
  }

  /**
   * Level 1 has one clip, so it always repeats that clip. Levels 2 and 3 alternate between two
   * clips.
   */
  @RawRes
  fun getMindmapMotivationAudio(@IntRange(1L, 3L) level: Int) =
    mindmapMotivationAudio[level]!!.next()

}
