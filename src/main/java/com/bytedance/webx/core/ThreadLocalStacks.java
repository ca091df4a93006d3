/*
 * Per-thread stacks: each thread lazily gets its own ItemStack and StateStack from initialValue on
 * its first get, so pushes on one thread never reach another.
 */
package com.bytedance.webx.core;

import androidx.annotation.Nullable;

import com.bytedance.webx.ContextItem;

import java.util.Stack;

public class ThreadLocalStacks {

  public static final ThreadLocal<ItemStack> itemStackLocal = new ThreadLocal<ItemStack>() {
    // One field shared by all threads, separate from the per-thread value initialValue builds.
    private ItemStack itemStack = new ItemStack();

    @Nullable
    @Override
    protected ItemStack initialValue() {
      return new ItemStack();
    }

    @Nullable
    protected ItemStack getItemStack() {
      return itemStack;
    }


  };
  public static final ThreadLocal<StateStack> stateStackLocal = new ThreadLocal<StateStack>() {
    private StateStack stateStack = new StateStack();

    @Nullable
    @Override
    protected StateStack initialValue() {
      return new StateStack();
    }

    @Nullable
    protected StateStack getStateStack() {
      return stateStack;
    }
  };

  public static class ItemStack {

    /**
     * Last pushed array is removed first; pop on an empty stack throws EmptyStackException.
     */
    private Stack<ContextItem[]> stack = new Stack();

    public void push(ContextItem[] array) {
      stack.push(array);
    }

    public void pop() {
      stack.pop();
    }

  }

  public static class StateStack {

    private Stack stack = new Stack();

    public void push() {
      // Pushes null as a depth marker; only the number of pushes is tracked.
      stack.push(null);
    }

    public void pop() {
      stack.pop();
    }

  }


}
