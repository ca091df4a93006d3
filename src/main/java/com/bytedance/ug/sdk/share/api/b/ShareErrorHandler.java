package com.bytedance.ug.sdk.share.api.b;

/**
 * http 请求错误处理者
 */
public interface ShareErrorHandler {

    /**
     * 解析 throwable 里面的错误码
     */
    int resolveErrorCode(Throwable throwable);

    /**
     * 默认host
     *
     */
    String getHost();

    /**
     * 发起 http 请求
     *
     * @param errCode 错误码
     * @param url     接口
     * @return 服务器返回的文本
     * @throws Exception http 请求异常
     */
    String request(int errCode, String url) throws Exception;
}
