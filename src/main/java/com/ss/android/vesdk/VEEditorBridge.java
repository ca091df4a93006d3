/*
 * Acts as a StickerCallback for a VEEditor, keeping the editor and its TEInterface, which is
 * fetched once in the constructor, plus a map from integer keys to boolean flags.
 */
package com.ss.android.vesdk;

import com.ss.android.ttve.nativePort.TEInterface;
import com.ss.android.vesdk.effect.StickerCallback;

import java.util.HashMap;
import java.util.Map;

public class VEEditorBridge implements StickerCallback {
    private static final String TAG = "VEEditor_" + VEEditorBridge.class.getSimpleName();

    private VEEditor editor;
    private TEInterface teInterface;

    private Map<Integer, Boolean> sessionFlags = new HashMap<>();

    public VEEditorBridge(VEEditor editor) {
        this.editor = editor;
        // The editor is dereferenced here, so passing null throws NullPointerException.
        this.teInterface = editor.getTEInterface();
    }

}
