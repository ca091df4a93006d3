package com.bytedance.ex.api.service;

import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs;
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg;
import com.bytedance.ex.chat_v1_post_message.proto.Pb_ChatV1PostMessage;
import com.bytedance.ex.chat_v2_get_message.proto.Pb_ChatV2GetMessage;
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The classroom's RPC service (room, channel and chat routes of the classroom server): each call
 * POSTs the request message as JSON and reads the response message from the JSON answer.
 * The classroom host is a setting; runs and tests point it at 127.0.0.1.
 */
public final class Pb_Service {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static volatile String baseUrl = "http://127.0.0.1:8765";
    private static volatile OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    private Pb_Service() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static Observable<Pb_RoomV1CheckRoom.CheckRoomV1Response> checkRoomRxJava(Pb_RoomV1CheckRoom.CheckRoomV1Request request) {
        return call("/api/room/v1/check_room", request, Pb_RoomV1CheckRoom.CheckRoomV1Response.class);
    }

    public static Observable<Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse> channelV1GetMsgsRxJava(Pb_ChannelV1GetMsgs.ChannelV1GetMsgsRequest request) {
        return call("/api/channel/v1/get_msgs", request, Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse.class);
    }

    public static Observable<Pb_ChannelV1SendMsg.ChannelV1SendMsgResponse> channelV1SendMsgRxJava(Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest request) {
        return call("/api/channel/v1/send_msg", request, Pb_ChannelV1SendMsg.ChannelV1SendMsgResponse.class);
    }

    public static Observable<Pb_ChatV1PostMessage.ChatV1PostMsgResponse> chatV1PostMessageRxJava(Pb_ChatV1PostMessage.ChatV1PostMsgRequest request) {
        return call("/api/chat/v1/post_message", request, Pb_ChatV1PostMessage.ChatV1PostMsgResponse.class);
    }

    public static Observable<Pb_ChatV2GetMessage.ChatV2GetMsgResponse> chatV2GetMessageRxJava(Pb_ChatV2GetMessage.ChatV2GetMsgRequest request) {
        return call("/api/chat/v2/get_message", request, Pb_ChatV2GetMessage.ChatV2GetMsgResponse.class);
    }

    private static <T> Observable<T> call(final String path, final Object request, final Class<T> responseType) {
        return Observable.fromCallable(() -> {
            Request httpRequest = new Request.Builder()
                    .url(baseUrl + path)
                    .post(RequestBody.create(JSON, GSON.toJson(request)))
                    .build();
            try (Response response = client.newCall(httpRequest).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + path);
                }
                T result = GSON.fromJson(response.body().string(), responseType);
                if (result == null) {
                    throw new IOException("empty response " + path);
                }
                return result;
            }
        });
    }
}
