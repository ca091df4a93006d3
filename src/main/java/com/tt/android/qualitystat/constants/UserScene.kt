/*
 * Defines the scene taxonomy used to tag quality statistics: each nested enum is one main scene
 * and each of its entries is a sub scene. Every enum implements IUserScene the same way. Its
 * mainScene is a private string constant, and its subScene is the entry's own name. For example,
 * Detail.Video yields the pair "Detail" and "Video". The statistics code takes an IUserScene and
 * reads mainScene from it when reporting, so a caller picks a scene simply by naming an entry.
 */
package com.tt.android.qualitystat.constants

/**
 * 统计场景分类
 */
object UserScene {
    //开机动画数据统计
    @Suppress("EnumEntryName")
    private const val MainScene_Boot = "Boot"

    /**
     * This enum has a single entry, which is reported as main scene "Boot" with sub scene
     * "Coldstart".
     */
    enum class Boot : IUserScene {
        Coldstart //冷启动
        /**
         * The lone semicolon closes the entry list; Kotlin requires it here because member
         * declarations follow the entries.
         */
        ;
        override val mainScene get() = MainScene_Boot
        /**
         * subScene is the entry name itself, so renaming an entry changes the string that gets
         * reported, and data already recorded under the old name stops matching.
         */
        override val subScene get() = name
    }

    //详情页
    @Suppress("EnumEntryName")
    private const val MainScene_Detail = "Detail"

    /**
     * Several names here, such as Wenda, ShortVideo and Other, also appear in other enums. They
     * stay distinct because mainScene differs: Detail.Wenda gives "Detail"/"Wenda", while
     * MainChannel.Wenda gives "MainChannel"/"Wenda".
     */
    enum class Detail : IUserScene {
        AD,
        Article,
        Learning,
        WendaList, // 问答答案流
        Wenda, // 问答详情页
        Video,
        ShortVideo,
        SearchResult,
        Comment,
        UGCList,
        UGC,
        Thumb,
        UserProfile,
        Browser,
        Other
        ;

        override val mainScene get() = MainScene_Detail
        override val subScene get() = name
    }

    //搜索
    @Suppress("EnumEntryName")
    private const val MainScene_Search = "Search"

    enum class Search : IUserScene {
        MiddlePage,
        ResultPage
        ;

        override val mainScene get() = MainScene_Search
        override val subScene get() = name
    }

    //主频道
    @Suppress("EnumEntryName")
    private const val MainScene_MainChannel = "MainChannel"

    enum class MainChannel : IUserScene {
        Feed,
        Interest,
        Local,
        Wenda,
        Sports,
        Other
        ;

        override val mainScene get() = MainScene_MainChannel
        override val subScene get() = name
    }

    //短频道
    @Suppress("EnumEntryName")
    private const val MainScene_ShortVideoChannel = "ShortVideoChannel"

    enum class ShortVideoChannel : IUserScene {
        Feed,
        Interest,
        Other
        ;

        override val mainScene get() = MainScene_ShortVideoChannel
        override val subScene get() = name
    }

    //图片加载
    @Suppress("EnumEntryName")
    private const val MainScene_Picture = "Picture"

    enum class Picture : IUserScene {
        Load
        ;

        override val mainScene get() = MainScene_Picture
        override val subScene get() = name
    }

    //视频频道
    @Suppress("EnumEntryName")
    private const val MainScene_XiguaChannel = "XiguaChannel"

    /**
     * This enum has the same entry set as ShortVideoChannel, but its entries are reported under
     * main scene "XiguaChannel".
     */
    enum class XiguaChannel : IUserScene {
        Feed,
        Interest,
        Other
        ;

        override val mainScene get() = MainScene_XiguaChannel
        override val subScene get() = name
    }

    //UGC
    @Suppress("EnumEntryName")
    private const val MainScene_Reaction = "Reaction"

    enum class Reaction : IUserScene {
        Digg,
        Repin,
        Follow
        ;

        override val mainScene get() = MainScene_Reaction
        override val subScene get() = name
    }

    //用户相关
    @Suppress("EnumEntryName")
    private const val MainScene_User = "User"

    enum class User : IUserScene {
        ShortVideo,
        All
        ;

        override val mainScene get() = MainScene_User
        override val subScene get() = name
    }

    //账号
    @Suppress("EnumEntryName")
    private const val MainScene_Account = "Account"

    enum class Account : IUserScene {
        Register,
        Login,
        Logout
        ;

        override val mainScene get() = MainScene_Account
        override val subScene get() = name
    }

    @Suppress("EnumEntryName")
    private const val MainScene_Recharge = "Recharge"

    enum class Recharge : IUserScene {
        PaidLearnBuy,
        PaidLearnMember,
        Praise,
        Sponsor
        ;

        override val mainScene get() = MainScene_Recharge
        override val subScene get() = name
    }

    @Suppress("EnumEntryName")
    private const val MainScene_Publish = "Publish"

    enum class Publish : IUserScene {
        Post,
        ShortVideo,
        Video,
        Question,
        Comment;

        override val mainScene get() = MainScene_Publish
        override val subScene get() = name
    }

    @Suppress("EnumEntryName")
    private const val MainScene_System = "System"

    /**
     * subScene here is only ever "App", "Page" or "Event"; nothing in this enum appends an event
     * name to it.
     */
    enum class System : IUserScene {
        App,
        Page,
        Event; //注意：事件要上报到Event子场景（后跟事件名），不要上报到App/Page

        override val mainScene get() = MainScene_System
        override val subScene get() = name
    }

}
