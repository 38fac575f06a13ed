package com.fenmetra.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import unnamed.EventBus;
import unnamed.MainPresenter;

/**
 * Reports each window-state change (the foreground app and activity) to the activity tracker
 * overlay as event 65543 under MainPresenter's key.
 */
public class ActivityTrackerService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            EventBus.post(MainPresenter.class, 65543, text(event.getPackageName()), text(event.getClassName()));
        }
    }

    public static String text(CharSequence value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public void onInterrupt() {
    }
}
