/*
 * Abstracts native library loading so a loader other than System.loadLibrary can be used.
 */
package com.ss.android.ugc.effectmanager;

public interface LibraryLoader {
  void loadLibrary(String nickname);

  public static class SystemLibraryLoader implements LibraryLoader {
    @Override
    public void loadLibrary(String nickname) {
      System.loadLibrary(nickname);
    }
  }
}
