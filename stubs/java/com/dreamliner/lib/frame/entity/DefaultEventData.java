// Stands in for com.dreamliner.lib.frame.entity.DefaultEventData (dreamliner frame): the event the base
// screens subscribe to by default, so that every screen can register with EventBus.
package com.dreamliner.lib.frame.entity;

public class DefaultEventData {
}
