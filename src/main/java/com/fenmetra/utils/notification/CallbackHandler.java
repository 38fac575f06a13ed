package com.fenmetra.utils.notification;

/**
 * Marker base for anonymous event handlers registered on unnamed.EventBus; their methods marked
 * {@code @EventBus.Receiver} receive the messages.
 */
public abstract class CallbackHandler {
}
