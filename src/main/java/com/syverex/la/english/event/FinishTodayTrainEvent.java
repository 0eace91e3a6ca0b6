/*
 * Carries an optional EnglishSpeakEntity as a named event. Both constructors register the name
 * "finishTodayTrainEvent", and the no-argument constructor leaves speakEntity null.
 */
package com.syverex.la.english.event;

import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class FinishTodayTrainEvent extends AbstractNamedTarget{


    public EnglishSpeakEntity speakEntity;


    public FinishTodayTrainEvent() {
        super("finishTodayTrainEvent");
    }
    public FinishTodayTrainEvent(EnglishSpeakEntity speakEntity) {
        super("finishTodayTrainEvent");
        this.speakEntity=speakEntity;
    }

}
