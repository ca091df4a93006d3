/*
 * Groups IUserScene implementations, each pairing a fixed main-scene label with its own sub-scene
 * string, usable wherever IUserScene is expected, such as the IExQuality methods. WebViewScene is
 * a class with one predefined instance, while List and CoreScene are enums whose constants each
 * carry a sub-scene string. All three read their main label from a private companion constant.
 */
package com.selrirex.android.monitor.api.quality

import com.tt.android.qualitystat.constants.IUserScene

object ExQualityScene {

    /**
     * The sub-scene comes from the constructor argument, so callers can build WebView scenes
     * beyond WHITE_SCREEN, but mainScene is always "WebView".
     */
    class WebViewScene(private var subSceneName: String) : IUserScene {
        override val subScene: String get() = subSceneName
        override val mainScene: String get() = MAIN_SCENE

        companion object {
            private const val MAIN_SCENE = "WebView"

            /**
             * Shared instance whose subScene is "WhiteScreen" and mainScene is "WebView".
             */
            val WHITE_SCREEN = WebViewScene("WhiteScreen")
        }
    }

    /**
     * List scenes use lowercase snake_case sub-scene strings that need not match the constant
     * name; for example, PRACTICE_WORD_LIST reports "training_wordslist".
     */
    enum class List(private var subSceneName: String) : IUserScene {
        MAJOR_LIST("major_list"),
        MINOR_LIST("minor_list"),

        RECENT_PUBLIC_LIST("recent_public_list"),
        HISTORY_PUBLIC_LIST("history_public_list"),

        PICTURE_BOOK_LIST("picture_book_list"),

        HOME_LIST("home_list"),

        PRACTICE_WORD_LIST("training_wordslist"),
        PRACTICE_DIALOGUE_LIST("training_dialoguelist");


        override val subScene: String get() = subSceneName
        override val mainScene: String get() = MAIN_SCENE

        companion object {
            private const val MAIN_SCENE = "List"
        }
    }

    /**
     * Core scenes use PascalCase sub-scene strings that differ from the List strings even for
     * similar pages. For example, PICTURE_BOOK_LIST gives "PictureBookList" here but
     * "picture_book_list" in List, and the main scene is "Core" rather than "List", so the two
     * enums never report the same scene.
     */
    enum class CoreScene(private var subSceneName: String) : IUserScene {
        HOME("Home"),

        RECENT_PUBLICCOURSE_LIST("RecentPublicCourseList"),
        HISTORY_PUBLICCOURSE_LIST("HistoryPublicCourseList"),
        MAJOR_COURSE_LIST("MajorCourseList"),
        PICTURE_BOOK_LIST("PictureBookList"),
        MINOR_COURSE_LIST("MinorCourseList"),
        PICTURE_BOOKRECORD_UPLOAD("PictureBookRecordUpload"),
        BOOKING_PLULICCOURSE("BookingPublicCourse"),

        PRACTICE_CENTER_WORD_LIST("TraingCenterWordList"),
        PRACTICE_CENTER_DIALOG_LIST("TraingCenterWordDialogueList"),
        PRACTICE_CENTER_WORD_UPLOAD("TraingCenterWordUpload"),
        PRACTICE_CENTER_DIALOG_UPLOAD("TraingCenterDialogueUpload"),
        ;

        override val subScene: String get() = subSceneName
        override val mainScene: String get() = MAIN_SCENE

        companion object {
            private const val MAIN_SCENE = "Core"
        }
    }
}
