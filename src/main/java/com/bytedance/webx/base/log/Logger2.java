package com.bytedance.webx.base.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Log接口，支持Error日志
 */
public interface Logger2 {

  void i(@NonNull String format, @NonNull String text);

  void w(@NonNull String format, @NonNull String text);

  /**
   * @param format 日志类型分类
   * @param text   日志文本
   * @param error  抛出异常对象
   */
  void e(@NonNull String format, @NonNull String text, @Nullable Throwable error);
}
