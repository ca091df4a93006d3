/*
 * Request and response for class media. The request names a class by class_id and class_key, and
 * the response returns error fields plus a ClassMediaStruct under data. That struct holds
 * pre_media and post_media entries and a repeated other_medias list, each a MediaData with four
 * string ids. Unlike the chat responses, this response has no message field and places data at Wb
 * 4.
 */
package com.bytedance.ex.class_media_brow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_ClassMediaBrow {

    @RpcKeep
    public static final class ClassMediaBrowRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;
        @RpcFieldTag(Wb = 2)
        @SerializedName("class_key")
        public String classKey;
    }

    @RpcKeep
    public static final class ClassMediaBrowResponse implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        @SerializedName("err_tips_en")
        public String errTipsEn;
        @RpcFieldTag(Wb = 4)
        public ClassMediaStruct data;
    }

    @RpcKeep
    public static final class ClassMediaStruct implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("pre_media")
        public MediaData preMedia;
        @RpcFieldTag(Wb = 2)
        @SerializedName("post_media")
        public MediaData postMedia;
        /**
         * otherMedias is the only repeated field in this file and is null, not empty, when its key
         * is absent.
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("other_medias")
        public List<MediaData> otherMedias;
    }

    @RpcKeep
    public static final class MediaData implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Each MediaData id is an independent nullable String, and the class sets no rule that
         * only one of them is filled.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("pic_id")
        public String picId;
        @RpcFieldTag(Wb = 2)
        @SerializedName("audio_id")
        public String audioId;
        @RpcFieldTag(Wb = 3)
        @SerializedName("video_id")
        public String videoId;
        @RpcFieldTag(Wb = 4)
        @SerializedName("tt_vid")
        public String ttVid;
    }
}
