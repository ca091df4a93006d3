/*
 * Marker interfaces whose classes BaseComponent.findItem takes as lookup keys.
 */
package com.bytedance.webx;

public interface ExtendableItem {

  public interface MarkerItem extends ExtendableItem {

  }
}
