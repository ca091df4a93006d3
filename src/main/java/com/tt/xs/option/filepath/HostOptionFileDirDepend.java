package com.tt.xs.option.filepath;

import com.tt.xs.miniapphost.process.annotation.AnyProcess;

/**
 * 宿主需要实现这个配置文件存储地址
 */
public interface HostOptionFileDirDepend {

    /**
     * @return 小游戏文件存储公用的前缀路径 "/XXX/"
     */
    @AnyProcess
    String getPrefixPath();

    /**
     * @return 小游戏SharedPreference文件存储公用的前缀路径 "/XXX/"
     */
    @AnyProcess
    String getSpPrefixPath();

}
