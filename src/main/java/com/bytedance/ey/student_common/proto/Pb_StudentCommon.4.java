package com.bytedance.ey.student_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holder for the message classes. Each field pairs an RpcFieldTag id for the RPC encoding with a
 * JSON name, so renaming a Java field is only wire-compatible if both the id and the JSON name
 * stay the same.
 */
public final class Pb_StudentCommon {

    /**
     * Fields are public and not validated. Unset fields keep Java defaults (null, 0, false), and
     * equals and hashCode treat those as ordinary values.
     */
    @RpcKeep
    public static final class PopupInfo implements Serializable, Cloneable {
        /**
         * The UID is pinned to 0, so Java serialization never derives one from the class shape.
         * Adding or reordering fields does not change it by itself.
         */
        private static final long serialVersionUID = 0L;

        // 弹窗标题
        @RpcFieldTag(id = 1)
        public String title;

        // 弹窗副标题
        @RpcFieldTag(id = 2)
        @SerializedName("sub_title")
        public String subTitle;

        // 按钮文案
        @RpcFieldTag(id = 3)
        @SerializedName("button_desc")
        public String buttonDesc;

        // 展示位置 url
        @RpcFieldTag(id = 4)
        @SerializedName("show_place_url")
        public String showPlaceUrl;

        // 跳转链接
        @RpcFieldTag(id = 5)
        @SerializedName("jump_url")
        public String jumpUrl;

        // 背景图 url
        @RpcFieldTag(id = 6)
        @SerializedName("bg_pic")
        public String bgPic;

        // 课包类型
        @RpcFieldTag(id = 7)
        @SerializedName("course_package_type")
        public int coursePackageType;
        /**
         * This field has no SerializedName, so Gson uses the Java field name "source" by default.
         * The same holds for title, cover, star, finished, rank, unlocked, status and progress.
         */
        @RpcFieldTag(id = 8)
        public String source;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Any argument that is not a PopupInfo, including null, goes to Object.equals. That
            // compares references, and o == this was already ruled out above, so the result here
            // is false.
            if (!(o instanceof PopupInfo)) {
                return super.equals(o);
            }
            PopupInfo that = (PopupInfo) o;
            // Every field compared here also feeds hashCode below, and the order there matters.
            // Add or remove a field in both places, or equal objects stop hashing alike.
            if (this.title != null ? !this.title.equals(that.title) : that.title != null) return false;
            if (this.subTitle != null ? !this.subTitle.equals(that.subTitle) : that.subTitle != null) return false;
            if (this.buttonDesc != null ? !this.buttonDesc.equals(that.buttonDesc) : that.buttonDesc != null) return false;
            if (this.showPlaceUrl != null ? !this.showPlaceUrl.equals(that.showPlaceUrl) : that.showPlaceUrl != null) return false;
            if (this.jumpUrl != null ? !this.jumpUrl.equals(that.jumpUrl) : that.jumpUrl != null) return false;
            if (this.bgPic != null ? !this.bgPic.equals(that.bgPic) : that.bgPic != null) return false;
            if (this.coursePackageType != that.coursePackageType) return false;
            if (this.source != null ? !this.source.equals(that.source) : that.source != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // This folds the fields in order with multiplier 31, and a null string counts as 0. If
            // only title is set, the result is title.hashCode() times 31 to the 7th power,
            // wrapping on int overflow.
            int result = 0;
            result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
            result = 31 * result + (this.subTitle != null ? this.subTitle.hashCode() : 0);
            result = 31 * result + (this.buttonDesc != null ? this.buttonDesc.hashCode() : 0);
            result = 31 * result + (this.showPlaceUrl != null ? this.showPlaceUrl.hashCode() : 0);
            result = 31 * result + (this.jumpUrl != null ? this.jumpUrl.hashCode() : 0);
            result = 31 * result + (this.bgPic != null ? this.bgPic.hashCode() : 0);
            result = 31 * result + this.coursePackageType;
            result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
            return result;
        }

        /**
         * Object.clone makes a field-by-field copy. Strings are immutable, so for this class the
         * copy is fully independent.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     绘本元信息
     */
    @RpcKeep
    public static final class PicbookBaseInfo implements Serializable,  Cloneable  {
        private static final long serialVersionUID = 0L;

