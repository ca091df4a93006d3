/* Stand-in for the effect platform SDK (not served): one effect (filter or sticker) as the effect server lists it, and where it was unzipped. */
package com.ss.android.ugc.effectmanager.effect.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class Effect {
    @SerializedName("effect_id")
    private String effectId;
    @SerializedName("name")
    private String name;
    @SerializedName("file_url")
    private UrlModel file_url;
    @SerializedName("icon_url")
    private UrlModel icon_url;
    @SerializedName("requirements")
    private List<String> requirements;
    private String unzipPath;

    public Effect() {
    }

    /** The effect manager's copy of an effect platform effect (ListenerAdapters hands these to old listeners). */
    public Effect(com.ss.ugc.effectplatform.model.Effect effect) {
        if (effect != null) {
            effectId = effect.getEffect_id();
            name = effect.getName();
            file_url = UrlModel.of(effect.getFile_url());
            icon_url = UrlModel.of(effect.getIcon_url());
            requirements = new ArrayList<>(effect.getRequirements());
            unzipPath = effect.getUnzipPath();
        }
    }

    public String getEffectId() {
        return effectId;
    }

    public String getName() {
        return name;
    }

    public UrlModel getFile_url() {
        return file_url;
    }

    public UrlModel getIcon_url() {
        return icon_url;
    }

    public List<String> getRequirements() {
        return requirements != null ? requirements : new ArrayList<>();
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String path) {
        unzipPath = path;
    }

    @Override
    public String toString() {
        return "Effect{" + effectId + ", " + name + "}";
    }
}
