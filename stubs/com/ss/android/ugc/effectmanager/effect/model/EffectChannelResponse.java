/* Stand-in for the effect platform SDK (not served): the effects of one panel (channel). */
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

public class EffectChannelResponse {
    private final List<Effect> allCategoryEffects;

    public EffectChannelResponse(String panel, List<Effect> effects) {
        this.allCategoryEffects = effects != null ? effects : new ArrayList<>();
    }

    /** The effect manager's copy of an effect platform panel response. */
    public EffectChannelResponse(com.ss.ugc.effectplatform.model.EffectChannelResponse response) {
        this.allCategoryEffects = new ArrayList<>();
        for (com.ss.ugc.effectplatform.model.Effect effect : response.getAll_category_effects()) {
            allCategoryEffects.add(new Effect(effect));
        }
    }

    public List<Effect> getAllCategoryEffects() {
        return allCategoryEffects;
    }
}
