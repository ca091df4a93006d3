/*
 * Decides handle's result for "load_detail" events: inner-handled ones are stored through
 * keepKeyVal and addOrUpdate, the others are removed, and any other event name gets false.
 */
package com.tt.xs.miniapp.event.remedy.delegate;

import androidx.annotation.NonNull;

import com.tt.xs.miniapp.event.remedy.AbsEventDelegate;
import com.tt.xs.miniapp.event.remedy.EventEntity;
import com.tt.xs.miniapp.event.remedy.InnerEventHandler;

public class DelegateLoadDetail extends AbsEventDelegate {
    public DelegateLoadDetail(InnerEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public boolean handle(@NonNull EventEntity entity) {
        if (!"load_detail".equals(entity.eventName)) {
            return false;
        }
        if (entity.innerHandled) {
            EventEntity eventEntity = keepKeyVal(entity);
            addOrUpdate(eventEntity);
            return true;
        } else {
            // remove runs before the load_type check, so a non-inner event is removed whatever its
            // type; a missing load_type counts as 1, so only an explicit 0 can return true, and
            // only when remove returned false.
            boolean removed = remove(entity);
            int loadType = entity.eventData.optInt("load_type", 1);
            if (loadType == 0) {
                return !removed;
            }
            return false;
        }
    }
}
