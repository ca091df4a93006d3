// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the bitmap transformations of a request, applied in order.
package com.bytedance.lighten.core;

import com.bytedance.lighten.core.listener.Transformation;

import java.util.ArrayList;
import java.util.List;

public class TransformOptions {
    private final List<Transformation> transformations = new ArrayList<>();

    void add(Transformation transformation) {
        transformations.add(transformation);
    }

    public List<Transformation> getTransformations() {
        return transformations;
    }
}
