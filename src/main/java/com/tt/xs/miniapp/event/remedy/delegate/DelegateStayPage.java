/*
 * Decides handle's result for "stay_page" events: inner-handled ones pass through keepKeyVal and
 * addOrUpdate and return true, others return true only when remove returned false, and other event
 * names return false.
 */
package com.tt.xs.miniapp.event.remedy.delegate;

import androidx.annotation.NonNull;

import com.tt.xs.miniapp.event.remedy.AbsEventDelegate;
import com.tt.xs.miniapp.event.remedy.EventEntity;
import com.tt.xs.miniapp.event.remedy.InnerEventHandler;

public class DelegateStayPage extends AbsEventDelegate {
    public DelegateStayPage(InnerEventHandler eventHandler) {
        super(eventHandler);
    }

    @Override
    public boolean handle(@NonNull EventEntity entity) {
        if (!"stay_page".equals(entity.eventName)) {
            return false;
        }
        if (entity.innerHandled) {
            EventEntity eventEntity = keepKeyVal(entity);
            addOrUpdate(eventEntity);
            return true;
        } else {
            return !remove(entity);
        }
    }
}
