package com.valvotro.opencourse.mostcampus;

import android.content.Context;

import java.util.List;

/**
 * Emotion page of the FM comment editor; its tokens are the "[em_N]" keys of EmotionUtils.fmEmojiMap.
 */
public class EmotionFmGvAdapter extends EmotionGvAdapter {

    public EmotionFmGvAdapter(Context context, List<String> emotions, int itemWidth) {
        super(context, emotions, itemWidth);
    }

    @Override
    protected int getImageRes(String name) {
        return EmotionUtils.getFmImgByName(name);
    }
}
