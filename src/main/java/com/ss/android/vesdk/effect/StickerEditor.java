package com.ss.android.vesdk.effect;

import androidx.annotation.NonNull;

/**
 * Methods return an int. addSticker takes a String id, while the other edit methods take int ids.
 */
public interface StickerEditor {

  /**
   * 设置贴纸的播放起始时间
   */
  int setStickerPosition(int id, float startTime, float duration);

  /**
   * 添加普通贴纸
   */
  int addSticker(@NonNull String id, float key, float x, float y, float targetTime);

  /**
   * 设置贴纸的画面宽高
   * @param width   画面宽
   * @param height  画面高
   */
  int setStickerFrame(int id, int width, int height);
      /**
       * 加载贴纸
       * @param stickerPath
       */
  int loadSticker(String stickerPath);
  int updateTextSticker(int id, String content);

}
