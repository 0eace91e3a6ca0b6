package com.valvotro.opencourse.mostcampus;

import android.content.Context;

import java.util.List;

/**
 * Emotion page of the post editors; its tokens are the image tags of EmotionUtils.POST_EMOJI_DES.
 */
public class PostEmotionGvAdapter extends EmotionGvAdapter {

    public PostEmotionGvAdapter(Context context, List<String> emotions, int itemWidth) {
        super(context, emotions, itemWidth);
    }

    @Override
    protected int getImageRes(String name) {
        return EmotionUtils.getPostImgByName(name);
    }
}
