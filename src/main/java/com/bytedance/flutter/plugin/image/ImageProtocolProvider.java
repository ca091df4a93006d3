/*
 * Looks up the image protocol under the key "protocol_image" in the shared ProtocolProvider and,
 * if it is missing, tries once to load a default factory class by reflection, register it under
 * that key and look the protocol up again. A static volatile flag records that attempt, so later
 * misses return null without retrying.
 */
package com.bytedance.flutter.plugin.image;

import android.content.Context;

import com.valneren.flutter.em.ProtocolFactory;
import com.valneren.flutter.em.ProtocolProvider;

import com.bytedance.flutter.imageprotocol.ImageProtocol;

import java.lang.reflect.Constructor;

public class ImageProtocolProvider {

    private static volatile boolean defaultFactoryAttempted = false;

    //如果提供方不能解决自动注册的问题，则使用此类进行兜底注册
    public static ImageProtocol getImageProtocol(Context context) {
        ImageProtocol imageProtocol = (ImageProtocol) ProtocolProvider.getInstance().getProtocol("protocol_image");
        if (imageProtocol == null && !defaultFactoryAttempted) {
            try {
                //Only attempt protocol registration logic once
                defaultFactoryAttempted = true;
                Class cls = Class.forName("com.bytedance.flutter.defaultimage.DefaultImageFactory");
                Constructor constructor = cls.getConstructor(Context.class);
                ProtocolFactory image = (ProtocolFactory) constructor.newInstance(context);
                ProtocolProvider.getInstance().registerProtocolFactory("protocol_image", image);
                imageProtocol = (ImageProtocol) ProtocolProvider.getInstance().getProtocol("protocol_image");
            } catch (Exception e) {
            }
        }

        return imageProtocol;
    }
}
