/*
 * Puts an org.simple EventBus behind the EventBus2 interface. On construction it swaps the bus's
 * subscriber method hunter for a KklSubscriberMethodHunter built on the bus's own subscriber map,
 * then forwards register and unregister unchanged. Posting sends NamedTarget events with their
 * name as the tag and posts any other object untagged after logging an error.
 */
package com.syverex.la.kernal.json.eventbus;

import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.eventbus.EventBusLogHolder;
import com.syverex.la.kernal.eventbus.NamedTarget;
import com.syverex.la.kernal.log.Logger;

import java.lang.reflect.Field;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.KklSubscriberMethodHunter;

/**
 * Wrapper of eventbus
 * 
 */
public class EventBusAdapter implements EventBus2 {

	private static final Logger logger = EventBusLogHolder.logger;
	private EventBus eventBus;

	public EventBusAdapter(EventBus eventBus) {
		this.eventBus = eventBus;
		replaceMethodHunter(eventBus);
	}

	// Swaps the bus's subscriber method hunter for a KklSubscriberMethodHunter via reflection
	private void replaceMethodHunter(Object eventBus){
			// getField finds only public fields, so if either field is missing or not public the
			// error is printed and the bus keeps its own hunter.
			Class sourceClass = this.eventBus.getClass();
			try {

				Map map =(Map) (sourceClass.getField("mSubcriberMap").get(eventBus));
				Field mMethodHunter = sourceClass.getField("mMethodHunter");
				mMethodHunter.setAccessible(true);
				mMethodHunter.set(eventBus,new KklSubscriberMethodHunter(map));
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
	}
	@Override
	public void register(Object object) {
		eventBus.register(object);
	}

	@Override
	public void unregister(Object object) {
		eventBus.unregister(object);
	}

	@Override
	public void post(Object eventInfo) {
		if (eventInfo instanceof NamedTarget) {
			NamedTarget iEventInfo = (NamedTarget) eventInfo;
			eventBus.post(iEventInfo.getTarget(), iEventInfo.getName());
		} else {
			logger.error("sendEvent must implement IEventInfo");
			eventBus.post(eventInfo);
		}
	}
}