        // 封面
        @RpcFieldTag(id = 1)
        public String cover;

        // 标题小图
        @RpcFieldTag(id = 2)
        @SerializedName("small_title_page")
        public String smallTitlePage;

        // 标题大图
        @RpcFieldTag(id = 3)
        @SerializedName("large_title_page")
        public String largeTitlePage;

        // 音频vid
        @RpcFieldTag(id = 4)
        @SerializedName("audio_vid")
        public String audioVid;
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PicbookBaseInfo)) {
                return super.equals(o);
            }
            PicbookBaseInfo that = (PicbookBaseInfo) o;
            if (this.cover != null ? !this.cover.equals(that.cover) : that.cover != null) return false;
            if (this.smallTitlePage != null ? !this.smallTitlePage.equals(that.smallTitlePage) : that.smallTitlePage != null) return false;
            if (this.largeTitlePage != null ? !this.largeTitlePage.equals(that.largeTitlePage) : that.largeTitlePage != null) return false;
            if (this.audioVid != null ? !this.audioVid.equals(that.audioVid) : that.audioVid != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.cover != null ? this.cover.hashCode() : 0);
            result = 31 * result + (this.smallTitlePage != null ? this.smallTitlePage.hashCode() : 0);
            result = 31 * result + (this.largeTitlePage != null ? this.largeTitlePage.hashCode() : 0);
            result = 31 * result + (this.audioVid != null ? this.audioVid.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Counters for one lesson. Nothing here ties finishedModuleCount to totalModuleCount or keeps
     * star and rank non-negative.
     */
    @RpcKeep
    public static final class StudentClassV1LessonSummary implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 班级 ID
        @RpcFieldTag(id = 1)
        @SerializedName("class_id")
        public String classId;

        // 获得的星星数
        @RpcFieldTag(id = 2)
        public int star;

        // 是否完成
        @RpcFieldTag(id = 3)
        public boolean finished;

        // 直播游戏状态
        @RpcFieldTag(id = 4)
        @SerializedName("live_game_status")
        public int liveGameStatus;

        // 是否上榜
        @RpcFieldTag(id = 5)
        @SerializedName("on_rank_list")
        public boolean onRankList;

        // 排名
        @RpcFieldTag(id = 6)
        public int rank;

        // 总共多少关
        @RpcFieldTag(id = 7)
        @SerializedName("total_module_count")
        public int totalModuleCount;

        // 当前完成了多少关
        @RpcFieldTag(id = 8)
        @SerializedName("finished_module_count")
        public int finishedModuleCount;

        @RpcFieldTag(id = 9)
        @SerializedName("weekend_winner_status")
        public int weekendWinnerStatus;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentClassV1LessonSummary)) {
                return super.equals(o);
            }
            StudentClassV1LessonSummary that = (StudentClassV1LessonSummary) o;
            if (this.classId != null ? !this.classId.equals(that.classId) : that.classId != null) return false;
            if (this.star != that.star) return false;
            if (this.finished != that.finished) return false;
            if (this.liveGameStatus != that.liveGameStatus) return false;
            if (this.onRankList != that.onRankList) return false;
            if (this.rank != that.rank) return false;
            if (this.totalModuleCount != that.totalModuleCount) return false;
            if (this.finishedModuleCount != that.finishedModuleCount) return false;
            if (this.weekendWinnerStatus != that.weekendWinnerStatus) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.classId != null ? this.classId.hashCode() : 0);
            result = 31 * result + this.star;
            // A boolean adds 1 or 0. With only finished set, six more fields follow it, so the
            // hash is 31 to the 6th power = 887503681.
            result = 31 * result + (this.finished ? 1 : 0);
            result = 31 * result + this.liveGameStatus;
            result = 31 * result + (this.onRankList ? 1 : 0);
            result = 31 * result + this.rank;
            result = 31 * result + this.totalModuleCount;
            result = 31 * result + this.finishedModuleCount;
            result = 31 * result + this.weekendWinnerStatus;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV2ModuleResource implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 课程资源类型
        @RpcFieldTag(id = 1)
        @SerializedName("course_resource_type")
        public int courseResourceType;

        // 资源ID
        @RpcFieldTag(id = 2)
        @SerializedName("resource_id")
        public long resourceId;

        // 资源key
        @RpcFieldTag(id = 3)
        @SerializedName("resource_key")
        public String resourceKey;

        // 关卡资源json data
        @RpcFieldTag(id = 4)
        @SerializedName("resource_json_data")
        public String resourceJsonData;

        //包地址
        @RpcFieldTag(id = 5)
        @SerializedName("resource_package_url")
        public String resourcePackageUrl;

        //绘本元信息
        @RpcFieldTag(id = 6)
        @SerializedName("picbook_base_info")
        public PicbookBaseInfo picbookBaseInfo;

        //作业vid
        @RpcFieldTag(id = 7)
        @SerializedName("work_video_vid")
        public String workVideoVid;

        //作业ID
        @RpcFieldTag(id = 8)
        @SerializedName("work_object_id")
        public String workObjectId;

        /**
         * Two resources are equal only if every field matches, including the whole nested
         * PicbookBaseInfo.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentClassV2ModuleResource)) {
                return super.equals(o);
            }
            StudentClassV2ModuleResource that = (StudentClassV2ModuleResource) o;
            if (this.courseResourceType != that.courseResourceType) return false;
            if (this.resourceId != that.resourceId) return false;
            if (this.resourceKey != null ? !this.resourceKey.equals(that.resourceKey) : that.resourceKey != null) return false;
            if (this.resourceJsonData != null ? !this.resourceJsonData.equals(that.resourceJsonData) : that.resourceJsonData != null) return false;
            if (this.resourcePackageUrl != null ? !this.resourcePackageUrl.equals(that.resourcePackageUrl) : that.resourcePackageUrl != null) return false;
            // This calls PicbookBaseInfo.equals, so the nested message is compared by content. Its
            // hashCode is included below so the two methods agree.
            if (this.picbookBaseInfo != null ? !this.picbookBaseInfo.equals(that.picbookBaseInfo) : that.picbookBaseInfo != null) return false;
            if (this.workVideoVid != null ? !this.workVideoVid.equals(that.workVideoVid) : that.workVideoVid != null) return false;
            if (this.workObjectId != null ? !this.workObjectId.equals(that.workObjectId) : that.workObjectId != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.courseResourceType;
            // The 64-bit id is folded into 32 bits the way Long.hashCode does: high word XOR low
            // word. For 5 this gives 5. For 4294967297 both words are 1, so the result is 0.
            result = 31 * result + (int)(this.resourceId ^ (this.resourceId >>> 32));
            result = 31 * result + (this.resourceKey != null ? this.resourceKey.hashCode() : 0);
            result = 31 * result + (this.resourceJsonData != null ? this.resourceJsonData.hashCode() : 0);
            result = 31 * result + (this.resourcePackageUrl != null ? this.resourcePackageUrl.hashCode() : 0);
            result = 31 * result + (this.picbookBaseInfo != null ? this.picbookBaseInfo.hashCode() : 0);
            result = 31 * result + (this.workVideoVid != null ? this.workVideoVid.hashCode() : 0);
            result = 31 * result + (this.workObjectId != null ? this.workObjectId.hashCode() : 0);
            return result;
        }

        /**
         * The copy shares the same PicbookBaseInfo instance, so a change made to it through one
         * object shows through the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One module of a lesson. The nested moduleResource takes part in equality and hashing by
     * content, down to its PicbookBaseInfo.
     */
    @RpcKeep
    public static final class StudentClassV2ModuleSummary implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        // 模块序号
        @RpcFieldTag(id = 1)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;

        // 模块类型
        @RpcFieldTag(id = 2)
        @SerializedName("module_type")
        public int moduleType;

        // 关卡名称
        @RpcFieldTag(id = 3)
        @SerializedName("module_name")
        public String moduleName;

        // 是否解锁
        @RpcFieldTag(id = 4)
        public boolean unlocked;

        // 是否完成
        @RpcFieldTag(id = 5)
        public boolean finished;

        /**
         * May be null. equals and hashCode below treat null as a distinct value that matches only
         * another null.
         */
        @RpcFieldTag(id = 6)
        @SerializedName("module_resource")
        public StudentClassV2ModuleResource moduleResource;

        // h5 资源地址
        @RpcFieldTag(id = 7)
        @SerializedName("h5_url")
        public String h5Url;

        // 游戏ID
        @RpcFieldTag(id = 8)
        @SerializedName("game_id")
        public String gameId;

        // 状态
        @RpcFieldTag(id = 9)
        public int status;

        //游戏平台id
        @RpcFieldTag(id = 10)
        @SerializedName("game_id_platform")
        public String gameIdPlatform;

        //分享卡片标记
        @RpcFieldTag(id = 11)
        @SerializedName("show_share_tag")
        public int showShareTag;

        //封面图
        @RpcFieldTag(id = 12)
        @SerializedName("cover_uri")
        public String coverUri;

        /**
         * No range is enforced. The value is compared and hashed as a raw int.
         */
        @RpcFieldTag(id = 13)
        public int progress;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof StudentClassV2ModuleSummary)) {
                return super.equals(o);
            }
            StudentClassV2ModuleSummary that = (StudentClassV2ModuleSummary) o;
            if (this.moduleSeqNo != that.moduleSeqNo) return false;
            if (this.moduleType != that.moduleType) return false;
            if (this.moduleName != null ? !this.moduleName.equals(that.moduleName) : that.moduleName != null) return false;
            if (this.unlocked != that.unlocked) return false;
            if (this.finished != that.finished) return false;
            if (this.moduleResource != null ? !this.moduleResource.equals(that.moduleResource) : that.moduleResource != null) return false;
            if (this.h5Url != null ? !this.h5Url.equals(that.h5Url) : that.h5Url != null) return false;
            if (this.gameId != null ? !this.gameId.equals(that.gameId) : that.gameId != null) return false;
            if (this.status != that.status) return false;
            if (this.gameIdPlatform != null ? !this.gameIdPlatform.equals(that.gameIdPlatform) : that.gameIdPlatform != null) return false;
            if (this.showShareTag != that.showShareTag) return false;
            if (this.coverUri != null ? !this.coverUri.equals(that.coverUri) : that.coverUri != null) return false;
            if (this.progress != that.progress) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.moduleSeqNo;
            result = 31 * result + this.moduleType;
            result = 31 * result + (this.moduleName != null ? this.moduleName.hashCode() : 0);
            result = 31 * result + (this.unlocked ? 1 : 0);
            result = 31 * result + (this.finished ? 1 : 0);
            // This delegates to StudentClassV2ModuleResource.hashCode, which in turn includes
            // PicbookBaseInfo.hashCode. That keeps the hash consistent with the nested equals
            // above.
            result = 31 * result + (this.moduleResource != null ? this.moduleResource.hashCode() : 0);
            result = 31 * result + (this.h5Url != null ? this.h5Url.hashCode() : 0);
            result = 31 * result + (this.gameId != null ? this.gameId.hashCode() : 0);
            result = 31 * result + this.status;
            result = 31 * result + (this.gameIdPlatform != null ? this.gameIdPlatform.hashCode() : 0);
            result = 31 * result + this.showShareTag;
            result = 31 * result + (this.coverUri != null ? this.coverUri.hashCode() : 0);
            result = 31 * result + this.progress;
            return result;
        }

        /**
         * The clone shares moduleResource with this object. An independent copy also needs
         * moduleResource and its picbookBaseInfo cloned.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class LessonSurveyQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @SerializedName("question_id")
        public String questionId;

        @RpcFieldTag(id = 2)
        @SerializedName("question_detail")
        public String questionDetail;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof LessonSurveyQuestion)) {
                return super.equals(o);
            }
            LessonSurveyQuestion that = (LessonSurveyQuestion) o;
            if (this.questionId != null ? !this.questionId.equals(that.questionId) : that.questionId != null) return false;
            if (this.questionDetail != null ? !this.questionDetail.equals(that.questionDetail) : that.questionDetail != null) return false;
            return true;
        }

        /**
         * With both fields null the hash is 0. If questionId hashes to a and questionDetail to b,
         * the result is 31 * a + b, so swapping the two strings usually changes it.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.questionId != null ? this.questionId.hashCode() : 0);
            result = 31 * result + (this.questionDetail != null ? this.questionDetail.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

}
