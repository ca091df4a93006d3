/*
 * Static entry points for five classroom routes: each wrapper asks Rpc.create for a
 * ClassroomService proxy and returns that proxy's Observable for one POST path. The private
 * interface carries all the routing in annotations, so the wrappers add no logic. Each method's
 * annotations give the route string with its method and path, the whole-request body flag and JSON
 * serialization. Request and response types come from the per-route message classes, such as
 * Pb_ChannelV1GetMsgs and Pb_ChatV2GetMessage.
 */
package com.bytedance.ex.api.service;

import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs;
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg;
import com.bytedance.ex.chat_v1_post_message.proto.Pb_ChatV1PostMessage;
import com.bytedance.ex.chat_v2_get_message.proto.Pb_ChatV2GetMessage;
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom;
import com.bytedance.rpc.annotation.RpcRoute;
import com.bytedance.rpc.annotation.RpcBody;
import com.bytedance.rpc.annotation.RpcSerialize;
import com.bytedance.rpc.Rpc;
import com.bytedance.rpc.serialize.SerializeType;

import io.reactivex.Observable;

/**
 * The classroom's RPC service (room, channel and chat routes of the classroom server). Its calls go
 * through the app's RPC client like the ef_api calls; ClassroomInterceptor sends these paths to the
 * classroom host and adds the user token.
 */
public final class Pb_Service {

    /**
     * Private, so the class is used only through its static methods.
     */
    private Pb_Service() {
    }

    /**
     * Calls Rpc.create on every request; no field here keeps the proxy between calls.
     */
    private static ClassroomService getService() {
        return Rpc.create(ClassroomService.class);
    }

    /**
     * Each of the five wrappers passes its request on unchanged and adds no checks, so a null
     * request reaches the proxy as is.
     */
    public static Observable<Pb_RoomV1CheckRoom.CheckRoomV1Response> checkRoomRxJava(Pb_RoomV1CheckRoom.CheckRoomV1Request request) {
        return getService().checkRoom(request);
    }

    public static Observable<Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse> channelV1GetMsgsRxJava(Pb_ChannelV1GetMsgs.ChannelV1GetMsgsRequest request) {
        return getService().channelV1GetMsgs(request);
    }

    public static Observable<Pb_ChannelV1SendMsg.ChannelV1SendMsgResponse> channelV1SendMsgRxJava(Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest request) {
        return getService().channelV1SendMsg(request);
    }

    public static Observable<Pb_ChatV1PostMessage.ChatV1PostMsgResponse> chatV1PostMessageRxJava(Pb_ChatV1PostMessage.ChatV1PostMsgRequest request) {
        return getService().chatV1PostMessage(request);
    }

    public static Observable<Pb_ChatV2GetMessage.ChatV2GetMsgResponse> chatV2GetMessageRxJava(Pb_ChatV2GetMessage.ChatV2GetMsgRequest request) {
        return getService().chatV2GetMessage(request);
    }

    /**
     * Private, so these routes are reachable only through the wrappers above; a new route needs
     * both a method here and a static wrapper.
     */
    private interface ClassroomService {
        /**
         * Every method repeats these three annotations and differs only in its route and types, so
         * a new route copies this block with its own path.
         */
        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/room/v1/check_room")
        @RpcSerialize(type = SerializeType.JSON)
        Observable<Pb_RoomV1CheckRoom.CheckRoomV1Response> checkRoom(Pb_RoomV1CheckRoom.CheckRoomV1Request request);

        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/channel/v1/get_msgs")
        @RpcSerialize(type = SerializeType.JSON)
        Observable<Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse> channelV1GetMsgs(Pb_ChannelV1GetMsgs.ChannelV1GetMsgsRequest request);

        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/channel/v1/send_msg")
        @RpcSerialize(type = SerializeType.JSON)
        Observable<Pb_ChannelV1SendMsg.ChannelV1SendMsgResponse> channelV1SendMsg(Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest request);

        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/chat/v1/post_message")
        @RpcSerialize(type = SerializeType.JSON)
        Observable<Pb_ChatV1PostMessage.ChatV1PostMsgResponse> chatV1PostMessage(Pb_ChatV1PostMessage.ChatV1PostMsgRequest request);

        @RpcBody(wholeRequest = true)
        @RpcRoute("$POST /api/chat/v2/get_message")
        @RpcSerialize(type = SerializeType.JSON)
        Observable<Pb_ChatV2GetMessage.ChatV2GetMsgResponse> chatV2GetMessage(Pb_ChatV2GetMessage.ChatV2GetMsgRequest request);
    }
}
